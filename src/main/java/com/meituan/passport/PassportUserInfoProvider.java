/*
 * Loads the persisted user: getUserFromPersistence first hands off to an installed Robust patch if
 * there is one, and otherwise asks SsoAccountHelper for the persisted pair and returns its first
 * element as a User.
 */
package com.meituan.passport;

import android.content.Context;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.pojo.User;
import com.meituan.passport.sso.SsoAccountHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PassportUserInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4658323426033531544L);
    }

    public static User getUserFromPersistence(Context context) {
        Object[] args = {context};
        // Route to a hot-fix patch when one is installed for this method
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d8f4d8c8e61be60bd70b813926be2021",
                4611686018427387904L)) {
            return (User) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d8f4d8c8e61be60bd70b813926be2021");
        }
        Pair pair = SsoAccountHelper.getPersistedPair(context);
        // Gives null when no pair is persisted, and throws ClassCastException if the first element
        // is not a User.
        return pair != null ? (User) pair.first : null;
    }
}
