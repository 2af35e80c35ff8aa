/*
 * Routes passport operation reports and a provider-name lookup to an IPassportOperationProvider
 * found through ServiceLoader under the "passport.operation.provider" key. getProvider looks the
 * service up and keeps the first one found in the static provider field. Each public method calls
 * getProvider and does nothing, or returns an empty string, while no provider is found.
 */
package com.meituan.passport.standard.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.standard.interfaces.IPassportOperationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;

public final class PassportOperationHelper {
    /**
     * Set on the first lookup that finds a service; while it stays null, each call repeats the
     * ServiceLoader lookup.
     */
    public static IPassportOperationProvider provider;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8874150033391112699L);
    }

    private static IPassportOperationProvider getProvider() {
        Object[] obj = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its dispatched result replaces the
        // body below.
        if (PatchProxy.isSupport(obj, null, changeQuickRedirect2, true, "86216e8c83035dd5e2f0249f7c0d36cb", 4611686018427387904L)) {
            return (IPassportOperationProvider) PatchProxy.accessDispatch(obj, null, changeQuickRedirect2, true, "86216e8c83035dd5e2f0249f7c0d36cb");
        }
        if (provider != null) {
            return provider;
        }
        List<IPassportOperationProvider> services = null;
        // A failing lookup is swallowed and leaves services null, which the emptiness check below
        // treats like an empty list.
        try {
            services = ServiceLoader.getServices(IPassportOperationProvider.class, "passport.operation.provider");
        } catch (Exception e) {
        }
        if (!CollectionUtils2.isCollectionEmpty(services) && services.size() > 0) {
            // Only the first service is used when several are registered.
            provider = services.get(0);
        }
        return provider;
    }

    public static void reportEvent(String category, String action, int eventType, HashMap<String, String> feedData) {
        System.currentTimeMillis();
        IPassportOperationProvider provider2 = getProvider();
        if (provider2 != null) {
            provider2.reportOperation(category, action, eventType, feedData);
        }
    }

    public static void reportCustomEvent(String category, String action, int eventType, HashMap<String, String> feedData) {
        IPassportOperationProvider provider2 = getProvider();
        if (provider2 != null) {
            // Unlike reportEvent, this forwards to the provider's delayed report method.
            provider2.reportOperationDelayed(category, action, eventType, feedData);
        }
    }

    public static String getOperationValue() {
        IPassportOperationProvider provider2 = getProvider();
        if (provider2 != null) {
            return provider2.getProviderName();
        }
        return "";
    }
}
