// Stand-in for the image loader's request manager: starts loads for its context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request for the image file at path. */
    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}
