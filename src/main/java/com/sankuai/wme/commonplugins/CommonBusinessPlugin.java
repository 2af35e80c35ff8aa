/*
 * Bridges one Flutter method channel to native account, environment, sound, notification,
 * clipboard and identity-binding services. Either registration path builds the channel with this
 * object as its handler, and onMethodCall dispatches on the method name. Most cases answer the
 * Result at once with a string, a boolean or a JSON string. The sound, bind-info, national-auth
 * and preload cases keep the Result in a listener or presenter view held in a field and answer it
 * when the native side calls back. Activity-dependent cases get the activity from getActivity,
 * which prefers the current ActivityPluginBinding and falls back to the old-style registrar.
 */
package com.sankuai.wme.commonplugins;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Push;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.thirdparty.bindnationauth.EpassportBindNationAuthPresenter;
import com.meituan.epassport.thirdparty.bindnationauth.IEpassportBindNationAuthView;
import com.meituan.epassport.thirdparty.bindthirdinfo.EPassportBindInfoPresenter;
import com.meituan.epassport.thirdparty.bindthirdinfo.IEPassportBindInfoView;
import com.meituan.epassport.thirdparty.bindthirdinfo.ThirdBindInfo;
import com.meituan.epassport.thirdparty.unbindnationauth.EPassportUnBindNationAuthPresenter;
import com.meituan.epassport.thirdparty.unbindnationauth.IEPassportUnBindNationAuthView;
import com.meituan.msc.common.framework.Callback;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.wme.me.ContactBdManager;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.waimai.gallery.util.ImageUtil;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.host.H5HostHelper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.sound.SoundVolumeTable;
import com.sankuai.wme.utils.BatteryUtils;
import com.sankuai.wme.utils.BitmapUtil;
import com.sankuai.wme.utils.KeepAliveUtil;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.PhoneNumberUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.json.JSONObject;

/**
 * Supports both the old Registrar embedding and the FlutterPlugin/ActivityAware embedding. Apart
 * from the constants, its state is the channel, the two activity sources, the latest playback
 * listener and three presenters. These fields are written by channel calls and native callbacks
 * and are read later by other calls.
 */
