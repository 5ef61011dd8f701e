/*
 * Abstract base that declares compare-and-set, swap and link operations on the listener, value and
 * waiter state of two future types, PendingResult and AdsFuture. It also declares callbacks for
 * entries, values, view lookup, int changes and typeface changes. Subclasses supply all of these.
 * The base itself adds only a pz0 factory and two methods that hand a value to the main thread.
 * Its four constructors ignore their arguments, so each one builds the same empty base.
 */
package app.compat;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.ads.AdsFuture;
import com.google.android.gms.internal.ads.AdsFutureListener;
import com.google.android.gms.internal.ads.AdsFutureWaiter;
import com.google.android.gms.internal.ads.am1;
import com.google.android.gms.internal.ads.pz0;
import com.google.android.gms.internal.ads.uz0;

import entries.Entry;
import futures.PendingResult;
import futures.ResultListener;
import futures.ResultWaiter;
import tasks.IntCallbackRunnable;

public abstract class CompareAndSetHelper {
    public CompareAndSetHelper() {
    }

    public CompareAndSetHelper(int value) {
    }

    public CompareAndSetHelper(am1 source) {
    }

    public CompareAndSetHelper(Object source) {
    }

    /**
     * Builds a new pz0 around source on each call, with no caching.
     */
    public static pz0 wrap(uz0 source) {
        return new pz0(source);
    }

    /**
     * Posting through a Handler on the main looper queues the runnable to run later on the UI
     * thread, never inline, even when the caller is already on that thread.
     */
    public final void postChange(final int newVal) {
        (new Handler(Looper.getMainLooper())).post(new IntCallbackRunnable(this, newVal, 0));
    }

    public final void postTypefaceChange(final Typeface newVal) {
        (new Handler(Looper.getMainLooper())).post(new CallbackRunnable(this, 1, newVal));
    }

    /**
     * Each compareAndSet method returns a boolean that reports whether the swap from expected to
     * update took place on the given future.
     */
    public abstract boolean compareAndSetListeners(PendingResult result, ResultListener expected, ResultListener update);

    public abstract boolean compareAndSetValue(PendingResult result, Object expected, Object update);

    public abstract boolean compareAndSetWaiters(PendingResult result, ResultWaiter expected, ResultWaiter update);

    public abstract void onEntry(Entry entry);

    public abstract void accept(Object value);

    public abstract View findView(int id);

    public abstract void onChange(int newVal);

    public abstract void onTypefaceChange(Typeface newVal);

    public abstract boolean isAvailable();

    /**
     * Plain link setters for a waiter's next pointer and thread, used alongside the
     * compare-and-set operations when waiter lists are built.
     */
    public abstract void setWaiterNext(ResultWaiter waiter, ResultWaiter next);

    public abstract void setWaiterThread(ResultWaiter waiter, Thread thread);

    public abstract AdsFutureListener swapAdsListeners(AdsFuture future);

    public abstract AdsFutureWaiter swapAdsWaiters(AdsFuture future);

    public abstract void setAdsWaiterNext(AdsFutureWaiter waiter, AdsFutureWaiter next);

    public abstract void setAdsWaiterThread(AdsFutureWaiter waiter, Thread thread);

    public abstract boolean compareAndSetAdsListeners(AdsFuture future, AdsFutureListener expected, AdsFutureListener update);

    public abstract boolean compareAndSetAdsValue(AdsFuture future, Object expected, Object update);

    public abstract boolean compareAndSetAdsWaiters(AdsFuture future, AdsFutureWaiter expected, AdsFutureWaiter update);
}
