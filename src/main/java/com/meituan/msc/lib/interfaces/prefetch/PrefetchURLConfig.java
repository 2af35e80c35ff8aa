package com.meituan.msc.lib.interfaces.prefetch;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * One url entry of a page's data-prefetch config (parsed by Gson). Query, header and data values
 * may hold templates resolved at request time. The three flags arrive as raw JSON primitives
 * (configEnable*) and are checked and copied into the Boolean fields after parsing; a null flag
 * or timeout means the shared request config applies.
 */
@Keep
public class PrefetchURLConfig {
    public String method;
    public Map<String, String> query;
    public Map<String, String> header;
    public JsonElement data;
    public List<String> colorTags;
    public Long timeout;

    @SerializedName("enableShark")
    public JsonPrimitive configEnableShark;
    @SerializedName("enableSecuritySiua")
    public JsonPrimitive configEnableSecuritySiua;
    @SerializedName("enableSecuritySign")
    public JsonPrimitive configEnableSecuritySign;

    public transient Boolean enableShark;
    public transient Boolean enableSecuritySiua;
    public transient Boolean enableSecuritySign;
}
