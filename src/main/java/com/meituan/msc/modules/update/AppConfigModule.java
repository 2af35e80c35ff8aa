package com.meituan.msc.modules.update;

import com.meituan.msc.modules.manager.ModuleBase;

import org.json.JSONObject;

/**
 * The app config (app.json) of the app a runtime runs. pagesConfig holds the per-page settings,
 * keyed by page path.
 */
public class AppConfigModule extends ModuleBase {
    public JSONObject pagesConfig;
    /** The app-wide window settings (app.json "window"), used where a page sets nothing. */
    public JSONObject globalConfig;
}
