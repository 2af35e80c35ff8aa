/*
 * Holds capture settings: the interval between shots, a base label and a list of selected labels.
 * All of them are read and written through public fields.
 */
package com.sankuai.wme.camera.model;

import com.meituan.android.paladin.Paladin;

import java.util.List;

public final class CaptureSettings {
    static {
        Paladin.record(-7849241296090084744L);
    }

    /**
     * In milliseconds, so the default of 1000 means one shot per second.
     */
    public long intervalMillis = 1000L;//拍照间隔时间

    // 打标的基本label
    public String label;
    // 打标的选中label
    public List<String> labels;


    private long getIntervalMillis() {
        return intervalMillis;
    }

    private void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    private String getLabel() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private List<String> getLabels() {
        return labels;
    }

    private void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
