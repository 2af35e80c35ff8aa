package com.meituan.android.data.prefetch.base;

import com.meituan.android.data.prefetch.protocol.PrefetchData;

/**
 * 预数据加载完成的监听器
 *
 */
public interface PrefetchFinishedListener {

    /**
     * 回调方法
     *
     * @param prefetchData 预请求的数据
     */
    void onPrefetchFinished(PrefetchData prefetchData);

}
