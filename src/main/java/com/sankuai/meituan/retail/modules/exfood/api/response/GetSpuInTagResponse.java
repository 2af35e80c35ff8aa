/*
 * Typed network response whose data payload is a list of SPU value objects, reusing the shared
 * BaseResponse envelope.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GetSpuInTagResponse extends BaseResponse<ArrayList<WmProductSpuVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetSpuInTagResponse() {
    }

    static {
        // Runs once when the class loads, recording the class with Paladin.
        Paladin.record(3512902884980461463L);
    }
}
