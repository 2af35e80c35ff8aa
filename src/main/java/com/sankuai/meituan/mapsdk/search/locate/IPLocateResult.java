/*
 * Wraps an IP location answer together with a label of where it came from: the JSON object under
 * the key data becomes an IPLocate, and the key source becomes a plain string. Unlike IPLocate it
 * is not Parcelable, and it has no logic beyond its accessors.
 */
package com.sankuai.meituan.mapsdk.search.locate;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * IP定位结果实体类
 */
public final class IPLocateResult {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("data")
    public IPLocate ipLocate;
    @SerializedName("source")
    public String source;

    static {
        Paladin.record(5437527002483581233L);
    }

    /**
     * 获取定位结果
     * @return 定位结果
     */
    public final IPLocate getIPLocate() {
        return this.ipLocate;
    }

    public final void setIPLocate(IPLocate ipLocate) {
        this.ipLocate = ipLocate;
    }

    /**
     * 获取定位结果的来源
     * @return 来源
     */
    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        this.source = source;
    }
}
