/*
 * Same shape as GetSpuByIdResponse but with RetailEditProductValueDataNew as the payload type, so
 * a caller picks the class that matches the bean it expects.
 */
package com.sankuai.meituan.retail.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetSpuByIdResponseNew extends BaseResponse<RetailEditProductValueDataNew> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5201163655994051895L);
    }
}
