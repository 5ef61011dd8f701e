/*
 * Drives the drawing editor's save button under Robolectric and checks where each outcome leads. A
 * drawn stroke is cropped, written as an image into the app's pictures folder and handed to the
 * share screen, whose delete button removes the file again. An empty canvas, a declined
 * confirmation and a write that cannot succeed each leave the editor open. The helpers build the
 * editor from an intent, click and drain the main looper, and poll until the save's progress
 * dialog closes. The undo/redo stroke lists and the draw-mode flag are static, so they outlive any
 * one activity and are reset before every test.
 */
package draw.dlwapp.goddraw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import draw.dlwapp.goddraw.drw_activity.drw_createddrawimages;
import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_activity.drw_sharedraw;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;
import helpers.EditorState;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {
    Context app = RuntimeEnvironment.getApplication();

    /**
     * Strokes left in the static lists by an earlier test would otherwise count as drawing here.
     */
    @Before public void reset() {
        drw_line.undoBrush.clear(); drw_line.redoBrush.clear();
        drw_editor.isDrawMode = true;
    }

    /**
     * Builds, creates, starts and resumes the editor with the given value as the image_id extra; a
     * null value is passed through unchanged.
     */
    drw_editor open(String imageId) {
        return Robolectric.buildActivity(drw_editor.class,
                new Intent(app, drw_editor.class).putExtra("image_id", imageId)).setup().get();
    }

    /**
     * Click handlers may post work to the main looper, so idling it lets the assertions see the
     * result.
     */
    static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls at most 100 times with a 50 ms sleep, about five seconds, and stops as soon as the
     * progress dialog is gone. Each round idles the looper so that results posted back by the save
     * can run. It returns silently on timeout and leaves the failure to the assertions. It reads
     * progressDialog directly, so call it only once a save has begun and that dialog exists.
     */
    static void awaitSave(drw_editor editor) throws InterruptedException {
        for (int i = 0; i < 100 && editor.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * With click position 3 set, the save must end up in the share screen and record that position
     * under the key clickpos3.
     */
    @Test public void savedStrokeOpensShareScreenWhichDeletesIt() throws Exception {
        EditorState.clickPosition = 3;
        drw_editor editor = open(null);
        EditorDrawingTest.stroke(50);
        // The expected size is taken by cropping the stroke's bitmap, so the saved file must have
        // the cropped size rather than the full canvas size.
        Bitmap drawn = drw_editor.cropTransparentBackground(drw_editor.pointerLine.bitmap);
        click(drw_editor.binding.storedrawimage);
        awaitSave(editor);

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(drw_sharedraw.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("ImagePath"));
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(drawn.getWidth(), saved.getWidth());
        assertEquals(drawn.getHeight(), saved.getHeight());
        assertEquals(0xFFB71C1C, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // The default of -1 makes a missing key fail the check.
        assertEquals(3, app.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("clickpos3", -1));
        assertTrue(editor.isFinishing());

        // The share screen is built from the exact intent the editor sent, so it receives the same
        // ImagePath.
        drw_sharedraw screen = Robolectric.buildActivity(drw_sharedraw.class, share).setup().get();
        click(screen.findViewById(R.id.sharedeletebtn));
        // Confirming the delete dialog must remove the file, show a "Deleted" toast and open the
        // list of created drawings.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(file.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(drw_createddrawimages.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Uses guide drw1, whose one stroke does not finish its steps, so saving first asks for
     * confirmation; pressing No must not create a progress dialog.
     */
    @Test public void saveBranchesNothingDrawnStepsLeftAndFailedWrite() throws Exception {
        drw_editor editor = open("drw1");
        click(drw_editor.binding.storedrawimage);
        assertEquals("Please draw to save", ShadowToast.getTextOfLatestToast());
        EditorDrawingTest.stroke(50);
        click(drw_editor.binding.storedrawimage);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to save this without completing this drawing?", shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(editor.progressDialog);
        assertFalse(editor.isFinishing());

        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // File.delete only succeeds on an empty directory, so this also proves no earlier file is
        // left there; a plain file at the folder's path then makes the write fail.
        assertTrue(pictures.delete() && pictures.createNewFile());
        click(drw_editor.binding.storedrawimage);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        awaitSave(editor);
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
        // After the failure the save button must be enabled again and the editor must stay open.
        assertTrue(drw_editor.binding.storedrawimage.isEnabled());
        assertFalse(editor.isFinishing());
    }

    /**
     * Paints the inclusive box from (box[0], box[1]) to (box[2], box[3]) on a transparent 10x10
     * bitmap, then crops it. A start past the end paints nothing. For example, (2, 3, 5, 7) paints
     * x 2..5 and y 3..7, which is 4x5 pixels.
     */
    static Bitmap crop(int... box) {
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int x = box[0]; x <= box[2]; x++) for (int y = box[1]; y <= box[3]; y++) b.setPixel(x, y, 0xFF112233);
        return drw_editor.cropTransparentBackground(b);
    }

    /**
     * A bitmap with nothing painted comes back at its full 10x10 size. In the box case, pixel (3,
     * 4) of the crop is original pixel (5, 7), the box's far corner, shifted by its origin (2, 3).
     */
    @Test public void cropKeepsEmptyBitmapAndCutsToTheDrawnBox() {
        Bitmap empty = crop(1, 1, 0, 0);
        assertEquals(10, empty.getWidth());
        assertEquals(10, empty.getHeight());
        Bitmap one = crop(3, 4, 3, 4);
        assertEquals(1, one.getWidth());
        assertEquals(1, one.getHeight());
        assertEquals(0xFF112233, one.getPixel(0, 0));
        Bitmap box = crop(2, 3, 5, 7);
        assertEquals(4, box.getWidth());
        assertEquals(5, box.getHeight());
        assertEquals(0xFF112233, box.getPixel(3, 4));
    }
}
