/*
 * Response type for the delivery-range request, whose data is the list of SpArea shapes that
 * OrderDeliveryMapActivity draws as polygons and circles.
 */
package com.sankuai.wme.order.today.map.ordermap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.map.areainfo.SpArea;

import java.util.List;

public class LogisticsRangeResponse extends BaseResponse<List<SpArea>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(896866218792747811L);
    }
}
