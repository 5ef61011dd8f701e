// Stand-in for the list library's adapter: count, bind and create rows; d() rebuilds the attached list.
package j1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class e0_2 {
    /** The list this adapter was last set on; set by RecyclerView.setAdapter. */
    public RecyclerView recyclerView;

    public abstract int a();

    public abstract void e(d1_2 holder, int position);

    public abstract d1_2 f(RecyclerView parent);

    /** Data changed: rebuilds every row of the attached list. */
    public final void d() {
        RecyclerView list = recyclerView;
        if (list != null && list.getAdapter() == this) {
            list.setAdapter(this);
        }
    }
}
