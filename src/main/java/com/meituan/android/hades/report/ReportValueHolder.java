/*
 * Holds one process-wide ValueProvider in a static field. getProviderValue returns that provider's
 * value, or "" while no provider has been set.
 */
package com.meituan.android.hades.report;

import com.meituan.android.paladin.Paladin;

public final class ReportValueHolder {
    static {
        Paladin.record(-2781353235478589141L);
    }

    public interface ValueProvider {
        String getValue();
    }

    public static ValueProvider provider;

    public static String getProviderValue() {
        return provider != null ? provider.getValue() : "";
    }

    public static void setProvider(ValueProvider provider) {
        ReportValueHolder.provider = provider;
    }
}
