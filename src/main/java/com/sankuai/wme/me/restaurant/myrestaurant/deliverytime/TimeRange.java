package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

/**
 * A period of the day in minutes since midnight. A period that runs past midnight has an end
 * above 24 * 60.
 */
public class TimeRange {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
