/*
 * Adapts a BackPressHandler to the platform back-invoked callback, forwarding each onBackInvoked
 * call to handleBackPressed.
 */
package app.compat;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public final BackPressHandler target;

    public BackCallback(BackPressHandler target) {
        this.target = target;
    }

    public final void onBackInvoked() {
        this.target.handleBackPressed();
    }
}
