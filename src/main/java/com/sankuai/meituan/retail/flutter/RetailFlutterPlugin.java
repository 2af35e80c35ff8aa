/*
 * Serves POI-related calls on the "com.wme.poiInfo/plugin" channel, reading and saving store info
 * through RestaurantManager, SpManager and PoiManager. Some branches reply at once, some hand the
 * Result to another component, some start a network request without replying, and some return with
 * no reply at all. Names not listed get notImplemented. The Activity needed by the save branches
 * comes only from the activity binding, which the ActivityAware callbacks set and clear.
 */
package com.sankuai.meituan.retail.flutter;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.common.remindtoast.RemindToast;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.flutter.util.CategoryLogoUploader;
import com.sankuai.meituan.retail.taskcenter.TaskCenterService;
import com.sankuai.meituan.retail.taskcenter.TaskInfo;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * @Description POI 绑定信息Plugin
 */
public class RetailFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static final String channelName = "com.wme.poiInfo/plugin";
    public MethodChannel methodChannel;
    public ActivityPluginBinding activityBinding;

    static {
        Paladin.record(760294946537295496L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        //创建MethodChannel
        MethodChannel methodChannel = new MethodChannel(registrar.messenger(), channelName);
        //为Channel设置handler处理flutter调用native的响应事件
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("getPoiInfo".equals(call.method)) {
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            // Gson serializes a null RetailPoiInfo as the string "null", so the Dart side receives
            // a string in every case.
            result.success(new Gson().toJson(retailPoiInfo));
            return;
        }
        if ("saveLocalConfig".equals(call.method)) {
            String showPart = call.argument("showPart");
            String showAll = call.argument("showAll");
            // Both values must be present and be decimal integer strings; if showAll parses but
            // showPart does not, parseInt throws after showAll has been set on the in-memory
            // object, and nothing is saved.
            if (!TextStyleUtils.isEmptyOrNull(showPart) && !TextStyleUtils.isEmptyOrNull(showAll)) {
                RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
                retailPoiInfo.setShowAll(Integer.parseInt(showAll));
                retailPoiInfo.setShowPart(Integer.parseInt(showPart));
                SpManager.getInstance().save(retailPoiInfo);
            }
            return;

        }
        if ("fetchTaskCenterStatus".equals(call.method)) {
            String taskId = call.argument("taskId");
            if (!TextStyleUtils.isEmptyOrNull(taskId)) {
                // Starts an asynchronous status request for the parsed task id; the toast is shown
                // later, only when the response carries data marked completed, and nothing is sent
                // back over the channel.
                WMNetwork.a(WMNetwork.a(TaskCenterService.class).geTaskStatus(Long.parseLong(taskId)),
                        new ResponseSubscriber<BaseResponse<TaskInfo>>() {
                            @Override
                            public void onSuccess(@NonNull BaseResponse<TaskInfo> response) {
                                if (response.data != null&& response.data.isCompleted()) {
                                    RemindToast.show(ActivityStackTracker.getCurrentActivityIfIncluded());
                                }
                            }
                        }, "RetailFlutterPlugin");

            }
            return;
        }

        if ("isNovice".equals(call.method)) {
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            // The POI info is dereferenced directly, so this branch expects RestaurantManager to
            // hold one.
            result.success(retailPoiInfo.isNovice);
            return;
        }

        if ("signedIn".equals(call.method)) {
            boolean isLogin = UserCenter2.isUserPresent();
            //登录状态
            result.success(isLogin);
            return;
        }

        if ("savePoi".equals(call.method)) {
            // The arguments are expected to be a single JSON string describing a PoiInfo, not a
            // map.
            String arguments = call.arguments();
            if (!TextStyleUtils.isEmptyOrNull(arguments)) {
                Activity currentAct = activityBinding != null ? activityBinding.getActivity() : null;
                try {
                    PoiInfo poiInfo = GsonProvider2.getGson().fromJson(arguments, PoiInfo.class);
                    if (poiInfo != null) {
                        // The POI is stored even when no Activity is attached; only the broadcast
                        // and the presenter refresh depend on one.
                        PoiManager.getInstance().setPoiInfo(poiInfo);
                        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                        if (currentAct != null) {
                            LocalBroadcastManager.getInstance(currentAct).sendBroadcast(intent);
                            // The Activity is cast to LifecycleOwner so the callback follows its
                            // lifecycle; an Activity that is not a LifecycleOwner throws
                            // ClassCastException, which the catch below logs after the broadcast
                            // has already gone out.
                            PresenterManager.getInstance().attach(new RetailPoiPresenter("RetailFlutterPlugin"), new LifecycleCallback<RetailPoiPresenter.PoiDisplayState>((LifecycleOwner) currentAct) {
                                @Override
                                public void handleResult(@NonNull RetailPoiPresenter.PoiDisplayState poiDisplayState) {
                                    // Each loaded display state republishes its PoiInfo on the
                                    // default EventBus.
                                    EventBus.getDefault().post(poiDisplayState.poiInfo);
                                }

                                @Override
                                public void handleComplete() {

                                }
                            });
                        }


                    }
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }

            }
            return;
        }

        // 保存类目和logo
        if ("poiCategoryAndLocalLogoSave".equals(call.method)) {
            Activity currentActivity = currentActivity();
            // Without an Activity the call returns with no reply.
            if (currentActivity == null) {
                return;
            }
            // Missing arguments become empty strings; the uploader receives the Result and answers
            // the call itself.
            String mainCategory = call.hasArgument("mainCategory") ? (String) call.argument("mainCategory") : "";
            String secondCategory = call.hasArgument("secondCategory") ? (String) call.argument("secondCategory") : "";
            String logoPic = call.hasArgument("logoPic") ? (String) call.argument("logoPic") : "";
            CategoryLogoUploader.uploadCategoryLogo(currentActivity, mainCategory, secondCategory, logoPic, result);
            return;
        }
        if ("savePoiAuditInfo".equals(call.method) || "needRefreshFLowInfoNotification".equals(call.method)) {
            // accepted without native handling
            return;
        }

        if ("bluetoothDeviceDisplayName".equals(call.method)) {

            // Replies with an empty name rather than notImplemented.
            result.success("");
            return;
        }
        if ("autoPrint".equals(call.method)) {
            // accepted without native handling
            return;
        }

        result.notImplemented();
    }

    /**
     * Uses the same binding-only lookup as savePoi; this class has no registrar fallback.
     */
    private Activity currentActivity() {
        return activityBinding != null ? activityBinding.getActivity() : null;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Removing the handler stops the engine from routing further calls here.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // The binding is null while the Activity is recreated, so the Activity-dependent branches
        // take their no-Activity path until reattachment.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }
}
