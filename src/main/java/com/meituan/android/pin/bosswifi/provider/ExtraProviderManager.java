/*
 * Process-wide access point to an optional IExtraProvider, created lazily through a nested holder
 * class. Calls forward to the provider when one is present and otherwise fall back to defaults:
 * null for wake-up parameters and a new empty Extras for extras. The provider field is public
 * while its setter is private.
 */
package com.meituan.android.pin.bosswifi.provider;

import com.meituan.android.paladin.Paladin;

import java.util.Map;

public final class ExtraProviderManager {
    public static ExtraProviderManager getInstance() {
        return Holder.getInstance();
    }

    static {
        Paladin.record(5618029833275499025L);
    }

    public IExtraProvider extraProvider;

    private ExtraProviderManager() {
    }

    private void setExtraProvider(IExtraProvider extraProvider) {
        this.extraProvider = extraProvider;
    }

    private IExtraProvider getExtraProvider() {
        return extraProvider;
    }

    public Map<String, Object> getWakeUpParams() {
        return extraProvider != null ? extraProvider.getWakeUpParams() : null;
    }

    public final Extras getExtras() {
        // A fresh Extras is returned instead of null, so callers can read it without a null check
        // even when no provider is set.
        return extraProvider != null ? extraProvider.getExtras() : new Extras();
    }

    /**
     * The JVM initializes Holder only on the first getInstance call, which gives lazy, thread-safe
     * creation without explicit locking.
     */
    private static final class Holder {
        public static final ExtraProviderManager INSTANCE = new ExtraProviderManager();

        public static ExtraProviderManager getInstance() {
            return INSTANCE;
        }
    }
}
