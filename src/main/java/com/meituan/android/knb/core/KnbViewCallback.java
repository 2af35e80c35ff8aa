package com.meituan.android.knb.core;

import android.content.Context;
import android.support.annotation.UiThread;

import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.mtwebkit.MTPermissionRequest;
import com.meituan.mtwebkit.MTValueCallback;

public interface KnbViewCallback {

    KnbNamed getModuleHandler(KnbModuleType moduleType);

    void refreshPage();

    void setProgress(int progress);

    void onError(KnbError knbError);

    void onPermissionRequest(MTPermissionRequest mtPermissionRequest);

    // No-op by default: the web view delegate takes titles from the page (onReceivedTitle).
    default void setTitle(String title) {
    }

    void evaluateScript(String script, MTValueCallback returnValue);

    void reload();

    void loadUrl(String url);

    void stopLoading();

    void clearCache();

    void onShow();

    void onHide();

    @UiThread
    String getCurrentUrl();

    @UiThread
    boolean canGoBack();

    @UiThread
    void navigateBackInPage();

    Context getContext();

    // No-op by default: no caller releases a view callback yet.
    default void release() {
    }

    void destroyView();

}
