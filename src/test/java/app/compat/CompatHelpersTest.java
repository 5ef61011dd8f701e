/*
 * Robolectric tests for the app.compat helpers. clickHandlerActions sends ClickHandler action
 * codes to different targets: 0 to a DialogController, 1 to a Toolbar, 2 to an ActivityFlow, and 3
 * and 9 to a MaterialCalendar. compareAndSetHelperPostsLaterAndWraps checks that change callbacks
 * are queued on the main looper rather than run inline, and that wrap builds a new wrapper each
 * call. localeHelper checks copying, reading and setting locale lists and the default list. Queued
 * messages run only when a test idles the main looper's shadow.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.*;
import android.view.View;
import androidx.appcompat.widget.*;
import com.google.android.gms.internal.ads.*;
import com.google.android.material.datepicker.MaterialCalendar;
import entries.Entry;
import flow.ActivityFlow;
import futures.*;
import java.util.*;
import locales.*;
import menu.MenuEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CompatHelpersTest {
    @Test public void clickHandlerActions() {
        List<String> got = new ArrayList<>();
        // The callback records each delivery as what:obj, so the list shows both the order and the
        // contents of what arrived.
        Handler h = new Handler(Looper.getMainLooper(), m -> got.add(m.what + ":" + m.obj));
        DialogController dc = new DialogController();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        dc.firstButton = new View(act); dc.secondButton = new View(act);
        dc.firstMessage = h.obtainMessage(7, "ok"); dc.handler = h; dc.dialog = new Dialog(act);
        ClickHandler c0 = new ClickHandler(0, dc);
        // Both first-button clicks happen before any delivery. Getting 7:ok twice therefore means
        // each click queues its own copy of firstMessage, since a Message still in the queue
        // cannot be sent again. After each copy comes a what-1 message carrying the dialog. The
        // second button, which has no message set, gives only that what-1 message, so there are
        // five deliveries.
        c0.onClick(dc.firstButton); c0.onClick(dc.firstButton); c0.onClick(dc.secondButton);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog message is matched through the dialog's toString, which is what the callback
        // records as obj.
        String d = "1:" + dc.dialog;
        assertEquals(Arrays.asList("7:ok", d, "7:ok", d, d), got);

        RoboMenuItem item = new RoboMenuItem(); item.setActionView(new View(act)); item.expandActionView();
        Toolbar tb = new Toolbar(); tb.expandedMenuPresenter = new Toolbar.ExpandedActionViewMenuPresenter();
        tb.expandedMenuPresenter.currentExpandedItem = new MenuEntry(item);
        new ClickHandler(1, tb).onClick(null);
        // Action 1 collapses the action view of the toolbar's current expanded item.
        assertFalse(item.isActionViewExpanded());
        // A toolbar with no expanded presenter must not make action 1 throw.
        new ClickHandler(1, new Toolbar()).onClick(null);

        ActivityFlow flow = new ActivityFlow(act);
        new ClickHandler(2, flow).onClick(null);
        assertEquals(2, flow.state);
        // Action 2 both sets the flow's state to 2 and finishes its activity.
        assertTrue(act.isFinishing());

        MaterialCalendar cal = new MaterialCalendar();
        new ClickHandler(3, cal).onClick(null);
        // On a fresh calendar, code 3 gives selector 2 and code 9 then gives 1. With the selector
        // at 5, code 3 leaves it at 5.
        assertEquals(2, cal.calendarSelector);
        new ClickHandler(9, cal).onClick(null);
        assertEquals(1, cal.calendarSelector);
        cal.calendarSelector = 5;
        new ClickHandler(3, cal).onClick(null);
        assertEquals(5, cal.calendarSelector);
    }

    @Test public void compareAndSetHelperPostsLaterAndWraps() {
        List<Object> got = new ArrayList<>();
        CompareAndSetHelper h = new CompareAndSetHelper() {
            public void onChange(int v) { got.add(v); got.add(Looper.myLooper() == Looper.getMainLooper()); }
            public void onTypefaceChange(Typeface t) { got.add(t); }
            // The remaining abstract members return neutral values; only onChange and
            // onTypefaceChange record anything.
            public boolean compareAndSetListeners(PendingResult r, ResultListener e, ResultListener u) { return false; }
            public boolean compareAndSetValue(PendingResult r, Object e, Object u) { return false; }
            public boolean compareAndSetWaiters(PendingResult r, ResultWaiter e, ResultWaiter u) { return false; }
            public void onEntry(Entry e) {}
            public void accept(Object v) {}
            public View findView(int id) { return null; }
            public boolean isAvailable() { return false; }
            public void setWaiterNext(ResultWaiter w, ResultWaiter n) {}
            public void setWaiterThread(ResultWaiter w, Thread t) {}
            public AdsFutureListener swapAdsListeners(AdsFuture f) { return null; }
            public AdsFutureWaiter swapAdsWaiters(AdsFuture f) { return null; }
            public void setAdsWaiterNext(AdsFutureWaiter w, AdsFutureWaiter n) {}
            public void setAdsWaiterThread(AdsFutureWaiter w, Thread t) {}
            public boolean compareAndSetAdsListeners(AdsFuture f, AdsFutureListener e, AdsFutureListener u) { return false; }
            public boolean compareAndSetAdsValue(AdsFuture f, Object e, Object u) { return false; }
            public boolean compareAndSetAdsWaiters(AdsFuture f, AdsFutureWaiter e, AdsFutureWaiter u) { return false; }
        };
        h.postChange(4);
        h.postTypefaceChange(Typeface.MONOSPACE);
        // An empty list before idling proves that both calls were posted rather than run on the
        // calling thread.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The true entry shows that onChange ran on the main looper, and the order matches the
        // order of posting.
        assertEquals(Arrays.asList(4, true, Typeface.MONOSPACE), got);

        uz0 src = new uz0();
        pz0 w = CompareAndSetHelper.wrap(src);
        assertSame(src, w.source);
        // wrap keeps the given object as source, but each call returns a distinct wrapper.
        assertNotSame(w, CompareAndSetHelper.wrap(src));
    }

    @Test public void localeHelper() {
        Configuration us = new Configuration(), fr = new Configuration(), out = new Configuration();
        us.setLocales(LocaleList.forLanguageTags("en-US"));
        fr.setLocales(LocaleList.forLanguageTags("fr-FR,de"));
        out.setLocales(LocaleList.forLanguageTags("ja"));
        // When the first two configurations have equal locales, out keeps ja. When they differ,
        // out takes the second one's list, and its primary locale becomes France.
        LocaleHelper.copyLocales(fr, fr, out);
        assertEquals("ja", out.getLocales().toLanguageTags());
        LocaleHelper.copyLocales(us, fr, out);
        assertEquals("fr-FR,de", out.getLocales().toLanguageTags());
        assertEquals(Locale.FRANCE, out.locale);

        LocaleListWrapper list = LocaleHelper.getLocaleList(fr);
        // getLocaleList wraps the platform LocaleList unchanged, tags and order included.
        assertEquals("fr-FR,de", ((PlatformLocaleList) list.impl).localeList.toLanguageTags());
        LocaleHelper.setLocales(us, list);
        assertEquals("fr-FR,de", us.getLocales().toLanguageTags());

        LocaleList before = LocaleList.getDefault();
        LocaleHelper.setDefaultLocales(LocaleListWrapper.forLanguageTags("it-IT"));
        assertEquals("it-IT", LocaleList.getDefault().toLanguageTags());
        // The process default is restored so that later tests do not inherit it-IT.
        LocaleList.setDefault(before);
    }
}
