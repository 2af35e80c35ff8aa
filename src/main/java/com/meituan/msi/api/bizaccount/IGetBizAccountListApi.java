/*
 * Declares the getBizAccountList bridge method, whose GetBizAccountListResp is delivered through
 * the MsiContext.
 */
package com.meituan.msi.api.bizaccount;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.bizaccount.model.GetBizAccountListResp;
import com.meituan.msi.context.MsiContext;

public interface IGetBizAccountListApi extends IMsiApi {
    /**
     * No request class is declared, since the method takes only the context.
     */
    @MsiApiMethod(
            name = "getBizAccountList",
            isExtendable = true,
            response = GetBizAccountListResp.class
    )
    void getBizAccountList(MsiContext msiContext);
}
