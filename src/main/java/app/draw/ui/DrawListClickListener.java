package app.draw.ui;

import android.view.View;
import android.widget.CheckBox;

/**
 * Clicks in the saved-drawings list. Mode 4: a tap on a row acts as a tap on its thumbnail.
 * Mode 5: a checkbox tap selects or clears its drawing.
 */
public final class DrawListClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public DrawListClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (mode == 4) {
            ((DrawItemHolder) target).thumbContainer.performClick();
        } else {
            CreatedDrawsAdapter adapter = (CreatedDrawsAdapter) target;
            adapter.activity.selectedItems.set(view.getId(), ((CheckBox) view).isChecked());
            adapter.activity.updateSelectAllButton();
        }
    }
}
