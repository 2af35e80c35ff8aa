/*
 * Hosts a KNB web page inside a FrameLayout for a Webview object from the Recce core.
 * bindComponent reads the page URL from the Webview's config, creates and inflates the KNB web
 * component, and locks down its WebView settings. It installs a PaymentWebClient and builds two
 * host listeners that forward activity results, lifecycle events and permission results to the
 * component. Those listeners are added to the ActivityHost while the view is attached and removed
 * when it detaches. Finally it gives a WebViewBridge back to the Webview as its lifecycle.
 */
package com.meituan.android.mtb.container.uniffi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.mtb.container.activity.ActivityLifecycleAdapter;
import com.meituan.android.mtb.container.activity.ActivityResultListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.SystemUtils;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;

import uniffi.mtb_container_recce_core.Webview;
import uniffi.mtb_container_recce_core.WebviewConfig;

public class MTBContainerWebView extends FrameLayout {
    public static final String TAG = "MTBContainerWebView";

    /**
     * The host that currently holds the listeners; set by bindComponent and used by the attach and
     * detach callbacks, so it must be set before the view is attached with listeners present.
     */
    public ActivityHost host;

    /**
     * KNB component created by the latest bindComponent call.
     */
    public KNBWebCompat webCompat;

    /**
     * Forwards activity results to webCompat; null until bindComponent runs, which is why the
     * attach and detach callbacks check it.
     */
    public ActivityResultListener resultListener;

    public ActivityLifecycleAdapter lifecycleListener;

    static {
        Paladin.record(5513565156492093018L);
    }

    public MTBContainerWebView(@NonNull Context context) {
        super(context);
    }

    public MTBContainerWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MTBContainerWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MTBContainerWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Registers any listeners built by bindComponent with the host each time the view joins a
     * window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resultListener != null)
            host.addActivityEventListener(resultListener);
        if (lifecycleListener != null)
            host.addActivityLifecycleCallback(lifecycleListener);
    }

    /**
     * Unregisters the listeners when the view leaves a window, so a detached view gets no more
     * host callbacks.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (resultListener != null)
            host.removeActivityEventListener(resultListener);
        if (lifecycleListener != null)
            host.removeActivityLifecycleCallback(lifecycleListener);
    }

    /**
     * The URL reaches the component through the arguments bundle passed to onCreate, which must
     * run before the component's view is created. The title bar is hidden because the container
     * supplies the surrounding page.
     */
    private KNBWebCompat createWebCompat(Activity activity, String url) {
        KNBWebCompat webCompat = KNBWebCompactFactory.getKNBCompact(1, null);
        Bundle arguments = new Bundle();
        arguments.putString("_k_k_o_u_", url);
        webCompat.onCreate(activity, arguments);
        webCompat.getWebSettings().invisibleTitleBar();
        return webCompat;
    }

    /**
     * Rebuilding replaces any earlier component: old child views are cleared and the old host's
     * listeners are removed before new ones are made.
     */
    void bindComponent(ActivityHost host, Webview raw) {
        removeAllViews();
        WebviewConfig config = raw.getConfig();
        // Returning here leaves the view empty and keeps the previous host and listeners
        // untouched.
        if (config == null) return;
        if (this.host != null) {
            if (resultListener != null)
                this.host.removeActivityEventListener(resultListener);
            if (lifecycleListener != null)
                this.host.removeActivityLifecycleCallback(lifecycleListener);
        }
        this.host = host;
        Activity activity = host.getActivity();
        this.setBackgroundColor(Color.WHITE);
        KNBWebCompat webCompat = createWebCompat(activity, config.getUrl());
        this.webCompat = webCompat;
        // The component's view fills this frame.
        this.addView(webCompat.onCreateView(LayoutInflater.from(activity), MTBContainerWebView.this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        WebView webview = webCompat.getWebView();
        configureWebView(webview, activity);
        // Page navigation is handled by PaymentWebClient, which also gets the activity, the
        // component and the config.
        webCompat.setOnWebViewClientListener(new PaymentWebClient(activity, webCompat, config));
        // Both listeners capture the local webCompat, so each keeps forwarding to the component
        // made in this call.
        resultListener = new ActivityResultListener() {
            @Override
            public void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                webCompat.onActivityResult(requestCode, resultCode, data);
            }
        };
        lifecycleListener = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                webCompat.onActivityCreated(savedInstanceState);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                super.onActivitySaveInstanceState(activity, outState);
                webCompat.onSaveInstanceState(outState);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                webCompat.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        };
        host.addActivityLifecycleCallback(lifecycleListener);
        // The result listener is registered now only if the view already has a window; otherwise
        // onAttachedToWindow registers it.
        if (getWindowToken() != null)
            host.addActivityEventListener(resultListener);
        // Passes a bridge around this view back to the core object so the core can drive this
        // view's lifecycle.
        raw.setLifecycle(new WebViewBridge(this));
    }

    /**
     * Turns on pinch zoom without the on-screen buttons and enables DOM storage. File and content
     * access are turned off, and the file-URL access flags are off on Lollipop and newer.
     */
    private void configureWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Remote web debugging only for debuggable builds
        if (SystemUtils.isDebuggable(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
