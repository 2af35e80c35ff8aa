/*
 * Hands out the process-wide PersistenceManager as this provider's preferences store, initializing
 * it with the provider's context on first request. The isInitialized check and the init call both
 * run while holding the manager's own monitor, which serializes them with any other code that
 * locks the same object.
 */
package com.sankuai.meituan.meituanwaimaibusiness.persistence;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.data.ABTestSupportService;
import com.sankuai.meituan.data.SharedPreferencesProvider;

import pnf.this_.object.does.not.Exist;

public class MtSharedPreferencesProvider extends SharedPreferencesProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MtSharedPreferencesProvider() {
        // When PatchProxy reports support for this constructor, the call is forwarded to
        // accessDispatch; the constructor has no other body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f004a03d95e6d178f6332ca9779baaff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f004a03d95e6d178f6332ca9779baaff", new Class[0], Void.TYPE);
        }
    }

    /**
     * The manager is returned directly as the ABTestSupportService, so PersistenceManager must be
     * of that type. A supported PatchProxy patch returns its own store instead, and the singleton
     * is then never touched.
     */
    @Override
    public final ABTestSupportService getPrefsStore() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dbd5d6ee1d9b321ea7d2c3531a76368", 4611686018427387904L, new Class[0], ABTestSupportService.class)) {
            return (ABTestSupportService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dbd5d6ee1d9b321ea7d2c3531a76368", new Class[0], ABTestSupportService.class);
        }
        // getContext() must be non-null by the time this runs, because init receives it on the
        // first call.
        PersistenceManager manager = PersistenceManager.getInstance();
        // Lazily initialize the shared store with this provider's context
        synchronized (manager) {
            if (!manager.isInitialized()) {
                manager.init(getContext());
            }
        }
        return manager;
    }
}
