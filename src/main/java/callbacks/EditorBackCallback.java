package callbacks;

import android.content.Context;

import app.draw.ui.DialogActionClick;

import base.DialogParams;

import com.google.android.gms.internal.ads.uo0;

import draw.dlwapp.goddraw.R;

/**
 * The editor's back: asks whether to leave, and Yes goes back to the picker.
 */
public final class EditorBackCallback {

    public final Object activity;
    public boolean enabled;
    public final int mode;

    public EditorBackCallback(Object activity, boolean enabled, int mode) {
        this.activity = activity;
        this.enabled = enabled;
        this.mode = mode;
    }

    public void handleOnBackPressed() {
        uo0 dialogBuilder = new uo0((Context) activity, R.style.DimAlertDialog);
        ((DialogParams) dialogBuilder.m).message = "Do you want to leave this drawing ?";
        ((DialogParams) dialogBuilder.m).cancelable = false;
        dialogBuilder.o("Yes", new DialogActionClick(0, this));
        dialogBuilder.n("No", null);
        dialogBuilder.h().show();
    }
}
