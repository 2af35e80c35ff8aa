/*
 * Hosts one Recce page. The constructor starts a load timeout and builds the Recce context with an
 * exception handler, render listener and params provider that all share this instance and the
 * session. It also stacks a centered progress spinner and the root view in a FrameLayout. Callers
 * take getContainerView, which shows the spinner, then call loadUrl; the render listener later
 * marks the page loaded and posts the spinner's dismissal. pageLoaded and ttiTime are shared with
 * those helpers through static accessors, and unbind cancels anything still queued on mainHandler,
 * including the timeout.
 */
package com.sankuai.eh.component.recce.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.context.RecceContextBuilder;
import com.meituan.android.recce.context.ThreadedContextFactory;
import com.meituan.android.recce.exception.RecceExceptionHandler;
import com.meituan.android.recce.RecceEventListener;
import com.meituan.android.recce.logger.ParamsProvider;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.android.recce.views.progressdialog.RecceProgressDialog;
import com.sankuai.eh.component.recce.horn.RecceHornConfigManager;
import com.sankuai.eh.component.recce.utils.BizPayHelper;
import com.sankuai.eh.component.recce.utils.RecceTrace;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.eh.component.service.utils.EhcStatusUtils;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.eh.component.service.utils.ScreenUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class RecceViewImpl {
    static {
        Paladin.record(6366361140692978167L);
    }

    public static final String TAG = "RecceViewImpl";
    public RecceContext3 recceContext;
    public RecceSession pageConfig;
    public RecceRootView rootView;
    public FrameLayout container;
    public RecceProgressDialog progressDialog;
    public long startTime;
    /**
     * Guards loadUrl so only the first call starts loading, even if that call fails.
     */
    public boolean loadStarted = false;
    public String url;
    /**
     * Written by RenderListener and read by LoadTimeoutTask and ExceptionHandlerImpl; volatile so
     * a write on one thread is seen by readers on another.
     */
    public volatile boolean pageLoaded = false;
    /**
     * Stays -1 until the render listener records TTI, so early error reports pass -1.
     */
    public long ttiTime = -1;
    /**
     * These stay true until the first background or foreground event has been traced, so that
     * first event reports true.
     */
    public boolean firstBackground = true;
    public boolean firstForeground = true;
    public int onBackgroundTimes = 0;
    public int onForegroundTimes = 0;
    /**
     * Bound to the main looper; it holds the load timeout so unbind can cancel it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Setters return the value they store.
     */
    public static long setTtiTime(RecceViewImpl view, long ttiTime) {
        view.ttiTime = ttiTime;
        return ttiTime;
    }

    public static boolean setPageLoaded(RecceViewImpl view, boolean pageLoaded) {
        view.pageLoaded = pageLoaded;
        return pageLoaded;
    }

    public static boolean isPageLoaded(RecceViewImpl view) {
        return view.pageLoaded;
    }

    public static long getTtiTime(RecceViewImpl view) {
        return view.ttiTime;
    }

    public static long getStartTime(RecceViewImpl view) {
        return view.startTime;
    }

    public RecceViewImpl(Context context, RecceSession pageConfig) {
        this.pageConfig = pageConfig;
        this.startTime = System.currentTimeMillis();
        // The timer starts before the context is built, so construction time counts toward the
        // timeout.
        scheduleTimeout(pageConfig);
        RecceContextBuilder builder = RecceContext3.builder(context, pageConfig.url, "ehc");
        builder.exceptionHandler = createExceptionHandler(this.pageConfig);
        builder.callback = createRenderListener(this.pageConfig);
        builder.logger = createLogger(this.pageConfig);
        this.recceContext = builder.build();
        // The session keeps a reference to the same context.
        pageConfig.recceContext = this.recceContext;
        rootView = new RecceRootView(this.recceContext);
        container = new FrameLayout(context);
        progressDialog = new RecceProgressDialog(context);
        int widthAndHeight = ScreenUtils.dp2px(130.0F);
        container.addView(progressDialog, new FrameLayout.LayoutParams(widthAndHeight, widthAndHeight, Gravity.CENTER));
        // The root view is added after the spinner, so it is drawn above it and fills the
        // container.
        container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecceTrace.trackEvent("recce.page.start", new EHTrace.ParamsBuilder().put("name", (Object) "ehc.page.start").put("category", (Object) "ehc").putAll(pageConfig.getTraceInfo()).putAll(EHTrace.moduleTags("recce")).params);
        Log.d("Recce-Android", "RecceViewImpl eh_recce_create ");
    }

    // Closes the page if the Recce content has not finished rendering within the configured timeout.
    private void scheduleTimeout(final RecceSession pageConfig) {
        mainHandler.postDelayed(new LoadTimeoutTask(this, pageConfig), getTimeout());
    }

    private RecceExceptionHandler createExceptionHandler(final RecceSession pageConfig) {
        return new ExceptionHandlerImpl(this, pageConfig);
    }

    private RecceEventListener createRenderListener(final RecceSession pageConfig) {
        return new RenderListener(this, pageConfig);
    }

    private ParamsProvider createLogger(final RecceSession pageConfig) {
        return new ParamsProviderImpl(this, pageConfig);
    }

    /**
     * The default is 8000 ms, since postDelayed takes milliseconds; when the config source returns
     * an object, its bizpayTimeout entry is read with 8000 as the fallback value.
     */
    private int getTimeout() {
        int timeout = 8000;
        JsonElement config = RecceHornConfigManager.getBizpayConfig();
        if (config != null) {
            timeout = JsonUtils2.getAsInt(JsonUtils2.getElement(config, "bizpayTimeout"), timeout);
        }
        return timeout;
    }

    public View getContainerView() {
        showProgress();
        return container;
    }

    private void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void postDismissProgress() {
        if (progressDialog != null) {
            // Dismissal is queued on the spinner view rather than run at once; it does not go
            // through mainHandler, so unbind does not cancel it.
            progressDialog.post(DismissProgressTask.create(this));
        }
    }

    public static void dismissProgress(RecceViewImpl theThis) {
        if (theThis.progressDialog != null) {
            theThis.progressDialog.dismiss();
        }
        // The container background is set to the transparent colour only when an activity is
        // available to resolve the resource.
        if (theThis.container != null && theThis.pageConfig != null && theThis.pageConfig.activity != null) {
            theThis.container.setBackgroundColor(theThis.pageConfig.activity.getResources().getColor(R.color.transparent));
        }
    }

    public void loadUrl(String url) {
        try {
            // The url is stored before the guard, so later calls update it but never restart
            // loading.
            this.url = url;
            if (this.loadStarted) {
                return;
            }
            this.loadStarted = true;
            // A non-recce scheme is reported as 30205 and loadStarted stays true, so a retry with
            // a corrected url is ignored. A null url throws here and is reported as 30203 by the
            // catch below.
            if (!url.startsWith("recce")) {
                BizPayHelper.finishWithError(this.pageConfig, 30205, "scheme is not recce", this.pageLoaded, (int) ttiTime, null);
                return;
            }
            this.recceContext.setUrl(url);
            this.rootView.startRecceApplication(new ThreadedContextFactory());
        } catch (Throwable e) {
            BizPayHelper.finishWithError(this.pageConfig, 30203, "loadUrl exception", this.pageLoaded, (int) ttiTime, e);
        }
    }

    private String getUrl() {
        return this.url;
    }

    public void unbind() {
        // Spinner dismissal is posted first, then the app unmounts;
        // removeCallbacksAndMessages(null) drops every pending task on mainHandler, including a
        // timeout that has not fired.
        postDismissProgress();
        this.rootView.unmountRecceApplication();
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        Log.i("Recce-Android", "recceRootView unbind");
    }

    private void appear() {
        this.rootView.appear();
        Log.i("Recce-Android", "recceRootView appear");
    }

    private void disappear() {
        this.rootView.disappear();
        Log.i("Recce-Android", "recceRootView disappear");
    }

    public void onAppBackground() {
        this.rootView.toBackground();
        // The count rises before tracing and the first flag clears after it, so the first
        // background event reports onBackgroundTimes 1 with firstBackground true.
        this.onBackgroundTimes++;
        trackEvent("recce.app.background");
        this.firstBackground = false;
        Log.i("Recce-Android", "recceRootView toBackground");
    }

    public void onAppForeground() {
        this.rootView.toForeground();
        this.onForegroundTimes++;
        trackEvent("recce.app.foreground");
        this.firstForeground = false;
        Log.i("Recce-Android", "recceRootView toForeground");
    }

    private void handleBackPressed() {
        this.rootView.onBackPressed();
        Log.i("Recce-Android", "recceRootView onBackPressed");
    }

    private String saveInstanceState() {
        return this.rootView.onSaveRecceInstanceState();
    }

    /**
     * Failures while building or sending the trace are swallowed.
     */
    private void trackEvent(String action) {
        try {
            RecceTrace.trackEvent(action, new EHTrace.ParamsBuilder()
                    .put("name", (Object) "ehc.module.custom")
                    .put("onBackgroundTimes", (Object) onBackgroundTimes)
                    .put("onForegroundTimes", (Object) onForegroundTimes)
                    .put("firstBackground", (Object) firstBackground)
                    .put("firstForeground", (Object) firstForeground)
                    .put("appSwitchTime", (Object) ConfigUtils.elapsedTime(startTime))
                    .put("ehcStatus", (Object) EhcStatusUtils.getStatus(AppInfo2.getInstance()))
                    .putAll(pageConfig.getTraceInfo())
                    .putAll(EHTrace.moduleTags("recce")).params);
        } catch (Exception e) {
            // tracing failures are ignored
        }

    }

}
