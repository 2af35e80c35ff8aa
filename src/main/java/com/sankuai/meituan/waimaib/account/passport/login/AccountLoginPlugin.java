/*
 * Connects a Flutter method channel to native account storage. onMethodCall dispatches on the
 * method name. Most branches turn the untyped argument map into a bean by writing it to JSON and
 * reading it back with Gson, then pass it to the user, POI, region or preference managers and
 * reply on the result. The channel is created either by the legacy registrar or by the engine
 * binding, and it is cleared on detach. The static helpers find the registered instance through
 * RouteManager and call back into Flutter on that channel. The current activity comes from the
 * activity binding while one is attached, otherwise from the activity stack tracker.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.BindPhoneCallback;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiAggregationInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountLoginPlugin implements MethodChannel.MethodCallHandler, IFlutterPlugin, ActivityAware {

    /**
     * Both registration paths open the channel under this name, so it has to match the name the
     * Dart side uses.
     */
    public static String CHANNEL_NAME = "com.sankuai.wme/account";
    /**
     * Set by registerWith or onAttachedToEngine and nulled on engine detach. loadMainPage and
     * clearLoginInfo read it, so they work only while it is set.
     */
    public MethodChannel channel;
    public static final String LOG_TAG = "AccountLoginPlugin";
    public PluginRegistry.Registrar registrar;
    /**
     * Held between attach or reattach and the matching detach; getActivity falls back to the
     * activity stack while it is null.
     */
    public ActivityPluginBinding activityBinding;
    static {
        Paladin.record(6461372389969904249L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // Legacy registration path; onAttachedToEngine does the same channel setup for the newer
        // embedding.
        this.registrar = registrar;
        this.channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        this.channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check lets detach run more than once without failing.
        if (this.channel != null) {
            this.channel.setMethodCallHandler(null);
            this.channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Resolved once for the whole call. The bindPhone branch uses this value, while
        // verifyNewDevice asks getActivity again.
        Activity activity = getActivity();
        if (call.method.equals("saveAccount")) {
            Map map = call.argument("accountMap");
            Gson gson = new Gson();
            // The Gson round trip maps JSON keys onto LoginInfo field names, so keys that match no
            // field are dropped.
            LoginInfo loginInfo = gson.fromJson(gson.toJson(map), LoginInfo.class);
            saveLoginInfo(loginInfo);
            // savePoiList loops over poiLists directly, so it runs only when the list is present.
            if (loginInfo.poiLists != null) {
                savePoiList(loginInfo);
            }
            AppLogger.logInfo("AccountLoginPlugin", "saveAccount+", result);
            // The reply is sent only after both saves have returned, so Flutter sees them as
            // finished.
            result.success(true);
        } else if (call.method.equals("savePoiDetail")) {
            Map map = call.argument("poiDetail");
            Gson gson = new Gson();
            PoiAggregationInfo aggregationInfo = gson.fromJson(gson.toJson(map), PoiAggregationInfo.class);
            // The three parts of the aggregation are stored under class-name keys, and readers
            // must use exactly these keys.
            SpManager.getInstance().save("com.sankuai.meituan.waimaib.account.poi.bean.PoiOperationVo", aggregationInfo.poiOperation);
            SpManager.getInstance().save("com.sankuai.meituan.waimaib.account.poi.bean.MineVo", aggregationInfo.mine);
            SpManager.getInstance().save("com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode", aggregationInfo.qrCodes);
            // The reply waits for this callback: true when it yields a PoiInfo, false when it
            // yields null.
            PoiInfoRequestBuilder.savePoiInfo(aggregationInfo.basePoi, new PoiInfoRequestBuilder.PoiInfoCallback() {
                @Override
                public final void onPoiInfo(PoiInfo poiInfo) {
                    if (poiInfo != null) {
                        result.success(true);
                    } else {
                        result.success(false);
                    }
                }
            });
        } else if (call.method.equals("updatePoi")) {
            Map map = call.argument("poiModel");
            Gson gson = new Gson();
            Poi poi = gson.fromJson(gson.toJson(map), Poi.class);
            if (poi != null) {
                // LOG_TAG is passed so the manager can tell which caller made the update.
                PoiManager.getInstance().updatePoi(poi, LOG_TAG);
                result.success(true);
            } else {
                result.success(false);
            }
        } else if (call.method.equals("bindPhone")) {
            // Only onPhoneBound replies to Flutter; onBindFailed records the metric and sends
            // nothing back.
            AccountManager2.getInstance().bindPhone(activity, new BindPhoneCallback() {
                @Override
                public void onPhoneBound(FragmentActivity activity, String phone) {
                    // The activity handed to the callback is closed once the phone is bound, if
                    // one is given.
                    if (activity != null) {
                        activity.finish();
                    }
                    MetricMonitorService monitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getContext(), WMNetwork.getInstance().getUnionId());
                    // A value of 1.0 under login_bind_handler marks a bound phone; the failure
                    // path sends 0.0 under the same key.
                    monitorService.addValues("login_bind_handler", Arrays.asList(1.0F));
                    monitorService.send();
                    result.success(true);
                }

                @Override
                public void onBindFailed(FragmentActivity activity, Throwable e) {
                    MetricMonitorService monitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getContext(), WMNetwork.getInstance().getUnionId());
                    monitorService.addValues("login_bind_handler", Arrays.asList(0.0f));
                    monitorService.send();
                }
            });
        } else if (call.method.equals("verifyNewDevice")) {
            // The phone number comes from the saved user, not from the call arguments.
            String bindPhone = UserCenter2.getUser().bindPhone;
            if (TextHighlightUtils.isEmptyOrNullText(bindPhone)) {
                ToastUtils2.showToast(getActivity(), "手机号为空");
                result.success(false);
                return;
            }
            Bundle extras = new Bundle();
            extras.putString("bindPhone", bindPhone);
            AccountManager2.getInstance().startDeviceCheck(getActivity(), extras);
        } else if (call.method.equals("loadLoginBundle")) {
            if (call.arguments != null) {
                // The arguments are cast straight to Boolean, so a non-Boolean value throws
                // ClassCastException; null leaves the flag as it is.
                GrayControlService.isGrayLoaded = (Boolean)call.arguments;
            }
            result.success(null);
        } else {

            result.notImplemented();
        }
    }

    /**
     * Looks up the plugin registered with RouteManager by its class and sends mainLoad with the
     * token; Flutter's reply goes to the given result.
     */
    public static void loadMainPage(String bizToken, MethodChannel.Result result) {
            AccountLoginPlugin loginPlugin = (AccountLoginPlugin) RouteManager
            .getInstance()
            .getPlugins()
            .get(AccountLoginPlugin.class);
    HashMap<String,String> params = new HashMap();
    params.put("bizToken", bizToken);
    loginPlugin.channel.invokeMethod("mainLoad", params, result);
}

    public static void clearLoginInfo() {
        AccountLoginPlugin loginPlugin = (AccountLoginPlugin) RouteManager
            .getInstance()
            .getPlugins()
            .get(AccountLoginPlugin.class);
        // Sent without a result callback, so any reply from Flutter is ignored.
        loginPlugin.channel.invokeMethod("cleanLoginInfo", null);
    }

    /**
     * A null loginInfo or an empty bind phone stops here, and the empty case shows a toast, before
     * the device check starts.
     */
    private void checkBindPhone(LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        if (TextHighlightUtils.isEmptyOrNullText(loginInfo.bindPhone)) {
            ToastUtils2.showToast(getActivity(), "手机号为空");
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("bindPhone", UserCenter2.getUser().bindPhone);
        AccountManager2.getInstance().startDeviceCheck(getActivity(), extras);
    }


    private void saveLoginInfo(LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        // The user is saved first, and the remaining steps run only when loginInfo is not null.
        UserCenter2.saveUserInfo(User.createUser(loginInfo));

        SpManager.getInstance().put("KEY_CHECK_NEW_DEVICE_OPEN", loginInfo.openDeviceVerify);

        // The phone is written only when it is non-empty, so an earlier stored number survives a
        // login that has none.
        if (!TextHighlightUtils.isEmptyOrNullText(loginInfo.bindPhone)) {
            SpManager.getInstance().put("KEY_BIND_PHONE", loginInfo.bindPhone);
        }

        if (AppEnv.isDebugMode()) {
            AppLogger.logDebug("LoginInfo", new Gson().toJson(loginInfo));
        }
        final List<Poi> poiLists = loginInfo.poiLists;
        // A null or empty POI list ends the method here, so the region list is left untouched.
        if (CollectionUtil.isEmpty(poiLists)) {
            return;
        }

        List<SetManager.RegionInfo> regionList = new ArrayList<>();
        for (Poi poi : poiLists) {
            // One entry per POI. For example, two POIs produce two RegionInfo entries, each
            // holding that POI's id, region_id and region_version.
            regionList.add(new SetManager.RegionInfo(poi.id, poi.region_id, poi.region_version));
        }

        // The whole list is handed over in one call once the loop has finished.
        SetManager.getInstance().updateRegionList(regionList);
    }

    private void savePoiList(LoginInfo loginInfo) {
        List<Poi> pois = new ArrayList<>();
        for (Poi poi : loginInfo.poiLists) {
            // POIs without a name are dropped. For example, three POIs with one unnamed give a
            // saved list of two.
            if (!TextUtils.isEmpty(poi.poiName)) {
                pois.add(poi);
            }
        }
        PoiManager.getInstance().savePoiList(pois);
    }


    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    private Activity getActivity() {
        if (activityBinding != null) {
            return this.activityBinding.getActivity();
        }
        return ActivityStackTracker.getCurrentActivityIfIncluded();
    }
}
