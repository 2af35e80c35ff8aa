/*
 * Binds BaseResponse to RetailEditProductValueData, giving a concrete response type whose payload
 * is that bean; it declares no behavior of its own.
 */
package com.sankuai.meituan.retail.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetSpuByIdResponse extends BaseResponse<RetailEditProductValueData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7674760863169897288L);
    }
}
