package com.sankuai.wme.me.restaurant.poistatus;

import com.sankuai.wme.openhour.OpenHourParser;

/**
 * Display text of the special shipping time on the status page. The server sends the periods as
 * a JSON array of {beginTime, endTime}; they are shown comma-joined. Text in any other form is
 * shown as it came.
 */
public final class PoiStatusFormatter {

    private PoiStatusFormatter() {
    }

    public static String format(String specialShippingTime) {
        if (specialShippingTime == null) {
            return "";
        }
        try {
            return OpenHourParser.joinRanges(OpenHourParser.parseRanges(specialShippingTime));
        } catch (Exception e) {
            return specialShippingTime;
        }
    }
}
