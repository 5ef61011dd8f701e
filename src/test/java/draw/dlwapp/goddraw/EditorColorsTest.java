/*
 * Robolectric tests of colour choice in drw_editor. Before each test, the undo and redo lists are
 * emptied, draw mode is set, a fresh editor is set up and the eraser button is clicked once. That
 * lets a test show that picking a colour ends erasing. Colours are checked by drawing a stroke
 * with EditorDrawingTest.stroke and reading the pixel it crosses.
 */
package draw.dlwapp.goddraw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;
import helpers.EditorState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorColorsTest {
    @Before public void open() {
        drw_line.undoBrush.clear(); drw_line.redoBrush.clear();
        drw_editor.isDrawMode = true;
        Robolectric.buildActivity(drw_editor.class,
                new Intent(RuntimeEnvironment.getApplication(), drw_editor.class)).setup();
        drw_editor.binding.draweditoreraser.performClick();
    }

    static void click(ViewGroup row, int n) {
        // The swatch is found inside the n-th laid-out row. Idling the main looper lets work
        // posted by the click run before the asserts.
        row.getChildAt(n).findViewById(R.id.colradptrimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int strokePixel() {
        EditorDrawingTest.stroke(50);
        return EditorDrawingTest.pixel(50);
    }

    @Test public void familyThenShadeColoursTheNextStroke() {
        // Family index 2 loads drwchildcolor3, which has five shades; its last shade, #F57F17, is
        // selected. Tapping shade 1 then gives strokes of 0xFFFFF176 and turns the eraser off.
        click(drw_editor.binding.drwrecycolor, 2);
        assertEquals(5, drw_editor.binding.drwsubcolorlist.getChildCount());
        assertEquals("#F57F17", EditorState.selectedColor);
        click(drw_editor.binding.drwsubcolorlist, 1);
        assertFalse(drw_line.eraserMode);
        assertEquals(0xFFFFF176, strokePixel());
    }

    static void bars(AlertDialog d, int... rgb) {
        // The bars share a parent with the preview, which was added first, so bar i is child i +
        // 1.
        ViewGroup list = (ViewGroup) ((SeekBar) findBar(d.getWindow().getDecorView())).getParent();
        for (int i = 0; i < 3; i++) ((SeekBar) list.getChildAt(i + 1)).setProgress(rgb[i]);
    }

    static View findBar(View v) {
        if (v instanceof SeekBar) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = findBar(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        return null;
    }

    static AlertDialog pick(int button, int... rgb) {
        drw_editor.binding.drawimagecolrpckr.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        bars(d, rgb);
        // Idling after the button click lets the dialog's dismissal and any posted work finish
        // before the caller checks.
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test public void pickerOkSetsTheColourAndCancelKeepsIt() {
        assertFalse(pick(AlertDialog.BUTTON_POSITIVE, 10, 20, 30).isShowing());
        assertFalse(drw_line.eraserMode);
        // 10, 20 and 30 are 0A, 14 and 1E in hex, so the stroke pixel is 0xFF0A141E.
        assertEquals(0xFF0A141E, strokePixel());
        assertFalse(pick(AlertDialog.BUTTON_NEGATIVE, 200, 100, 0).isShowing());
        // Cancel with new bar values keeps the string stored by the earlier OK.
        assertEquals("#0A141E", EditorState.selectedColor);
    }
}
