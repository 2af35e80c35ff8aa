package com.meituan.mmp.lib.engine;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Set;

/**
 * Preload strategy of one mini program: currentStrategy names the strategy (e.g. "F"),
 * preloadMode how much is preloaded (e.g. "preloadAll"), skipPreloadTypes and skipScenes the
 * preload types and scenes that are not preloaded.
 */
public final class PreloadStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String currentStrategy;
    public String preloadMode;
    public boolean bizPreloadEnabled;
    public Set<Integer> skipPreloadTypes;
    public Set<String> skipScenes;

    public boolean shouldSkipPreload(int preloadType, String preloadScene) {
        if (skipPreloadTypes != null && skipPreloadTypes.contains(preloadType)) {
            return true;
        }
        return skipScenes != null && preloadScene != null && skipScenes.contains(preloadScene);
    }

    public boolean isBizPreloadEnabled() {
        return bizPreloadEnabled;
    }
}
