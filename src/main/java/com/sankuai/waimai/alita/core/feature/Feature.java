/*
 * Contract for a named feature: a data source is set on it, execute computes results for the given
 * configs on a caller-supplied executor and reports to a callback, and listeners receive refresh
 * results.
 */
package com.sankuai.waimai.alita.core.feature;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Executor;

public interface Feature {
    @NonNull
    String getName();

    /**
     * 设置该Feature依赖的数据源
     */
    void setDataSource(@NonNull FeatureDataSource dataSource);

    /**
     * 执行特征计算任务。
     */
    void execute(Executor executor, List<FeatureConfig> configs, FeatureCallback callback);

    /**
     * 注册监听
     */
    void register(FeatureListener listener);

    /**
     * 取消注册监听
     */
    void unregister(FeatureListener listener);

    /**
     * 让特征刷新一次，并将刷新结果通知给监听
     * @param listener 数据刷新完成后需要处理的回调
     */
    void refresh(FeatureListener listener);
}
