package com.sankuai.waimai.alita.core.jsexecutor;

import android.support.annotation.NonNull;

import com.sankuai.waimai.alita.core.engine.EngineCallback;
import com.sankuai.waimai.alita.core.jsexecutor.task.JsTask;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * JS执行器：抽象JS引擎运行时相关操作
 */
public interface JsExecutor {

    /**
     * 释放资源
     */
    void release();

    /**
     * 在 JS 上下文执行 JS 代码字符串
     * @param task Js Task
     * @param content JS 代码
     * @param callback 执行结果回调
     */
    void evaluateScript(JsTask task, String content, EngineCallback callback);

    /**
     * 调用 JS 环境中指定对象上的函数
     * @param task Js Task
     * @param targetName 目标对象名
     * @param methodName 方法名
     * @param callback 执行结果回调
     */
    void callFunction(JsTask task, String targetName, String methodName, EngineCallback callback);

    /**
     * 带参数调用 JS 环境中指定对象上的函数
     *
     * @param task Js Task
     * @param targetName 目标对象名
     * @param methodName 方法名
     * @param args 传入的数据
     * @param callback 执行结果回调
     */
    void invokeFunction(JsTask task, String targetName, String methodName, JSONObject args, EngineCallback callback);

    /**
     * 批量调用 JS 环境中指定对象上的函数
     *
     * @param task Js Task
     * @param targetName 目标对象名
     * @param args 传入的数据列表
     * @param callback 执行结果回调
     */
    void invokeBatch(JsTask task, String targetName, List<JSONObject> args, EngineCallback callback);

    /**
     * 异步调用 JS 环境中指定对象上的函数
     * @param task Js Task
     * @param targetName 目标对象名
     * @param methodName 方法名
     * @param param 传入的数据
     * @param callback 执行结果回调
     */
    void callFunctionAsync(JsTask task, String targetName, String methodName, JSONObject param, EngineCallback callback);

    /**
     * 发送本地埋点
     */
    void reportEvent(String category, String event, String custom);

    /**
     * 获取底层 JS 引擎使用的 Executor
     *
     * @return JS 执行器
     */
    Executor getExecutor();

    /**
     * This gives no result and no callback, so any outcome or error has to be reported from inside
     * r. The argument r must not be null.
     */
    void post(@NonNull Runnable r);

    /**
     * This has the same contract as post, with delayMillis as the wait in milliseconds. The
     * interface sets no rule for zero or negative delays.
     */
    void postDelayed(@NonNull Runnable r, long delayMillis);

    /**
     * Only r is marked non-null, so identityTag may be null. How tags group runnables is left to
     * the implementation.
     */
    void postOnQueue(String identityTag, @NonNull Runnable r);
}
