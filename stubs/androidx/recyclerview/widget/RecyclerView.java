// Stand-in for the list library's RecyclerView: a LinearLayout holding one row per adapter item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    /** Attaches the adapter and builds every row again from it. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.recyclerView = this;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Asks a scrolling parent to bring the row at position into view, once rows are laid out. */
    public void scrollToPosition(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                View row = getChildAt(position);
                if (row != null) {
                    row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
                }
            }
        });
    }

    /** Count, bind and create rows; notifyDataSetChanged rebuilds the attached list. */
    public abstract static class Adapter {
        /** The list this adapter was last set on; set by RecyclerView.setAdapter. */
        public RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /** Data changed: rebuilds every row of the attached list. */
        public final void notifyDataSetChanged() {
            RecyclerView list = recyclerView;
            if (list != null && list.getAdapter() == this) {
                list.setAdapter(this);
            }
        }
    }

    /** Keeps one row's view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
