/*
 * initFmp copies host and device details into the FmpMonitor singleton, decides sampling, and
 * registers activity lifecycle callbacks on the application context. When an activity is created,
 * AccountListCallback.shouldMonitor checks it, and the result goes into the shared static enabled
 * flag that gates the resume and pause handlers. On resume the page trace grows, and while
 * FmpDetector is monitoring the window callback is wrapped and a global layout listener is
 * attached to the decor view, with a debug view and float overlay in debug mode. On pause the
 * layout is judged and an FMP time or a failure is reported, after which the detector, report tags
 * and debug state are reset for the next page.
 */
package com.meituan.android.fmp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.ViewGroup;
import android.view.Window;

import com.dianping.monitor.UtilTools;
import com.meituan.android.fmp.bean.ReportTagsBean;
import com.meituan.android.fmp.horn.FmpHornConfig;
import com.meituan.android.fmp.utils.FmpUtils;
import com.meituan.android.fmp.utils.test.FloatView;
import com.meituan.android.fmp.utils.test.FrameRateMonitor;
import com.meituan.android.paladin.Paladin;

import java.util.concurrent.ConcurrentHashMap;

/**
 * FMP 初始化类
 *
 */
public final class FmpInitializer {

    static {
        Paladin.record(-5933342625123344L);
    }

    /**
     * 初始化 FMP
     *
     * @param host fmp 相关配置
     */
    public static void initFmp(final FmpHost host) {
        // Any exception during setup is swallowed, so a failing host call leaves monitoring off
        // instead of reaching the caller.
        try {
            if (host == null || host.getContext() == null) {
                return;
            }
            FmpHornConfig.init(host.getContext(), host.getTag());
            // 记录宿主与设备信息
            FmpMonitor monitor = FmpMonitor.getInstance();
            monitor.host = host;
            // Stored as the application context, which registerCallbacks casts to Application to
            // register the lifecycle callbacks.
            monitor.context = host.getContext().getApplicationContext();
            monitor.bizId = host.getBizId();
            monitor.appVersion = "" + UtilTools.getVersionCode(monitor.context);
            // Spaces in the model name become underscores, e.g. "Model X 1" becomes "Model_X_1";
            // an empty model leaves phoneModel as it was.
            if (!TextUtils.isEmpty(UtilTools.getPhoneModel())) {
                monitor.phoneModel = UtilTools.getPhoneModel().replace(' ', '_');
            }
            monitor.osVersion = UtilTools.getSystemVersion();
            monitor.pageKey = host.getPageKey();
            FmpMonitor.sampled = FmpUtils.isSampled(host);
            registerCallbacks(monitor.context);
        } catch (Exception ignored) {
        }
    }

    /**
     * One flag is shared by all activities, and each onActivityCreated overwrites it, so the
     * resume and pause handlers act on the result for the most recently created activity.
     */
    public static boolean enabled = false;

