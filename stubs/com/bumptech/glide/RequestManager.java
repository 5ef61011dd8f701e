// Stand-in for the image loader's request manager: starts loads.
package com.bumptech.glide;

public class RequestManager {
    /** A request for the image file at path. */
    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}
