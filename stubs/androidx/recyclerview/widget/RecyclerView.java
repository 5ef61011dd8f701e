// Stand-in for the list library's RecyclerView: a LinearLayout holding one row per adapter item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import j1.d1_2;
import j1.e0_2;

public class RecyclerView extends LinearLayout {
    private e0_2 adapter;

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
    public void setAdapter(e0_2 adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.recyclerView = this;
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            d1_2 holder = adapter.f(this);
            adapter.e(holder, position);
            addView(holder.itemView);
        }
    }

    public e0_2 getAdapter() {
        return adapter;
    }

    /** Asks a scrolling parent to bring the row at position into view, once rows are laid out. */
    public void Z(final int position) {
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
}
