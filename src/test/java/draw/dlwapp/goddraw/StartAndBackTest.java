/*
 * Covers the start screen and its notification-permission flow, the picker's row labels and the
 * editor's back confirmation. The start buttons go through PermissionRequester, which keeps
 * callbacks in its static pendingRequests map under a request code. handlePermissionResult acts
 * only for a code still stored there. A code already answered, or one never stored, leads to
 * nothing. The map is cleared before each test, so no callback from one test fires in another.
 */
package draw.dlwapp.goddraw;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import draw.dlwapp.goddraw.drw_activity.*;
import drawing.PermissionRequester;
import helpers.EditorState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import startup.StartPermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class StartAndBackTest {
    static final String[] NOTIF = {Manifest.permission.POST_NOTIFICATIONS};

    @Before public void reset() { PermissionRequester.pendingRequests.clear(); }

    /**
     * Idles the looper so that posted starts run. Returns the class name of the next started
     * activity, or null when none was started.
     */
    static String started(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * With the permission granted beforehand, each button opens its screen directly and finishes
     * the start screen. A second start screen is built because the first one is already finishing.
     */
    @Test public void startButtonsOpenPickerAndListWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIF);
        drw_start start = Robolectric.buildActivity(drw_start.class).setup().get();
        Button draw = start.findViewById(R.id.startdrawbtn), mine = start.findViewById(R.id.mydrawingsbtn);
        assertEquals("Start drawing", draw.getText().toString());
        assertEquals("My drawings", mine.getText().toString());
        draw.performClick();
        assertEquals(drw_selectdrawimage.class.getName(), started(start));
        assertTrue(start.isFinishing());
        start = Robolectric.buildActivity(drw_start.class).setup().get();
        start.findViewById(R.id.mydrawingsbtn).performClick();
        assertEquals(drw_createddrawimages.class.getName(), started(start));
        assertTrue(start.isFinishing());
    }

    /**
     * Without the permission, a denied result shows a dialog. Its positive button opens this app's
     * details page in Settings, and the start screen stays open.
     */
    @Test public void deniedDialogSettingsOpensAppDetails() {
        drw_start start = Robolectric.buildActivity(drw_start.class).setup().get();
        start.findViewById(R.id.startdrawbtn).performClick();
        assertArrayEquals(NOTIF, shadowOf(start).getLastRequestedPermission().requestedPermissions);
        // Popping this entry lets the later call return the settings intent.
        shadowOf(start).getNextStartedActivity(); // the permission request
        int code = shadowOf(start).getLastRequestedPermission().requestCode;
        start.onRequestPermissionsResult(code, NOTIF, new int[] {PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:draw.dlwapp.goddraw", settings.getDataString());
        assertFalse(start.isFinishing());
    }

    @Test public void permissionResultBranches() {
        drw_start start = Robolectric.buildActivity(drw_start.class).setup().get();
        // not granted yet: asked, then granted by the result
        start.findViewById(R.id.startdrawbtn).performClick();
        shadowOf(start).getNextStartedActivity(); // the permission request
        assertNull(started(start));
        int code = shadowOf(start).getLastRequestedPermission().requestCode;
        // The first result for the stored code runs its callback and opens the picker.
        PermissionRequester.handlePermissionResult(code, NOTIF, new int[] {PERMISSION_GRANTED});
        assertEquals(drw_selectdrawimage.class.getName(), started(start));
        // the same code again, or an unknown one: nothing
        PermissionRequester.handlePermissionResult(code, NOTIF, new int[] {PERMISSION_GRANTED});
        PermissionRequester.handlePermissionResult(4242, NOTIF, new int[] {PERMISSION_GRANTED});
        assertNull(started(start));
        // denied, but not the notification permission, or lengths that do not match: no dialog, nothing opens
        start = Robolectric.buildActivity(drw_start.class).setup().get();
        // These entries are put into the map directly under chosen codes, without any button
        // press.
        PermissionRequester.pendingRequests.put(1, new StartPermissionCallback(start, 1));
        PermissionRequester.handlePermissionResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PERMISSION_DENIED});
        PermissionRequester.pendingRequests.put(2, new StartPermissionCallback(start, 1));
        PermissionRequester.handlePermissionResult(2, NOTIF, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        // A null here also relies on no dialog having been shown earlier in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(started(start));
        assertFalse(start.isFinishing());
        // notification permission denied for "My drawings": the dialog
        PermissionRequester.pendingRequests.put(3, new StartPermissionCallback(start, 1));
        PermissionRequester.handlePermissionResult(3, NOTIF, new int[] {PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test public void pickerMarksSavedDrawingsAndOpensEditor() {
        // With clickpos1 set to 1 in mypref, only the second row carries the done suffix.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putInt("clickpos1", 1).commit();
        drw_selectdrawimage picker = Robolectric.buildActivity(drw_selectdrawimage.class).setup().get();
        assertEquals("Drawing 1 (3 steps)", ((Button) picker.findViewById(0)).getText().toString());
        assertEquals("Drawing 2 (2 steps) - done", ((Button) picker.findViewById(1)).getText().toString());
        picker.findViewById(1).performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(drw_editor.class.getName(), editor.getComponent().getClassName());
        assertEquals("drw2", editor.getStringExtra("image_id"));
        // Picking row 1 sends image_id drw2 and records 1 as EditorState.clickPosition.
        assertEquals(1, EditorState.clickPosition);
    }

    @Test public void editorBackAsksBeforeLeaving() {
        drw_editor ed = Robolectric.buildActivity(drw_editor.class, new Intent().putExtra("image_id", "drw1")).setup().get();
        // The back button asks first; answering No closes the dialog without finishing the editor
        // or starting anything.
        ed.findViewById(R.id.drawscrback).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to leave this drawing ?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(ed.isFinishing());
        assertNull(started(ed));

        // Back pressed from a flipped, non-draw state still asks. Yes returns to the picker,
        // finishes the editor and resets both static flags.
        drw_editor.isFlipped = true;
        drw_editor.isDrawMode = false;
        ed.onBackPressed();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(drw_selectdrawimage.class.getName(), started(ed));
        assertTrue(ed.isFinishing());
        assertFalse(drw_editor.isFlipped);
        assertTrue(drw_editor.isDrawMode);
    }
}
