// Stand-in for com.haibin.calendarview.Calendar (CalendarView library): one day, with an optional
// scheme (a marker colour and text) for CalendarView.setSchemeDate.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Holds only the date and scheme fields; the library's Calendar also carries lunar, week and
 * current-month data.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    // 1-12
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
