/*
 * Fills the inherited account parameter map from an AccountLoginInfo and fixes two inherited
 * flags: isNeedWeakPassWord returns false and isNeedYoda returns true. The map is cleared before
 * each fill, so a second call to initPassportData replaces the keys rather than merging them. A
 * null argument returns early and leaves the previous map and login info as they were.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;

public class V2VerificationAccountPresenter extends AbsAccountPresenter {
    static {
        b.a("f0ca2b1f672a1f4de13e8e91e9e290b2");
    }

    public V2VerificationAccountPresenter(ViewControllerOwner<BizApiResponse<User>> controller) {
        super(controller);
    }

    @Override
    public void initPassportData(@NonNull AccountLoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        mAccountMap.clear();
        this.mLoginInfo = loginInfo;
        mAccountMap.put("login", loginInfo.getLogin().toString());
        mAccountMap.put("password", loginInfo.getPassword().toString());
        // Concatenating with an empty string turns the boolean into "true" or "false".
        mAccountMap.put("remember_password", loginInfo.getRememberPwd() + "");
        // part_type is always sent as "0" here, whatever the login info holds.
        mAccountMap.put("part_type", String.valueOf(0));
        mAccountMap.put("part_key", String.valueOf(loginInfo.getPartKey()));
        mAccountMap.put("dynamic_bg_source", "3");
        // The isWaiMaiLogin key is added only when the flag is set. Because the map was cleared
        // above, an entry from an earlier call does not carry over.
        if (loginInfo.isWaiMaiLogin()) {
            mAccountMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    @Override
    public boolean isNeedWeakPassWord() {
        return false;
    }

    @Override
    public boolean isNeedYoda() {
        return true;
    }
}
