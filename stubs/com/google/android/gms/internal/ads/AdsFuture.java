// Stand-in for an ads SDK internal future that the compat glue only passes around: no members.
package com.google.android.gms.internal.ads;

public class AdsFuture {
}
