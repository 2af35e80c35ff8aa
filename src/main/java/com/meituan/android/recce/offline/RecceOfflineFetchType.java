package com.meituan.android.recce.offline;

/**
 * How an offline package was fetched: Realtime when a page asks for it, Prefetch ahead of use.
 * getType is the value reported as fetch_type.
 */
public enum RecceOfflineFetchType {
    Realtime(1),
    Prefetch(2);

    private final int type;

    RecceOfflineFetchType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
