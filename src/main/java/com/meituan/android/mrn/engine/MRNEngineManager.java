// Stand-in for MRN's MRNEngineManager (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the live JS engines, and a queue of engines prepared ahead of use.
 */
public class MRNEngineManager {
    private static final MRNEngineManager INSTANCE = new MRNEngineManager();

    private final List<MRNEngine> engines = new CopyOnWriteArrayList<>();
    private final Queue<MRNEngine> engineQueue = new ConcurrentLinkedQueue<>();

    public static MRNEngineManager getInstance() {
        return INSTANCE;
    }

    public List<MRNEngine> getEngines() {
        return new ArrayList<>(engines);
    }

    /** Engines prepared ahead of use and not yet given to a page. */
    public Queue<MRNEngine> getEngineQueue() {
        return engineQueue;
    }

    public void add(MRNEngine engine) {
        if (engine != null && !engines.contains(engine)) {
            engines.add(engine);
        }
    }

    public void remove(MRNEngine engine) {
        engines.remove(engine);
        engineQueue.remove(engine);
    }

    /** The engine running this bundle (same name and version), or null. */
    public MRNEngine getEngine(MRNBundle bundle) {
        if (bundle == null) {
            return null;
        }
        for (MRNEngine engine : engines) {
            if (engine.bundle != null && TextUtils.equals(engine.bundle.name, bundle.name)
                    && TextUtils.equals(engine.bundle.version, bundle.version)) {
                return engine;
            }
        }
        return null;
    }
}
