package com.meituan.msi.module;

import android.content.Context;

import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;

/**
 * 需要订阅的事件可以在继承此接口
 */
public interface ApiModule {
    /**
     * 订阅事件
     */
    void subscribe(Context context, EventDispatcher eventDispatcher);

    /**
     * unsubscribe事件
     */
    void destroy(Context context);

    /**
     * 对应的广播事件来临的回调
     *
     * @param callback 响应事件携带的数据
     */
    void handle(MsiCallback callback);

}
