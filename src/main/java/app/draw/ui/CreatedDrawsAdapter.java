/*
 * RecyclerView adapter for the saved drawings screen, with one row per entry in the static
 * DrawItemStore.items list. Each bind shows or hides the checkbox by the activity's selectionMode,
 * sets its checked state from selectedItems at the same position, loads the thumbnail from the
 * item's path with Glide, and attaches click listeners to the row, checkbox and thumbnail.
 * selectedItems therefore needs at least as many entries as items.
 */
package app.draw.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import draw.dlwapp.goddraw.R;
import draw.dlwapp.goddraw.drw_activity.drw_createddrawimages;

import drawing.DrawItem;
import drawing.DrawItemStore;

public final class CreatedDrawsAdapter extends RecyclerView.Adapter {

    public final drw_createddrawimages activity;
    public final LayoutInflater inflater;

    /**
     * The inflater comes from the second argument's LAYOUT_INFLATER_SERVICE; the first is kept for
     * selection state and Glide.
     */
    public CreatedDrawsAdapter(final drw_createddrawimages activity, final drw_createddrawimages context) {
        this.activity = activity;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return DrawItemStore.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawItemHolder holderItem = (DrawItemHolder) holder;

        drw_createddrawimages activity = this.activity;
        if (activity.selectionMode) {
            holderItem.checkBox.setVisibility(View.VISIBLE);
        } else holderItem.checkBox.setVisibility(View.GONE);

        // The position replaces the layout IDs of the checkbox and thumbnail; because holders are
        // recycled, it is reset on every bind.
        holderItem.checkBox.setId(position);
        holderItem.thumbImage.setId(position);

        holderItem.rowLayout.setOnClickListener(new DrawListClickListener(4, holderItem));
        holderItem.checkBox.setOnClickListener(new DrawListClickListener(5, this));

        final AdapterItemClickListener imageClick = new AdapterItemClickListener(this, holderItem, position, 0);
        holderItem.thumbContainer.setOnClickListener(imageClick);

        try {
            final RequestManager requestManager = Glide.with(activity);
            final String path = ((DrawItem) DrawItemStore.items.get(position)).path;
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio; a
            // load call that throws is only logged.
            requestManager.load(path).fitCenter().into(holderItem.thumbImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast unboxes the entry, so each selectedItems entry must be a non-null Boolean.
        holderItem.checkBox.setChecked((Boolean) activity.selectedItems.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = this.inflater.inflate(R.layout.drw_creationsubitem, recyclerView, false);
        return new DrawItemHolder(view);
    }
}
