/*
 * Provides the shared UserInfo: a LazySingleton whose create() wraps UserCenterSingleton.get() in
 * a UserInfoAdapter, read back through get(). The adapter checks login on each getId and getToken
 * call, so the single cached object reflects later login changes without being rebuilt.
 * createUserInfo wraps any given UserCenter the same way without touching the shared instance.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.UserInfo;

public final class UserInfoSingleton {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and assigned once during class initialization, so unlike the provider field in
     * NetSingletonHolder this LazySingleton cannot be replaced.
     */
    public static final LazySingleton<UserInfo> factory;

    static {
        Paladin.record(9131227624266801868L);
        factory = new LazySingleton<UserInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final UserInfo create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84374dd4fe8e47b2c62ac44425f186eb", 4611686018427387904L)) {
                    return (UserInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84374dd4fe8e47b2c62ac44425f186eb");
                }
                // The UserCenter is fetched when create() runs, and the adapter then holds that
                // same UserCenter object for its whole lifetime.
                return createUserInfo(UserCenterSingleton.get());
            }

            private UserInfo createInstance() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84374dd4fe8e47b2c62ac44425f186eb", 4611686018427387904L)) {
                    return (UserInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84374dd4fe8e47b2c62ac44425f186eb");
                }
                return createUserInfo(UserCenterSingleton.get());
            }
        };
    }

    public static UserInfo createUserInfo(final UserCenter userCenter) {
        if (PatchProxy.isSupport(new Object[]{userCenter}, null, changeQuickRedirect, true, "43cba0aa40bac15a85064fca2e55bc7c", 4611686018427387904L)) {
            return (UserInfo) PatchProxy.accessDispatch(new Object[]{userCenter}, null, changeQuickRedirect, true, "43cba0aa40bac15a85064fca2e55bc7c");
        }
        // Returns a new adapter on every call, never the instance held by factory.
        return new UserInfoAdapter(userCenter);
    }

    private static UserInfo createUserInfoCached(final UserCenter userCenter) {
        if (PatchProxy.isSupport(new Object[]{userCenter}, null, changeQuickRedirect, true, "43cba0aa40bac15a85064fca2e55bc7c", 4611686018427387904L)) {
            return (UserInfo) PatchProxy.accessDispatch(new Object[]{userCenter}, null, changeQuickRedirect, true, "43cba0aa40bac15a85064fca2e55bc7c");
        }
        return new UserInfoAdapter(userCenter);
    }

    public static UserInfo get() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "55766b53ed3301804ac66c63e746fd85", 4611686018427387904L)) {
            return (UserInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "55766b53ed3301804ac66c63e746fd85");
        }
        return factory.get();
    }
}
