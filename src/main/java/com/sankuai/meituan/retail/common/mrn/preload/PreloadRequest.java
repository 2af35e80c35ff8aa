/*
 * Identifies a preload by its string key and stamps it with its creation time in milliseconds,
 * which PreloadManager uses to tell a newer run for the same key from an older one.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

/**
 * 对预加载请求的数据模型类
 * 和预加载业务相关的必要属性
 *
 * 用PreloadManager管理该Request，以其key作为Map的key
 */
public final class PreloadRequest {

    public String key; // 预加载的string key
    public long timestamp; // 时间戳，更新缓存里的状态

    public static PreloadRequest create() {
        // The key is null, which PreloadManager's stores reject as invalid.
        return of(null);
    }

    public static PreloadRequest of(String key) {
        PreloadRequest request = new PreloadRequest();
        request.key = key;
        request.timestamp = System.currentTimeMillis();
        return request;
    }

    @Override
    public final int hashCode() {
        if (null != this.key) {
            return this.key.hashCode();
        } else {
            return super.hashCode();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (null != this.key) {
            // Equality and hashCode use only the key, so two requests for the same key with
            // different timestamps are equal.
            return o instanceof PreloadRequest && this.key.equals(((PreloadRequest) o).key);
        } else {
            return super.equals(o);
        }
    }
}
