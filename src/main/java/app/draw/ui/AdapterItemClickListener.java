/*
 * Routes a row tap by mode. Mode 0 hands the saved-drawings adapter and holder to
 * DrawItemClickRunnable and runs it at once on the click thread. Any other mode treats the adapter
 * as the colour swatch list and makes the tapped shade the stroke colour.
 */
package app.draw.ui;

import android.view.View;

import draw.dlwapp.goddraw.drw_helperclasses.drw_line;

import helpers.EditorState;

/**
 * Row click. Mode 0 opens or toggles a saved drawing; mode 1 selects a shade.
 */
public final class AdapterItemClickListener implements View.OnClickListener {

    /**
     * Cast to CreatedDrawsAdapter in mode 0 and to ColorSwatchAdapter otherwise, so a mode that
     * doesn't match the adapter throws ClassCastException on click.
     */
    public final Object adapter;
    public final Object holder;
    public final int position;
    public final int mode;

    public AdapterItemClickListener(Object adapter, Object holder, int position, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is tested, so every other mode, not just 1, takes the swatch branch.
        if (mode == 0) {
            new DrawItemClickRunnable((CreatedDrawsAdapter) adapter, (DrawItemHolder) holder, position, 0).run();
        } else {
            ColorSwatchAdapter swatches = (ColorSwatchAdapter) adapter;
            swatches.editor.selectedColorIndex = position;
            // drw_line passes this string to Color.parseColor on its next ACTION_DOWN, so the
            // entry must be in a form parseColor accepts.
            EditorState.selectedColor = (String) swatches.editor.childColors.get(position);
            // Clearing eraser mode makes the next stroke paint instead of clearing pixels.
            drw_line.eraserMode = false;
            // Rebinds every swatch row so each one sees the new selectedColorIndex.
            swatches.notifyDataSetChanged();
        }
    }
}
