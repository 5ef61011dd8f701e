/*
 * Sets up drw_start under Robolectric and prints its view tree depth first, indenting two spaces
 * per level. A TextView prints its text. Other views print their simple class name and, when they
 * have an id, its resource entry name.
 */
package draw.dlwapp.goddraw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import draw.dlwapp.goddraw.drw_activity.drw_start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opens the launcher activity and prints its visible views. Not a test: run with mvn -q test -Dlaunch */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test public void start() {
        print(Robolectric.buildActivity(drw_start.class).setup().get().getWindow().getDecorView(), "");
    }

    static void print(View v, String indent) {
        // Returning before the recursion drops a hidden view's whole subtree, even children that
        // are themselves visible.
        if (v.getVisibility() != View.VISIBLE) return;
        String s = v instanceof TextView ? ((TextView) v).getText().toString() : v.getClass().getSimpleName();
        if (!(v instanceof TextView) && v.getId() != View.NO_ID) {
            // getResourceEntryName throws a Resources.NotFoundException, a RuntimeException, for
            // ids without an entry name, so the raw number is printed instead.
            try { s += " #" + v.getResources().getResourceEntryName(v.getId()); }
            catch (RuntimeException e) { s += " #" + v.getId(); }
        }
        System.out.println(indent + s);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
