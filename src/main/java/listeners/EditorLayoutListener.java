/*
 * Runs once, after the editor's layout has sizes, and copies measured values into DrawLayout's
 * static fields. These are the centre of drawlinzomcontr, the size of customLayout and the pen's
 * offsets. It also sets getindex and drawimagesleft to 0. The listener then removes itself, so
 * later layout passes do not reset those counters.
 */
package listeners;

import android.view.ViewTreeObserver;

import draw.dlwapp.goddraw.drw_activity.drw_editor;

import drawing.DrawLayout;

/**
 * On the editor's first layout, records where shapes are centred and resets the step counters.
 */
public final class EditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final drw_editor editor;

    public EditorLayoutListener(int mode, drw_editor editor) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void onGlobalLayout() {
        // Dividing by 2.0F keeps half pixels: a width of 1081 gives an anchor of 540.5.
        DrawLayout.anchorX = drw_editor.binding.drawlinzomcontr.getWidth() / 2.0F;
        DrawLayout.anchorY = drw_editor.binding.drawlinzomcontr.getHeight() / 2.0F;
        DrawLayout.layoutWidth = drw_editor.customLayout.getWidth();
        DrawLayout.layoutHeight = drw_editor.customLayout.getHeight();
        DrawLayout.offsetX = drw_editor.customPen.offsetX;
        DrawLayout.offsetY = drw_editor.customPen.offsetY;
        DrawLayout.getindex = 0;
        DrawLayout.drawimagesleft = 0;
        drw_editor.binding.drawlinzomcontr.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
