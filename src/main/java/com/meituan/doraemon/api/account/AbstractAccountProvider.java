/*
 * Base account provider that supplies defaults: login state derived from the token, an empty
 * merchant record and a fixed account type, while subclasses supply the rest of IAccountProvider.
 */
package com.meituan.doraemon.api.account;

import android.support.annotation.NonNull;

import com.meituan.doraemon.api.merchant.IGetMerchantInfoCallback;
import com.meituan.doraemon.api.merchant.MCMerchantInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractAccountProvider implements IAccountProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isLogin() {
        // Any non-null token counts as logged in, including an empty string; getLoginToken is
        // asked on every call, with no caching.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07add38def320a8473ff5321ec2eb6c7", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07add38def320a8473ff5321ec2eb6c7")).booleanValue() : getLoginToken() != null;
    }

    public void getMerchantInfo(@NonNull IGetMerchantInfoCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "3d7dafcef8e12da3a90044f7fc2e9679", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "3d7dafcef8e12da3a90044f7fc2e9679");
            return;
        }
        // Answers at once on the caller's thread with a newly constructed MCMerchantInfo and never
        // reports a failure.
        callback.onSuccess(new MCMerchantInfo());
    }

    @Override
    public String accountType() {
        return "epassport";
    }
}
