/*
 * Gives every screen one back path. On API 33 and up, this activity is registered as the system
 * back handler in onCreate and removed in onDestroy; older devices reach onBackPressed instead.
 * Both routes end in BackDispatcher. The dispatcher walks its callbacks from the newest and runs
 * only the first enabled one; when none is enabled, it finishes the activity.
 */
package base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;

import app.compat.BackDispatcherHelper;
import app.compat.BackPressHandler;

import callbacks.EditorBackCallback;

import java.util.ArrayList;

/**
 * Sends back presses, the system's included, to the last enabled callback added to
 * backDispatcher(); with none the activity finishes.
 */
public class BaseActivity extends Activity implements BackPressHandler {

    private final BackDispatcher backDispatcher = new BackDispatcher(this);
    public OnBackInvokedCallback systemBackCallback;

    public BackDispatcher backDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OnBackInvokedCallback exists from API 33; below that, the framework delivers back
        // presses through onBackPressed.
        if (Build.VERSION.SDK_INT >= 33) {
            systemBackCallback = BackDispatcherHelper.registerCallback(BackDispatcherHelper.getBackDispatcher(this), this);
        }
    }

    @Override
    public void onDestroy() {
        // Stays null below API 33, so this check also skips unregistering on older devices.
        if (systemBackCallback != null) {
            BackDispatcherHelper.unregisterCallback(BackDispatcherHelper.getBackDispatcher(this), systemBackCallback);
            systemBackCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    public static final class BackDispatcher {
        public final Activity activity;
        public final ArrayList<EditorBackCallback> callbacks = new ArrayList<>();

        public BackDispatcher(Activity activity) {
            this.activity = activity;
        }

        public void addCallback(EditorBackCallback callback) {
            callbacks.add(callback);
        }

        public void onBackPressed() {
            // Walks from the newest, so a callback added later shadows earlier ones for as long as
            // it stays enabled.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i).enabled) {
                    callbacks.get(i).handleOnBackPressed();
                    return;
                }
            }
            // Also reached when no callback was ever added.
            activity.finish();
        }
    }
}
