/*
 * Process-wide singleton that warms up the WebView engine once by constructing a system WebView on
 * a background executor and then discarding it.
 */
package com.meituan.android.knb.core.runtime;

import android.content.Context;
import android.support.annotation.UiThread;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.mtwebkit.fusion.internal.system.SystemWebViewImpl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WebViewManager {

    public static final String TAG = "KnbWebViewManager";

    public static final WebViewManager INSTANCE = new WebViewManager();

    public static WebViewManager getInstance() {
        return INSTANCE;
    }

    // 保证只预热一次
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @UiThread
    public void prewarm(Context context) {
        // Returns before touching the flag, so after a call with a null context a later call with
        // a valid one can still start the prewarm.
        if (context == null) {
            KnbLog.warn("knb_core", TAG, "预热WebView内核失败: context为空");
            return;
        }
        if (this.initialized.compareAndSet(false, true)) {
            // The flag stays set even if construction fails on the executor, so no later call
            // retries.
            ThreadUtils2.runOnExecutor(() -> createWebViewKernel(context));
        }
    }

    // 创建一次WebView以加载内核
    private static void createWebViewKernel(Context context) {
        try {
            // Built on the application context rather than the caller's Context.
            new SystemWebViewImpl(context.getApplicationContext());
        } catch (Exception e) {
            KnbLog.error("knb_core", TAG, "预热WebView内核失败", e);
        }
    }
}