public class CommonBusinessPlugin implements IFlutterPlugin, ActivityAware,
        MethodChannel.MethodCallHandler {

    /**
     * Both registration paths open the channel under this name, so the Dart side must create its
     * MethodChannel with the same string for its calls to arrive here.
     */
    public static final String CHANNEL_NAME = "com.wme.native/business";

    /**
     * In startSoundPlay, an itemType equal to this value selects the order-sequence/TTS branch
     * even when ttsContent is empty.
     */
    public static final int ITEM_TYPE_PLAIN = 1;
    /**
     * Compared against orderSeq in startSoundPlay. Zero is also the default when the argument is
     * absent, and it means no order sequence was given, so the TTS path is taken.
     */
    public static final int VALUE_ZERO = 0;

    public static final String TAG = "CommonBusinessPlugin";

    /**
     * Request code handed to the keep-alive notification permission request, so any
     * activity-result handling for that request will see 1300.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 1300;

    /**
     * Written only by registerWith. getActivity uses registrar.activity() when no activityBinding
     * is attached, which is the only activity source in the old embedding.
     */
    public PluginRegistry.Registrar registrar;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from registration until onDetachedFromEngine, which clears its handler and drops
     * it.
     */
    public MethodChannel methodChannel;
    /**
     * The playback listener made for the latest playSoundUrl call. It is set to null once that
     * listener answers its Result or when cancelPlayingSound runs.
     */
    public MediaService.MediaPlaybackListener soundCallback;
    /**
     * Held from onAttachedToActivity or onReattachedToActivityForConfigChanges until the matching
     * detach; getActivity reads the activity through it.
     */
    public ActivityPluginBinding activityBinding;

    /**
     * The playback listener maps a completed, failed and stopped playback to these three strings
     * in that order. Several synchronous cases also answer with them.
     */
    public static String RESULT_SUCCESS = "success";
    public static String RESULT_FAIL = "fail";
    public static String RESULT_STOP = "stop";

    static {
        Paladin.record(-4451907060048202538L);

    }

    /**
     * 旧插件注册方式
     *
     * @param registrar 旧插件注册时持有
     */
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // Storing the registrar lets getActivity resolve an activity in the old embedding, where
        // no ActivityPluginBinding is ever delivered.
        this.registrar = registrar;
        methodChannel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        // Until this handler is set, Dart calls on the channel have no receiver and fail on the
        // Dart side with a missing-plugin error.
        methodChannel.setMethodCallHandler(this);
    }

    /**
     * 新插件注册方式
     *
     * @param binding 新插件注册时 FlutterEngine 信息
     */
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Same channel name as registerWith, but the messenger comes from the engine binding. On
        // this path registrar stays null, so activities come only from activityBinding.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    /**
     * 插件从 FlutterEngine 解绑
     *
     * @param binding 当前插件的引擎信息
     */
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // 确保抛掉引入
        if (methodChannel != null) {
            // With the handler removed, the engine stops routing calls to this instance. Nulling
            // the field lets a later onAttachedToEngine build a fresh channel.
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    /**
     * 处理Flutter<->Android交互
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {

        // The activity is resolved once per call and may be null. Several cases then skip the UI
        // action but still answer success, so Dart cannot tell that nothing happened.
        String method = call.method;
        Activity activity = getActivity();
        switch (method) {
            // The user is serialized by Gson and re-parsed into a JSONObject so that extra keys
            // can be added. With no logged-in user, Dart receives an object holding only isSingle
            // and bizLoginToken.
            case "getUserInfo":
                User user = UserCenter2.getUser();
                try {
                    JSONObject object;
                    if (user == null) {
                        object = new JSONObject();
                    } else {
                        String arg = new Gson().toJson(user);
                        object = new JSONObject(arg);
                    }

                    object.put("isSingle", PoiManager.getInstance().isSinglePoi());
                    // JSONObject.put with a null value removes the key instead of storing null, so
                    // a missing token leaves bizLoginToken out of the JSON entirely.
                    object.put("bizLoginToken", EPassportPersistUtil.getToken());
                    result.success(object.toString());
                } catch (Throwable e) {
                    LogUtil.log("getUserInfo", e);
                    result.success("");
                }
                break;
            // Gathers the login and store fields into one map and sends it as a JSON string. Any
            // exception is logged and answered as "", as in getUserInfo.
            case "getAccountInfo":
                try {
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                Map<String, Object> loginInfos = new HashMap<>();
                String wmPoiId = UserCenter2.getPoiId();
                // cityId and status are sent as strings via String.valueOf, while valid, latitude
                // and longitude keep the types UserCenter2 returns.
                String cityId = String.valueOf(UserCenter2.getCityId());
                String webHost = UserCenter2.getWebHost();
                loginInfos.put("cityId", cityId);
                loginInfos.put("webHost", webHost);
                loginInfos.put("wmPoiId", wmPoiId);
                loginInfos.put("bsid", EPassportPersistUtil.getToken());
                Poi poi = PoiManager.getInstance().getPoi();
                // Both retail and dessert flags become false when no Poi is loaded, rather than
                // failing.
                loginInfos.put("isRetail", poi != null && poi.isRetail());
                loginInfos.put("isDessert", poi != null && poi.isDessert());
                loginInfos.put("valid", UserCenter2.getValid());
                loginInfos.put("poiLogoURLString", UserCenter2.getPoiLogo());
                loginInfos.put("poiName", UserCenter2.getPoiName());
                loginInfos.put("status", String.valueOf(UserCenter2.getStatus()));
                loginInfos.put("latitude", UserCenter2.getLatitude());
                loginInfos.put("longitude", UserCenter2.getLongitude());
                // A page-view metric tagged "getAccountInfo.flutter" is logged before the answer.
                // getPoiInfo does the same with its own tag.
                logPageView("getAccountInfo.flutter");
                result.success(JsonUtil.toJson(loginInfos));
                } catch (Throwable e) {
                    LogUtil.log("getAccountInfo", e);
                    result.success("");
                }
                break;
            case "getPoiInfo":
                logPageView("getPoiInfo.flutter");
                // Returns the manager's cached JSON string field as it stands, without refreshing
                // it; refreshPoiInfo is the call that asks for a remote update.
                result.success(PoiManager.getInstance().poiInfoJson);
                break;
            case "getPushToken":
                String pushToken = Push.getToken(AppEnv.getContext());
                result.success(pushToken);
                break;
            // Every value in this map is a string. sdkInt becomes a string through concatenation
            // and isPosDevice becomes "true" or "false", so Dart parses them itself.
            case "getEnvironmentInfo":
                Map<String, Object> number = new HashMap<>();
                number.put("uuid", AppInfo.uuid);
                number.put("sdkInt", "" + Build.VERSION.SDK_INT);
                number.put("isPosDevice", AppEnv.isPosDevice() ? "true" : "false");
                number.put("appVersion", AppInfo.appVersion);
                number.put("pushToken", Push.getToken(AppEnv.getContext()));
                HostType hostType = HostHelper.getCurrentHostType();
                // When the host helper reports no host type, the RELEASE name is sent, so Dart
                // always receives an enum name here.
                number.put("hostType", hostType != null ? hostType.name() : HostType.RELEASE.name());
                number.put("hostUrlEApi", HostHelper.getCurrentBaseUrl());
                // H5
                number.put("hostUrlEApp", H5HostHelper.getH5Host());
                // The whole environment JSON, push token included, is written to the log before it
                // is returned.
                String jsCall = new Gson().toJson(number);
                LogUtil.log("getEnvironmentInfo: " + jsCall);
                result.success(jsCall);
                break;
            case "getEnvUrl":
                // Without an originUrl argument the answer is an empty string. Otherwise the URL
                // is passed through the test-environment rewriter and the rewritten form is
                // returned.
                String envUrl = "";
                if (call.hasArgument("originUrl")) {
                    String currentUrl = (String) call.argument("originUrl");
                    envUrl = SwitchTestEnv.rewriteUrl(AppEnv.getContext(), currentUrl);
                }
                result.success(envUrl);
                break;
            case "gotoNotificationSettingsPage":
                if (activity != null) {
                    gotoNotificationSettings(activity);
                }
                // Answers success even when there was no activity and no settings page was opened.
                // Failures inside gotoNotificationSettings are only logged.
                result.success(RESULT_SUCCESS);
                break;
            case "logOut":
                if (activity != null) {
                    // Without an activity no logout happens, but Dart still receives "success".
                    UserCenter2.logoutCurrentAccount(activity, 10);
                }
                result.success("success");
                break;
            case "logoutWithAction":
                String logoutAction = "";
                if (call.hasArgument("param")) {
                    logoutAction = (String) call.argument("param");
                }
                // Unlike logOut, this case calls the logout with whatever getActivity returns,
                // null included. The action string defaults to "" when param is absent.
                UserCenter2.logoutCurrentAccount(logoutAction, getActivity(), 10);
                result.success("success");
                break;
            case "checkLogin":
                boolean isLogin = false;
                // Counts as logged in only when both a user and a Poi are loaded. A user without a
                // Poi answers false.
                if (UserCenter2.getUser() != null && PoiManager.getInstance().getPoi() != null) {
                    isLogin = true;
                }
                result.success(isLogin);
                break;
            case "contactToBD":
                // The answer is sent as soon as the contact list is shown, not after the user
                // picks anyone.
                new ContactBdManager().showContactList(activity);
                result.success("success");
                break;
            case "isEnableKeepAlive":
                result.success(KeepAliveUtil.isEnabled());
                break;
            case "enableKeepAlive":
                if (call.hasArgument("enable")) {
                    // The argument is unboxed as a boolean. When "enable" is absent the keep-alive
                    // setting is left unchanged, yet success is still answered.
                    boolean enable = (boolean) call.argument("enable");
                    KeepAliveUtil.setEnabled(enable);
                }
                result.success(RESULT_SUCCESS);
                break;
            case "isGrantNotificationPermission":
                // Reads the system's notification switch through the application context, so it
                // works without an activity.
                result.success(NotificationManagerCompat.from(AppEnv.getContext()).areNotificationsEnabled());
                break;
            case "openNotificationPermissionPage":
                if (activity != null) {
                    // The result is answered right away, before the user responds to the
                    // permission request.
                    com.sankuai.meituan.keepalive.KeepAliveNotificationUtil.requestPermission(activity, NOTIFICATION_REQUEST_CODE);
                }
                result.success(RESULT_SUCCESS);
                break;
            case "recordTracePageComplete":
                // Either name is null when its argument is absent, and it is passed on to the
                // chain monitor report as-is.
                String recordTagName = call.argument("pageName");
                String recordChannelName = call.argument("channelName");
                com.sankuai.wme.chainmonitor.ChainMonitor.report(new ChainCompleteReportInfo(recordChannelName, recordTagName, "completeTrace", ""));
                result.success(RESULT_SUCCESS);
                break;
            // Answers a JSON object of string values. acctId and wmPoiId come from UserParams and
            // primaryTagId from the Poi info; each is "" when its source is null. For example,
            // primaryTagId 12 is sent as "12".
            case "fetchOceanParameters":
                UserParams regIns = UserParams.getInstance();
                PoiInfo poiInfoPoi = PoiManager.getInstance().getPoiInfo();
                Map<String, Object> oceanParameters = new HashMap<>();
                oceanParameters.put("acctId", regIns != null ? (String) regIns.get("acctId") : "");
                oceanParameters.put("wmPoiId", regIns != null ? (String) regIns.get("wmPoiId") : "");
                oceanParameters.put("primaryTagId", poiInfoPoi != null ? String.valueOf(poiInfoPoi.primaryTagId) : "");
                result.success(new Gson().toJson(oceanParameters));
                break;
            case "getBizLoginToken":
                try {
                    String token = EPassportPersistUtil.getToken();
                    result.success(token);
                } catch (Throwable e) {
                    LogUtil.log("getBizLoginToken", e);
                    // This is the one case here that answers a channel error, with code "1" and
                    // the exception text as details.
                    result.error("1", "getBizLoginToken error", e.toString());
                }
                break;
            case "playSoundUrl":
                String soundUrl = call.argument("soundUrl");
                // The play count defaults to 1. The argument goes through toString, so both 3 and
                // "3" give 3, while "abc" is caught and leaves 1.
                int playTimes = 1;
                if (call.hasArgument("playCount")) {
                    try {
                        playTimes = Integer.parseInt(call.argument("playCount").toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // An empty or missing URL answers fail at once and plays nothing, so no listener
                // is registered.
                if (!TextUtils.isEmpty(soundUrl)) {
                    // A remote request for sound type 400. Its priority is read from the volume
                    // table under the same type, so registerSound or modifySound for type 400
                    // changes it.
                    com.sankuai.wme.media.SoundRequest soundRequest = new com.sankuai.wme.media.SoundRequest(400, soundUrl);
                    soundRequest.priority = SoundVolumeTable.getVolume(400);
                    soundRequest.playCount = playTimes;
                    soundRequest.isRemote = true;
                    // The listener is in place before the request is handed to the sound manager,
                    // so playback events for this request can reach it. The Result is answered
                    // later by that listener, not here.
                    playSoundWithCallback(result);
                    com.sankuai.wme.sound.SoundManager.playMediaMessage(soundRequest);
                } else {
                    result.success(RESULT_FAIL);
                }
                break;
            case "cancelPlayingSound":
                //取消音频播放
                com.sankuai.wme.sound.SoundManager.stopSound(400);
                clearSoundCallback();
                result.success(RESULT_SUCCESS);
                break;
            case "getWebHost":
                result.success(HostHelper.getWebHost());
                break;
            case "trackBehavior":
                String behavior = null;
                if (call.hasArgument("key")) {
                    behavior = (String) call.argument("key");
                    // A key time is recorded only for a non-empty key. Success is answered whether
                    // or not anything was recorded.
                    if (!TextUtils.isEmpty(behavior)) {
                        BatteryUtils.recordKeyTime(behavior);
                    }
                }
                result.success(RESULT_SUCCESS);
                break;
            case "copyToClipboard":
                // Both early exits return from onMethodCall after answering fail, so the copy runs
                // only with an activity and both arguments present.
                if (activity == null) {
                    result.success(RESULT_FAIL);
                    return;
                }
                if (!call.hasArgument("copyString") || !call.hasArgument("sceneToken")) {
                    result.success(RESULT_FAIL);
                    return;
                }
                String copyString = (String) call.argument("copyString");
                String sceneToken = (String) call.argument("sceneToken");
                com.sankuai.wme.utils.ClipboardUtil.copyTextWithChannel(activity, copyString, sceneToken);
                result.success(RESULT_SUCCESS);
                break;
            case "openNetworkDiagnose":
                if (activity == null) {
                    // Without an activity this case answers notImplemented rather than fail.
                    result.notImplemented();
                    return;
                }
                OpenNetworkDiagnose.startNetworkDiagnose(activity);
                // The device token used for logging is the push token, falling back to the device
                // id when the push token is null.
                String msg = Push.getToken(activity.getApplicationContext());
                if (msg == null) {
                    msg = AppInfo.getDeviceId();
                }
                LogUtil.setDeviceToken(msg);
                result.success(RESULT_SUCCESS);
                break;
            case "getMaxSoundVolume":
                // Converted to double before it is sent, so Dart receives a floating-point value.
                result.success((double) com.sankuai.wme.sound.SoundManager.getMaxStreamVolume(AppEnv.getContext()));
                break;
            case "registerSound":
            case "modifySound":
                // registerSound and modifySound share this code. It stores priority in the volume
                // table under soundType, and startSoundPlay, playSoundUrl and playResource read it
                // back through getVolume as the request priority.
                if (call.hasArgument("priority") && call.hasArgument("soundType")) {
                    int priority = (int)call.argument("priority");
                    int soundType = (int)call.argument("soundType");
                    SoundVolumeTable.putVolume(soundType, priority);
                    result.success(RESULT_SUCCESS);
                }
                break;
            // Each argument falls back to its default when absent. Numeric and boolean arguments
            // are cast directly, so Dart must send int and bool values for them.
            case "startSoundPlay":
                int playCount = 0;
                int soundType = 0;
                int itemType = 0;
                boolean isForce = false;
                String ttsContent = "";
                String resourceUrl = "";
                boolean needRecover = false;
                int orderSeq = 0;
                if (call.hasArgument("playCount")) {
                    playCount = (int)call.argument("playCount");
                }
                if (call.hasArgument("soundType")) {
                    soundType = (int)call.argument("soundType");
                }
                if (call.hasArgument("itemType")) {
                    itemType = (int)call.argument("itemType");
                }
                if (call.hasArgument("isForcePlay")) {
                    isForce = (boolean)call.argument("isForcePlay");
                }
                if (call.hasArgument("ttsContent")) {
                    ttsContent = (String)call.argument("ttsContent");
                }
                if (call.hasArgument("resourceUrl")) {
                    resourceUrl = (String)call.argument("resourceUrl");
                }
                if (call.hasArgument("needRecover")) {
                    needRecover = (boolean)call.argument("needRecover");
                }
                if (call.hasArgument("orderSeq")) {
                    orderSeq = (int)call.argument("orderSeq");
                }
                // A plain item or any TTS text takes this branch first. Inside it a non-zero
                // orderSeq wins over the text; for example itemType 1 with orderSeq 7 plays
                // sequence 7 and ignores ttsContent.
                if (itemType == ITEM_TYPE_PLAIN || !TextUtils.isEmpty(ttsContent)) {
                    if (orderSeq != VALUE_ZERO) {
                        com.sankuai.wme.sound.SoundManager.playSoundWithOrderSeqs(soundType, java.util.Collections.singletonList(orderSeq));
                    } else {
                        // With orderSeq 0, useEmbed true selects the embedded TTS engine and
                        // anything else selects the default TTS, both with the given text and
                        // needRecover flag.
                        boolean isNeedEmbed = false;
                        if (call.hasArgument("useEmbed")) {
                            isNeedEmbed = (boolean)call.argument("useEmbed");
                        }
                        if (isNeedEmbed) {
                            com.sankuai.wme.sound.SoundManager.playEmbedTTSSound(soundType, ttsContent, needRecover);
                        } else {
                            com.sankuai.wme.sound.SoundManager.playTTSSound(soundType, ttsContent, needRecover);
                        }
                    }
                } else if (!TextUtils.isEmpty("")) {
                    playResource(soundType, "", playCount, isForce);
                } else if (!TextUtils.isEmpty(resourceUrl)) {
                    // Reached for a non-plain item with no TTS text but a resource URL. For
                    // example, itemType 2 and resourceUrl "a.mp3" plays that file playCount times,
                    // with isForce deciding whether it plays at once.
                    playResource(soundType,
                            resourceUrl, playCount, isForce);
                } else {
                    // With no text and no URL, the sound manager's own sound for soundType is
                    // played.
                    com.sankuai.wme.sound.SoundManager.playSound(soundType);
                }
                result.success(RESULT_SUCCESS);
                break;
            case "stopSoundPlay":
                // Stops only the given type. Without soundType nothing is stopped, but success is
                // still answered.
                if (call.hasArgument("soundType")) {
                    int st = (int)call.argument("soundType");
                    com.sankuai.wme.sound.SoundManager.stopSound(st);
                }
                result.success(RESULT_SUCCESS);
                break;
            case "saveImageToGallery":
                String nameToSave = (String) call.argument("imageName");
                byte[] imageBytes = (byte[]) call.argument("image");
                // The bytes from Dart are decoded into a Bitmap. When decoding fails or there is
                // no activity, a channel error with code "1" is answered.
                Bitmap bitmap = BitmapUtil.decodeBytes(imageBytes);
                if (bitmap != null && activity != null) {
                    // The Result is handed on, so the image utility answers it after the save
                    // finishes.
                    ImageUtil.saveImageWithResult(activity, bitmap, nameToSave, result);
                } else {
                    result.error("1", "图片解析失败", "");
                }
                break;
            case "refreshPoiInfo":
                //刷新门店信息
                PoiManager.getInstance().updatePoiRemote(AppEnv.getContext(), UserCenter2.getPoiId(), null);
                result.success("success");
                break;
            case "makeCall":
                String phone = call.argument("phone");
                // An empty phone number or a missing activity means nothing is dialed, but success
                // is still answered.
                if (getActivity() != null && !TextUtils.isEmpty(phone)) {
                    PhoneNumberUtil.makeCall(activity, phone);
                }
                result.success("success");
                break;
            case "isHeadsetOn":
                result.success(com.sankuai.wme.sound.SoundManager.isHeadsetConnected(AppEnv.getContext()));
                break;
            case "getGrayWithToken":
                // Without a token the answer is false, the same as a token that is not gray.
                if (call.hasArgument("token")) {
                    result.success(CommonGrayManager.isGray((String)call.argument("token")));
                } else {
                    result.success(false);
                }
                break;
            case "getCyberIdentityStatus":
                // The answer is sent later by the bind-info presenter's view, not here.
                checkBindInfo(result);
                break;
            case "cyberIdentity":
                if (call.hasArgument("bind")) {
                    // The bind argument selects between the national-auth bind and unbind flows.
                    // Each flow answers with a JSON string carrying success, code and desc.
                    boolean isBind  = (boolean)call.argument("bind");
                    LogUtil.log(TAG, String.valueOf(isBind));
                    //true:开始绑定  false:开始解绑
                    if (isBind) {
                        requestNationBind(result);
                    } else {
                        requestNationUnbind(result);
                    }
                }
                break;
            case "preloadMSCPage":
                String appId = (String)call.argument("appId");
                String targetPath = (String)call.argument("targetPath");
                // The Result is answered from the preload callback. A cancelled preload logs and
                // sends nothing back.
                com.meituan.msc.modules.preload.PreloadManager.getInstance().preload(AppEnv.getContext(),
                        appId, targetPath, false, new Callback<PreloadResultData>() {
                    @Override
                    public void onSuccess(PreloadResultData data) {
                        LogUtil.log(TAG, "preloadMSCPage success, data: "
                                + (data != null ? data.toString() : "null"));
                        // onCancel answers nothing. Only success and failure reach Dart, and the
                        // error message goes in the details.
                        result.success("success");
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.log(TAG, "preloadMSCPage cancel");
                    }

                    @Override
                    public void onFail(String errMsg, Exception error) {
                        LogUtil.log(TAG, "preloadMSCPage fail, errMsg: " + errMsg
                                + ", error: " + (error != null ? error.getMessage() : "null"));
                        result.error("1", errMsg, error != null ? error.getMessage() : null);
                    }
                });
                break;
            default:
                // In debug builds an unknown method name throws, so a bridge that Dart calls but
                // Java lacks fails loudly. Release builds answer "" instead of notImplemented.
                if (AppEnv.isDebug()) {
                    throw new RuntimeException("flutter桥" + TAG + "未实现" + method);
                }
                result.success("");
        }
    }

    /**
     * Created on the first bind request and torn down by either outcome of its view, so each flow
     * after that builds a new one.
     */
    public EpassportBindNationAuthPresenter bindNationAuthPresenter;
    public EPassportBindInfoPresenter bindInfoPresenter;
    /**
     * Results from getCyberIdentityStatus calls that are waiting for a bind-info reply. The view
     * answers all of them with one value and then clears the list.
     */
    private final List<MethodChannel.Result> bindInfoResults = new ArrayList<>();
    public EPassportUnBindNationAuthPresenter unBindNationAuthPresenter;

    private void checkBindInfo(@NonNull final MethodChannel.Result result) {
        // The presenter is created lazily. Its view answers every result waiting in
        // bindInfoResults, so both callbacks tear it down (onPause, onDestroy, null) and the next
        // call builds a fresh one.
        if (null == bindInfoPresenter) {
            // Every call adds its result and sends another getBindInfo request, even when one is
            // already pending. With two calls before a reply, the first reply answers both results
            // with the same value, and any later reply finds the list empty.
            bindInfoPresenter =
                    new EPassportBindInfoPresenter(new IEPassportBindInfoView() {
                        @Override
                        public void onGetBindInfoSuccess(ThirdBindInfo bindInfos) {
                            LogUtil.log(TAG, bindInfos.toString());
                            // Stays false unless at least one binding entry has the platform
                            // "CT_DID". An empty or null list answers false.
                            boolean targetTypePassed = false;
                            if (bindInfoPresenter != null) {
                                bindInfoPresenter.onPause();
                                bindInfoPresenter.onDestroy();
                                bindInfoPresenter = null;
                            }
                            if (bindInfos != null && bindInfos.getThirdBindingInfo() != null
                                    && bindInfos.getThirdBindingInfo().size() >= 1) {
                                for (ThirdBindInfo.BindInfo bindInfo : bindInfos.getThirdBindingInfo()) {
                                    if ("CT_DID".equals(bindInfo.getThirdPlatform())) {
                                        targetTypePassed = true;
                                    }
                                }
                            }
                            // Each waiting Result is answered exactly once. Clearing the list
                            // prevents a second reply on the same Result, which Flutter rejects.
                            for (MethodChannel.Result pending : bindInfoResults) {
                                pending.success(targetTypePassed);
                            }
                            bindInfoResults.clear();
                        }

                        @Override
                        public void onGetBindInfoFailed(Throwable error) {
                            // A failed lookup is answered as false, not as a channel error, so
                            // Dart sees the same value as "not bound".
                            LogUtil.log(TAG, error.toString());
                            if (bindInfoPresenter != null) {
                                bindInfoPresenter.onPause();
                                bindInfoPresenter.onDestroy();
                                bindInfoPresenter = null;
                            }
                            for (MethodChannel.Result pending : bindInfoResults) {
                                pending.success(false);
                            }
                            bindInfoResults.clear();
                        }

                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public FragmentActivity getFragmentActivity() {
                            // getActivity may return null or an activity that is not a
                            // FragmentActivity, and the cast is applied to it without a check.
                            return (FragmentActivity) getActivity();
                        }
                    });
        }
        bindInfoResults.add(result);
        bindInfoPresenter.getBindInfo(EPassportSdkManager.getToken());
    }

    private void requestNationBind(@NonNull final MethodChannel.Result result) {
        if (null == bindNationAuthPresenter) {
            // Built lazily like the bind-info presenter. Its view tears the presenter down on
            // either outcome before answering, so the next bind builds a fresh one.
            bindNationAuthPresenter =
                    new EpassportBindNationAuthPresenter(new IEpassportBindNationAuthView() {
                        @Override
                        public void onNationGetCodeFailed() {
                            // Answered as a failed bind with an empty desc.
                            onNationBindFail(null);
                        }

                        @Override
                        public void onNationBindSuccess() {
                            // Tearing down before answering means a bind started from Dart right
                            // after this answer gets a new presenter.
                            if (bindNationAuthPresenter != null) {
                                bindNationAuthPresenter.onPause();
                                bindNationAuthPresenter.onDestroy();
                                bindNationAuthPresenter = null;
                            }
                            Map<String, Object> json = new HashMap<>();
                            json.put("success", true);
                            // The code is 200 for both success and failure. Dart has to read the
                            // success flag to learn the outcome.
                            json.put("code", 200);
                            json.put("desc", "");
                            result.success(JsonUtil.toJson(json));
                        }

                        @Override
                        public void onNationBindFail(Throwable error) {
                            if (bindNationAuthPresenter != null) {
                                bindNationAuthPresenter.onPause();
                                bindNationAuthPresenter.onDestroy();
                                bindNationAuthPresenter = null;
                            }
                            String err = "";
                            // desc carries the server's error message only for a ServerException.
                            // Other throwables, or a null message, give an empty desc; for example
                            // a server message "x" gives {"success":false,"code":200,"desc":"x"}.
                            if (error instanceof ServerException) {
                                err = error != null ? ((ServerException) error).getErrorMsg() : "";
                                err = err == null ? "" : err;
                            }
                            Map<String, Object> json = new HashMap<>();
                            json.put("success", false);
                            json.put("code", 200);
                            json.put("desc", err);
                            result.success(JsonUtil.toJson(json));
                        }

                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public FragmentActivity getFragmentActivity() {
                            return (FragmentActivity) getActivity();
                        }
                    });
        }
        // Starts the bind by requesting a third-platform code with the current EPassport token.
        // The view callbacks then answer the Result.
        bindNationAuthPresenter.requestThirdPlatformCode(EPassportSdkManager.getToken());
    }

    private void requestNationUnbind(@NonNull final MethodChannel.Result result) {
        if (null == unBindNationAuthPresenter) {
            // Same lifecycle and JSON shape as the bind flow: either outcome tears the presenter
            // down and answers with success, code 200 and desc.
            unBindNationAuthPresenter =
                    new EPassportUnBindNationAuthPresenter(new IEPassportUnBindNationAuthView() {
                        @Override
                        public void onNationAuthUnBindSuccess() {
                            if (unBindNationAuthPresenter != null) {
                                unBindNationAuthPresenter.onPause();
                                unBindNationAuthPresenter.onDestroy();
                                unBindNationAuthPresenter = null;
                            }
                            Map<String, Object> json = new HashMap<>();
                            json.put("success", true);
                            json.put("code", 200);
                            json.put("desc", "");
                            result.success(JsonUtil.toJson(json));
                        }

                        @Override
                        public void onNationAuthUnBindFail(Throwable error) {
                            if (unBindNationAuthPresenter != null) {
                                unBindNationAuthPresenter.onPause();
                                unBindNationAuthPresenter.onDestroy();
                                unBindNationAuthPresenter = null;
                            }
                            String err = "";
                            // As in the bind flow, only a ServerException's message reaches desc,
                            // and anything else leaves it empty.
                            if (error instanceof ServerException) {
                                err = error != null ? ((ServerException) error).getErrorMsg() : "";
                                err = err == null ? "" : err;
                            }
                            Map<String, Object> json = new HashMap<>();
                            json.put("success", false);
                            json.put("code", 200);
                            json.put("desc", err);
                            result.success(JsonUtil.toJson(json));
                        }

                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public FragmentActivity getFragmentActivity() {
                            return (FragmentActivity) getActivity();
                        }
                    });
        }
        // Unbinds with the current EPassport token; the answer comes from the view callbacks
        // above.
        unBindNationAuthPresenter.unBindNationAuth(EPassportSdkManager.getToken());
    }

    /**
     * Logs a count-of-one metric under the given tag, with the current activity's page URL as an
     * optional field and the general channel enabled.
     */
    private void logPageView(String pageTag) {
        Map<String, Object> optional = new HashMap<>();
        String pageUrl = com.sankuai.wme.PageUrlUtil.getPageUrl(getActivity());
        optional.put("pageUrl", pageUrl);
        Babel.log(new Log.Builder("")
                .tag(pageTag)
                .value(1L).optional(optional)
                .generalChannelStatus(true)
                .build());
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // The binding replaces any registrar-based activity in getActivity for as long as it is
        // held.
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Between this call and the reattach, getActivity falls back to the registrar, which is
        // null in the new embedding. Calls that arrive during a configuration change therefore see
        // no activity.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // The new binding after a configuration change points at the recreated activity.
        activityBinding = binding;

    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    /**
     * Prefers the activity binding, then the old registrar, and returns null when neither is set.
     * Every caller here has to handle null.
     */
    public final Activity getActivity() {
        if (activityBinding != null) {
            return activityBinding.getActivity();
        }
        if (registrar != null) {
            return registrar.activity();
        }
        return null;
    }

    /**
     * Every playSoundUrl call replaces the listener, so a playback event answers at most the
     * Result of the latest request.
     */
    private void playSoundWithCallback(MethodChannel.Result result) {
        // Only one playback listener is registered at a time. The previous one is unregistered
        // before the new one is built, so a playback event answers at most the newest result.
        com.sankuai.wme.media.MediaService.getInstance().removePlayerListener(soundCallback);
        soundCallback = null;
        soundCallback = new com.sankuai.wme.media.MediaService.MediaPlaybackListener() {

            @Override
            public void onStart(int type) {
                //do nothing
            }

            @Override
            public boolean onComplete(int type) {
                // Each terminal event answers the captured Result once, then queues the listener's
                // removal and drops the field, so the same listener does not answer again.
                result.success(RESULT_SUCCESS);
                removeSoundListenerLater(this);
                clearSoundCallback();
                return true;
            }

            @Override
            public boolean onError(int type, String msg) {
                result.success(RESULT_FAIL);
                removeSoundListenerLater(this);
                clearSoundCallback();
                return true;
            }

            @Override
            public boolean onStop(int i) {
                result.success(RESULT_STOP);
                removeSoundListenerLater(this);
                clearSoundCallback();
                return true;
            }
        };
        com.sankuai.wme.media.MediaService.getInstance().addPlayerListener(soundCallback);
    }

    /**
     * Plays a sound file for the type with the type's priority; a forced request plays at once.
     * (Mend: the sound manager here has no playResource, so the request is built as its other
     * play methods build theirs.)
     */
    private static void playResource(int soundType, String uri, int playCount, boolean isForce) {
        // The volume table value for soundType serves as the priority, and isForce becomes
        // playImmediately.
        com.sankuai.wme.media.SoundRequest request = new com.sankuai.wme.media.SoundRequest(soundType, uri);
        request.priority = SoundVolumeTable.getVolume(soundType);
        request.playCount = playCount;
        request.playImmediately = isForce;
        com.sankuai.wme.sound.SoundManager.playMediaMessage(request);
    }

    /**
     * Opens this app's notification settings, as OrderInternalSoundPlugin's goNotificationPage
     * does.
     */
    private static void gotoNotificationSettings(Activity activity) {
        try {
            android.content.Intent intent = new android.content.Intent();
            // On O and later the official app-notification-settings action is used with the
            // package extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else {
                // Before Lollipop there is no app notification page, so the app's details settings
                // page is opened instead.
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.log("gotoNotificationSettings", e);
        }
    }

    /**
     * Unregisters a listener that has answered its result. MediaService walks its listener list
     * with for-each, so the removal is posted to run after the current callback returns.
     */
    private static void removeSoundListenerLater(final MediaService.MediaPlaybackListener listener) {
        // Posting defers the removal until the current listener callback has returned, so the
        // media service's list is not changed while it is being iterated.
        com.sankuai.wme.thread.ThreadManager.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                MediaService.getInstance().removePlayerListener(listener);
            }
        });
    }

    /**
     * Drops only the field reference. Unregistering from the media service is done separately, by
     * removeSoundListenerLater or by the next playSoundWithCallback.
     */
    private void clearSoundCallback() {
        soundCallback = null;
    }
}
