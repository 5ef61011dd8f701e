// Stand-in for the support library's Toolbar: only its expanded action view holder.
package androidx.appcompat.widget;

import menu.MenuEntry;

public class Toolbar {
    public ExpandedActionViewMenuPresenter expandedMenuPresenter;

    /** The toolbar's menu presenter: the currently expanded menu entry. */
    public static class ExpandedActionViewMenuPresenter {
        public MenuEntry currentExpandedItem;
    }
}
