/*
 * Declares the single callback surface through which a Recce page's host forwards several kinds of
 * calls: Android lifecycle steps, web page-load and console events, permission and activity
 * results, flag changes and native events. Implementers receive these calls, and this interface
 * does not fix the order in which a host makes them.
 */
package com.sankuai.eh.component.recce.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;

/**
 * recce统一回调接口
 */
public interface RecceCallback {
    /**
     * 生命周期相关回调
     */

    void onCreate(@Nullable Bundle savedInstanceState);

    void onAttach(Context context, Bundle bundle);

    /**
     * Both inflater and container are declared non-null, so implementers can use them without
     * checks.
     */
    View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onReload();

    void onRetry();

    /**
     * 冒泡事件下发
     */
    void onFlagChanged(String flag, boolean value);

    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onReceivedSslError(SslErrorHandler handler, SslError error);

    boolean onConsoleMessage(ConsoleMessage message);

    /**
     * Only the URL string is passed, with no web view or request object, so implementations decide
     * from the URL alone.
     */
    boolean shouldOverrideUrlLoading(String s);

    //获取页面标题
    String getPageName();

    void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);


    /**
     * native事件
     */
    void onNativeEvent(int groupActionFlag, String actionType, String message);
}
