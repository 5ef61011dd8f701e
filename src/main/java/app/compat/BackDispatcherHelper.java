/*
 * Static helpers that fetch an activity's back-invoked dispatcher and register or unregister a
 * BackCallback wrapping a BackPressHandler on it.
 */
package app.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import apicompat.ApiCalls;

public abstract class BackDispatcherHelper {
        public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
            return activity.getOnBackInvokedDispatcher();
        }

        /**
         * The dispatcher arrives as Object and is cast, so anything else throws
         * ClassCastException; keep the returned callback, because unregisterCallback needs it.
         */
        public static OnBackInvokedCallback registerCallback(Object dispatcher, BackPressHandler handler) {
            BackCallback callback = new BackCallback(handler);
            ApiCalls.registerBackCallback((OnBackInvokedDispatcher) dispatcher, callback);
            return callback;
        }

        /**
         * The callback goes through ApiCalls.asBackCallback before it is removed from the cast
         * dispatcher.
         */
        public static void unregisterCallback(Object dispatcher, Object callback) {
            OnBackInvokedCallback backCallback = ApiCalls.asBackCallback(callback);
            ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
        }
    }
