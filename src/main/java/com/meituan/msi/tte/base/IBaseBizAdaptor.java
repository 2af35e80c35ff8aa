/*
 * Exposes an encrypt API in the tte scope and leaves the actual encryption to subclasses.
 * msiEncrypt takes the checked EncryptParam and the pending request, then hands both to doEncrypt
 * together with a callback. That callback relays the subclass's outcome to the request. msiEncrypt
 * never answers the request itself, so the call completes only when the subclass invokes onSuccess
 * or onFail on the callback.
 */
package com.meituan.msi.tte.base;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class IBaseBizAdaptor implements IMsiCustomApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 加密方法
     * @param params 加密参数
     * @param request 请求，接收加密结果
     */
    @MsiApiMethod(name = "encrypt", request=EncryptParam.class, response = EncryptResponse.class, scope = "tte")
    public void msiEncrypt(final EncryptParam params, final ApiRequest2 request) {
        Object[] objArr = {params, request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, the call is dispatched to it and the normal
        // body is skipped; the same guard opens each method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bef421e78ee02be6d74e6e6914973ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bef421e78ee02be6d74e6e6914973ab");
            return;
        }
        // The anonymous callback captures the final request, so it can deliver the result whether
        // doEncrypt calls it at once or later.
        doEncrypt(request, params, new Callback2<EncryptResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(EncryptResponse encryptResponse) {
                Object[] objArr = {encryptResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffeaceaf0f86f6c9e84e4057b8b04402", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffeaceaf0f86f6c9e84e4057b8b04402");
                } else {
                    request.onSuccess(encryptResponse);
                }
            }

            @Override // com.meituan.msi.api.Callback2
            public final void onFail(int i, String str) {
                Object[] objArr = {Integer.valueOf(i), str};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c97926dfee51c9072992c6862d00a9e6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c97926dfee51c9072992c6862d00a9e6");
                    return;
                }
                // Error code and message are passed through unchanged.
                request.onFail(i, str);
            }
        });
    }

    /**
     * Subclasses perform the encryption and report through callback2; note that the request comes
     * first here, unlike the argument order of msiEncrypt.
     */
    public abstract void doEncrypt(ApiRequest2 apiRequest2, EncryptParam encryptParam, Callback2<EncryptResponse> callback2);
}
