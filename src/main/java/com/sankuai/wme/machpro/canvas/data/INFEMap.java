package com.sankuai.wme.machpro.canvas.data;

import java.util.HashMap;

/**
 * Key-value map exchanged with the canvas bridge.
 */
public class INFEMap extends HashMap<String, Object> implements com.taobao.gcanvas.bridges.spec.bridge.c {

    @Override
    public boolean hasKey(String key) {
        return containsKey(key);
    }

    @Override
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }
}
