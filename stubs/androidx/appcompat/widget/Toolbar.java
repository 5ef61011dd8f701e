// Stand-in for the support library's Toolbar: only its expanded action view holder.
package androidx.appcompat.widget;

public class Toolbar {
    public d3 V;
}
