/*
 * Presenter for plain account-and-password login. initPassportData copies an AccountLoginInfo into
 * the inherited mAccountMap under fixed request keys, and the presenter answers true to both
 * isNeedWeakPassWord and isNeedYoda.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class V2LoginAccountPresenter extends AbsAccountPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("30d3321a81e110de5ed643a08e177f5c");
    }

    /**
     * super runs before the PatchProxy check, so the base class is set up even when the rest of
     * the constructor is dispatched.
     */
    public V2LoginAccountPresenter(@NonNull ViewControllerOwner<BizApiResponse<User>> viewController) {
        super(viewController);
        Object[] os = {viewController};
        ChangeQuickRedirect changeQuickRedirect = V2LoginAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2a46a2d9d4a53b669ca73e07454a42fa",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2a46a2d9d4a53b669ca73e07454a42fa");
            return;
        }
    }

    /**
     * mAccountMap is rebuilt from scratch on each call, so a key from an earlier login, such as
     * isWaiMaiLogin, doesn't carry over into the next. A null argument returns early and leaves
     * both the map and mLoginInfo unchanged.
     */
    @Override
    public void initPassportData(@NonNull AccountLoginInfo mLoginInfo) {
        Object[] os = {mLoginInfo};
        ChangeQuickRedirect changeQuickRedirect = V2LoginAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "db7a97684dfff3aa1f1fde58cffb6971",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "db7a97684dfff3aa1f1fde58cffb6971");
            return;
        }
        if (mLoginInfo == null) return;
        mAccountMap.clear();
        this.mLoginInfo = mLoginInfo;
        // getLogin and getPassword must return non-null values, as toString is called on them
        // directly, while the remaining fields pass through String.valueOf and are sent in their
        // text form.
        mAccountMap.put("login", mLoginInfo.getLogin().toString());
        mAccountMap.put("password", mLoginInfo.getPassword().toString());
        mAccountMap.put("remember_password", String.valueOf(mLoginInfo.getRememberPwd()));
        mAccountMap.put("part_type", String.valueOf(mLoginInfo.getPartType()));
        mAccountMap.put("part_key", String.valueOf(mLoginInfo.getPartKey()));
        // The isWaiMaiLogin key is added only for that kind of login, and its value is its own
        // name.
        if (mLoginInfo.isWaiMaiLogin()) {
            mAccountMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    @Override
    public boolean isNeedWeakPassWord() {
        return true;
    }

    @Override
    public boolean isNeedYoda() {
        return true;
    }
}
