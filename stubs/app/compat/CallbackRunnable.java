// Stand-in for the support library's posted typeface callback: hands the typeface to the helper.
package app.compat;

import android.graphics.Typeface;

public final class CallbackRunnable implements Runnable {
    public final CompareAndSetHelper helper;
    public final int mode;
    public final Typeface typeface;

    public CallbackRunnable(CompareAndSetHelper helper, int mode, Typeface typeface) {
        this.helper = helper;
        this.mode = mode;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        helper.onTypefaceChange(typeface);
    }
}
