/*
 * Declares the removeBizAccount bridge method, which takes a RemoveBizAccountReq naming the
 * account to remove.
 */
package com.meituan.msi.api.bizaccount;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.bizaccount.model.RemoveBizAccountReq;
import com.meituan.msi.context.MsiContext;

public interface IRemoveBizAccountApi extends IMsiApi {
    /**
     * No response class is declared, so any outcome goes back through the context alone.
     */
    @MsiApiMethod(
            name = "removeBizAccount",
            isExtendable = true,
            request = RemoveBizAccountReq.class
    )
    void removeBizAccount(RemoveBizAccountReq req, MsiContext context);
}
