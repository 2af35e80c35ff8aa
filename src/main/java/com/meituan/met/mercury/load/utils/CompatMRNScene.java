package com.meituan.met.mercury.load.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named step of the loader with the facts gathered for it, logged in one piece by
 * DDLogger.report.
 */
public class CompatMRNScene {
    public final String name;
    public final Map<String, Object> infos = new LinkedHashMap<>();

    public CompatMRNScene(String name) {
        this.name = name;
    }

    public CompatMRNScene addInfo(String key, Object value) {
        infos.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + infos;
    }
}
