// Stand-in for com.meituan.v8jse.JSObject: Meituan's V8 binding object, only the members the app calls (not the original).
package com.meituan.v8jse;

import org.json.JSONObject;

import java.util.Map;

/**
 * A JS object; toJson gives its JSON text.
 */
public class JSObject extends JSValue {
    private final Map<String, Object> properties;

    public JSObject(Map<String, Object> properties) {
        super(properties);
        this.properties = properties;
    }

    public String toJson() {
        return properties == null ? "{}" : new JSONObject(properties).toString();
    }
}
