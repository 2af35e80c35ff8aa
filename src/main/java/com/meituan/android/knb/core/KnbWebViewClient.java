package com.meituan.android.knb.core;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.meituan.mtwebkit.MTRenderProcessGoneDetail;
import com.meituan.mtwebkit.MTSslErrorHandler;
import com.meituan.mtwebkit.MTWebResourceError;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.mtwebkit.fusion.FusionWebView;

/**
 * Page-loading callbacks of a FusionWebView. The request-based shouldOverrideRequest and
 * shouldInterceptRequest require API level N; their url-based counterparts carry no such
 * annotation.
 */
public interface KnbWebViewClient {

    /**
     * webview 加载进度变化
     *
     * @param newProgress 加载进度
     */
    void onProgressChanged(final FusionWebView view, int newProgress);

    /**
     * 加载出错。
     *
     * @param errorCode  错误码
     * @param description 错误的描述
     * @param failingUrl  发生请求错误的链接
     */
    void onReceivedError(FusionWebView view, int errorCode, String description, String failingUrl);

    /**
     * SSL 出错。
     *
     * @param error 错误
     */
    void onReceivedSslError(FusionWebView view, MTSslErrorHandler handler, SslError error);

    /**
     * 加载WebResource出错。
     *
     * @param request  出错的请求
     * @param errorResponse 错误信息
     */
    void onReceivedResourceError(FusionWebView view, MTWebResourceRequest request, MTWebResourceError errorResponse);

    /**
     * Carries the failed request together with the HTTP response, unlike onReceivedResourceError,
     * which receives an MTWebResourceError.
     */
    void onReceivedHttpError(FusionWebView vew, MTWebResourceRequest request, MTWebResourceResponse errorResponse);

    /**
     * 页面开始加载。
     *
     * @param url 当前的url
     */
    void onPageStarted(FusionWebView view, String url, Bitmap favicon);

    /**
     * The boolean result reports whether the implementation handled the loss of the render
     * process.
     */
    boolean onRenderProcessGone(FusionWebView view, MTRenderProcessGoneDetail mtRenderProcessGoneDetail);

    /**
     * 是否拦截当前请求的跳转
     *
     * @param request 当前url 的request，包含了更多的请求信息
     */
    @RequiresApi(value = Build.VERSION_CODES.N)
    boolean shouldOverrideRequest(final FusionWebView view, MTWebResourceRequest request);

    /**
     * 是否拦截当前url的跳转
     *
     * @param url 当前url
     */
    boolean shouldOverrideUrl(final FusionWebView view, String url);

    /**
     * 判断当前的request的响应是什么
     *
     * @param request 当前url 的request，包含了更多的请求信息
     * @return 返回 {@link MTWebResourceResponse} 表示响应，可为null
     */
    @Nullable
    @RequiresApi(value = Build.VERSION_CODES.N)
    MTWebResourceResponse shouldInterceptRequest(final FusionWebView view, MTWebResourceRequest request);

    /**
     * 判断当前是否有资源可以拦截
     *
     * @param url 当前url资源
     * @return 返回 {@link MTWebResourceResponse} 表示响应，可为null
     */
    @Nullable
    MTWebResourceResponse shouldInterceptUrl(final FusionWebView view, String url);

    /**
     * 页面加载完毕
     *
     * @param url 当前的url
     */
    void onPageFinished(FusionWebView view, String url);

    /**
     * 收到页面标题
     */
    void onReceivedTitle(FusionWebView view, String title);

    /**
     * Called per loaded resource with only its URL, no request details.
     */
    default void onLoadResource(FusionWebView view, String url) {
    }
}
