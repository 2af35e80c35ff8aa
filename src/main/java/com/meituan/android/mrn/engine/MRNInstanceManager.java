package com.meituan.android.mrn.engine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide list of the MRN instances that are loaded, oldest first; the newest is the current
 * one.
 */
public final class MRNInstanceManager {

    private static final MRNInstanceManager INSTANCE = new MRNInstanceManager();

    public final List<MRNInstance> instances = new CopyOnWriteArrayList<>();

    private MRNInstanceManager() {
    }

    public static MRNInstanceManager getInstance() {
        return INSTANCE;
    }

    public List<MRNInstance> getInstances() {
        return instances;
    }

    /** The instance loaded last; null when none is loaded. */
    public MRNInstance getCurrentInstance() {
        int size = instances.size();
        return size == 0 ? null : instances.get(size - 1);
    }
}
