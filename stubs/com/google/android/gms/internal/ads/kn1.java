// Stand-in for the support library's permission helpers: calls the framework directly.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

public final class kn1 {
    private kn1() {
    }

    public static int m(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void C(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
