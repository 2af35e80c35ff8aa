/*
 * Default RecceCallback implementation that holds the session and the view wrapper a subclass sets
 * up. Nearly every callback has an empty body. The page, URL, SSL, console, flag and native-event
 * callbacks, and onResume, are final, while the other lifecycle methods stay open for override.
 * getPageName is the only method with behaviour, and it delegates to the root view.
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
 * @Description  Recce 基础监听类
 *
 *
 */
public class DefaultRecceListener implements RecceCallback {

    /**
     * Null until a subclass creates it; while it is null, getPageName returns an empty string.
     */
    public RecceViewImpl recceViewImpl;

    public RecceSession recceContext;

    public DefaultRecceListener(RecceSession session) {
        recceContext = session;
    }

    @Override
    public final String getPageName() {
        if (recceViewImpl != null) {
            // The page name is whatever the root view's onSaveRecceInstanceState returns.
            return recceViewImpl.rootView.onSaveRecceInstanceState();
        }
        return "";
    }

    @Override
    public final void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public final void onPageFinished(String url) {

    }

    @Override
    public void onAttach(Context context, Bundle savedInstanceState) {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public final boolean shouldOverrideUrlLoading(String url) {
        // Always reports the URL as not handled here, and subclasses cannot change this.
        return false;
    }

    @Override
    public final void onReceivedSslError(SslErrorHandler handler, SslError error) {

    }

    @Override
    public final void onFlagChanged(String paramName, boolean value) {

    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Returns null, so a subclass that needs a view must override this method.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public final void onNativeEvent(int lifecycleEventType, String moduleName, String event) {
    }

}
