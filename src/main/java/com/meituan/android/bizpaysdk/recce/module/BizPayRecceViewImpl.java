/*
 * Hosts one Recce page inside a floating-cashier container, with a load timeout and failure
 * reporting. The constructor first arms the timeout, then builds a RecceContext3 whose exception
 * handler, render callback and logger all close over the same RecceRuntimeInfo. It then stacks a
 * progress dialog and a full-size RecceRootView in a FrameLayout. loadUrl starts the application
 * only once; a finished render hides the progress, records time-to-interactive and sets rendered,
 * which stops the timeout from failing the page. Timeouts, runtime errors, bad schemes and load
 * exceptions all end in RecceDowngradeUtils.finishWithError with a numeric code. Lifecycle methods
 * forward background, foreground, back and destroy to the root view and report monitor events.
 */
package com.meituan.android.bizpaysdk.recce.module;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.platform.horn.RecceConfigManager;
import com.meituan.android.bizpaysdk.utils.AppStateUtils;
import com.meituan.android.bizpaysdk.utils.BizPayGrayUtils;
import com.meituan.android.bizpaysdk.utils.DisplayUtils;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;
import com.meituan.android.bizpaysdk.utils.RecceDowngradeUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceRenderCallback;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.context.RecceContextBuilder;
import com.meituan.android.recce.context.ThreadedContextFactory;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.exception.RecceExceptionHandler;
import com.meituan.android.recce.logger.ParamsProvider;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.android.recce.views.progressdialog.RecceProgressDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public final class BizPayRecceViewImpl {
    public static final String TAG = "BizPayRecceViewImpl";
    /**
     * When PatchProxy reports support for a method, the method's work is dispatched through it and
     * the local body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(677055483878501761L);
    }

    public RecceContext3 recceContext;
    public RecceRootView rootView;
    public RecceProgressDialog progressDialog;
    public FrameLayout container;
    public RecceRuntimeInfo params;
    /**
     * Guards loadUrl so the Recce application is started at most once per instance.
     */
    public boolean loadStarted;
    /**
     * Written by the render callback and read by the timeout runnable posted to the main looper;
     * volatile makes the write visible across threads.
     */
    public volatile boolean rendered;
    public String loadedUrl;
    /**
     * Counters and first-time flags are sent with every background or foreground event by
     * reportEvent.
     */
    public int backgroundCount;
    public int foregroundCount;
    public boolean firstBackground;
    public boolean firstForeground;
    /**
     * Start point for the appSwitchTime value in reportEvent.
     */
    public long createTime;
    /**
     * Bound to the main looper; destroyRecce clears all of its callbacks, which cancels a pending
     * timeout.
     */
    public Handler timeoutHandler;
    /**
     * Stays -1 until onRenderFinished, so any failure reported before rendering passes -1 as its
     * time-to-interactive.
     */
    public long ttiTime;

    /**
     * Wires the runtime info, Recce context and views together and reports bizpay.page.start. The
     * runtime info must carry the activity and url, because both are used here without a null
     * check.
     */
    public BizPayRecceViewImpl(Context context, RecceRuntimeInfo runtimeInfo) {
        Object[] objArr = {context, runtimeInfo};
        ChangeQuickRedirect changeQuickRedirect = BizPayRecceViewImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "32ff9f95f2b9e89b99e61d5123dcb2bc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "32ff9f95f2b9e89b99e61d5123dcb2bc");
            return;
        }

        loadStarted = false;
        rendered = false;
        firstBackground = true;
        firstForeground = true;
        backgroundCount = 0;
        foregroundCount = 0;
        ttiTime = -1;
        timeoutHandler = new Handler(Looper.getMainLooper());

        params = runtimeInfo;
        createTime = System.currentTimeMillis();

        // Must run after params is assigned, because getTimeoutMs reads params.sourceType. Arming
        // it before the context is built means that build time also counts toward the timeout.
        startTimeout(params);

        RecceContextBuilder builder = RecceContext3.builder(context, runtimeInfo.url, "bizpay");
        builder.exceptionHandler = createExceptionHandler(params);
        builder.renderCallback = createRenderListener(params);
        builder.logger = createLogger(params);
        recceContext = builder.build();
        // Stores the context back on the shared runtime info so other holders of that object can
        // reach it.
        runtimeInfo.recceContext = recceContext;
        rootView = new RecceRootView(recceContext);
        container = new FrameLayout(context);
        progressDialog = new RecceProgressDialog(context);
        // The progress dialog is a 130dp square centred in the container.
        int progressWidth = DisplayUtils.dp2px(130.0F);
        container.addView(progressDialog, new FrameLayout.LayoutParams(progressWidth, progressWidth, Gravity.CENTER));
        // The root view is added after the dialog, so it is drawn above it at full size.
        container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Map<String, Object> map = new MonitorUtils.ParamsBuilder()
                .put("cashier_type", "FLOATING_CASHIER")
                .putAll(runtimeInfo.buildReportParams()).params;
        MonitorUtils.reportEvent(runtimeInfo.activity, "bizpay.page.start", map);

        Log.d("Recce-Android", "RecceViewImpl bizpay_recce_create ");
        // Logs the time elapsed since MTBizPayManager.startTime, marking how long setup took from
        // the SDK entry point.
        Log.i("Recce-Android", "BizPayRecceViewImpl init spend time = " + BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime));
    }

    /**
     * Posts a one-shot check after getTimeoutMs milliseconds. With a null info nothing is posted,
     * so no timeout is ever reported.
     */
    private void startTimeout(final RecceRuntimeInfo info) {

        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect = BizPayRecceViewImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "ea31ab80c616fdd811342bafb866cf03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "ea31ab80c616fdd811342bafb866cf03");
            return;
        }

        if (info == null) {
            return;
        }
        // Reports a load timeout if rendering has not finished in time
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fails the page only if rendering has not finished. A render that completes
                // before the delay leaves this runnable as a no-op.
                if (info != null && info.activity != null && !rendered) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "bizpay.module.custom");
                    map.put("status", "fail");
                    map.put("error_name", "recce load timeout");
                    map.put("last_exception", "recce load timeout");
                    map.putAll(info.buildReportParams());
                    MonitorUtils.reportEvent(info.activity, "recce.load.timeout", map);

                    // Code 409 with rendered false; ttiTime is normally still -1 here, because a
                    // finished render would have skipped this branch.
                    RecceDowngradeUtils.finishWithError(info, 409, "error load timeout",
                            false, (int) ttiTime, null);
                }
            }
        }, getTimeoutMs());
    }

    /**
     * Every runtime exception is logged, reported as recce.running.exception, and the page is then
     * finished with the engine's own code and name.
     */
    private RecceExceptionHandler createExceptionHandler(final RecceRuntimeInfo info) {

        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect = BizPayRecceViewImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "1448b6f6c2e866e85974e58b536d0f16", 4611686018427387904L)) {
            return (RecceExceptionHandler) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "1448b6f6c2e866e85974e58b536d0f16");
        }

        return new RecceExceptionHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleException(int errorCode, String errorName, Throwable e) {
                // Any exception thrown while reporting or finishing is swallowed, so the handler
                // itself never throws back into the engine.
                try {
                    // 自己处理异常，建议输出日志，并上报到服务端
                    Log.d("Recce-Android", "RecceExceptionHandler errorCode " + errorCode + " errorName: " + errorName + " errorMsg: " + (e == null ? "" : e.getMessage()));

                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "bizpay.module.custom");
                    map.put("error_message", e == null ? "" : e.getMessage());
                    map.put("status", "fail");
                    map.put("error_name", errorName);
                    map.put("error_code", String.valueOf(errorCode));
                    map.put("last_exception", errorName);
                    map.putAll(info.buildReportParams());
                    MonitorUtils.reportEvent(info.activity, "recce.running.exception", map);

                    // Passes the live rendered flag and ttiTime so the failure path can tell a
                    // page that never showed from one that failed after it appeared.
                    RecceDowngradeUtils.finishWithError(info, errorCode, errorName, rendered, (int) ttiTime, e);
                } catch (Exception ex) {
                }
            }

            /**
             * Debug builds show the error as a toast; otherwise it is reported.
             */
            @Override
            public void handleNotifyError(int errorCode, String message, String extraData) {
                // Handles errors sent by the page rather than by the engine. The page is finished
                // in both debug and release builds; only the way the error is surfaced differs.
                Object[] objArr2 = {errorCode, message, extraData};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2,
                        false, "bc59be2476d39fd59a74da2ba70771a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2,
                            false, "bc59be2476d39fd59a74da2ba70771a3");
                    return;
                }
                Log.d("Recce-Android", "NotifyError code " + errorCode + " message: " + message + " extraData: " + extraData);

                if (info == null) {
                    return;
                }

                Activity context = info.activity;
                // Debuggable builds show a long toast instead of sending the recce.running.error
                // event.
                if (SystemUtils.isDebuggable((Context) context)) {
                    Toast.makeText(context, "code:" + errorCode + ", message:" + message + ", extraData:" + extraData, Toast.LENGTH_LONG).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "bizpay.module.custom");
                    map.put("error_message", message);
                    map.put("status", "fail");
                    map.put("error_code", errorCode);
                    map.put("last_exception", message);
                    map.putAll(info.buildReportParams());
                    MonitorUtils.reportEvent(info.activity, "recce.running.error", map);
                }

                // When the dev manager is enabled, the error is also forwarded as a business_error
                // event with its code, message and extra data.
                if (RecceDevManager.getInstance().isEnabled()) {
                    RecceDevManager.getInstance().module.invoke("sendEvent", "business_error", Integer.valueOf(errorCode), message, extraData);
                }

                // Reads ttiDone and ttiTime from the runtime info, which onRenderFinished sets
                // together with this instance's rendered and ttiTime.
                RecceDowngradeUtils.finishWithError(info, errorCode, message, info.ttiDone, info.ttiTime, null);
            }
        };
    }

    /**
     * Callback that turns engine render milestones into state on this instance and on the shared
     * runtime info.
     */
    private RecceRenderCallback createRenderListener(final RecceRuntimeInfo info) {

        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect = BizPayRecceViewImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "315ab13c99596bde94fe8c5d5e00dc84", 4611686018427387904L)) {
            return (RecceRenderCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "315ab13c99596bde94fe8c5d5e00dc84");
        }

        return new RecceRenderCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
            }

            /**
             * 渲染完成
             */
            @Override
            public void onRenderFinished(final String extraData) {
                try {
                    // Posted first so the dialog is dismissed through the dialog view's queue,
                    // whichever thread delivers this callback.
                    postHideProgress();

                    // Setting this flag is what disarms the timeout runnable's failure branch.
                    rendered = true;
                    info.ttiDone = true;
                    // Time-to-interactive is measured from info.startTime and is kept both as a
                    // long here and as an int on the runtime info.
                    ttiTime = BizPayGrayUtils.elapsedMillis(info.startTime);
                    info.ttiTime = (int) ttiTime;
                    // ttiTime is sent as the metric value. The tags also carry the page's extra
                    // data and the time elapsed since the SDK start point.
                    MonitorUtils.reportMonitorWithHornVersion(info.activity, "bizpay.page.load",
                            new MonitorUtils.ParamsBuilder()
                                    .put("cashier_type", "FLOATING_CASHIER")
                                    .put("extraTag", extraData)
                                    .put("timeToSDK", BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime))
                                    .putAll(info.buildReportParams()).params,
                            ttiTime);
                    Log.d("Recce-Android", "onRenderFinished ttiTime = " + ttiTime);
                    Log.i("Recce-Android", "onRenderFinished spend time = " + BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime));
                } catch (Exception e) {
                }
            }

            @Override
            public void onSizeChanged(int w, int h) {

            }

            // Records the wasm version and the time from info.startTime until resources were
            // ready. Both are kept on the runtime info.
            @Override
            public void onResourceReady(String wasmVersion, String resourceTime) {
                Object[] objArr2 = {wasmVersion, resourceTime};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2,
                        false, "f3656571d992025d159222d74ded1a4f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2,
                            false, "f3656571d992025d159222d74ded1a4f");
                    return;
                }
                Log.i("Recce-Android", "onResourceReady  spend time = " + BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime));
                info.wasmVersion = wasmVersion;
                info.wasmTime = (int) (BizPayGrayUtils.elapsedMillis(info.startTime));
            }
        };
    }

    /**
     * The logger builds a new HashMap from the runtime info's report params on each getParams
     * call, so values reflect the info's state at that moment.
     */
    private ParamsProvider createLogger(final RecceRuntimeInfo info) {

        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect = BizPayRecceViewImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "35bcacccc352f98a758ac109dbc9ab67", 4611686018427387904L)) {
            return (ParamsProvider) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "35bcacccc352f98a758ac109dbc9ab67");
        }

        return new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams() {
                HashMap<String, Object> map = new HashMap<>();
                Map<String, Object> params = info.buildReportParams();
                map.putAll(params);
                return map;
            }
        };
    }

    /**
     * The timeout comes from the per-sourceType config in milliseconds. For example, "5000" yields
     * a 5 s timeout, while a null or empty value falls back to 8000 ms.
     */
    private int getTimeoutMs() {
        String extra = RecceConfigManager.getBizpayTimeout(params.sourceType);
        if (!TextUtils.isEmpty(extra)) {
            return Integer.parseInt(extra);
        } else {
            return 8 * 1000;
        }
    }

    /**
     * Shows the progress dialog before returning the container, so the spinner is visible while
     * the page loads.
     */
    private View getContainerView() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        return container;
    }

    private void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * View.post runs hideProgress on the UI thread, which lets background callbacks dismiss the
     * dialog.
     */
    public final void postHideProgress() {
        if (progressDialog != null) {
            progressDialog.post(() -> hideProgress());
        }
    }

    private void hideProgress() {

        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = BizPayRecceViewImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "bf917471bd95463df0be528a3055dabd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "bf917471bd95463df0be528a3055dabd");
            return;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // After loading, the container background is switched to the transparent colour resource,
        // so the host activity shows around the page.
        if (container != null && params != null && params.activity != null) {
            container.setBackgroundColor(params.activity.getResources().getColor(R.color.bizpay_transparent));
        }
    }

    /**
     * Only the first call starts the application. Later calls still overwrite loadedUrl, so
     * getLoadedUrl returns the last url requested even though that url was not loaded.
     */
    private void loadUrl(String url) {

        try {
            loadedUrl = url;
            if (loadStarted) {
                return;
            }
            loadStarted = true;

            // Any url whose scheme does not start with "recce" finishes the page with code 407,
            // and the context is never pointed at it.
            if (!url.startsWith("recce")) {
                RecceDowngradeUtils.finishWithError(params, 407, "scheme is not recce",
                        rendered, (int) ttiTime, null);
                return;
            }

            // The url must be set on the context before startRecceApplication, which uses a
            // ThreadedContextFactory.
            recceContext.setUrl(url);
            rootView.startRecceApplication(new ThreadedContextFactory());
        } catch (Throwable throwable) {
            MTBizPayLogger.error("{0}, " + TAG + " loadUrl exception，{1}", "Recce-Android", throwable.getMessage());
            RecceDowngradeUtils.finishWithError(params, 405, "loadUrl exception",
                    rendered, (int) ttiTime, throwable);
        }
    }

    private String getLoadedUrl() {
        return loadedUrl;
    }

    /**
     * Tears down the page: hides progress, unmounts the application, cancels the pending timeout
     * and reports recce.page.close.
     */
    private void destroyRecce() {
        postHideProgress();

        rootView.unmountRecceApplication();
        // Removing every callback stops a late timeout from failing a page that has already been
        // closed.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        if (params != null) {
            // The close event's metric value is 1 if the page reached time-to-interactive and 0
            // otherwise.
            MonitorUtils.reportMonitorWithHornVersion(params.activity, "recce.page.close",
                    new MonitorUtils.ParamsBuilder()
                            .putAll(params.buildReportParams()).params,
                    params.ttiDone ? 1L : 0);
        }
        Log.i("Recce-Android", "recceRootView unbind");
    }

    private void showRecce() {
        rootView.appear();
        Log.i("Recce-Android", "recceRootView appear");
    }

    private void hideRecce() {
        rootView.disappear();
        Log.i("Recce-Android", "recceRootView disappear");
    }

    /**
     * The count is incremented before reporting and the first flag is cleared after, so the first
     * background event carries onBackgroundTimes 1 with firstBackground true.
     */
    public final void onAppBackground() {
        rootView.toBackground();
        backgroundCount += 1;
        reportEvent("recce.app.background");
        firstBackground = false;
        Log.i("Recce-Android", "recceRootView toBackground");
    }

    /**
     * Mirrors onAppBackground: the first foreground event reports onForegroundTimes 1 with
     * firstForeground true, and later events report false.
     */
    public final void onAppForeground() {
        rootView.toForeground();
        foregroundCount += 1;
        reportEvent("recce.app.foreground");
        firstForeground = false;
        Log.i("Recce-Android", "recceRootView toForeground");
    }

    private void handleBackPressed() {
        rootView.onBackPressed();
        Log.i("Recce-Android", "recceRootView onBackPressed");
    }

    /**
     * Returns the root view's saved instance state string.
     */
    private String saveRecceState() {
        return rootView.onSaveRecceInstanceState();
    }

    /**
     * Sends the counters, first-time flags, milliseconds since createTime and the current app
     * background-or-locked state, merged with the runtime report params. Any exception is
     * swallowed so lifecycle forwarding is never interrupted.
     */
    private void reportEvent(String event) {
        try {
            Map<String, Object> map = new MonitorUtils.ParamsBuilder()
                    .put("name", "bizpay.module.custom")
                    .put("onBackgroundTimes", backgroundCount)
                    .put("onForegroundTimes", foregroundCount)
                    .put("firstBackground", firstBackground)
                    .put("firstForeground", firstForeground)
                    .put("appSwitchTime", BizPayGrayUtils.elapsedMillis(createTime))
                    .put("bizpayStatus", AppStateUtils.isAppInBackgroundOrLocked(params.activity))
                    .putAll(params.buildReportParams()).params;
            MonitorUtils.reportEvent(params.activity, event, map);
        } catch (Exception e) {
        }
    }

}
