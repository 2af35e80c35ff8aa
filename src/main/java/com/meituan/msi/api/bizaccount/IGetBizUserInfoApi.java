package com.meituan.msi.api.bizaccount;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.bizaccount.model.BizUserInfoResp;
import com.meituan.msi.context.MsiContext;

public interface IGetBizUserInfoApi extends IMsiApi {
    /**
     * Takes no request object; results come back as BizUserInfoResp.
     */
    @MsiApiMethod(
            name = "getBizUserInfo",
            isExtendable = true,
            response = BizUserInfoResp.class
    )
    void getBizUserInfo(MsiContext msiContext);

    /**
     * Synchronous form: the result is returned instead of called back.
     */
    @MsiApiMethod(
            name = "getBizUserInfoSync",
            isExtendable = true,
            response = BizUserInfoResp.class
    )
    BizUserInfoResp getBizUserInfoSync(MsiContext msiContext);
}
