package com.sankuai.meituan.retail.modules.exfood.categoryman.data;

import java.io.Serializable;

/**
 * Detail of one shop category as the tag detail request returns it; timeZone holds the
 * category's sale time setting.
 */
public class GetTagDetailRespData implements Serializable {
    public String timeZone;

    public String getTimeZone() {
        return timeZone;
    }
}
