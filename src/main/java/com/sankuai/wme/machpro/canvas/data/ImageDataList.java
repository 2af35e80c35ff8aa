package com.sankuai.wme.machpro.canvas.data;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List of image entries handed to the canvas bridge, kept as a JSONArray.
 */
public class ImageDataList {
    public final JSONArray array = new JSONArray();

    /**
     * Appends one entry as given.
     */
    public void a(Object value) {
        array.put(value);
    }

    public void pushMap(INFEMap map) {
        array.put(new JSONObject(map));
    }
}
