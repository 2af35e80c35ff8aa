package com.sankuai.waimai.alita.core.dataupload;

import org.json.JSONObject;

import java.util.Map;

/**
 * Result of one Alita data upload, handed to UploadCallback.onSuccess.
 */
public class UploadRecord {

    /**
     * What a prediction run collects for its upload; feature processing stores the fetched feature
     * map (by scene) here.
     */
    public static class DataUploadContext {
        public Map<String, JSONObject> featureMap;
    }
}
