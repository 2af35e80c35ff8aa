package com.meituan.msc.mmpviews.msiviews;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The view types that are MSI views (hosted in an MSCMSIViewGroup); the renderer flags their nodes
 * with isMsi.
 */
public final class MsiViewRegistry {

    private static final Set<String> MSI_VIEW_TYPES = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private MsiViewRegistry() {
    }

    /** Registers viewType as an MSI view type. */
    public static void register(String viewType) {
        MSI_VIEW_TYPES.add(viewType);
    }

    /** The registered MSI view types; a live view, so later registrations show in it. */
    public static Set<String> getMsiViewTypes() {
        return Collections.unmodifiableSet(MSI_VIEW_TYPES);
    }
}
