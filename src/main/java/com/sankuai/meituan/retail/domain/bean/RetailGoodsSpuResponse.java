/*
 * Response type whose data is a list of RetailWmProductSpuVo items, with handling of the common
 * envelope left to RetailBaseResponse.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;

import java.util.List;

public class RetailGoodsSpuResponse extends RetailBaseResponse<List<RetailWmProductSpuVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6884276814902139985L);
    }
}
