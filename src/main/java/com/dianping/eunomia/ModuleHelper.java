// Stand-in for com.dianping.eunomia.ModuleHelper: loads the module config (not the original).
package com.dianping.eunomia;

import android.content.Context;

/**
 * Loads the module config from the downloaded cache file or from the copy bundled with the app.
 * This build neither downloads module configs nor bundles one, so both loads find nothing and
 * return null (callers treat null as "no data").
 */
public class ModuleHelper {

    private static final ModuleHelper INSTANCE = new ModuleHelper();

    public static ModuleHelper getInstance() {
        return INSTANCE;
    }

    /** The config from the cache file; null, as no download writes one in this build. */
    public ModulesConfig loadFromNewCacheFile() {
        return null;
    }

    /** The config bundled as a raw resource; null, as this build bundles none. */
    public ModulesConfig loadFromNewRaw(Context context) {
        return null;
    }
}
