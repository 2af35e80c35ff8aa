/*
 * Supplies feature data through a nullable key list, a deprecated synchronous lookup by name, and
 * an asynchronous multi-query whose JSON result arrives through an optional callback.
 */
package com.sankuai.waimai.alita.core.feature;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import org.json.JSONObject;

public interface FeatureDataSource {

    @Nullable
    List<String> getKeys();

    /**
     * 此接口已Deprecated，请使用query异步查询接口
     */
    @Deprecated
    JSONObject getData(@NonNull String name);

    /**
     * 异步查询多个数据项，结果通过 FeatureCallback 回调。
     */
    void query(@NonNull String name, List<JSONObject> queries, @Nullable FeatureCallback callback);
}
