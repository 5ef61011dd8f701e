/*
 * Holds the three image views of one color swatch row, looked up once from the inflated view.
 * selectedImage is set to GONE as soon as the holder is built, so it starts hidden whatever the
 * layout declares.
 */
package app.draw.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import draw.dlwapp.goddraw.R;


public final class ColorSwatchHolder extends RecyclerView.ViewHolder {
    public final ImageView colorPointer;
    public final ImageView thumbTransparent;
    public final ImageView selectedImage;

    public ColorSwatchHolder(View view) {
        super(view);
        colorPointer = view.findViewById(R.id.colradptrimg);
        thumbTransparent = view.findViewById(R.id.colrthumbimgtrns);
        selectedImage = view.findViewById(R.id.selimg);
        selectedImage.setVisibility(View.GONE);
    }
}
