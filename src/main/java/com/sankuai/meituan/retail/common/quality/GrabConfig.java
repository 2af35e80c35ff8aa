/*
 * One reporting rule, read by Gson from the remote config. api, stored under the JSON key "key",
 * is matched as a suffix of request paths. express is the extraction path given to
 * JsonPathExtractor. equals and hashCode look at api alone, so two rules with the same api but
 * different express are equal.
 */
package com.sankuai.meituan.retail.common.quality;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

/**
 * 上报配置
 */
public final class GrabConfig {
    static {
        Paladin.record(-482611954139228661L);
    }

    @SerializedName("key")
    public String api;

    @SerializedName("express")
    public String express;

    public GrabConfig() {
    }

    private String getApi() {
        return api;
    }

    private void setApi(String api) {
        this.api = api;
    }

    private String getExpress() {
        return express;
    }

    private void setExpress(String express) {
        this.express = express;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GrabConfig that = (GrabConfig) o;
        return api != null ? api.equals(that.api) : that.api == null;

    }

    @Override
    public final int hashCode() {
        return api != null ? api.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "GrabConfig{" +
                "api='" + api + '\'' +
                ", express='" + express + '\'' +
                '}';
    }
}
