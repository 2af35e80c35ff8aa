package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

import java.util.List;

/**
 * Tells whether any two minute periods of a list share time. Periods that only touch, one ending
 * when the other starts, do not overlap.
 */
public final class TimeRangeOverlapChecker {

    private TimeRangeOverlapChecker() {
    }

    public static boolean hasOverlap(List<TimeRange> ranges) {
        if (ranges == null) {
            return false;
        }
        for (int i = 0; i < ranges.size(); i++) {
            TimeRange first = ranges.get(i);
            for (int j = i + 1; j < ranges.size(); j++) {
                TimeRange second = ranges.get(j);
                if (first.getStart() < second.getEnd() && second.getStart() < first.getEnd()) {
                    return true;
                }
            }
        }
        return false;
    }
}
