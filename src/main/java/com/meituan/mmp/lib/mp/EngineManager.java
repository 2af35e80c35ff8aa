package com.meituan.mmp.lib.mp;

import java.util.ArrayList;
import java.util.List;

/**
 * The mini-program engines alive in this app. The MMP page engine is not rebuilt here, so no
 * engine is ever started and the list stays empty.
 */
public final class EngineManager {

    /**
     * One live engine: the mini program it runs, the process it lives in and how it is kept.
     */
    public static class EngineInstance {
        public String appId;
        public MMPProcess process;
        public boolean downloadOnly;
        public boolean keepAlive;
    }

    private static final EngineManager INSTANCE = new EngineManager();

    private final List<EngineInstance> engines = new ArrayList<>();

    public static EngineManager getInstance() {
        return INSTANCE;
    }

    /**
     * A copy of the live engines.
     */
    public synchronized List<EngineInstance> getEngines() {
        return new ArrayList<>(engines);
    }

    /**
     * Drops the engines of the mini program.
     */
    public synchronized void destroyEngine(String appId) {
        for (int i = engines.size() - 1; i >= 0; i--) {
            if (appId != null && appId.equals(engines.get(i).appId)) {
                engines.remove(i);
            }
        }
    }
}
