package com.sankuai.waimai.mach.manager_new.gundam;

import android.support.annotation.NonNull;

/**
 * 单个Bundle下载/加载监听器
 *
 */
public interface BundleLoadListener {
    /**
     * Bundle加载成功
     *
     * @param bundle 加载的 Bundle 对象
     */
    void onLoaded(@NonNull MPGundamBundleInfoExt bundle);

    /**
     * Bundle加载失败
     *
     * @param bundle 加载失败的 Bundle 对象
     */
    void onLoadFailed(@NonNull MPGundamBundleInfoExt bundle);
}
