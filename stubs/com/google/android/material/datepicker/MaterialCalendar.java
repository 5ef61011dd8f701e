// Stand-in for the material date picker's calendar: which selector (1 day, 2 year) shows.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector = 1;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
