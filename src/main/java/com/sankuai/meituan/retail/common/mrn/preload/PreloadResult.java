/*
 * Carries the outcome of a preload as an id, raw JSON, a message with a code, an error with extra
 * JSON, or typed data. Each factory fills one group of fields and sets or leaves the others null.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import org.json.JSONObject;

/**
 * 预加载结果的数据模型类
 */
public final class PreloadResult<T> {

    public String id;
    public JSONObject json;
    public String message;
    public String code;
    public Throwable throwable;
    public JSONObject extra;

    public T data;

    public static PreloadResult empty() {
        // Every field is null; requestPreload starts its outcome from this.
        return fromMessage(null, null);
    }

    private static PreloadResult fromId(String id) {
        PreloadResult result = new PreloadResult();
        result.id = id;
        result.json = null;
        result.message = null;
        result.code = null;
        return result;
    }

    public static PreloadResult fromJson(JSONObject json) {
        PreloadResult result = new PreloadResult();
        result.id = null;
        result.json = json;
        result.message = null;
        result.code = null;
        return result;
    }

    /**
     * Leaves id, json, message and code at their default null.
     */
    private static PreloadResult fromData(Object data) {
        PreloadResult result = new PreloadResult();
        result.data = data;
        return result;
    }

    private static PreloadResult fromMessage(String message, String code) {
        PreloadResult result = new PreloadResult();
        result.id = null;
        result.json = null;
        result.message = message;
        result.code = code;
        return result;
    }

    /**
     * code is not set here, unlike in fromMessage.
     */
    public static PreloadResult fromError(String message, Throwable throwable, JSONObject extra) {
        PreloadResult result = new PreloadResult();
        result.id = null;
        result.json = null;
        result.message = message;
        result.throwable = throwable;
        result.extra = extra;
        return result;
    }

    private T getData() {
        return this.data;
    }
}
