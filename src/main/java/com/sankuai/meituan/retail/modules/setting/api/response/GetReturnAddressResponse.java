/*
 * Declares the response type for the return-address query. It binds BaseResponse to a list of
 * PoiReturnAddress, so callers receive the addresses as typed objects. It adds no members beyond
 * the hotfix hook.
 */
package com.sankuai.meituan.retail.modules.setting.api.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.setting.data.PoiReturnAddress;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

public class GetReturnAddressResponse extends BaseResponse<List<PoiReturnAddress>> {

    /**
     * Hotfix变量，用于方法修复
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8696114085125727289L);
    }
}
