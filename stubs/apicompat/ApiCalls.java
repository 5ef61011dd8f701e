// Stand-in for the support library's API-level call shims (back dispatcher calls).
package apicompat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class ApiCalls {
    private ApiCalls() {
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /** Throws ClassCastException when callback is not an OnBackInvokedCallback. */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
