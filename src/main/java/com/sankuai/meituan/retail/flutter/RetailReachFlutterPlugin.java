/*
 * Answers two calls from Flutter on the reach channel. One reports whether the workbench tab is
 * the current page; the other opens a native route for a given URL. The ActivityAware callbacks
 * keep the current activity, which is used as the navigation context. When it is absent, the code
 * falls back to the application context. Every jump attempt reports a success value (1.0) or a
 * failure value (0.0) to the quality monitor before it returns.
 */
package com.sankuai.meituan.retail.flutter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.retail.ReachNoticeManager;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * 触达Flutter插件
 */
public class RetailReachFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * The Dart side must use this exact channel name for its calls to arrive in onMethodCall.
     */
    public static final String CHANNEL_NAME = "com.smb.reach/plugin";

    // 方法名
    public static final String CURRENT_PAGE_IS_WORKBENCH_METHOD = "currentPageIsWorkbench";
    public static final String NATIVE_JUMP_METHOD = "nativeJump";

    public static final String LOG_TAG = "RetailReachManager";
    /**
     * This is compared with the foreground activity's runtime class name, so a subclass or any
     * other activity does not match.
     */
    public static final String MAIN_ACTIVITY_CLASS_NAME = "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity";

    /**
     * Only onAttachedToEngine stores its channel here. The registerWith path builds its own
     * channel without keeping it, so onDetachedFromEngine only clears the channel created on
     * attach.
     */
    public MethodChannel channel;

    // 持有当前活动的Activity引用
    public Activity activity;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        new MethodChannel(registrar.messenger(), CHANNEL_NAME).setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    // ActivityAware相关方法
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // The activity is kept so handleNativeJump can start routes from an activity context.
        this.activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Clearing the activity during a configuration change means a jump made before
        // reattachment falls back to the application context.
        this.activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        this.activity = null;
    }

    /**
     * 核心方法：处理Flutter端调用
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // TextUtils.equals tolerates a null method name, which falls through to notImplemented
        // like any unknown method.
        if (TextUtils.equals(CURRENT_PAGE_IS_WORKBENCH_METHOD, call.method)) {
            handleCurrentPageIsWorkbench(call, result);
        } else if (TextUtils.equals(NATIVE_JUMP_METHOD, call.method)) {
            handleNativeJump(call);
        } else {
            result.notImplemented();
        }
    }

    /**
     * 判断是否为工作台Tab
     */
    private boolean isWorkbenchTabActive() {
        TopTabType activeTab = ReachNoticeManager.getInstance().currentTab;
        // The tab is compared by enum value against the tab state held by ReachNoticeManager's
        // singleton.
        return TopTabType.WORKBENCH.getValue() == activeTab.getValue();
    }


    /**
     * 判断当前页面是否为工作台
     */
    private void handleCurrentPageIsWorkbench(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // 1. 获取当前前台Activity
        Activity foregroundAct = ActivityTracker.getForegroundActivity();

        // 2. 无前台Activity但工作台Tab活跃则返回true
        if (foregroundAct == null && isWorkbenchTabActive()) {
            // When no activity is tracked in the foreground, the answer rests only on the tab
            // state.
            result.success(true);
            return;
        }

        // 3. 当前为MainActivity且工作台Tab活跃则返回true
        if (foregroundAct != null &&
                TextUtils.equals(MAIN_ACTIVITY_CLASS_NAME, foregroundAct.getClass().getName()) &&
                isWorkbenchTabActive()) {
            // Example: another activity opened on top of MainActivity is the foreground, so the
            // result is false even if the workbench tab is still selected.
            result.success(true);
            return;
        }

        // 4. 其他情况返回false
        result.success(false);
    }

    /**
     * This metric key receives 1.0 for a dispatched jump and 0.0 for an aborted one, tagged with
     * status and, on failure, an error reason.
     */
    public static final String REACH_JUMP_RATE_KEY = "reachAndroidJumpRate";

    private void handleNativeJump(@NonNull MethodCall call) {
        // The code prefers the tracked activity and falls back to the application context only
        // when the activity is null.
        Context context = activity;
        Map<String, String> jumpMonitorTags = new HashMap<>();
        if (activity == null) {
            AppLogger.logInfo(LOG_TAG, "Android activity为空，改为获取全局context对象");
            context = AppEnv.getAppContext();
        }
        if (context == null) {
            AppLogger.logError(LOG_TAG, "Android context为空，未执行跳转方法，跳出", new Object[0]);
            jumpMonitorTags.put("status", "error");
            jumpMonitorTags.put("error", "context为空");
            QualityMonitor.reportValue(REACH_JUMP_RATE_KEY, 0.0F, jumpMonitorTags);
            return;
        }
        // Reads "url" from the call's map arguments. A missing key gives null, which the empty
        // check below rejects.
        String url = call.argument("url");
        if (TextStyleUtils.isEmptyOrNull(url)) {
            AppLogger.logError(LOG_TAG, "url为空，未执行跳转方法，跳出", new Object[0]);
            jumpMonitorTags.put("status", "error");
            jumpMonitorTags.put("error", "url为空");
            QualityMonitor.reportValue(REACH_JUMP_RATE_KEY, 0.0F, jumpMonitorTags);
            return;
        }
        // Success is reported before the route starts, so the metric counts dispatched jumps, not
        // completed navigations.
        jumpMonitorTags.put("status", "success");
        QualityMonitor.reportValue(REACH_JUMP_RATE_KEY, 1.0F, jumpMonitorTags);
        AppLogger.logInfo(LOG_TAG, "nativeJump执行WMRouter跳转方法");
        // Builds the route for the URL through MemoryGcHook.createRoute with the router helper
        // singleton, then starts it on the chosen context.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).start(context);
    }
}
