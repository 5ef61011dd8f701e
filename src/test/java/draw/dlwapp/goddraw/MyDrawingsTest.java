/*
 * Writes three 4x4 single-colour PNGs with distinct modification times and one non-image file into
 * the save folder. It then opens the created-drawings list and checks the order of the rows,
 * opening a drawing, selection mode and deletion. Rows are read by position: child 0 of a row
 * holds the thumbnail and child 1 holds the checkbox. The select-all button's state is read from
 * the resource its drawable was created from.
 */
package draw.dlwapp.goddraw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import base.BackgroundTask;
import draw.dlwapp.goddraw.drw_activity.*;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyDrawingsTest {
    File[] files = new File[3]; // red oldest, green newest, blue between
    drw_createddrawimages act;

    /**
     * Times are in milliseconds, so the newest first order is green, blue, red.
     */
    @Before public void setUp() throws Exception {
        File dir = BackgroundTask.saveFolder(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        long[] times = {1000000, 3000000, 2000000};
        for (int i = 0; i < 3; i++) {
            files[i] = new File(dir, "d" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                b.eraseColor(colors[i]);
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The time is set after the stream is closed, so that writing the file does not
            // replace it.
            files[i].setLastModified(times[i]);
        }
        // Because only three rows are expected, this text file must not be listed.
        new File(dir, "notes.txt").createNewFile();
        // The activity is built after the files exist, so its first listing sees them.
        act = Robolectric.buildActivity(drw_createddrawimages.class).setup().get();
    }

    ViewGroup row(int i) { return (ViewGroup) act.binding.drwcreatedlist.getChildAt(i); }
    CheckBox box(int i) { return (CheckBox) row(i).getChildAt(1); }
    /**
     * Gives the resource id that the select-all button's current drawable was created from.
     */
    int icon() { return shadowOf(act.binding.selectAllButton.getDrawable()).getCreatedFromResId(); }

    /**
     * Row 1 shows blue, which is files[2]. Clicking its thumbnail sets the pressed background at
     * once but opens the share screen only after a short delay. A click on the whole row opens its
     * file as well.
     */
    @Test public void listsNewestFirstAndOpens() {
        assertEquals(3, act.binding.drwcreatedlist.getChildCount());
        int[] shown = {Color.GREEN, Color.BLUE, Color.RED};
        for (int i = 0; i < 3; i++) {
            ImageView thumb = (ImageView) ((ViewGroup) row(i).getChildAt(0)).getChildAt(0);
            assertEquals(shown[i], ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(1, 1));
        }
        View thumb = row(1).getChildAt(0);
        thumb.performClick();
        assertEquals(R.drawable.drw_myworkitempressed, shadowOf(thumb.getBackground()).getCreatedFromResId());
        assertNull(shadowOf(act).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        android.content.Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(drw_sharedraw.class.getName(), open.getComponent().getClassName());
        assertEquals(files[2].getAbsolutePath(), open.getStringExtra("ImagePath"));

        row(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(files[0].getAbsolutePath(), shadowOf(act).getNextStartedActivity().getStringExtra("ImagePath"));
    }

    @Test public void selectionAndSelectAll() {
        act.binding.drwselectbtn.performClick();
        assertEquals(View.VISIBLE, act.binding.selectAllButton.getVisibility());
        assertEquals(View.VISIBLE, act.binding.drwdeletebtn.getVisibility());
        assertEquals(View.VISIBLE, box(0).getVisibility());
        assertEquals(R.drawable.drw_unselectall, icon());

        // In selection mode a thumbnail click checks the row's box and opens nothing.
        row(0).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf(act).getNextStartedActivity());
        assertTrue(box(0).isChecked());
        // A click on the row or on the box also toggles it. Once all three are checked the icon
        // switches, and unchecking one switches it back.
        row(1).performClick();
        box(2).performClick();
        assertEquals(R.drawable.drw_selectall, icon());
        box(1).performClick();
        assertEquals(R.drawable.drw_unselectall, icon());
        // Two clicks toggle box 1 twice, so it ends unchecked.
        row(1).getChildAt(0).performClick();
        row(1).getChildAt(0).performClick();
        assertFalse(box(1).isChecked());
        assertEquals(R.drawable.drw_unselectall, icon());

        // Select-all checks every box while any is unchecked, and a second press clears them all.
        act.binding.selectAllButton.performClick();
        assertEquals(R.drawable.drw_selectall, icon());
        for (int i = 0; i < 3; i++) assertTrue(box(i).isChecked());
        act.binding.selectAllButton.performClick();
        assertEquals(R.drawable.drw_unselectall, icon());
        for (int i = 0; i < 3; i++) assertFalse(box(i).isChecked());

        // Leaving selection mode hides the delete button and the checkboxes.
        act.binding.drwselectbtn.performClick();
        assertEquals(View.GONE, act.binding.drwdeletebtn.getVisibility());
        assertEquals(View.GONE, box(0).getVisibility());
    }

    @Test public void deletesSelected() {
        act.binding.drwselectbtn.performClick();
        // Rows 0 and 2 are green and red, which are files[1] and files[0], so only the blue file
        // survives, with its box cleared.
        box(0).performClick();
        box(2).performClick();
        act.binding.drwdeletebtn.performClick();
        assertFalse(files[1].exists() || files[0].exists());
        assertTrue(files[2].exists());
        assertEquals(1, act.binding.drwcreatedlist.getChildCount());
        assertFalse(box(0).isChecked());

        // Deleting every row empties the list and shows the empty-state text.
        act.binding.selectAllButton.performClick();
        act.binding.drwdeletebtn.performClick();
        assertFalse(files[2].exists());
        assertEquals(0, act.binding.drwcreatedlist.getChildCount());
        assertEquals(View.VISIBLE, act.binding.drwemptytxt.getVisibility());
    }
}
