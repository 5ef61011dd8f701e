/*
 * Handles a view click in one of four ways, chosen by the action code fixed at construction: it
 * dispatches a dialog button's message, collapses the toolbar's expanded action view, finishes an
 * activity flow, or toggles a calendar selector.
 */
package app.compat;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialCalendar;

import flow.ActivityFlow;
import menu.MenuEntry;

/**
 * action decides how payload is cast: 0 to DialogController, 1 to Toolbar, 2 to ActivityFlow,
 * anything else to MaterialCalendar. A mismatched payload throws.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object payload;

    public ClickHandler(int action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:

                DialogController host = (DialogController) payload;
                Message toDispatch = null;
                // Each button's stored Message is copied with Message.obtain before it is sent, so
                // the stored template stays usable for later clicks; a clicked view with no
                // matching message sends nothing.
                if (view == host.firstButton && host.firstMessage != null) {
                    toDispatch = Message.obtain(host.firstMessage);
                } else if (view == host.secondButton && host.secondMessage != null) {
                    toDispatch = Message.obtain(host.secondMessage);
                } else if (view == host.thirdButton && host.thirdMessage != null) {
                    toDispatch = Message.obtain(host.thirdMessage);
                }

                if (toDispatch != null) {
                    toDispatch.sendToTarget();
                }

                // Runs after the button check whether or not a message was sent, posting what=1
                // with the dialog as obj to host.handler.
                host.handler.obtainMessage(1, host.dialog).sendToTarget();
                break;
            case 1:
                Toolbar host2 = (Toolbar) payload;
                Toolbar.ExpandedActionViewMenuPresenter presenter = host2.expandedMenuPresenter;
                // With a null presenter or no expanded item there is nothing to collapse, so the
                // click has no effect.
                MenuEntry collapsibleActionView = presenter == null ? null : presenter.currentExpandedItem;
                if (collapsibleActionView != null) {
                    collapsibleActionView.collapseActionView();
                }
                break;
            case 2:
                ActivityFlow host3 = (ActivityFlow) payload;
                host3.state = 2;
                host3.activity.finish();
                break;
            default:
                MaterialCalendar host4 = (MaterialCalendar) payload;
                int selector = host4.calendarSelector;
                // When calendarSelector is 2, setSelector gets 1; when it is 1, setSelector gets 2. Any
                // other value does nothing.
                if (selector == 2) {
                    host4.setSelector(1);
                } else if (selector == 1) {
                    host4.setSelector(2);
                }
                break;
        }
    }
}
