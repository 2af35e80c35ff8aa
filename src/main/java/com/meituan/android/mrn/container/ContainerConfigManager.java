/*
 * Keeps one MRNContainerConfigProvider per module name in a process-wide singleton, and creates
 * each provider lazily on first lookup. getInstance returns the instance held by a nested holder
 * class, which the JVM initializes on first access. getProvider reads a concurrent map and inserts
 * a new provider only when none is stored, and removeProvider drops a mapping. Each of the outer
 * class's three methods first asks PatchProxy and, if it reports support, returns its dispatched
 * result instead.
 */
package com.meituan.android.mrn.container;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ContainerConfigManager {
    /**
     * Keyed by module name, so concurrent callers share one stored provider per key.
     */
    public Map<String, MRNContainerConfigProvider> providers = new ConcurrentHashMap<>();
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8383309669451476866L);
    }

    private static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which is the first getInstance call that
         * reaches its last line.
         */
        public static final ContainerConfigManager INSTANCE = new ContainerConfigManager();
        public static ChangeQuickRedirect changeQuickRedirect;

        public SingletonHolder() {
        }

        public static ContainerConfigManager getInstance() {
            return INSTANCE;
        }
    }

    private ContainerConfigManager() {
    }

    public static ContainerConfigManager getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ContainerConfigManager.changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched result replaces the normal
        // body.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "51cee3a3c0e821412bf0aa8356ea3ea5",
                4611686018427387904L)) {
            return (ContainerConfigManager) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "51cee3a3c0e821412bf0aa8356ea3ea5");
        }
        return SingletonHolder.getInstance();
    }

    MRNContainerConfigProvider getProvider(String moduleName) {
        Object[] args = {moduleName};
        ChangeQuickRedirect changeQuickRedirect = ContainerConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bc2d947ef693cb7b6e5e7c8df886f9fa",
                4611686018427387904L)) {
            return (MRNContainerConfigProvider) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "bc2d947ef693cb7b6e5e7c8df886f9fa");
        }
        // A null or empty name returns null and adds no map entry.
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        if (providers.get(moduleName) == null) {
            MRNContainerConfigProvider provider = new MRNContainerConfigProvider(moduleName);
            // Two threads may both build a provider here. putIfAbsent keeps the first one stored,
            // and the get below returns that one, so two calls for "home" yield the same object.
            providers.putIfAbsent(moduleName, provider);
        }
        return providers.get(moduleName);
    }

    private void removeProvider(String moduleName) {
        Object[] args = {moduleName};
        ChangeQuickRedirect changeQuickRedirect = ContainerConfigManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3b62fde56bc31abe76ace77872ed592c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3b62fde56bc31abe76ace77872ed592c");
            return;
        }
        MRNContainerConfigProvider provider = providers.remove(moduleName);
    }

}
