package com.meituan.msi.api.bizaccount;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.bizaccount.model.BizCheckSessionResp;
import com.meituan.msi.context.MsiContext;

public interface IBizCheckSessionApi extends IMsiApi {
    /**
     * Takes no request object; the result tells whether an account is logged in.
     */
    @MsiApiMethod(
            name = "bizCheckSession",
            isExtendable = true,
            response = BizCheckSessionResp.class
    )
    void bizCheckSession(MsiContext msiContext);
}
