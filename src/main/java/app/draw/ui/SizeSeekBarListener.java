/*
 * Seek bar listener shared by the editor's brush and eraser size bars, storing the chosen size in
 * DrawLayout's static stroke sizes and on the pointer line. Only changes made by the user are
 * applied; progress set from code is ignored.
 */
package app.draw.ui;

import android.widget.SeekBar;

import draw.dlwapp.goddraw.drw_activity.drw_editor;

import drawing.DrawLayout;

public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    // 0: brush size, otherwise eraser size
    public final int mode;

    public SizeSeekBarListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isfromuser) {
        if (mode == 0) {
            if (isfromuser) {
                drw_editor.isEraser = true;
                drw_editor.binding.drawpensizetxt.setText("Size : " + Math.max(progress, 1));

                // Brush size has a floor of 1: a drag to 0 snaps the bar and its label back to 1.
                // At 1 the circle pointer shows, and onStopTrackingTouch hides it again.
                if (progress <= 1) {
                    // setProgress(1) calls onProgressChanged again with isfromuser false, so the
                    // snap back does not repeat.
                    drw_editor.binding.drawpensek.setProgress(1);
                    DrawLayout.pointerstrokesize = 1;
                    drw_editor.pointerLine.setDrawcirclepointer(true);
                    drw_editor.pointerLine.setPointerstrokewidth(1);
                } else {
                    DrawLayout.pointerstrokesize = progress;
                    drw_editor.pointerLine.setPointerstrokewidth(progress);
                }
            }
        } else {
            // Eraser values of 0 and 1 are skipped entirely, leaving the label and stored size at
            // their last value above 1.
            if (isfromuser && progress > 1) {
                drw_editor.binding.erasersizetxt.setText("Eraser : " + progress);
                DrawLayout.eraserstrokesize = progress;
                drw_editor.pointerLine.setPointerstrokewidth(progress);
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The eraser bar ends tracking with no change.
        if (mode == 0) drw_editor.pointerLine.setDrawcirclepointer(false);
    }
}
