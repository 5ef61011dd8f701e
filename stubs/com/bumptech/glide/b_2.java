// Stand-in for the image loader's entry point: one per process, hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    public final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }

    /** A request manager for the given context. */
    public o_2 c(Context context) {
        return new o_2(this, context);
    }
}
