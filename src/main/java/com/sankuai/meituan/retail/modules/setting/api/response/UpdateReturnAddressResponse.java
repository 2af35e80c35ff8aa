/*
 * Declares the response type for the return-address update. It binds BaseResponse to a single
 * PoiReturnAddress and adds no members beyond the hotfix hook.
 */
package com.sankuai.meituan.retail.modules.setting.api.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.setting.data.PoiReturnAddress;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class UpdateReturnAddressResponse extends BaseResponse<PoiReturnAddress> {

    /**
     * Hotfix变量，用于方法修复
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4440764192159351537L);
    }
}
