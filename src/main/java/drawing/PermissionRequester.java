/*
 * Issues runtime permission requests from the start screen and keeps each callback in a static
 * map, keyed by a rising request code, until its result arrives. When every permission is already
 * held, it skips the system prompt and feeds an all-granted result straight into
 * handlePermissionResult. Otherwise the result must reach handlePermissionResult under the same
 * code, or the entry stays in the map. On a full grant, the callback's target picks which screen
 * to start before the start activity finishes. On a denial, only a refused notification permission
 * is reported.
 */
package drawing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import startup.StartPermissionCallback;

import draw.dlwapp.goddraw.drw_activity.drw_createddrawimages;
import draw.dlwapp.goddraw.drw_activity.drw_selectdrawimage;
import draw.dlwapp.goddraw.drw_activity.drw_start;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PermissionRequester {

    public static final SparseArray<PermissionCallback> pendingRequests = new SparseArray<>();
    public static int requestCounter = 1000;

    public static void requestPermissions(
            drw_start activity,
            String[] permissions,
            StartPermissionCallback callback
    ) {
        // Pre-increment makes the first code 1001, and codes are not reused while the static
        // counter lives.
        int requestCode = ++requestCounter;
        pendingRequests.put(requestCode, callback);

        boolean allGranted = true;
        // An empty permissions array leaves allGranted true, so the request goes straight to the
        // granted path.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            // Already granted, simulate callback
            int[] fakeResults = new int[permissions.length];
            Arrays.fill(fakeResults, PackageManager.PERMISSION_GRANTED);
            handlePermissionResult(requestCode, permissions, fakeResults);
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pendingRequests.get(requestCode);
        if (callback != null) {
            // The callback is removed before anything else, so a second result for the same code
            // finds nothing and is ignored.
            pendingRequests.remove(requestCode);

            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();

            // The granted and denied lists are filled only when both arrays have the same length;
            // otherwise denied stays empty, and no notification denial is reported even if
            // isAllGranted is false.
            if (permissions != null && permissions.length == grantResults.length) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permissions[i]);
                    } else {
                        denied.add(permissions[i]);
                    }
                }
            }

            boolean isAllGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            // The cast requires every stored callback to be a StartPermissionCallback; target 0
            // opens drw_selectdrawimage and any other value opens drw_createddrawimages.
            StartPermissionCallback request = (StartPermissionCallback) callback;
            drw_start activity = request.activity;
            switch (request.target) {
                case 0: {
                    if (!isAllGranted) {
                        if (denied.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                            activity.onNotificationPermissionDenied();
                        }
                        return;
                    }
                    Intent intent = new Intent(activity, drw_selectdrawimage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                default: {
                    if (!isAllGranted) {
                        if (denied.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                            activity.onNotificationPermissionDenied();
                        }
                        return;
                    }
                    Intent intent = new Intent(activity, drw_createddrawimages.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            }
        }
    }
}
