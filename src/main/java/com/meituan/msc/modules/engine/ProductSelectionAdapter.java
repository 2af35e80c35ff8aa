package com.meituan.msc.modules.engine;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The apps whose packages are kept up to date ahead of use: those of the runtimes alive in this
 * process.
 */
public final class ProductSelectionAdapter {

    private ProductSelectionAdapter() {
    }

    public static List<String> getAppIds() {
        Set<String> appIds = new LinkedHashSet<>();
        for (EngineContext runtime : ActiveRuntimeHolder.getAllRuntimes().values()) {
            if (runtime.getAppId() != null) {
                appIds.add(runtime.getAppId());
            }
        }
        return new ArrayList<>(appIds);
    }
}
