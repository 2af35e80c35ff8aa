/*
 * Declares the "unbindWXAccount" API as a single extendable method that takes the request
 * parameter and the call context, with request and response classes given in the annotation.
 */
package com.meituan.msi.api.wxauthinfo;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

public interface IUnbindWxAccount extends IMsiApi {
    String METHOD_NAME = "unbindWXAccount";

    @MsiApiMethod(name = METHOD_NAME, request = UnbindWxAccountParam.class, response = UnbindWxAccountResponse.class, isExtendable = true)
    void unbindWxAccount(UnbindWxAccountParam param, MsiContext msiContext);
}
