/*
 * Typed network response for setting SPU sell data, whose payload is a SellStandardData object
 * inside the shared BaseResponse envelope.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.SellStandardData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class SetSpuSellResponse extends BaseResponse<SellStandardData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SetSpuSellResponse() {
    }

    static {
        Paladin.record(4769600323150693858L);
    }
}
