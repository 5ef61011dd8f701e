/*
 * Builds a colour dialog whose view is a vertical layout: a 120-pixel-high preview first, then
 * red, green and blue seek bars running from 0 to 255. The bars start from the components of
 * EditorState.selectedColor. This one object listens to every bar and to the OK button. Each
 * progress change repaints the preview from chosenColor, and OK passes that same value to the
 * ColorSelectedListener. Cancel has no listener, so it only closes the dialog. The dialog is
 * created here, but the caller has to show it.
 */
package helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.view.View;

import base.ColorSelectedListener;

import draw.dlwapp.goddraw.R;

/**
 * Picks a colour with red, green and blue bars over a preview. OK hands it to the listener,
 * Cancel keeps the current colour.
 */
public final class ColorPickerDialog implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener {

    public final AlertDialog dialog;
    public final ColorSelectedListener listener;
    public final SeekBar[] bars = new SeekBar[3];
    public final View preview;

    public ColorPickerDialog(Context context, ColorSelectedListener listener) {
        this.listener = listener;
        // selectedColor must hold a string that Color.parseColor accepts, or the constructor
        // throws here.
        int color = Color.parseColor(EditorState.selectedColor);
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress(parts[i]);
            bars[i].setOnSeekBarChangeListener(this);
            layout.addView(bars[i]);
        }
        // Each bar got its progress before this listener was attached, so no callback painted the
        // preview; it is painted once here.
        preview.setBackgroundColor(chosenColor());
        dialog = new AlertDialog.Builder(context, R.style.DimAlertDialog)
                .setView(layout)
                .setPositiveButton("OK", this)
                .setNegativeButton("Cancel", null)
                .create();
    }

    public int chosenColor() {
        // Color.rgb gives full alpha: bars at 10, 20 and 30 give 0xFF0A141E.
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is not checked, because only the positive button has this listener.
        listener.onColorSelected(chosenColor());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preview.setBackgroundColor(chosenColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
