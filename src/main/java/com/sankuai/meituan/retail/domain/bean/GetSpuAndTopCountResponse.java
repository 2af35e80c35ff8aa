/*
 * Binds BaseResponse to GetSpuAndTopCount as its payload type and adds nothing of its own beyond
 * the Paladin.record call made when the class loads.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.GetSpuAndTopCount;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetSpuAndTopCountResponse extends BaseResponse<GetSpuAndTopCount> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5434279598138157677L);
    }
}
