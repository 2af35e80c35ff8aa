package com.meituan.android.recce.offline;

/**
 * Which offline manager serves Recce bundles: Diva is the one RecceOfflineManager uses, Horn the
 * one RecceOfflineManager2 and BundleLoader use. getType is the value reported as
 * offline_manager_v.
 */
public enum RecceOfflineManagerType {
    Diva(1),
    Horn(2);

    private final int type;

    RecceOfflineManagerType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
