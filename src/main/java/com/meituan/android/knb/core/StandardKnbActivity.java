/*
 * Hosts a KNB web page below a navigation bar. onCreate checks the remote router switch, builds
 * the startup params and sets up the bar. It then obtains a web view provider, reusing a
 * prerendered one when it can, attaches the bridge and title callback, starts loading if needed
 * and adds the web view to the layout. The other lifecycle callbacks forward to the provider's
 * lifecycleHandler, and resume/pause attach and detach crash and metrics tags. Back navigation
 * walks the page history before leaving, and the activity registers itself for FFP tags and
 * render-end events.
 */
package com.meituan.android.knb.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPRenderEndListener;
import com.meituan.android.common.weaver.interfaces.ffp.FFPTags;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StatusBarUtils2;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.metricx.KnbCrashInfo;
import com.meituan.android.knb.common.metricx.KnbMetricTags;
import com.meituan.android.knb.core.config.KnbCoreConfig;
import com.meituan.android.knb.core.config.RemoteConfigRegistry;
import com.meituan.android.knb.core.prerender.PrerenderManager;
import com.meituan.android.knb.core.runtime.KnbBridgeExtension;
import com.meituan.android.knb.core.runtime.KnbWebViewProvider;
import com.meituan.android.knb.core.utils.IntentUtils;
import com.meituan.android.knb.protocol.DefaultKnbCallback;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.knb.viewManager.KnbNavigationBar;
import com.meituan.android.knb.viewManager.NavigationBarUtils;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.TechStackProvider;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

/**
 * Web activity of KNB, hosting a KnbWebViewProvider below a navigation bar.
 */
