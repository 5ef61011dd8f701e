/*
 * Runnable behind taps on a saved drawing row, with two steps chosen by mode. Mode 0 either flips
 * the row's entry in selectedItems and refreshes the select-all icon, or, outside selection mode,
 * shows a pressed background and posts mode 1 after 50 ms. Mode 1 restores the normal border and
 * opens the share screen for the drawing at that position.
 */
package app.draw.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import draw.dlwapp.goddraw.R;
import draw.dlwapp.goddraw.drw_activity.drw_createddrawimages;
import draw.dlwapp.goddraw.drw_activity.drw_sharedraw;

import drawing.DrawItem;
import drawing.DrawItemStore;

public final class DrawItemClickRunnable implements Runnable {

    // 0: toggle selection or show the pressed state, otherwise open the drawing
    public final int mode;

    public final CreatedDrawsAdapter adapter;

    public final DrawItemHolder holderItem;
    public final int position;

    public DrawItemClickRunnable(CreatedDrawsAdapter adapter, DrawItemHolder holderItem, int position, int mode) {
        this.mode = mode;

        this.adapter = adapter;
        this.holderItem = holderItem;
        this.position = position;
    }

    @Override
    public void run() {
        switch (mode) {

            case 0:
                drw_createddrawimages activity = adapter.activity;

                if (activity.selectionMode) {
                    // selectedItems is indexed by adapter position, so it must be at least as long
                    // as DrawItemStore.items.
                    if ((Boolean) activity.selectedItems.get(position)) {
                        activity.selectedItems.set(position, false); //HERE WE ARE MARKING SELECTED FALSE
                    } else {
                        activity.selectedItems.set(position, true); //HERE WE ARE MARKING SELECTED TRUE

                    }

                    // The loop stops at the first unselected entry and shows the unselect-all
                    // icon; the select-all icon stays only when every entry is true. An empty list
                    // leaves the icon unchanged.
                    for (int i = 0; i < activity.selectedItems.size(); i++) {
                        if (!(Boolean) activity.selectedItems.get(i)) {
                            activity.binding.selectAllButton.setImageResource(R.drawable.drw_unselectall);
                            break;
                        } else activity.binding.selectAllButton.setImageResource(R.drawable.drw_selectall);
                    }

                    // The whole list is rebound so every checkbox picks up the new state.
                    activity.adapter.notifyDataSetChanged();
                } else {
                    holderItem.thumbContainer.setBackgroundResource(R.drawable.drw_myworkitempressed);
                    // A Handler built with no arguments binds to the calling thread's Looper, so
                    // this must run on a thread that has one, such as the main thread.
                    Handler handler = new Handler();
                    // The pressed background stays for 50 ms before mode 1 resets it and opens the
                    // drawing.
                    handler.postDelayed(new DrawItemClickRunnable(adapter, holderItem, position, 1), 50);
                }

                break;
            default:
                holderItem.thumbContainer.setBackgroundResource(R.drawable.drw_myworkitemborder);

                final Context context = adapter.activity;
                final Intent intent = new Intent(context, drw_sharedraw.class);
                // The drawing's file path reaches the share screen as the ImagePath extra.
                intent.putExtra("ImagePath", ((DrawItem) DrawItemStore.items.get(position)).path);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

               break;
        }
    }
}
