/*
 * A typed network response whose data payload is a list of SpArea delivery areas; it only binds
 * BaseResponse's type parameter to List<SpArea>, which gives the response a concrete class.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.map.areainfo.SpArea;

import java.util.List;

public class RetailLogisticsRangeResponse extends BaseResponse<List<SpArea>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7025619614284279236L);
    }
}