public class StandardKnbActivity extends KnbBaseActivity implements TechStackProvider, FFPTags,
        FFPRenderEndListener {
    public static final String TAG = "StandardKnbActivity";

    /**
     * Stays null when onCreate exits early (router disabled or no intent), which is why the
     * lifecycle methods check it before use.
     */
    public KnbWebViewProvider mKnbWebViewProvider;
    public KnbNavigationBar mNavigationBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Config types are registered before the core config is read; a fresh KnbCoreConfig is
        // passed as the fallback value.
        RemoteConfigRegistry.registerAll();
        KnbCoreConfig coreConfig = KnbRemoteConfigManager.getInstance().getConfig(KnbCoreConfig.class, new KnbCoreConfig());
        // With the router off, the activity finishes before any layout, navigation bar or provider
        // exists.
        if (!coreConfig.routerSwitch) {
            KnbLog.warn("knb_core", TAG, "router is disabled");
            finish();
            return;
        }
        setContentView(R.layout.activity_knb_web_view);

        Intent intent = getIntent();
        // Returning here leaves the layout shown but no provider created and no FFP listeners
        // registered.
        if (intent == null) {
            return;
        }

        // 决定 startupParams 来源
        KnbPageParams startupParams;
        // The params come from the query of the intent's data URI when processing is enabled,
        // otherwise from the intent itself.
        if (coreConfig.enableParamsProcess) {
            startupParams = StartupParamsUtils.fromParams(UrlUtils2.getQueryParams(intent.getData()));
        } else {
            startupParams = StartupParamsUtils.fromIntent(intent);
        }

        if (StartupParamsUtils.isRedirectEnabled(startupParams)) {
            // 设置沉浸式
            NavigationBarUtils.setImmersive(getWindow());
        }

        // The navigation bar must exist before the provider is set up, because KnbBridgeExtension
        // below is given mNavigationBar.
        initNavigationBar(startupParams);

        String url = IntentUtils.getStringFromIntent(getIntent(), "url");
        KnbLog.debug("knb_core", TAG, "url: " + url);

        mKnbWebViewProvider = getKnbWebViewProvider(this, url, startupParams);
        // The page controller and event callback are attached before the load is started below.
        mKnbWebViewProvider.environment.setPageController(new KnbBridgeExtension(this, mNavigationBar, startupParams));
        setupWebViewEventListener();

        // 尚未开始时才启动加载（预渲染复用的实例可能已开始）
        if (!mKnbWebViewProvider.startGuard.get()) {
            // startGuard already true means a reused prerendered provider has begun loading, so
            // onCreate is not called a second time.
            mKnbWebViewProvider.onCreate();
        }

        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_layout);

        frameLayout.addView(mKnbWebViewProvider.webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // 注册Activity级别的FFP监听器
        Weaver.getWeaver().registerListener(this, FFPTags.class);
        // Both listener interfaces are registered here and removed again in onDestroy.
        Weaver.getWeaver().registerListener(this, FFPRenderEndListener.class);
    }

    /**
     * The default left button uses navigateBack, so it finishes the activity when there is no
     * in-page history.
     */
    private void initNavigationBar(KnbPageParams startupParams) {
        mNavigationBar = (KnbNavigationBar) findViewById(R.id.knb_navigation_container);
        mNavigationBar.setDefaultLlButtonClickListener((view) -> {
            navigateBack();
        });

        if (StartupParamsUtils.isPrefetchEnabled(startupParams)) {
            mNavigationBar.setVisibility(View.GONE);
        } else {
            mNavigationBar.setVisibility(View.VISIBLE);
        }

        // 状态栏透明时，导航栏下移状态栏的高度
        if (startupParams.isOffline()) {
            // For offline pages the status bar is made light and the bar is pushed down by the
            // status bar height, e.g. 24 px of top padding for a 24 px status bar.
            StatusBarUtils2.setLightStatusBar(getWindow(), 0);
            int statusBarHeight = StatusBarUtils2.getStatusBarHeight(getApplicationContext());
            mNavigationBar.setTopPadding(statusBarHeight);
        }
    }

    private void setupWebViewEventListener() {
        mKnbWebViewProvider.setEventCallback(new DefaultKnbCallback() {
            @Override
            public void onResult(String title) {
                // Titles delivered by the provider's callback are shown in the navigation bar.
                mNavigationBar.setTitle(title);
            }
        });
    }

    /**
     * Returns a prerendered provider when one matches, otherwise a new one bound to this activity.
     */
    private static KnbWebViewProvider getKnbWebViewProvider(Context context, String url, KnbPageParams startupParams) {
        KnbWebViewProvider knbWebViewProvider = null;
        String title = StartupParamsUtils.getTitle(startupParams);

        // Prerender reuse needs a non-empty title as the lookup key, and params that are null or
        // full screen. For example, a full-screen page titled "A" tries takePrerendered("A") and
        // falls back to a new provider only if that returns null.
        boolean prerenderAllowed = (startupParams == null || startupParams.isFullScreen());
        if (!TextUtils.isEmpty(title) && prerenderAllowed) {
            knbWebViewProvider = PrerenderManager.getInstance().takePrerendered(title);
        }
        if (knbWebViewProvider == null) {
            knbWebViewProvider = new KnbWebViewProvider(context, url, startupParams);
        } else {
            // A reused provider was built for another context and URL, so both are pointed at this
            // activity and the requested url.
            knbWebViewProvider.environment.context = context;
            knbWebViewProvider.environment.pageUrl = url;
        }

        return knbWebViewProvider;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mKnbWebViewProvider != null) {
            KnbLog.debug("knb_core", "KnbWebViewProvider", "onStart");
            mKnbWebViewProvider.lifecycleHandler.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mKnbWebViewProvider != null) {
            KnbLog.debug("knb_core", "KnbWebViewProvider", "onResume");
            mKnbWebViewProvider.lifecycleHandler.onResume();
            // bizId comes from the launch params' subtitle and pageId from the raptor traceId;
            // either may stay null.
            KnbPageParams pageParams = mKnbWebViewProvider.launchParams;
            String pageId = null;
            String bizId;
            if (pageParams != null) {
                bizId = mKnbWebViewProvider.launchParams.getSubtitle();
            } else {
                bizId = null;
            }
            if (mKnbWebViewProvider.raptor != null) {
                pageId = mKnbWebViewProvider.raptor.traceId;
            }
            // A new record is built on every resume and stored on the provider, so onPause removes
            // exactly the instance added here.
            mKnbWebViewProvider.metricsRecord = new KnbCrashInfo(bizId, pageId);
            CrashReporter.getInstance().addCustomInfo(mKnbWebViewProvider.metricsRecord);
            Metrics.getInstance().addTags(new KnbMetricTags(bizId, pageId));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mKnbWebViewProvider != null) {
            KnbLog.debug("knb_core", "KnbWebViewProvider", "onPause");
            mKnbWebViewProvider.lifecycleHandler.onPause();
            // Only the crash info is removed on pause; the metric tags added in onResume are left
            // in place.
            CrashReporter.getInstance().removeCustomInfo(mKnbWebViewProvider.metricsRecord);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mKnbWebViewProvider != null) {
            KnbLog.debug("knb_core", "KnbWebViewProvider", "onStop");
            mKnbWebViewProvider.lifecycleHandler.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mKnbWebViewProvider != null) {
            // The provider is destroyed after the superclass; the FFP listeners are unregistered
            // afterwards.
            mKnbWebViewProvider.onDestroy();
        }
        // 取消FFP监听
        Weaver.getWeaver().unregisterListener(this, FFPRenderEndListener.class);
        Weaver.getWeaver().unregisterListener(this, FFPTags.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The privacy hooks bracket both the superclass call and the forwarding to the provider.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (mKnbWebViewProvider != null) {
            mKnbWebViewProvider.lifecycleHandler.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    private void navigateBack() {
        // Without a provider or in-page history, the navigation bar button closes the activity
        // directly.
        if (mKnbWebViewProvider == null || !mKnbWebViewProvider.pageController.canGoBack()) finish();
        else mKnbWebViewProvider.pageController.navigateBackInPage();
    }

    @Override
    public void onBackPressed() {
        // The system back key first steps back in the page; only when it cannot does the default
        // back handling run.
        if (mKnbWebViewProvider != null && mKnbWebViewProvider.pageController.canGoBack()) mKnbWebViewProvider.pageController.navigateBackInPage();
        else super.onBackPressed();
    }

    @Nullable
    @UiThread
    public String getCurrentUrl() {
        // Returns null before a provider exists; otherwise the URL comes from the provider's
        // environment.
        if (mKnbWebViewProvider == null) return null;
        else return mKnbWebViewProvider.environment.getCurrentUrl();
    }

    @NonNull
    @Override
    public Map<String, Object> ffpTags() {
        // FFP tags are supplied by the provider.
        return mKnbWebViewProvider.getFfpTags();
    }

    @Override
    public String getTechStack() {
        // Identifies this activity's pages to Metrics under the tech stack "knb".
        return "knb";
    }

    @Override
    public void onFFPRenderEnd(@NonNull IRenderEndEvent iRenderEndEvent) {
        // A null event or one belonging to another activity is ignored.
        if (iRenderEndEvent == null || this != iRenderEndEvent.activity()) {
            return;
        }

        // FFP 回调是全局的，只处理属于当前 Activity 的事件
        if (mKnbWebViewProvider != null && mKnbWebViewProvider.raptor != null) {
            // The render-end tag is reported only when both the provider and its raptor reporter
            // exist.
            mKnbWebViewProvider.raptor.reportTags("knb.page.ffp.end", null);
        }
    }
}
