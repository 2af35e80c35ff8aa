/*
 * Looks up the UserCenter through UserCenter.getInstance with the context held by ContextHolder.
 * No instance is stored in this class, so each get() call repeats that lookup.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserCenterSingleton {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7150137064864995594L);
    }

    public static UserCenter get() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2312cc430df827bea6d8638dad878099", 4611686018427387904L)) {
            return (UserCenter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2312cc430df827bea6d8638dad878099");
        }
        return UserCenter.getInstance(ContextHolder.getContext());
    }
}
