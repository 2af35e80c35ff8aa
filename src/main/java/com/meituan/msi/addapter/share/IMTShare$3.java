/*
 * Wraps a share callback so that success results carry the password from a prepared
 * MTShareResponse. A null result is replaced by that prepared response. A returned MTShareResponse
 * has its password overwritten from it before being forwarded. Any other object, and every
 * failure, is passed through unchanged.
 */
package com.meituan.msi.addapter.share;

import com.meituan.msi.api.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IMTShare$3 implements Callback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owner instance kept from construction; neither callback method reads it.
     */
    public final IMTShare owner;
    /**
     * Downstream callback that receives every forwarded result.
     */
    public final Callback2 callback;
    /**
     * Prepared response that serves as the fallback result and as the source of the copied
     * password.
     */
    public final MTShareResponse response;

    @Override
    public final void onSuccess(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec775a770c82324f4df540062a6482d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec775a770c82324f4df540062a6482d1");
        } else if (obj == null) {
            callback.onSuccess(response);
        } else {
            // Only the password is copied, so other fields of the returned response, such as
            // shareTo, keep their own values.
            if (obj instanceof MTShareResponse) {
                ((MTShareResponse) obj).password = response.password;
            }
            callback.onSuccess(obj);
        }
    }

    @Override
    public final void onFail(int i, String str) {
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "375c467e9fc777ff4971c76edd6c50e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "375c467e9fc777ff4971c76edd6c50e2");
        } else {
            callback.onFail(i, str);
        }
    }

    public IMTShare$3(IMTShare iMTShare, Callback2 callback2, MTShareResponse mTShareResponse) {
        this.owner = iMTShare;
        this.callback = callback2;
        this.response = mTShareResponse;
    }
}
