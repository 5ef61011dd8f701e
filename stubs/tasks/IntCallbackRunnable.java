// Stand-in for the support library's posted int callback: hands the value to the helper.
package tasks;

import app.compat.CompareAndSetHelper;

public final class IntCallbackRunnable implements Runnable {
    public final CompareAndSetHelper helper;
    public final int value;
    public final int mode;

    public IntCallbackRunnable(CompareAndSetHelper helper, int value, int mode) {
        this.helper = helper;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        helper.onChange(value);
    }
}
