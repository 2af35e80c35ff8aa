package com.meituan.android.mrn.horn;

import java.util.Collections;
import java.util.List;

/**
 * Builds the default HornConfig used until HornConfigHolder.setConfig is called: every switch off,
 * empty white list.
 */
public final class HornConfigFactory {
    public static HornConfig create() {
        return new HornConfig() {
            @Override
            public boolean isPreloadEnabled() {
                return false;
            }

            @Override
            public boolean isCacheEnabled() {
                return false;
            }

            @Override
            public boolean isDowngradeEnabled() {
                return false;
            }

            @Override
            public boolean isCrashProtectEnabled() {
                return false;
            }

            @Override
            public List<String> getWhiteList() {
                return Collections.emptyList();
            }
        };
    }
}
