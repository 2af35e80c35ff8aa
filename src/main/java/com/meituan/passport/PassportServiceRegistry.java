/*
 * Keeps one process-wide registry that maps each NetWorkServiceType to a ServiceProvider and turns
 * a lookup into a LoginService. getInstance creates the registry lazily on its first call,
 * registerService stores a provider under its type, and getService asks the stored provider for a
 * service through createService. Each method first offers the call to PatchProxy and runs its own
 * body only when no redirect takes it.
 */
package com.meituan.passport;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.service.NetWorkServiceType;
import com.meituan.passport.service.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class PassportServiceRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static PassportServiceRegistry instance; // 单例

    /**
     * Backed by a HashMap, so each type holds at most one provider, and a null type is accepted as
     * a key.
     */
    public Map<NetWorkServiceType, ServiceProvider> services;

    static {
        Paladin.record(-3769907299516164008L);
    }

    public PassportServiceRegistry() {
        services = new HashMap<>();
    }

    public static PassportServiceRegistry getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch supplies the result and the
        // lazy creation below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ed28f4b4296ae13d2e80f9b28753e46",
                4611686018427387904L)) {
            return (PassportServiceRegistry) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "4ed28f4b4296ae13d2e80f9b28753e46");
        }
        // Created only on the first call, and every later call returns that same object.
        if (instance == null) {
            instance = new PassportServiceRegistry();
        }
        return instance;

    }

    /**
     * 注册Service
     */
    private PassportServiceRegistry registerService(NetWorkServiceType type, ServiceProvider serviceProvider) {
        Object[] objArr = {type, serviceProvider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bfd196cbc1a263dfc78becb938b9c11",
                4611686018427387904L)) {
            return (PassportServiceRegistry) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "0bfd196cbc1a263dfc78becb938b9c11");
        }
        // Registering a type that is already present replaces the earlier provider, and returning
        // this lets registrations be chained.
        services.put(type, serviceProvider);
        return this;
    }

    /**
     * 获取注册的LoginService
     */
    private LoginService getService(NetWorkServiceType type) {
        Object[] objArr = {type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51c04613be19bc81a4de4196d235b028",
                4611686018427387904L)) {
            return (LoginService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "51c04613be19bc81a4de4196d235b028");
        }
        ServiceProvider serviceProvider = services.get(type);
        // An unregistered type gives null instead of throwing, so callers must check the result
        // before using it.
        if (serviceProvider != null) {
            return serviceProvider.createService();
        }
        return null;
    }
}
