package app.draw.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import draw.dlwapp.goddraw.R;
import draw.dlwapp.goddraw.drw_activity.drw_createddrawimages;

import e6.DrawItem;
import drawing.DrawItemStore;
import j1.d1_2;
import j1.e0_2;

/**
 * Lists DrawItemStore.items. selectedItems in the activity must have the same length, since
 * binding reads both by position.
 */
public final class CreatedDrawsAdapter extends e0_2 {

    public final drw_createddrawimages activity;
    public final LayoutInflater inflater;

    public CreatedDrawsAdapter(final drw_createddrawimages activity, final drw_createddrawimages context) {
        this.activity = activity;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public int a() {
        return DrawItemStore.items.size();
    }

    @Override
    public void e(d1_2 holder, int position) {
        DrawItemHolder holderItem = (DrawItemHolder) holder;

        drw_createddrawimages activity = this.activity;
        // Checkboxes show only in selection mode. A rebind after the mode changes updates them.
        if (activity.selectionMode) {
            holderItem.checkBox.setVisibility(View.VISIBLE);
        } else holderItem.checkBox.setVisibility(View.GONE);

        // Both views take the position as their id. Each rebind overwrites it with the new
        // position.
        holderItem.checkBox.setId(position);
        holderItem.thumbImage.setId(position);

        holderItem.rowLayout.setOnClickListener(new com.google.android.material.datepicker.l_2(4, holderItem));
        holderItem.checkBox.setOnClickListener(new com.google.android.material.datepicker.l_2(5, this));

        final AdapterItemClickListener imageClick = new AdapterItemClickListener(this, holderItem, position, 0);
        holderItem.thumbContainer.setOnClickListener(imageClick);

        // A failed thumbnail load is only logged. The checkbox state after it is still applied.
        try {
            final com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.b(activity).c(activity);
            final String path = ((DrawItem) DrawItemStore.items.get(position)).path;
            final b3.a_2 loadBuilder = new com.bumptech.glide.m_2(requestManager.k, requestManager, Drawable.class, requestManager.l).z(path);
            ((com.bumptech.glide.m_2) loadBuilder.k(v2.n_2.a, new v2.t_2(), true)).x(holderItem.thumbImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holderItem.checkBox.setChecked((Boolean) activity.selectedItems.get(position));
    }

    @Override
    public d1_2 f(RecyclerView recyclerView) {
        View view = this.inflater.inflate(R.layout.drw_creationsubitem, recyclerView, false);
        return new DrawItemHolder(view);
    }
}
