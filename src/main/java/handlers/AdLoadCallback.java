package handlers;

import ads.Interstitial;

import draw.dlwapp.goddraw.drw_activity.drw_editor;

/**
 * Keeps the loaded interstitial on the editor, which shows it after a save.
 */
public final class AdLoadCallback {

    public final drw_editor editor;
    public final int mode;

    public AdLoadCallback(drw_editor editor, int mode) {
        this.editor = editor;
        this.mode = mode;
    }

    public void onAdLoaded(Interstitial ad) {
        editor.interstitialAd = ad;
    }
}
