/*
 * Shows colour families as swatches in a RecyclerView and, on a tap, fills the editor's shade
 * list. Each swatch is a square a ninth of the screen wide, filled from its colour string.
 * selectFamily finds a string-array resource by a name built from the position, keeps the shades
 * on the editor, writes the chosen shade to EditorState.selectedColor, sets drw_line.eraserMode to
 * false, and gives drwsubcolorlist a new ColorSwatchAdapter scrolled to that shade.
 */
package handlers;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.ui.ColorSwatchAdapter;
import app.draw.ui.ColorSwatchHolder;

import draw.dlwapp.goddraw.R;
import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;

import helpers.EditorState;

import java.util.Arrays;
import java.util.List;


/**
 * One swatch per colour family. A tap shows the family's shades (drwchildcolor1, 2, ...) with its
 * last shade selected.
 */
public final class ColorAdapter extends RecyclerView.Adapter {

    public final drw_editor editor;
    public final Context context;
    /**
     * Each entry is a colour string passed to Color.parseColor when its swatch is bound, so it
     * must be a form that method accepts, such as "#RRGGBB".
     */
    public final List colors;

    public ColorAdapter(drw_editor editor, Context context, List colors) {
        this.editor = editor;
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ColorSwatchHolder swatch = (ColorSwatchHolder) holder;
        // Integer division by 9: on a 1080-pixel-wide screen each swatch is 120 by 120 pixels.
        int size = context.getResources().getDisplayMetrics().widthPixels / 9;
        swatch.colorPointer.getLayoutParams().width = size;
        swatch.colorPointer.getLayoutParams().height = size;
        swatch.colorPointer.setBackgroundColor(Color.parseColor((String) colors.get(position)));
        swatch.colorPointer.setOnClickListener(view -> selectFamily(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.drw_subcolors, recyclerView, false);
        return new ColorSwatchHolder(view);
    }

    public void selectFamily(int position) {
        // Positions are zero-based but the array names start at 1, so position 2 looks up
        // drwchildcolor3. getIdentifier returns 0 when there is no such array, and getStringArray
        // then throws.
        int shades = context.getResources().getIdentifier("drwchildcolor" + (position + 1), "array", context.getPackageName());
        editor.childColors = Arrays.asList(context.getResources().getStringArray(shades));
        // The index of the last shade is chosen, for example 4 in a five-shade family. The same
        // index is used to scroll the shade list below.
        editor.selectedColorIndex = editor.childColors.size() - 1;
        EditorState.selectedColor = (String) editor.childColors.get(editor.selectedColorIndex);
        drw_line.eraserMode = false;
        drw_editor.binding.drwsubcolorlist.setAdapter(new ColorSwatchAdapter(editor));
        drw_editor.binding.drwsubcolorlist.scrollToPosition(editor.selectedColorIndex);
    }
}
