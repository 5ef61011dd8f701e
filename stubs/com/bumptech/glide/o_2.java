// Stand-in for the image loader's request manager: ties the loader to a context.
package com.bumptech.glide;

import android.content.Context;

public class o_2 {
    public final b_2 k;
    public final Context l;

    public o_2(b_2 loader, Context context) {
        this.k = loader;
        this.l = context;
    }
}
