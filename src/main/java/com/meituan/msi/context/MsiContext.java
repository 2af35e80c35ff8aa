package com.meituan.msi.context;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meituan.msi.api.IError;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.provider.DataProvider;
import com.meituan.msi.provider.PermissionProvider;
import com.meituan.msi.provider.StorageProvider;

/**
 * Per-call context handed to an API: request params, extras, container and page access, and the
 * channels for answering the caller.
 */
public interface MsiContext {

    ActivityContext getBaseContext();
    /**
     * 透传接口：响应失败
     *
     * @param errorMessage 错误内容
     */
    @Deprecated
    void sendErrorMessage(int errorCode, String errorMessage);

    /**
     * Preferred over the deprecated sendErrorMessage, as it also carries an IError.
     */
    void sendError(int errorCode, String errorMessage, IError iError);

    /**
     * startActivity with callback
     *
     * @param intent   跳转intent
     * @param callback 回调
     */
    void startActivityWithCallback(Intent intent, CompatMRNScene callback);

    /**
     * intent跳转
     *
     * @param intent      intent
     * @param requestCode requestCode
     */
    void startActivityForResult(Intent intent, int requestCode);

    /**
     * 透传接口：响应成功
     *
     * @param bean    传输的消息实体
     * @param <T>     传输的消息实体类型
     */
    <T> void callbackSuccess(T bean);

    /**
     * 透传接口：响应错误
     */
    void callbackError(String errApi, IError account);

    /**
     * 事件触发
     *
     * @param event 事件名称
     */
    void dispatchEvent(String extInfo, String event, Object data);

    /**
     * The permissions array must not be null; the outcome arrives through listCallback.
     */
    void requestPermissions(@NonNull String[] permissions, String msg, AccountListCallback listCallback);

    /**
     * 请求参数获取接口
     *
     * @return JSONObject实体，前端上报的请求参数
     */
    JsonObject getJsonParams();

    /**
     * 扩展信息获取接口
     *
     * @return JSONObject实体，扩展信息
     */
    JsonObject getExtras();

    ContainerInfo getContainerInfo();

    PageHost getPageHost();

    LaunchHandler getLaunchHandler();


    DataProvider getProvider();

    StorageProvider getStorageProvider();

    PermissionProvider getPermissionProvider();

    AppInfo2 getContextDelegate();

    EventDispatcher getDispatcher();

    /**
     * Sender for intents whose result comes back through a callback, as IntentSender describes.
     */
    IntentSender getCallbackSender();


}
