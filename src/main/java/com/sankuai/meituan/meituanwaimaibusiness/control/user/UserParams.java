/*
 * Holds the current account's request parameters in one process-wide HashMap: token, account id,
 * store id and a fixed app type. The single instance is created lazily and filled when it is
 * created. UserCenter calls build() after each save and clear() in clearUserData, so the map
 * follows the stored User and Poi.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.user;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class UserParams extends HashMap<String, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that a thread seeing a non-null value also sees the entries build() wrote before
     * the assignment.
     */
    private static volatile UserParams mUserParams;

    /**
     * Public, so instances other than the shared one can be made; they stay empty until build() is
     * called.
     */
    public UserParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28057b08281edbcc52530b1041e2c985", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28057b08281edbcc52530b1041e2c985", new Class[0], Void.TYPE);
        }
    }

    public static UserParams getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dafc72413c4318311cdaa5452e903de4", 4611686018427387904L, new Class[0], UserParams.class)) {
            return (UserParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dafc72413c4318311cdaa5452e903de4", new Class[0], UserParams.class);
        }
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner one stops two threads that both saw null from each creating one.
        if (mUserParams == null) {
            synchronized (UserParams.class) {
                if (mUserParams == null) {
                    UserParams params = new UserParams();
                    // build() fills this instance, so the field is assigned only once it is
                    // complete.
                    params.build();
                    mUserParams = params;
                }
            }
        }
        return mUserParams;
    }

    /**
     * Re-reads the stored values and overwrites the four keys without removing any, so missing
     * values are stored as null; for example, with no Poi stored, wmPoiId maps to null.
     */
    public void build() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0bc1f6902da22056021503d2c785bda", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0bc1f6902da22056021503d2c785bda", new Class[0], Void.TYPE);
            return;
        }
        String token = UserCenter.getToken();
        String acctId = UserCenter.getAcctId();
        String defaultPoiId = UserCenter.getDefaultPoiId();
        this.put("token", token);
        this.put("acctId", acctId);
        this.put("wmPoiId", defaultPoiId);
        this.put("appType", "4");
    }
}
