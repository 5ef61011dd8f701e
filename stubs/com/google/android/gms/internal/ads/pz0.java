// Stand-in for the ads SDK's wrapper around a uz0: keeps its source.
package com.google.android.gms.internal.ads;

public class pz0 {
    public final uz0 source;

    public pz0(uz0 source) {
        this.source = source;
    }
}
