package com.sankuai.waimai.alita.core.mlmodel.predictor.bean;

import org.json.JSONObject;

/**
 * The model section of a bundle: which framework runs it ("alita-js" for script models).
 */
public class ModelConfig {

    public String framework;

    public static ModelConfig parse(JSONObject json) {
        ModelConfig config = new ModelConfig();
        config.framework = json.optString("framework", "");
        return config;
    }
}