    private static void registerCallbacks(Context context) {
        if (context == null) {
            return;
        }

        // Debug mode is read from the default shared preferences only here, so a later change to
        // enable_fmp_debug takes effect only when initFmp runs again.
        FmpDetector.debugEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_fmp_debug", false);
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                enabled = AccountListCallback.shouldMonitor(activity);
                if (enabled) {
                    FmpDetector.getInstance().startMonitoring(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (enabled) {
                    FmpDetector detector = FmpDetector.getInstance();
                    // 记录页面路径
                    FmpMonitor monitor = FmpMonitor.getInstance();
                    String name = activity.getClass().getName();
                    // pageIndex advances only when reportTags exists, so each trace entry gets the
                    // next index; resuming A, then B, then A again passes indexes 0, 1 and 2.
                    if (monitor.reportTags != null) {
                        monitor.reportTags.pageTrace = FmpUtils.appendPageTrace(monitor.reportTags.pageTrace, monitor.pageIndex, name);
                        monitor.pageIndex++;
                    }
                    if (detector.monitoring) {
                        // 包装 Window.Callback，避免重复包装
                        Window.Callback callback = activity.getWindow().getCallback();
                        // A missing callback is replaced by a wrapper around the activity itself,
                        // which implements Window.Callback.
                        if (callback == null || !(callback instanceof FmpWindowCallback)) {
                            activity.getWindow().setCallback(new FmpWindowCallback(callback == null ? activity : callback));
                        }
                        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null
                                && activity.getWindow().getDecorView() instanceof ViewGroup) {
                            // The layout listener attaches to the decor view kept here, and pause
                            // later detaches from it and clears it.
                            detector.decorView = (ViewGroup) activity.getWindow().getDecorView();
                        }
                        if (detector.decorView != null) {
                            detector.decorView.getViewTreeObserver().addOnGlobalLayoutListener(detector.globalLayoutListener);
                        }
                        // Debug 模式下展示调试视图与浮层
                        if (FmpDetector.debugEnabled) {
                            detector.debugView.setWillNotDraw(false);
                            if (detector.decorView != null) {
                                detector.decorView.addView(detector.debugView);
                            }
                            if (detector.floatView != null && detector.frameRateMonitor != null) {
                                FrameRateMonitor frameRateMonitor = detector.frameRateMonitor;
                                // The Choreographer is fetched lazily and cached in a static
                                // field; getInstance returns the one for the calling thread, which
                                // here is the thread running the lifecycle callback.
                                if (FrameRateMonitor.choreographer == null) {
                                    FrameRateMonitor.choreographer = Choreographer.getInstance();
                                }
                                FrameRateMonitor.choreographer.postFrameCallback(frameRateMonitor);
                                FloatView floatView = detector.floatView;
                                // From Android M on, drawing the overlay needs the overlay
                                // permission; without it the settings screen opens and the float
                                // view is not shown on this resume.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(floatView.getContext())) {
                                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                                    floatView.getContext().startActivity(intent);
                                } else if (!floatView.isShowing) {
                                    floatView.windowManager.addView(floatView, floatView.layoutParams);
                                    floatView.isShowing = true;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (enabled) {
                    FmpDetector detector = FmpDetector.getInstance();
                    // 页面退出时按布局情况判断并上报
                    if (detector.monitoring && detector.fillRateJudgeBean != null) {
                        int layoutResult = FmpJudge.judgeLayout(detector.fillRateJudgeBean);
                        // Only RESULT_FAIL reports failure code 201. RESULT_INVALID cannot occur
                        // because the bean was checked non-null, and judgeLayout never returns
                        // RESULT_WEAK.
                        if (layoutResult != FmpJudge.RESULT_PASS) {
                            if (layoutResult == FmpJudge.RESULT_FAIL) {
                                FmpMonitor.getInstance().reportFailure(201);
                            }
                        } else {
                            // The FMP time is the last layout timestamp minus the start time, e.g.
                            // a start of 10000 and a last layout of 10850 give 850.
                            float fmpTime = detector.fillRateJudgeBean.lastLayoutTime - detector.startTime;
                            // A pass is reported only while the reference still holds an activity;
                            // a cleared reference drops it.
                            if (detector.activityReference != null && detector.activityReference.get() != null) {
                                FmpMonitor.getInstance().reportFmp(detector.activityReference.get(), "pageExit", fmpTime);
                            }
                        }
                    }
                    FmpMonitor.getInstance().onPagePause();
                    // Pending layout checks are removed before the handler is dropped, so none of
                    // them runs after the page leaves.
                    if (detector.handler != null) {
                        detector.handler.removeCallbacks(detector.layoutCheckRunnable);
                    }
                    if (FmpDetector.debugEnabled && detector.decorView != null && detector.debugView != null) {
                        detector.decorView.removeView(detector.debugView);
                    }
                    if (detector.decorView != null) {
                        detector.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(detector.globalLayoutListener);
                    }
                    detector.handler = null;
                    detector.decorView = null;
                    // With monitoring false, later resumes skip the window and layout setup until
                    // it is set again.
                    detector.monitoring = false;
                    detector.pageState = null;
                    detector.pageExtras = null;
                    // 重置上报标签
                    FmpMonitor monitor = FmpMonitor.getInstance();
                    if (monitor.reportTags != null) {
                        ReportTagsBean reportTags = monitor.reportTags;
                        // Only the listed fields are blanked and pageTrace is kept, so the trace
                        // spans pages; extraTags gets a fresh map.
                        reportTags.pageId = "";
                        reportTags.networkType = "";
                        reportTags.pageName = "";
                        reportTags.duration = 0.0F;
                        reportTags.renderTime = 0.0F;
                        reportTags.pageType = "";
                        reportTags.urlScheme = "";
                        reportTags.extraTags = new ConcurrentHashMap<>();
                    }
                    monitor.reported = false;
                    detector.fillRateJudgeBean = null;
                    detector.fillState = null;
                    // 关闭调试浮层与帧率监听
                    if (detector.floatView != null) {
                        FloatView floatView = detector.floatView;
                        if (floatView.isShowing) {
                            floatView.windowManager.removeViewImmediate(floatView);
                            floatView.isShowing = false;
                        }
                    }
                    if (detector.frameRateMonitor != null) {
                        FrameRateMonitor frameRateMonitor = detector.frameRateMonitor;
                        // Frame samples and the static last frame time are cleared so the next
                        // page starts counting fresh, and the frame callback is removed so a
                        // pending one does not fire.
                        frameRateMonitor.frameTimes.clear();
                        FrameRateMonitor.lastFrameTime = 0L;
                        if (FrameRateMonitor.choreographer != null) {
                            FrameRateMonitor.choreographer.removeFrameCallback(frameRateMonitor);
                        }
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
