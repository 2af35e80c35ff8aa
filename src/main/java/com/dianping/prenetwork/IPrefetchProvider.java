package com.dianping.prenetwork;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能意图
 *
 * 在preNetwork组件分离的条件下，IPrefetchProvider提供了在知识库等外部组件
 * 与preNetwork组件交互的接口。
 * preNetwork基于IPrefetchProvider的接口，提供预请求能力。
 */
public interface IPrefetchProvider {

    /**
     * 获取RequestInterceptor对应的channel数组
     *
     * @return channel数组
     */
    List<String> getRequestInterceptorChannels();

    /**
     * 从URI中获取组件名
     * mrn_component
     */
    String getComponentName(Uri uri);

    /**
     * 从URI中获取bundle名
     * mrn_biz, mrn_entry
     */
    String getBundleName(Uri uri);

    /**
     * 调用KNB JS Bridge
     */
    String knb(Activity context, String functionName, String args, JSONObject jsonObject);

    /**
     * 通过KEY获取白名单内的主看板数据
     */
    String custom(String key);

    /**
     * 通过KEY获取主看板数据
     */
    String mb(String key);

    /**
     * 发起无拦截器的网络请求
     *
     * @param request        请求内容
     * @param requestType    请求类型
     * @param jsEventName    请求标识
     * @param requestCallback 请求回调
     */
    void requestWithoutInterceptor(Context context, JSONObject request, String requestType, String jsEventName, PrefetchManager.IPrefetchRequestCallback requestCallback);

    /**
     * 获取额外的本地预加载数据
     *
     * @param prefetchIdentifier     预加载缓存的唯一标识
     * @param input input from js
     */
    String mc(Context context, String prefetchIdentifier, String input);

    /**
     * 获取当前accountId
     */
    String accountId();

    /**
     * 是否支持预拉取
     * 外部可以在这里定义一些规则来决定是否支持预拉取。
     */
    boolean isPrefetchOpen(Uri uri);

    /**
     * debug 调试时从调试服务拉取 pn_ 配置并发起预请求
     */
    void prefetchFromDebugPreNetworkConfig(Context context, JSONObject preFileJson, String debugServerIp, Uri uri) throws IOException, JSONException;
}
