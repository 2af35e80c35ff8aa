package com.meituan.msc.modules.apploader;

import com.meituan.msc.modules.engine.EngineContext;

/**
 * 业务启动阶段通知监听器
 */
public interface AppLoadListener {

    /**
     * @param apContext app上下文
     */
    void onEngineCreated(EngineContext apContext);

    /**
     * @param apContext app上下文
     * @param complete 是否处理成功
     */
    void onRuntimeReady(EngineContext apContext, boolean complete);

    /**
     * @param apContext app上下文
     * @param success 是否成功
     */
    void onAppLoaded(EngineContext apContext, boolean success);
}
