/*
 * Declares the switchBizAccount bridge method, which takes a SwitchBizAccountReq naming the
 * account to switch to.
 */
package com.meituan.msi.api.bizaccount;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.bizaccount.model.SwitchBizAccountReq;
import com.meituan.msi.context.MsiContext;

public interface ISwitchBizAccountApi extends IMsiApi {
    /**
     * No response class is declared, so any outcome goes back through the context alone.
     */
    @MsiApiMethod(
            name = "switchBizAccount",
            isExtendable = true,
            request = SwitchBizAccountReq.class
    )
    void switchBizAccount(SwitchBizAccountReq req, MsiContext context);
}
