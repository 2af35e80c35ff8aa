/*
 * Declares the bizLogin bridge method. It takes a BizLoginReq and returns nothing, so its
 * BizLoginResp goes back through the MsiContext.
 */
package com.meituan.msi.api.bizaccount;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.bizaccount.model.BizLoginReq;
import com.meituan.msi.api.bizaccount.model.BizLoginResp;
import com.meituan.msi.context.MsiContext;

public interface IBizLoginApi extends IMsiApi {
    /**
     * onUiThread = true asks for this call to run on the UI thread.
     */
    @MsiApiMethod(
            name = "bizLogin",
            isExtendable = true,
            onUiThread = true,
            request = BizLoginReq.class,
            response = BizLoginResp.class
    )
    void bizLogin(BizLoginReq req, MsiContext context);


}
