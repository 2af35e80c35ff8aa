/*
 * Process-wide holder, created lazily under a class lock, of map APIs keyed by hashed view id and
 * of queued map calls.
 */
package com.meituan.msi.lib.map.api;

import android.util.SparseArray;

import com.meituan.msi.lib.map.MapApiMethod;
import com.meituan.msi.lib.map.api.interfaces.MapApiContract;

import java.util.ArrayList;

public final class MapViewRegistry {
    public SparseArray<MapApiContract> views = new SparseArray<>();
    /**
     * Shared queue; handled entries are set to null in place rather than removed.
     */
    public ArrayList<MapApiMethod> pendingCalls = new ArrayList<>();
    public static MapViewRegistry instance;

    public static synchronized MapViewRegistry getInstance() {
        if (instance == null) {
            instance = new MapViewRegistry();
        }
        return instance;
    }
}
