// Stand-in for the Alita JS script engine (the JS runtime itself is not in the sources; not the original).
package com.sankuai.waimai.alita.core.engine;

import com.sankuai.waimai.alita.bundle.model.BundleModel;

import java.util.List;

/**
 * Loads a bundle's script and runs its tasks. Without a JS runtime every call ends in
 * callback.onFailed.
 */
public final class ScriptEngine {

    private static final ScriptEngine INSTANCE = new ScriptEngine();

    private ScriptEngine() {
    }

    public static ScriptEngine getInstance() {
        return INSTANCE;
    }

    public void loadScript(BundleModel bundle, EngineCallback callback) {
        if (callback != null) {
            callback.onFailed(new UnsupportedOperationException("no JS runtime"));
        }
    }

    public void runTask(String taskKey, List<Object> arguments, EngineCallback callback) {
        if (callback != null) {
            callback.onFailed(new UnsupportedOperationException("no JS runtime"));
        }
    }
}
