// Stand-in for the ads SDK's interstitial ad: loads nothing, shows nothing.
package ads;

import android.app.Activity;
import android.content.Context;

import adrequest.Request;
import handlers.AdLoadCallback;

public class Interstitial {
    public final String adUnit;

    private Interstitial(String adUnit) {
        this.adUnit = adUnit;
    }

    /** Hands the callback an empty ad at once, on the caller's thread. */
    public static void load(Context context, String adUnit, Request request, AdLoadCallback callback) {
        callback.onAdLoaded(new Interstitial(adUnit));
    }

    /** Would show the ad over the activity; there is no ad, so nothing shows. */
    public void show(Activity activity) {
    }
}
