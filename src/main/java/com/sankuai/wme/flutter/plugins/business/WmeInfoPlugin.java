/*
 * Serves a Flutter method channel named by channelName. The engine attach hook registers this
 * object as the handler. onMethodCall then matches the method name through a long chain of string
 * comparisons, reads or writes account, shop, order, sound and settings state through app
 * singletons, and replies through the given Result, mostly with JSON strings built by Gson or
 * org.json. The activity-aware callbacks keep the current ActivityPluginBinding, so branches that
 * open pages or need a Context can reach the foreground Activity, and several of them fall back to
 * ActivityStackTracker. IM sound playback is the asynchronous path shared with
 * ImSoundResultCallback, and the static soundPlaying flag coordinates the two. Names that match no
 * branch get notImplemented.
 */
package com.sankuai.wme.flutter.plugins.business;

import com.sankuai.wme.printer.config.PrintTemplateConfigManager;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Push;
import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.product.TextDrawableUtils;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OpenGateHelper;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantSettingHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.data.autoaccept.IAutoAcceptChange;
import com.sankuai.wme.data.horn.MyAccountFlapConfig;
import com.sankuai.wme.data.syncreason.CancelReason;
import com.sankuai.wme.order.today.logistic.LogisticsEvaluation;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.poster.model.PosterEntranceHelper;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.flutter.plugins.business.mine.MinePluginActions;
import com.sankuai.wme.flutter.utils.ActivityPages;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.me.restaurant.PoiGuideUtils;
import com.sankuai.wme.me.restaurant.myrestaurant.utils.CategoryLogoUploader;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.today.partrefund.reject.CancelReasonHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.meituan.print.common.PrintPreferences;
import com.sankuai.meituan.print.template.TemplateSPManager;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WmeInfoPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {

    /**
     * Passed to the PatchProxy check at the top of each of the three private helpers below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between onAttachedToEngine and onDetachedFromEngine.
     */
    public MethodChannel methodChannel;
    /**
     * Set on attach and reattach and cleared on both detach callbacks, so currentActivity returns
     * null while no Activity hosts the engine.
     */
    public ActivityPluginBinding activityBinding;
    /**
     * Must equal the channel name used on the Dart side, because MethodChannel pairs the two ends
     * by name; getTemplateID also reuses it as a log tag.
     */
    public static String channelName = "com.wme.info/plugin";
    /**
     * Plain string reply that many branches send after a write; failValue is declared beside it.
     */
    public static String successValue = "success";
    public static String failValue = "fail";
    /**
     * Static, so every plugin instance and every ImSoundResultCallback share it. imSoundPlay sets
     * it to true before playback, and the callback clears it after replying.
     */
    public static boolean soundPlaying = false;

    static {
        Paladin.record(-3367481591536743655L);
    }

    public static boolean isSoundPlaying() {
        return soundPlaying;
    }

    /**
     * Returns the value just stored; the callers in this document ignore it.
     */
    public static boolean setSoundPlaying(boolean isPlaying) {
        soundPlaying = isPlaying;
        return soundPlaying;
    }

    public PushSoundManager.PlayStatusListener imService;

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Dropped during a configuration change so no branch uses an Activity that is being
        // recreated; onReattachedToActivityForConfigChanges restores it.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Registering this object as the handler routes every call on channelName into
        // onMethodCall.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // The null check keeps a second detach from throwing, and removing the handler stops
        // further calls from reaching this instance.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    /**
     * Dispatches on the exact method name. A Flutter Result may be answered at most once. The
     * imSoundPlay, updatePoiInfo, poiCategoryAndLocalLogoSave and openBusinessGame branches hand
     * the Result to other code that answers it later, so those branches must not reply themselves.
     */
    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        //获取用户信息
        if (methodCall.method.equals("getUserInfo")) {
            // Serializes the current User with Gson, then re-parses the JSON to add isSingle. If
            // no user is set, Gson yields the text null, which JSONObject rejects, so the
            // JSONException path replies with that unchanged text and no isSingle.
            User user = AccountManager2.getInstance().getCurrentUser();
            Gson gson = new Gson();
            String json = gson.toJson(user);
            try {
                JSONObject jsonObject = new JSONObject(json);
                jsonObject.put("isSingle", PoiManager.getInstance().isSinglePoi());
                json = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result.success(json);
        } else if (methodCall.method.equals("checkNewDeviceOpen")) {
            // Defaults to false when the key was never written; updateNewDeviceOpen writes the
            // same key.
            result.success(SpManager.getInstance().getBoolean("KEY_CHECK_NEW_DEVICE_OPEN", false));

        } else if (methodCall.method.equals("updateNewDeviceOpen")) {

            // The preference is written, and success sent, only when the isOpen argument is
            // present.
            if (methodCall.hasArgument("isOpen")) {
                Boolean isOpen = methodCall.argument("isOpen");
                SpManager.getInstance().putBoolean("KEY_CHECK_NEW_DEVICE_OPEN", isOpen);
                result.success(successValue);
            }

            //商品助手时候开启查询
        } else if (methodCall.method.equals("checkProductAssistant")) {
            // Reads the key that updateProductAssistant writes, defaulting to false.
            result.success(SpManager.getInstance().getBoolean("KEY_CHECK_PRODUCT_ASSISTANT_OPEN", false));

        } else if (methodCall.method.equals("updateProductAssistant")) {

            if (methodCall.hasArgument("isOpen")) {
                Boolean isOpen = methodCall.argument("isOpen");
                SpManager.getInstance().putBoolean("KEY_CHECK_PRODUCT_ASSISTANT_OPEN", isOpen);
                result.success(successValue);
            }

            //获取设备相关信息
        } else if (methodCall.method.equals("getEnvironmentInfo")) {
            // Every value is a string, so Gson produces a flat JSON object; sdkInt becomes text
            // through concatenation, for example 29 becomes "29".
            Map<String, String> doorControlConfig = new HashMap<>();
            doorControlConfig.put("uuid", DeviceInfo2.getSessionId());
            doorControlConfig.put("sdkInt", "" + Build.VERSION.SDK_INT);
            HostType ht = HostHelper.getCurrentHostType();
            // Falls back to the RELEASE name when no host type is set.
            doorControlConfig.put("hostType", ht != null ? ht.name() : HostType.RELEASE.name());
            doorControlConfig.put("hostUrlEApi", HostHelper.getCurrentBaseUrl());
            doorControlConfig.put("hostUrlEApp", PosterEntranceHelper.getH5Host());
            doorControlConfig.put("pushToken", Push.getToken(AppEnv.getAppContext()));

            Gson gson = new Gson();
            String json = gson.toJson(doorControlConfig);
            AppLogger.logInfo("getEnvironmentInfo: " + json);
            result.success(json);
            //获取baseUrl
        } else if (methodCall.method.equals("getBaseUrl")) {
            result.success(WMNetwork.getInstance().getBaseUrl());

            //获取打包环境
        } else if (methodCall.method.equals("fetchRunningEnvInfo")) {
            Map<String, String> doorControlConfig = new HashMap<>();
            // flavor is monkey only when AppEnv.getFlavor() returns 1, and other for any other
            // value; type follows the debug flag.
            doorControlConfig.put("flavor", AppEnv.getFlavor() == 1 ? "monkey" : "other");
            doorControlConfig.put("type", AppEnv.isDebugMode() ? "develop" : "release");
            Gson gson = new Gson();
            String json = gson.toJson(doorControlConfig);
            result.success(json);
            //获取主题的业务
        } else if (methodCall.method.equals("fetchThemeBusinessID")) {
            // The sort type is sent as a string, not a number.
            result.success(String.valueOf(DecorationConfigManager.getInstance().getSortType()));
            //获取门店信息
        } else if (methodCall.method.equals("fetchPoiInfo")) {
            // Logs a Babel event tagged with the calling page before building the reply; the
            // Activity passed to getPageName comes from currentActivity and can be null.
            Map<String, Object> tags = new HashMap<String, Object>();
            Activity activity = currentActivity();
            tags.put("pageUrl", ActivityPages.getPageName(activity));
            Babel.log(new Log.Builder("")
                    .tag("fetchPoiInfo.flutter")
                    .value(1)
                    .optional(tags)
                    .generalChannelStatus(true)
                    .build());
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Without a cached PoiInfo, isDessert defaults to true, while the other flags default
            // to false and the text fields to empty strings.
            boolean isDessert = true;
            if (poiInfo != null) {
                isDessert = poiInfo.isDessert == 1;
            }
            boolean isNewShop = CommonGrayManager.isGray("a1f33179-2463-4a1f-9a9f-4dc0b5c24a58");
            Map<String, Object> data = new HashMap<>();
            data.put("isDessert", isDessert);
            data.put("isRetail", poiInfo != null && poiInfo.isRetail());
            // Without shop info the pre-order reminder defaults to 60.
            data.put("preOrderReminder", poiInfo != null ? poiInfo.preOrderReminder : 60);//预定单提醒时间
            data.put("poiName", poiInfo != null ? poiInfo.poiName : "");
            data.put("poiLogoURLString", poiInfo != null ? poiInfo.logo : "");
            data.put("newOrderRemindFlag", poiInfo != null ? poiInfo.newOrderRemindFlag : 0);
            data.put("shippingTimeX", poiInfo != null ? poiInfo.shippingTimeX : "");
            data.put("poiId", poiInfo != null ? poiInfo.wmPoiId : "");
            data.put("isShowVideoModule", poiInfo != null && poiInfo.isShowVideoModule == 1);  //是否开通视频模块
            data.put("isSLAMerchant", poiInfo != null && poiInfo.slaFlag == 1);
            data.put("autoDispatchDeliveryRequest", poiInfo != null && poiInfo.logistics.auto_push == 1);//是否自动发送配送请求
            data.put("isDelayAutoDeliveryAllowed", poiInfo != null && poiInfo.isDelayAutoLogistics == 1);//是否允许延时送配送请求
            // The three delivery-team flags are asked of PoiLicenseHelper only when a PoiInfo
            // exists; otherwise each is false.
            data.put("isMeituanDeliveryTeam", poiInfo != null ? PoiLicenseHelper.isPlatformDelivery() : false);
            data.put("isHybridDeliveryTeam", poiInfo != null ? PoiLicenseHelper.isHybridLogistic() : false);//是否是混合配送团队
            data.put("isFastDeliveryTeam", poiInfo != null ? PoiLicenseHelper.isSpecialDelivery() : false);//是否是极速达配送团队
            // Coordinates are stored as integers scaled by one million, so 39904200 becomes
            // 39.9042. Without a PoiInfo, both keys are left out of the map entirely instead of
            // defaulting.
            if (poiInfo != null) {
                data.put("latitude", ((double) poiInfo.latitude) / 1000000.0D);
                data.put("longitude", ((double) poiInfo.longitude) / 1000000.0D);
            }
            data.put("statusDesc", poiInfo != null ? poiInfo.statusDesc : "");
            // status is sent as text here, for example 1 becomes "1", but as a number in
            // getShopStatus.
            data.put("status", poiInfo != null ? poiInfo.status + "" : "");
            data.put("isNewShopEnable", isNewShop);
            data.put("hasQikeDistributor", PoiManager.getInstance().isQikeDistributor());
            // valid uses -1 to mean that no shop info is cached.
            data.put("valid", poiInfo != null ? poiInfo.valid : -1);
            data.put("customerServiceDeviceName", IMSettingHelper.getNickName()); // 客服名称
            data.put("showReserveDayFlag", poiInfo != null ? poiInfo.showReserveDayFlag : 0);
            data.put("bdId", poiInfo != null ? poiInfo.bdId : 0L);
            data.put("poiImSwitch", poiInfo != null ? poiInfo.poiImSwitch : 1);
            // acrossDay defaults to the text 0:0.
            data.put("acrossDay", poiInfo != null ? poiInfo.acrossDay : "0:0");
            data.put("subStatus", poiInfo != null ? poiInfo.subStatus : 0L);
            data.put("poiCategoryType", poiInfo != null ? poiInfo.poiCategoryType : 0);
            data.put("qualificationUrl", poiInfo != null ? poiInfo.qualificationUrl : "");
            data.put("modifyDispatchDuration", poiInfo != null ? poiInfo.modifyDispatchDuration : 0);
            data.put("slaFlag", poiInfo != null ? poiInfo.slaFlag : 0);
            data.put("iSignUrl", poiInfo != null ? poiInfo.iSignUrl : "");
            data.put("firstTagId", poiInfo != null ? poiInfo.firstTagId : 0L);
            // restType is stored as a string and parsed to int. Null or empty gives 0, and any
            // other non-numeric text throws NumberFormatException out of this handler.
            data.put("restType", poiInfo != null && !TextDrawableUtils.isEmptyOrNull(poiInfo.restType) ? Integer.parseInt(poiInfo.restType) : 0);
            data.put("statusDescInfo", poiInfo != null ? poiInfo.statusDescInfo : "");
            Gson gson = new Gson();
            String json = gson.toJson(data);
            result.success(json);
        } else if (methodCall.method.equals("fetchOceanParameters")) {
            // acctId and wmPoiId are read from UserParams and cast to String. primaryTagId is
            // turned into text, or is empty without a PoiInfo.
            UserParams userParams = UserParams.getInstance();
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            Map<String, Object> params = new HashMap<>();
            params.put("acctId", userParams != null ? (String) userParams.get("acctId") : "");
            params.put("wmPoiId", userParams != null ? (String) userParams.get("wmPoiId") : "");
            params.put("primaryTagId", poiInfo != null ? String.valueOf(poiInfo.primaryTagId) : "");
            Gson gson = new Gson();
            String json = gson.toJson(params);
            result.success(json);
        } else if (methodCall.method.equals("getTemplateID")) {

            // Reads the stored template id under the key from TemplateSPManager, using -1 when
            // none was stored, and replies with a long.
            long templateId = PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1);
            AppLogger.logInfo(channelName, "templateId: " + templateId);
            result.success(templateId);

        } else if (methodCall.method.equals("reloadPrintConfig")) {
            //打印模板重新拉取
            PrintTemplateConfigManager.getInstance().needRefresh = true;
            // needRefresh is set before loadPrintTemplates runs, so that load already sees the
            // flag.
            OrderApi.getPrint().loadPrintTemplates();
            result.success(successValue);

        } else if (methodCall.method.equals("saveOrderGuideStep")) {

            // The step is stored per shop by appending wmPoiId to the key, with an empty suffix
            // when there is no shop info; getOrderGuideStep reads the same key.
            if (methodCall.hasArgument("currentStep")) {
                String currentStep = methodCall.argument("currentStep");
                PoiInfo mPoiInfo = PoiLicenseHelper.getPoiInfo();
                SpManager.getInstance().putString("key_order_guide_current_step" + (mPoiInfo != null ? mPoiInfo.wmPoiId : ""), currentStep);

                String orderSimulateConfigKey = "WMBOpenDoorSubTaskSimulateOrderConfigStatusFor" + (mPoiInfo != null ? mPoiInfo.wmPoiId : "");
                // Only the exact step finishConfigGuide stores true for the simulated-order
                // config; any other step, including an empty one, stores false.
                if (!TextUtils.isEmpty(currentStep) && currentStep.equals("finishConfigGuide")) {
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), orderSimulateConfigKey, "true", 1);
                } else {
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), orderSimulateConfigKey, "false", 1);
                }
                result.success(successValue);
            }

        } else if (methodCall.method.equals("getOrderGuideStep")) {

            PoiInfo mPoiInfo = PoiLicenseHelper.getPoiInfo();
            // Uses the same per-shop key as saveOrderGuideStep and replies with whatever getString
            // returns when nothing was saved.
            String step = SpManager.getInstance().getString("key_order_guide_current_step" + (mPoiInfo != null ? mPoiInfo.wmPoiId : ""));
            result.success(step);

        } else if (methodCall.method.equals("getAppVersion")) {

            result.success(DeviceInfo2.appVersion);

        } else if (methodCall.method.equals("getBuildNum")) {

            // The reply is AppEnv.getUiType(), and the same value is also passed to showToastById.
            result.success(AppEnv.getUiType());
            ToastUtils2.showToastById(AppEnv.getAppContext(), AppEnv.getUiType());

        } else if (methodCall.method.equals("fetchLogisticsEvaluation")) {

            // Builds a JSON array string from the cached evaluations and skips null entries. A
            // null or empty list replies with an empty string rather than [].
            List<LogisticsEvaluation> logisticsEvaluations = SpManager.getInstance().loadList(LogisticsEvaluation.class);
            if (logisticsEvaluations != null && logisticsEvaluations.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (LogisticsEvaluation logisticsEvaluation : logisticsEvaluations) {
                    if (logisticsEvaluation != null) {
                        jsonArray.put(logisticsEvaluation.toJSONObject());
                    }
                }
                result.success(jsonArray.toString());
            } else {
                result.success("");
            }

        } else if (methodCall.method.equals("getShopStatus")) {
            // Same Babel page log as fetchPoiInfo, under this method's tag.
            Map<String, Object> tags = new HashMap<String, Object>();
            Activity activity = currentActivity();
            tags.put("pageUrl", ActivityPages.getPageName(activity));
            Babel.log(new Log.Builder("")
                    .tag("getShopStatus.flutter")
                    .value(1)
                    .optional(tags)
                    .generalChannelStatus(true)
                    .build());

            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            Map<String, Object> data = new HashMap<>();
            data.put("statusDesc", poiInfo != null ? poiInfo.statusDesc : "");// 门店状态提示信息
            // Without shop info, status defaults to the number 0, and statusDesc to an empty
            // string.
            data.put("status", poiInfo != null ? poiInfo.status : 0L);
            Gson gson = new Gson();
            String json = gson.toJson(data);
            result.success(json);

        } else if (methodCall.method.equals("onMinePageItemClick")) {
            // Acts only when type is given. The success reply at the end of the branch is sent
            // whether or not the type matched an action.
            if (methodCall.hasArgument("type")) {
                //Flutter层面会出现Activity为空的情况，
                Activity activity = currentActivity();
                // When the binding has no Activity, the code logs that case and tries the tracked
                // Activity. If that is also null, it logs again and returns without replying.
                if (activity == null) {

                    SeedManager.getInstance().getSeedStore().savePmLog("50006666", "onMinePageItemClick", "flutter");

                    activity = ActivityStackTracker.getCurrentActivityIfIncluded();

                    if (activity == null) {

                        SeedManager.getInstance().getSeedStore().savePmLog("50006666", "onMinePageItemClick", "native");
                        return;
                    }
                }

                String type = methodCall.argument("type");
                // Each known type opens a page or dialog on the resolved Activity; an unknown type
                // does nothing.
                if ("printerSetting".equals(type)) {
                    MinePluginActions.getInstance().openPrintSetting(activity);

                } else if ("remindSetting".equals(type)) {
                    MinePluginActions.getInstance().openSoundSetting(activity);

                } else if ("openShopSelf".equals(type)) {
                    MinePluginActions.getInstance().openPollingUrl(activity);

                } else if ("contactToBD".equals(type)) {
                    MinePluginActions.getInstance().onContactBdClick(activity);
                } else if ("contactService".equals(type)) {
                    MinePluginActions.getInstance().goToService(activity);

                } else if ("clickLogout".equals(type)) {
                    MinePluginActions.getInstance().showLogoutConfirm(activity);
                } else if ("chooseShop".equals(type)) { //门店切换
                    // chooseShop and closeOpenBusinessAndSwitchShop run the same shop picker with
                    // -1 and report the same setting click.
                    ChangePoiUtil.startPoiChoose(activity, -1);
                    RestaurantSettingHelper.reportSettingSubPageClick("\u95e8\u5e97\u5207\u6362");
                } else if ("closeOpenBusinessAndSwitchShop".equals(type)) {
                    ChangePoiUtil.startPoiChoose(activity, -1);
                    RestaurantSettingHelper.reportSettingSubPageClick("\u95e8\u5e97\u5207\u6362");
                } else if ("gotoMyRestaurant".equals(type)) {
                    RestaurantSettingHelper.openRestaurantMenuPreview(activity);
                }
            }
            result.success(successValue);
            //一些角标信息等
        } else if (methodCall.method.equals("getMinePoiBuddleMap")) {
            // Replies with a Map rather than JSON, which the standard codec delivers to Dart as a
            // map of strings.
            Map<String, String> data = new HashMap<>();
            data.put("shopSetting", MinePluginActions.getInstance().getDialogTitle());
            data.put("orderSetting", MinePluginActions.getInstance().getDialogMessage());
            data.put("remindSetting", MinePluginActions.getInstance().getNotificationSetting());

            data.put("printerSetting", MinePluginActions.getInstance().getDialogHint());
            result.success(data);
        } else if (methodCall.method.equals("checkUpdate")) {
            // Same two-step Activity fallback as onMinePageItemClick: without any Activity it
            // returns without replying.
            Activity activity = currentActivity();
            if (activity == null) {
                SeedManager.getInstance().getSeedStore().savePmLog("50006666", "checkUpdate", "flutter");
                activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (activity == null) {
                    SeedManager.getInstance().getSeedStore().savePmLog("50006666", "checkUpdate", "native");
                    return;
                }
            }
            MinePluginActions.getInstance().checkForUpdate(activity);
            result.success(successValue);
        } else if (methodCall.method.equals("isPosDevice")) {
            result.success(AppEnv.isPosDevice());
        } else if (methodCall.method.equals("updateChecked")) {

            if (methodCall.hasArgument("isChecked")) {
                Boolean isChecked = methodCall.argument("isChecked");
                // The Boolean is mapped to 1 or 0 and compared back, so the switch receives the
                // same true or false that was passed in.
                int enable = isChecked ? 1 : 0;
                MinePluginActions.getInstance().setAutoUpdateSwitch(enable == 1);
            }
            result.success(successValue);
        } else if (methodCall.method.equals("isAutoUpdate")) {
            boolean isAutoUpdate = MinePluginActions.getInstance().isAutoUpdateEnabled();
            result.success(isAutoUpdate);
            //订单提醒
        } else if (methodCall.method.equals("gotoOrderNoticePage")) {
            Activity activity = currentActivity();
            if (activity == null) {
                SeedManager.getInstance().getSeedStore().savePmLog("50006666", "gotoOrderNoticePage", "flutter");
                activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (activity == null) {
                    SeedManager.getInstance().getSeedStore().savePmLog("50006666", "gotoOrderNoticePage", "native");
                    return;
                }
            }
            MinePluginActions.getInstance().openNewOrderInaudibleSetting(activity);
            result.success(successValue);
            //是单门店
        } else if (methodCall.method.equals("isSingle")) {
            // Answers with MinePluginActions.hasPoiPermission, not with the PoiManager single-shop
            // check that getUserInfo uses.
            result.success(MinePluginActions.getInstance().hasPoiPermission());
        } else if (methodCall.method.equals("canFlapEnable")) {
            result.success(MyAccountFlapConfig.isAccountFlapEnabled());
        } else if (methodCall.method.equals("isBalanceUploadRelease")) {
            // Gray-release checks reply with a boolean for a fixed switch key.
            result.success(CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d"));
            //语音助手灰度
        } else if (methodCall.method.equals("getVoiceAssistGray")) {
            result.success(CommonGrayManager.isGray("3fd9b98c-cdc9-4ac8-a2e7-e23c10cfcad9"));
            // im播放系统声音
        } else if (methodCall.method.equals("imSoundPlay")) {
            // Each argument stays null when absent and is passed on unchanged.
            String soundUrl = null;
            String imSoundName = null;
            if (methodCall.hasArgument("remindSoundUrl")) {
                soundUrl = methodCall.argument("remindSoundUrl");
            }
            if (methodCall.hasArgument("remindSoundName")) {
                imSoundName = methodCall.argument("remindSoundName");
            }

            // 设置声音播放开始标志位
            setSoundPlaying(true);
            // The flag is raised before playback starts, because ImSoundResultCallback replies
            // only while it is set. The Result is answered later from that callback, not in this
            // branch.
            playImSound(result, imSoundName, soundUrl);
        } else if (methodCall.method.equals("getSettingGuides")) {
            // Needs an Activity to serve as the Context; without one, it returns without replying.
            Activity activity = currentActivity();
            if (activity == null) {
                return;
            }
            String guides = buildSettingGuidesJson(activity);
            result.success(guides);
        } else if (methodCall.method.equals("getFingerPrint")) {
            String fingerprint = FingerPrintManager.getInstance().getDeviceFingerprint();
            result.success(fingerprint);

        } else if (methodCall.method.equals("isKeepScreen")) {
            boolean isKeepScreen = AutoAcceptHelper.isKeepScreenOn();
            result.success(isKeepScreen);
        } else if (methodCall.method.equals("setKeepScreen")) {
            // Always turns keep-screen on, ignores any arguments and sends no reply.
            AutoAcceptHelper.setKeepScreenOn(true);
        } else if (methodCall.method.equals("isGrantNotificationPermission")) {
            //通知打开权限
            boolean isPrinterConnected = AutoAcceptHelper.isPrinterConnected();
            // Replies with the printer-connected state from AutoAcceptHelper.
            result.success(isPrinterConnected);

        } else if (methodCall.method.equals("isBtDeviceConnected")) {
            //打印机在线
            boolean isPrinterEnabled = AutoAcceptHelper.isPrinterEnabled();
            // Replies with the printer-enabled state from AutoAcceptHelper.
            result.success(isPrinterEnabled);

        } else if (methodCall.method.equals("updateCurrentAutoAcceptMode")) {
            //修改自动接单状态
            AutoAcceptManager.getInstance().updateAcceptMode();

        } else if (methodCall.method.equals("closeGPRSAutoAccept")) {
            // A non-negative selfServiceType overwrites the static
            // NewOrderListener.selfServiceType before the accept mode is recomputed. A negative
            // value is ignored, and a failure while reading or unboxing the argument is caught and
            // logged.
            if (methodCall.hasArgument("selfServiceType")) {
                try {
                    int selfService = methodCall.argument("selfServiceType");
                    if (selfService >= 0) {
                        NewOrderListener.selfServiceType = selfService;
                    }
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
            // Recomputed even when selfServiceType is absent; no reply is sent.
            AutoAcceptManager.getInstance().updateAcceptMode();

        } else if (methodCall.method.equals("saveAutoAcceptInfo")) {
            // All four switches must be present; otherwise the branch returns before saving
            // anything or notifying listeners.
            AutoAcceptInfo acceptInfo = new AutoAcceptInfo();

            if (methodCall.hasArgument("citySwitch") && methodCall.hasArgument("masterSwitch") && methodCall.hasArgument("autoSwitch") && methodCall.hasArgument("gprsSwitch")) {

                acceptInfo.citySwitch = methodCall.argument("citySwitch");
                acceptInfo.masterSwitch = methodCall.argument("masterSwitch");
                acceptInfo.autoSwitch = methodCall.argument("autoSwitch");
                acceptInfo.gprsSwitch = methodCall.argument("gprsSwitch");
            } else {
                return;
            }
            //自动接单信息缓存
            SpManager.getInstance().save(acceptInfo);

            // After the save, each registered IAutoAcceptChange adapter is told the cached info
            // changed, so it reads the new values.
            List<IAutoAcceptChange> listeners = AdapterManager.getInstance().getAdapters(IAutoAcceptChange.class);
            if (listeners != null) {
                for (IAutoAcceptChange listener : listeners) {
                    listener.onAutoAcceptChanged();
                }
            }
        } else if (methodCall.method.equals("updatePoiInfo")) {
            //修改poiInfo
            HashMap<String, String> data = new HashMap<>();

            // Only the supplied fields go into the request map. String.valueOf turns a null
            // argument into the text null for the two pre-order keys, while preBook and
            // shippingTimeX keep a null value.
            if (methodCall.hasArgument("preOrderStart")) {
                data.put("preOrderStart", String.valueOf((String) methodCall.argument("preOrderStart")));
            }
            if (methodCall.hasArgument("preOrderEnd")) {
                data.put("preOrderEnd", String.valueOf((String) methodCall.argument("preOrderEnd")));
            }
            if (methodCall.hasArgument("preBook")) {
                data.put("preBook", (String) methodCall.argument("preBook"));
            }
            if (methodCall.hasArgument("shippingTimeX")) {
                data.put("shippingTimeX", (String) methodCall.argument("shippingTimeX"));
            }
            //数据变更请求接口
            PoiManager.getInstance().sendPoiRequest(data, this.toString(), new ResponseSubscriber<BaseResponse<PoiInfo>>() {
                @Override
                public void onSuccess(BaseResponse<PoiInfo> baseResponse) {
                    // The Result is held until the network call ends, then answered with an empty
                    // string on success.
                    result.success("");
                }

                @Override
                public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> responseWrapper) {
                    // Lets the base subscriber handle the error first, then fails the Flutter call
                    // with an empty error code.
                    super.handleError(responseWrapper);
                    result.error("", null, null);
                }
            });

            //预订单提前提醒时间获取
        } else if (methodCall.method.equals("getPreOrderReminderList")) {
            // Replies with the raw cached string, without parsing it.
            String preOrderReminder = SpManager.getInstance().getString("preOrderReminderList");
            result.success(preOrderReminder);

            //预定单修改
        } else if (methodCall.method.equals("updatePreOrderReminderTime")) {
            Map<String, Object> tags = new HashMap<String, Object>();
            Activity activity = currentActivity();
            tags.put("pageUrl", ActivityPages.getPageName(activity));
            Babel.log(new Log.Builder("")
                    .tag("updatePreOrderReminderTime.flutter")
                    .value(1)
                    .optional(tags)
                    .generalChannelStatus(true)
                    .build());
            // The reminder time is written into the cached PoiInfo right away and persisted
            // through setPoiInfo on a background thread. No reply is sent, and nothing changes
            // when no PoiInfo is cached.
            if (methodCall.hasArgument("reminderTime")) {
                int time = methodCall.argument("reminderTime");
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if (poiInfo != null) {
                    poiInfo.preOrderReminder = time;
                    // setPoiInfo runs on a BACKGROUND thread from ThreadManager instead of the
                    // calling thread.
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        @Override
                        public void run() {
                            PoiManager.getInstance().setPoiInfo(poiInfo);
                        }
                    });
                }
            }
            //获取im 配置名字
        } else if (methodCall.method.equals("getImName")) {

            String imName = IMSettingHelper.getNickName();
            result.success(imName);

        } else if (methodCall.method.equals("updateImName")) {

            if (methodCall.hasArgument("imName")) {
                String imName = methodCall.argument("imName");
                IMSettingHelper.setNickName(imName);
            }
            result.success(successValue);
            //获取IM 静默状态
        } else if (methodCall.method.equals("isSilence")) {
            // Replies true when order polling is not paused.
            boolean silence = !OrderApi.getPolling().isPollingPaused();
            result.success(silence);
        } else if (methodCall.method.equals("updateIMStatus")) {

            Map<String, Object> tags = new HashMap<String, Object>();
            Activity activity = currentActivity();
            tags.put("pageUrl", ActivityPages.getPageName(activity));
            Babel.log(new Log.Builder("")
                    .tag("updateIMStatus.flutter")
                    .value(1)
                    .optional(tags)
                    .generalChannelStatus(true)
                    .build());
            // The arguments are turned into text and parsed as a JSONObject, and a parse failure
            // is printed and ignored. optInt yields 0 when poiImSwitch is missing. The value is
            // stored under a key ending in wmPoiId, and no reply is sent.
            String params = methodCall.arguments.toString();
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject data = new JSONObject(params);
                    int poiImSwitch = data.optInt("poiImSwitch");
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    if (poiInfo != null) {
                        SpManager.getInstance().putInt("poiinfo_im_status" + poiInfo.wmPoiId, poiImSwitch);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (methodCall.method.equals("isNotificationSendPermitted")) {

            boolean isPermitted = OrderApi.getPolling().isNotifyEnabled(AppEnv.getAppContext());
            result.success(isPermitted);

        } else if (methodCall.method.equals("getAutoOpenVolume")) {

            int volume = SoundManager.getAutoTurnOnSoundSetting();
            result.success(volume);

        } else if (methodCall.method.equals("setAutoOpenVolume")) {

            if (methodCall.hasArgument("autoOpenType")) {

                // A nonzero type is saved directly. Zero, with an Activity present, raises the
                // volume to maximum and saves 0 only if GalleryPermissionUtil.hasPermission
                // passes. No reply is sent in any case.
                int volume = methodCall.argument("autoOpenType");

                if (volume != 0)
                    SoundManager.setAutoTurnOnSoundSetting(volume);

                Activity activity = currentActivity();
                if (volume == 0 && activity != null) {
                    // 关闭自动开启
                    SoundManager.setVolumeMax(activity);
                    if (GalleryPermissionUtil.hasPermission(activity)) {
                        SoundManager.setAutoTurnOnSoundSetting(0);
                    }
                }
            }
        } else if (methodCall.method.equals("notifycansunCountChange")) {
            // Both arguments and an Activity are needed to update the count and broadcast the
            // order change. The empty-string reply is sent in every case.
            if (methodCall.hasArgument("orderViewId") && methodCall.hasArgument("cansunCount")) {
                long orderViewId = methodCall.argument("orderViewId");
                int cansunCount = methodCall.argument("cansunCount");
                Activity activity = currentActivity();
                if (activity != null) {
                    CompensateCountUtil.updateCompensateCount(activity, cansunCount);
                    OrderBroadcasts.broadcastOrderContentChanged(orderViewId);
                }
            }
            result.success("");

        } else if (methodCall.method.equals("poiCategoryAndLocalLogoSave")) {

            // Missing arguments default to empty strings. The Activity, which can be null, and the
            // Result are handed to CategoryLogoUploader, and this branch does not reply itself.
            String mainCategory = "";
            String secondCategory = "";
            String logoPic = "";
            if (methodCall.hasArgument("mainCategory")) {
                mainCategory = methodCall.argument("mainCategory");
            }
            if (methodCall.hasArgument("secondCategory")) {
                secondCategory = methodCall.argument("secondCategory");
            }
            if (methodCall.hasArgument("logoPic")) {
                logoPic = methodCall.argument("logoPic");
            }
            Activity activity = currentActivity();
            CategoryLogoUploader.saveCategoryLogo(activity, mainCategory, secondCategory, logoPic, result);

        } else if (methodCall.method.equals("isPoiCheckGuideAvatar")) {

            boolean isPoiCheckGuideAvatar = PoiGuideUtils.isCheckAvatarState();
            result.success(isPoiCheckGuideAvatar);

        } else if (methodCall.method.equals("updateOrderStatus")) {
            Activity activity = currentActivity();
            // Needs an Activity and orderString. orderViewId is parsed with Long.parseLong, and
            // only JSON parse errors are caught and logged here.
            if (activity != null && methodCall.hasArgument("orderString")) {
                String orderString = methodCall.argument("orderString");
                String orderViewId = methodCall.argument("orderViewId");
                try {
                    Order.updateOrderStatus(new JSONObject(orderString), Long.parseLong(orderViewId), activity);
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
            result.success("");

        } else if (methodCall.method.equals("updateOrderLogistics")) {

            // Requires an Activity and both arguments, though only the two strings are passed on.
            // The empty-string reply is sent either way.
            if (currentActivity() != null && methodCall.hasArgument("orderLogistics") && methodCall.hasArgument("orderViewId")) {
                String orderLogistics = methodCall.argument("orderLogistics");
                String orderViewId = methodCall.argument("orderViewId");

                OrderRepository.getInstance().updateLogistics(orderLogistics, orderViewId);
            }
            result.success("");

        } else if (methodCall.method.equals("loadOrderCancelReasons")) {
            // A null list replies with an empty string, while an empty list replies with [].
            List<CancelReason> cancelReasons = CancelReasonHelper.getCancelReasons();
            if (cancelReasons != null) {
                JSONArray jsonArray = new JSONArray();
                for (CancelReason cancelReason : cancelReasons) {
                    jsonArray.put(cancelReason.toJSONObject());
                }
                result.success(jsonArray.toString());
            } else {
                result.success("");
            }
        } else if (methodCall.method.equals("logOut")) {
            Activity activity = currentActivity();
            if (activity != null) {
                // Replies success even when no Activity is bound and no logout ran.
                UserCenter2.logoutCurrentAccount(activity, 10);
            }
            result.success("success");
        } else if (methodCall.method.equals("openBusinessGame")) {
            Activity activity = currentActivity();
            if (activity != null) {
                // With an Activity, the Result goes to OpenGateHelper; without one, nothing
                // replies.
                OpenGateHelper.openGateForChannel(activity, result);
            }
        } else if (methodCall.method.equals("goToMainActivityWithTab")) {
            Activity activity = currentActivity();
            if (activity != null) {
                // tabIndex defaults to 1 when it is absent or null; a present value is cast to
                // Integer.
                int tab = methodCall.hasArgument("tabIndex") && methodCall.argument("tabIndex") != null ? (Integer) methodCall.argument("tabIndex") : 1;
                RouterHelper.openMainWithPageCode(activity, tab);
                result.success(null);
            } else {
                // Fails the call with the message activity is null.
                result.error("", "activity is null", "");
            }
        } else {
            // Reached only by names that no branch above matches.
            result.notImplemented();
        }

    }

    /**
     * Returns the binding's Activity, otherwise the tracked Activity, otherwise null. Each miss is
     * logged with the same tags that checkUpdate uses. When PatchProxy reports support, the
     * dispatched result replaces the whole body.
     */
    private Activity resolveActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1872f74ea8b6d73b1044eecd12f17d2", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1872f74ea8b6d73b1044eecd12f17d2");
        }
        Activity activity = currentActivity();
        if (activity == null) {
            SeedManager.getInstance().seedStore.savePmLog("50006666", "checkUpdate", "flutter");
            activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity == null) {
                SeedManager.getInstance().seedStore.savePmLog("50006666", "checkUpdate", "native");
                return null;
            }
        }
        return activity;
    }

    /**
     * Turns each visible guide into a JSONObject and collects them in order into an array string,
     * so two guides give a two-element array. PatchProxy can supply the result instead.
     */
    private String buildSettingGuidesJson(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b559edf5ae24acdfd659496ce435ed95", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b559edf5ae24acdfd659496ce435ed95");
        } else {
            List<SettingGuide> guides = SettingGuideUtil.getVisibleGuides(context);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < guides.size(); ++i) {
                jsonArray.put(guides.get(i).toJSONObject());
            }
            return jsonArray.toString();
        }
    }

    /**
     * Each request gets its own ImSoundResultCallback bound to that call's Result and passed to
     * PushSoundManager with the application Context, so a later call does not answer an earlier
     * Result.
     */
    private void playImSound(MethodChannel.Result result, String name, String remindSoundUrl) {
        if (PatchProxy.isSupport(new Object[]{result, name, remindSoundUrl}, this, changeQuickRedirect, false, "38638f35e638be96f64384abc4eddb97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result, name, remindSoundUrl}, this, changeQuickRedirect, false, "38638f35e638be96f64384abc4eddb97");
            return;
        }
        PushSoundManager.PlayStatusListener playStatusListener = new ImSoundResultCallback(this, result);
        PushSoundManager.getInstance().playInternal(AppEnv.getAppContext(), name, remindSoundUrl, 29, playStatusListener);
    }

    /**
     * Null whenever no Activity is bound, including between a configuration-change detach and the
     * reattach that follows.
     */
    private Activity currentActivity() {
        if (activityBinding != null) {
            return activityBinding.getActivity();
        }
        return null;
    }
}
