// Stand-in for the library's alert dialog builder: builds a framework AlertDialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import base.DialogParams;

public class uo0 {
    public final DialogParams m = new DialogParams();
    private final Context context;
    private final int theme;
    private CharSequence yesText;
    private CharSequence noText;
    private DialogInterface.OnClickListener yes;
    private DialogInterface.OnClickListener no;

    public uo0(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /** Positive button; a null listener just dismisses. */
    public uo0 o(CharSequence text, DialogInterface.OnClickListener listener) {
        yesText = text;
        yes = listener;
        return this;
    }

    /** Negative button; a null listener just dismisses. */
    public uo0 n(CharSequence text, DialogInterface.OnClickListener listener) {
        noText = text;
        no = listener;
        return this;
    }

    public AlertDialog h() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setMessage(m.message)
                .setCancelable(m.cancelable);
        if (yesText != null) {
            builder.setPositiveButton(yesText, yes);
        }
        if (noText != null) {
            builder.setNegativeButton(noText, no);
        }
        return builder.create();
    }
}
