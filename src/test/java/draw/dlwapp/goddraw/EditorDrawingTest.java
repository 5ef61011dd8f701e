/*
 * Robolectric tests of drawing in drw_editor: stroke colour and erasing, undo and redo, clearing,
 * the pen and eraser size bars, flipping, dragging and zooming in move mode, and
 * ScaleGestureTracker's handling of a broken pointer stream. The undo and redo lists, draw mode
 * and flip are static and outlive an activity, so each test resets them before setting up a fresh
 * editor. The helpers send synthetic touch events to drw_editor.pointerLine and read pixels back
 * from its bitmap. EditorColorsTest reuses stroke and pixel.
 */
package draw.dlwapp.goddraw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;
import drawing.ScaleGestureTracker;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorDrawingTest {
    drw_editor editor;

    @Before public void open() {
        drw_line.undoBrush.clear(); drw_line.redoBrush.clear();
        drw_editor.isDrawMode = true; drw_editor.isFlipped = false;
        editor = Robolectric.buildActivity(drw_editor.class,
                new Intent(RuntimeEnvironment.getApplication(), drw_editor.class)).setup().get();
    }

    static boolean touch(View v, int action, float x, float y) {
        // This sends a single-pointer event at time 0. The result says whether the view consumed
        // it, which the move-mode test uses to show that the line ignores touches.
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void stroke(float y) {
        // The stroke is a horizontal line from x 50 to 150 at height y, so pixel(y) samples x 100
        // on the line.
        touch(drw_editor.pointerLine, MotionEvent.ACTION_DOWN, 50, y);
        touch(drw_editor.pointerLine, MotionEvent.ACTION_MOVE, 100, y);
        touch(drw_editor.pointerLine, MotionEvent.ACTION_UP, 150, y);
    }

    static int pixel(int y) { return drw_editor.pointerLine.bitmap.getPixel(100, y); }

    void click(View v, long delay) {
        v.performClick();
        // idleFor advances the main looper clock by the delay and runs every task due by then,
        // covering work that a click posts with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
    }

    @Test public void strokeDrawsInSelectedColourAndEraserClearsIt() {
        stroke(50);
        // A fresh editor draws in 0xFFB71C1C. 30 pixels below the stroke, the pixel stays 0.
        assertEquals(0xFFB71C1C, pixel(50));
        assertEquals(0, pixel(80));
        assertEquals(1, drw_line.undoBrush.size());
        click(drw_editor.binding.draweditoreraser, 0);
        stroke(50);
        // With the eraser on, a stroke along the same row sets the pixel back to 0.
        assertEquals(0, pixel(50));
    }

    @Test public void undoAndRedoMoveStrokesAndToastWhenEmpty() {
        // On empty lists, undo and redo only show a toast. After one stroke, undo and redo move it
        // from one list to the other and clear or restore its pixels.
        click(drw_editor.binding.drawundoimage, 100);
        assertEquals("No more undo", ShadowToast.getTextOfLatestToast());
        click(drw_editor.binding.drawredoimage, 100);
        assertEquals("No more redo", ShadowToast.getTextOfLatestToast());
        stroke(50);
        click(drw_editor.binding.drawundoimage, 100);
        assertEquals(0, pixel(50));
        assertEquals(0, drw_line.undoBrush.size());
        assertEquals(1, drw_line.redoBrush.size());
        click(drw_editor.binding.drawredoimage, 100);
        assertEquals(0xFFB71C1C, pixel(50));
        assertEquals(1, drw_line.undoBrush.size());
        assertEquals(0, drw_line.redoBrush.size());
    }

    @Test public void clearAsksOnlyAfterDrawingAndEmptiesBothStacks() {
        // With nothing drawn, clear only shows a toast and opens no dialog.
        click(drw_editor.binding.drwclear, 50);
        assertEquals("Draw something", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        stroke(50);
        stroke(90);
        click(drw_editor.binding.drawundoimage, 100);
        // After the undo, each list holds one stroke, and clear now asks for confirmation.
        // Confirming empties both lists, finishes this editor and starts a new drw_editor.
        click(drw_editor.binding.drwclear, 50);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to clear drawing ?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE), 0);
        assertEquals("Clear drawing", ShadowToast.getTextOfLatestToast());
        assertTrue(drw_line.undoBrush.isEmpty() && drw_line.redoBrush.isEmpty());
        assertTrue(editor.isFinishing());
        assertEquals(drw_editor.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void sizeBarSnapsToOneAndEraserBarIgnoresZeroAndOne() {
        SeekBar pen = drw_editor.binding.drawpensek, eraser = drw_editor.binding.eraserseekbar;
        // The listener is called directly with progress 0, and the bar raises it to 1, which the
        // line's width follows. The circle pointer shows while the user is changing the bar and
        // goes away on stop tracking.
        shadowOf(pen).getOnSeekBarChangeListener().onProgressChanged(pen, 0, true);
        assertEquals(1, pen.getProgress());
        assertEquals(1, drw_editor.pointerLine.strokeWidth);
        assertTrue(drw_editor.pointerLine.drawCirclePointer);
        shadowOf(pen).getOnSeekBarChangeListener().onStopTrackingTouch(pen);
        assertFalse(drw_editor.pointerLine.drawCirclePointer);
        // Eraser progress of 0 or 1 is ignored: the label stays at 20 and the width stays at the
        // pen's 1. A value of 30 updates both.
        for (int p = 0; p <= 1; p++) shadowOf(eraser).getOnSeekBarChangeListener().onProgressChanged(eraser, p, true);
        assertEquals("Eraser : 20", drw_editor.binding.erasersizetxt.getText().toString());
        assertEquals(1, drw_editor.pointerLine.strokeWidth);
        shadowOf(eraser).getOnSeekBarChangeListener().onProgressChanged(eraser, 30, true);
        assertEquals("Eraser : 30", drw_editor.binding.erasersizetxt.getText().toString());
        assertEquals(30, drw_editor.pointerLine.strokeWidth);
    }

    /**
     * Builds a two-pointer event with ids 0 and id2, both at y 100. Passing an id2 other than 1
     * leaves tracked pointer 1 out of the event.
     */
    static MotionEvent two(int action, float x1, float x2, int id2) {
        MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        pp[0].id = 0; pp[1].id = id2;
        pc[0].x = x1; pc[1].x = x2; pc[0].y = pc[1].y = 100;
        return MotionEvent.obtain(0, 0, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test public void flipAndMoveModeDragAndZoomTheCanvas() {
        View frame = drw_editor.binding.frmparent, zoom = drw_editor.binding.drawlinzomcontr;
        click(drw_editor.binding.flipimage, 0);
        assertEquals(-1f, frame.getScaleX(), 0);
        click(drw_editor.binding.flipimage, 0);
        assertEquals(1f, frame.getScaleX(), 0);

        click(drw_editor.binding.drawmodeimg, 0);
        // In move mode the line does not consume the touch, so it is left to the views behind it.
        assertFalse(touch(drw_editor.pointerLine, MotionEvent.ACTION_DOWN, 50, 50));
        float scale = zoom.getScaleX(), tx = zoom.getTranslationX(), ty = zoom.getTranslationY();
        touch(zoom, MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 is shifted into the action, which is how the platform reports the second
        // finger going down.
        zoom.dispatchTouchEvent(two(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 1));
        // The span grows from 100 (x 100 to 200) to 200 (x 50 to 250), a ratio of 2, so the scale
        // doubles.
        zoom.dispatchTouchEvent(two(MotionEvent.ACTION_MOVE, 50, 250, 1));
        assertEquals(scale * 2, zoom.getScaleX(), 1e-4);
        assertEquals(scale * 2, zoom.getScaleY(), 1e-4);
        touch(zoom, MotionEvent.ACTION_UP, 50, 100);
        touch(zoom, MotionEvent.ACTION_DOWN, 100, 100);
        // After the zoom ends, a new single-finger drag of 30 and 40 shifts the translation by the
        // same amounts.
        touch(zoom, MotionEvent.ACTION_MOVE, 130, 140);
        assertEquals(tx + 30, zoom.getTranslationX(), 1e-4);
        assertEquals(ty + 40, zoom.getTranslationY(), 1e-4);

        // Turning move mode off again makes strokes draw, as before.
        click(drw_editor.binding.drawmodeimg, 0);
        stroke(50);
        assertEquals(0xFFB71C1C, pixel(50));
    }

    @Test public void trackerFlagsAStreamMissingATrackedPointer() {
        ScaleGestureTracker tracker = new ScaleGestureTracker((v, t) -> { });
        tracker.prevEvent = two(MotionEvent.ACTION_MOVE, 100, 200, 1);
        tracker.pointerId1 = 0; tracker.pointerId2 = 1;
        tracker.calculateSpan(two(MotionEvent.ACTION_MOVE, 50, 250, 1));
        // A valid move from x 100 and 200 to x 50 and 250 leaves focusDelta.x at 200.
        assertEquals(200f, tracker.focusDelta.x, 0);
        // This event has ids 0 and 2, so tracked id 1 is missing; the tracker flags the stream and
        // sets focusDelta.x back to 0.
        tracker.calculateSpan(two(MotionEvent.ACTION_MOVE, 50, 250, 2));
        assertTrue(tracker.invalidStream);
        assertEquals(0f, tracker.focusDelta.x, 0);
    }
}
