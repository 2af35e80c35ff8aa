package com.meituan.android.hades.report.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * A stored event record (occur or success) kept by HadesConfigStorage under a per-event key.
 */
public class EventBean {
    public String key;
    public long timestamp;
    public int count;
    public Map<String, Object> extras = new HashMap<>();
}
