package com.dianping.luban;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The module data behind LubanService, kept in LubanCacheImpl. Written from its callers (not the
 * original): the Luban server is not rebuilt here, so update and forceUpdateAll fetch nothing and
 * each module keeps its stored data; get answers from the store, an empty object when the module
 * has none.
 */
public class LubanDataManager {

    /** Whether the beta environment is used; setting it another way refreshes every module. */
    public static boolean BETA = false;

    private final LubanCache cache;
    private LubanChangeListener listener;
    private boolean backgroundMode;

    public LubanDataManager(Context context) {
        this.cache = new LubanCacheImpl(context);
    }

    public void setListener(LubanChangeListener listener) {
        this.listener = listener;
    }

    public JsonObject get(String module, Map<String, String> perParams) {
        LubanModuleInfo info = module == null ? null : cache.get(module);
        if (info == null || info.data == null) {
            return new JsonObject();
        }
        return info.data;
    }

    /** Asks for a module's newest data; with no Luban server the stored data stays. */
    public void update(String module, Map<String, String> perParams) {
    }

    /** Asks for every module's newest data; with no Luban server the stored data stays. */
    public void forceUpdateAll() {
        for (LubanModuleInfo info : cache.getAll()) {
            update(info.moduleName, info.moduleParam);
        }
    }

    public List<LubanModuleInfo> getAll() {
        return cache.getAll();
    }

    public void setBackgroundMode(boolean bgMode) {
        this.backgroundMode = bgMode;
    }

}
