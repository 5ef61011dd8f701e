// Stand-in for the support library's toolbar menu presenter: the currently expanded menu entry.
package androidx.appcompat.widget;

import menu.MenuEntry;

public class d3 {
    public MenuEntry l;
}
