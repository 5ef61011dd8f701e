// Stand-in for the material date picker's calendar: which selector (1 day, 2 year) shows.
package com.google.android.material.datepicker;

public class k_2 {
    public int h0 = 1;

    public void L(int selector) {
        h0 = selector;
    }
}
