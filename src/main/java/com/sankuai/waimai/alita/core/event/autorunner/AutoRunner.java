package com.sankuai.waimai.alita.core.event.autorunner;

import org.json.JSONObject;

/**
 * The auto-run section of a bundle: the events on which the bundle runs by itself, kept as given.
 */
public class AutoRunner {

    public JSONObject config;

    public static AutoRunner parse(JSONObject json) {
        AutoRunner runner = new AutoRunner();
        runner.config = json;
        return runner;
    }
}
