package com.meituan.android.common.statistics.pageinfo;

import java.util.HashMap;
import java.util.Map;

/**
 * What Statistics knows about one shown page: its cid (page name), category (channel), the labels
 * added to its events, its request id and the switches for automatic page view / page disappear.
 */
public final class PageInfo {
    private volatile String cid;
    private volatile String category;
    private final Map<String, Object> valLab = new HashMap<>();
    /** Made when the page is shown, so its events can be tied together. */
    public volatile String requestId;
    public volatile boolean autoPVEnabled = true;
    public volatile boolean autoPDEnabled = true;
    public volatile boolean pageIdentifyEnabled = true;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * A copy of the labels.
     */
    public Map<String, Object> getValLab() {
        synchronized (valLab) {
            return new HashMap<>(valLab);
        }
    }

    public void addValLab(Map<String, Object> labels) {
        if (labels == null) {
            return;
        }
        synchronized (valLab) {
            valLab.putAll(labels);
        }
    }

    public void addValLab(String key, String value) {
        if (key == null) {
            return;
        }
        synchronized (valLab) {
            valLab.put(key, value);
        }
    }

    public void clearValLab() {
        synchronized (valLab) {
            valLab.clear();
        }
    }
}
