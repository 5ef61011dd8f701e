/*
 * View holder for one saved drawing row, looking up its thumbnail image, row layout, selection
 * checkbox and thumbnail container once from the inflated view. It keeps no position of its own;
 * the adapter rebinds these views for each position.
 */
package app.draw.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import draw.dlwapp.goddraw.R;


public final class DrawItemHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbImage;
    public final LinearLayout rowLayout;
    public final CheckBox checkBox;
    public final LinearLayout thumbContainer;

    public DrawItemHolder(View view) {
        super(view);
        thumbImage = view.findViewById(R.id.drawstorageimgthumb);
        rowLayout = view.findViewById(R.id.drwlin);
        checkBox = view.findViewById(R.id.drwchkbox);
        thumbContainer = view.findViewById(R.id.flThumbContainer);
    }
}
