/*
 * Writes login results to local storage. saveUserInfo stores a user's account info and adds its
 * login to the account history through BizPersistUtil, while saveTokenInfo hands a token model to
 * EPassportPersistUtil.setAccount.
 */
package com.meituan.epassport.core.extra;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StoreDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("67b392d1342e58f5c2dfa9505e78fe05");
    }

    public static void saveUserInfo(Context context, User user) {
        Object[] objArr = {context, user};
        ChangeQuickRedirect changeQuickRedirect = StoreDelegate.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "de2d4376b42dd5577868c47191b637a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "de2d4376b42dd5577868c47191b637a8");
            return;
        }
        // user must be non-null, because its login is read for the history entry. The account info
        // is written before the history entry.
        BizPersistUtil.saveAccountInfo(context, user);
        BizPersistUtil.saveAccountToHistory(context, user.getLogin());
    }

    /**
     * Writes the token, the account info and the login history of a login result to the account
     * store.
     */
    public static void saveTokenInfo(Context context, TokenBaseModel model) {
        // Unlike saveUserInfo, this method has no PatchProxy check, so this call always runs.
        EPassportPersistUtil.setAccount(model);
    }
}
