package com.meituan.android.knb.domcache;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class DomCache {

    public static ChangeQuickRedirect changeQuickRedirect;

    /*
     * 缓存校验信息，对 header 中的字段值进行校验。
     * key 为 header 中的字段名称，value 为该字段所期望的值
     * 配置后，仅当外部 header 中 key 字段的值与此处的 value 相同时，才认为本缓存可用
     * 为空或为空 map 时不进行校验
     */
    @SerializedName("validationInfo")
    public Map<String, String> validationInfo = new HashMap<>();

    // dom 缓存内容
    @SerializedName("domCache")
    public String cacheContent = "";

    static {
        Paladin.record(-3833235643135384179L);
    }

    /**
     * 校验外部 header 是否满足当前缓存的校验信息
     *
     * @param headers 外部传入的 header
     * @return 是否满足校验
     */
    public final boolean matchHeaders(Map<String, String> headers) {
        // With no rules, any headers pass, even null ones.
        if (validationInfo == null || validationInfo.isEmpty()) {
            return true;
        }
        // Rules exist but no headers were given, so nothing can match.
        if (headers == null || headers.isEmpty()) {
            return false;
        }
        for (String key : validationInfo.keySet()) {
            // Every rule must match, and extra headers are ignored. A present key with a null
            // value matches only a null expected value.
            if (!headers.containsKey(key) || !TextUtils.equals(headers.get(key), validationInfo.get(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将当前缓存内容转换为 InputStream
     *
     * @return InputStream，缓存内容为 null 时返回 null
     */
    public final InputStream openStream() {
        if (this.cacheContent != null) {
            // Encoded as UTF-8, so "é" becomes two bytes. Each call returns a new stream that
            // starts at the beginning.
            return new ByteArrayInputStream(this.cacheContent.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }
}
