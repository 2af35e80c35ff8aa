/*
 * Drives a RecceViewImpl through the host lifecycle for one RecceSession. onAttach creates the
 * view and registers this object as the session's pageCallback, and createView returns the view's
 * container. onViewCreated then loads the session URL, but only when that URL has a non-empty
 * path. Later callbacks switch the root view between shown and hidden, tear it down in
 * onBackPressed, and forward activity and permission results to KnbBridgeInvoker. Failures are
 * reported through BizPayHelper.finishWithError rather than thrown, and the paused flag links
 * onStop to the next onDestroy.
 */
package com.sankuai.eh.component.recce.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.recce.common.bridge.knb.KnbBridgeInvoker;
import com.sankuai.eh.component.recce.utils.BizPayHelper;
import com.sankuai.eh.component.service.utils.ScreenUtils;

import java.io.File;

public class RecceComponent extends DefaultRecceListener {

    /**
     * Set by onStop when the screen is locked, so that onDestroy calls onAppForeground instead of
     * appear.
     */
    public boolean paused = false;

    public RecceComponent(RecceSession session) {
        super(session);
    }

    @Override
    public final void onAttach(Context context, Bundle savedInstanceState) {
        // With a null session nothing is created, so createView and onViewCreated later report
        // through finishWithError.
        if (recceContext != null) {
            recceContext.pageCallback = this;
            recceViewImpl = new RecceViewImpl(context, recceContext);
        }
    }

    @Override
    public final View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        if (recceViewImpl != null) {
            return recceViewImpl.getContainerView();
        }
        BizPayHelper.finishWithError(recceContext, 30203, "onCreateView recceViewImpl is null", false, -1, null);
        return null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (recceViewImpl == null || recceContext == null) {
            BizPayHelper.finishWithError(recceContext, 30203, "onViewCreated recceViewImpl or recceContext is null", false, -1, null);
        } else {
            String url = recceContext.url;
            Uri uri = Uri.parse(url);
            if (uri == null) {
                BizPayHelper.finishWithError(recceContext, 30203, "onViewCreated url is null", false, -1, null);
                return;
            }

            String path = uri.getPath();
            // The leading separator is stripped to get the resource name. A path that is only "/"
            // or does not start with the separator counts as empty. For example, "/index" becomes
            // "index" and the URL loads, while "/" ends with an error.
            if (path != null && path.length() > 1 && path.startsWith(File.separator)) {
                path = path.substring(1);
            } else {
                path = "";
            }

            if (TextUtils.isEmpty(path)) {
                BizPayHelper.finishWithError(recceContext, 30203, "onViewCreated resourceName is null", false, -1, null);
            } else {
                // The view receives the full URL, not the stripped path.
                loadUrl(url);
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Exceptions thrown by the view's load are caught and reported instead of reaching the host.
     */
    private void loadUrl(String url) {
        try {
            if (recceViewImpl != null) {
                recceViewImpl.loadUrl(url);
            }
        } catch (Throwable e) {
            BizPayHelper.finishWithError(recceContext, 30203, "EHRecceCompat loadUrl error", false, -1, e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            if (recceViewImpl != null) {
                // Undoes whichever step onStop took last: onAppForeground after a background on
                // screen lock, otherwise appear on the root view. Before any onStop, paused is
                // false, so appear runs.
                if (paused) {
                    recceViewImpl.onAppForeground();
                } else {
                    recceViewImpl.rootView.appear();
                    Log.i("Recce-Android", "recceRootView appear");
                }
            }
        } catch (Throwable t) {
            if (recceContext != null) {
                BizPayHelper.finishWithError(recceContext, 30203, "EHRecceCompat onStart error", false, -1, t);
            }
        }
    }

    @Override
    public final void onStop() {
        try {
            if (recceViewImpl != null && recceContext != null) {
                // A locked screen is handled as the app going to background; otherwise the root
                // view only disappears.
                boolean isScreenLocked = ScreenUtils.isScreenLocked(recceContext.activity);
                if (isScreenLocked) {
                    recceViewImpl.onAppBackground();
                    paused = true;
                } else {
                    recceViewImpl.rootView.disappear();
                    Log.i("Recce-Android", "recceRootView disappear");
                    paused = false;
                }
            }
        } catch (Throwable t) {
            if (recceContext != null) {
                // Unlike the other error reports in this class, which pass false and -1, this one
                // passes the session's tti and ttiTime.
                BizPayHelper.finishWithError(recceContext, 30206, "EHRecceCompat onStop error", recceContext.tti, recceContext.ttiTime, t);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (recceViewImpl != null) {
            // Unbinds and unmounts the application, then removes every queued callback and message
            // on the main handler, so nothing posted earlier runs against the torn-down view.
            recceViewImpl.unbind();
            recceViewImpl.rootView.unmountRecceApplication();
            if (recceViewImpl.mainHandler != null) {
                recceViewImpl.mainHandler.removeCallbacksAndMessages(null);
            }
            Log.i("Recce-Android", "recceRootView unbind");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires a non-null recceContext; its activity is passed along with the result.
        KnbBridgeInvoker.dispatchActivityResult(recceContext.activity, requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        KnbBridgeInvoker.dispatchRequestPermissionsResult(recceContext.activity, requestCode, permissions, grantResults);
    }

    @Override
    public final void onRetry() {
        // The superclass method is empty, so the retry has a single effect: it is forwarded to the
        // root view's onBackPressed.
        super.onRetry();
        if (recceViewImpl != null) {
            recceViewImpl.rootView.onBackPressed();
            Log.i("Recce-Android", "recceRootView onBackPressed");
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onReload() {
    }
}
