package com.sankuai.titans.live.video.rtc;

import org.json.JSONObject;

/**
 * RTC (co-streaming) controls of the live page, as the rtc bridge handlers call them.
 */
public interface IRTC {
    /** Places the sub video views as the page's JSON describes them. */
    void setSubRect(JSONObject data);
}
