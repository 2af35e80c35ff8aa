package com.sankuai.xm.network.net;

import android.content.Context;

import com.sankuai.xm.network.net.config.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求模块接口，支持超时设置、拦截器设置以及网络请求的取消
 */
public abstract class NetClient {

    /**
     * Both timeouts are in milliseconds and default to 10 seconds (1000 * 10 = 10000 ms) until a
     * setter changes them.
     */
    public long mReadTimeOut = 1000 * 10;
    public long mConnectTimeOut = 1000 * 10;
    /**
     * Interceptors are kept in the order they were added.
     */
    public List<NetInterceptor> mInterceptor = new ArrayList<>();

    public long getReadTimeOut() {
        return mReadTimeOut;
    }

    public long getConnectTimeOut() {
        return mConnectTimeOut;
    }

    /**
     * 初始化net
     *
     * @param applicationContext 上下文ApplicationContext
     * @param config             网络配置
     */
    public abstract void init(Context applicationContext, Config config);

    /**
     * 网络请求
     *
     * @param request 请求数据
     * @return 对应的NetCall
     */
    public abstract NetCall netCall(NetRequest request);

    /**
     * @param timeOut 单位：毫秒
     */
    public void setReadTimeOut(long timeOut) {
        mReadTimeOut = timeOut;
    }

    /**
     * @param timeOut 单位：毫秒
     */
    public void setConnectTimeOut(long timeOut) {
        mConnectTimeOut = timeOut;
    }

    /**
     * 取消所有请求
     */
    public abstract void cancel();

    /**
     * 增加拦截器
     *
     * @param interceptor netlib拦截器接口
     */
    public void addNetInterceptor(NetInterceptor interceptor) {
        // contains() compares with equals(), so adding the same interceptor twice keeps one entry;
        // a null interceptor can also be added, once.
        if (!mInterceptor.contains(interceptor)) {
            mInterceptor.add(interceptor);
        }
    }

    /**
     * Returns the live list, so changes made through it affect this client's interceptors.
     */
    public List<NetInterceptor> getInterceptor() {
        return mInterceptor;
    }

    /**
     * 移除拦截器
     *
     * @param interceptor netlib拦截器接口
     */
    public void removeInterceptor(NetInterceptor interceptor) {
        // Null or an empty list is ignored, and removing an interceptor that was never added
        // leaves the list unchanged.
        if (interceptor != null && mInterceptor != null && !mInterceptor.isEmpty()) {
            mInterceptor.remove(interceptor);
        }
    }


    /**
     * netlib扩展拦截器，用于对请求在发送前和响应在收到后进行拦截
     */
    public interface NetInterceptor {

        /**
         * 通过拦截器对于请求进行定制化处理
         *
         * @param request 请求的数据
         * @return 定制化处理后的请求
         */
        NetRequest processRequest(NetRequest request);

        /**
         * 增加对于response的处理
         *
         * @param request  发送的请求
         * @param response 返回的结果
         * @return 对于返回结果的处理
         */
        NetResponse processResponse(NetRequest request, NetResponse response);

    }

    public interface NetCallback {

        /**
         * 网络请求成功时的回调
         * @param response 返回的结果
         */
        NetResponse onResponse(NetResponse response);

        /**
         * 网络请求失败时的回调
         * @param request 网络请求的原始数据
         * @param e 失败的原因
         */
        NetRequest onFailure(NetRequest request, Throwable e);
    }

    /**
     * The base client always reports foreground mode, and its setter does nothing; subclasses
     * override both to support background mode.
     */
    public boolean isBackgroundMode() {
        return false;
    }

    public void setBackgroundMode(boolean isBackground) {

    }
}
