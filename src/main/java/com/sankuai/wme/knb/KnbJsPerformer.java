/*
 * Answers JavaScript bridge requests from a hosted web page. It reports user and device
 * identifiers, runs location requests, starts share flows, and sends one extra API id to a
 * mini-program share. A location request first passes a runtime permission check, then builds a
 * location loader whose results become JsBridgeResult replies. Loaders stay in the shared loaders
 * list until a single-shot result arrives or stopLocating clears them. Share calls log the
 * request, then take either a dispatcher path for custom channels or a bitmap path that loads the
 * image first, holding the callback weakly so a released handler gets no reply. Several APIs
 * answer at once with ERR_NOT_IMPLEMENTED.
 */
package com.sankuai.wme.knb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titansadapter.AbstractJSBPerformer;
import com.dianping.titansmodel.TTBind;
import com.dianping.titansmodel.TTCityInfo;
import com.dianping.titansmodel.TTFingerprint;
import com.dianping.titansmodel.TTPay;
import com.dianping.titansmodel.TTResult;
import com.dianping.titansmodel.TTShare;
import com.dianping.titansmodel.TTUploadPhoto;
import com.dianping.titansmodel.TTUserInfo;
import com.dianping.titansmodel.apimodel.BindTitans;
import com.dianping.titansmodel.apimodel.GetFingerprintTitans;
import com.dianping.titansmodel.apimodel.PayTitans;
import com.dianping.titansmodel.apimodel.ShareTitans;
import com.dianping.titansmodel.apimodel.UploadPhotoTitans;
import com.meituan.android.common.locate.LocationLoaderFactory.LoadStrategy;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.android.singleton.SingletonProvider;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.titans.result.IRequestPermissionCallback;
import com.sankuai.titans.result.TitansPermissionUtil;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.knb.KnbAppEnvironment;
import com.sankuai.wme.knb.utils.SceneTokenUtils;
import com.sankuai.wme.share.ShareManager;
import com.sankuai.wme.share.sharev2.ShareDispatcher;
import com.sankuai.wme.share.sharev2.TitansShareListener;
import com.sankuai.wme.share.utils.ShareCallback;
import com.sankuai.wme.share.utils.ShareUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance keeps state across requests (the loaders list), so every location request handled
 * by the same performer shares one list that stopLocating empties as a whole.
 */
public class KnbJsPerformer extends AbstractJSBPerformer {

    public static final int FLAG_SINGLE = 1;
    public static final int CODE_PRIMARY = 100;
    public static final int CODE_SECONDARY = 101;
    public static final String IMAGES_TYPE = "IMAGES";
    public static final String POSITION_KEY = "position";
    public static final String LOCATION_TYPE = "location";
    /**
     * Coordinate-system names accepted in getLocation's type parameter, compared ignoring case;
     * any other value falls back to GCJ02.
     */
    public static final String GCJ02_TYPE = "GCJ02";
    public static final String WGS84_TYPE = "WGS84";
    /**
     * Event key and the three sub-keys that share() reports to Sniffer; the sub-key depends on
     * which of shareType and channelV2s the page supplied.
     */
    public static final String WME_SHARE_KEY = "wme_share";
    public static final String SHARE_CHANNEL_KEY = "share_channel";
    public static final String SHARE_CHANNEL_V2S_KEY = "share_channelV2s";
    public static final String SHARE_CHANNEL_ALL_KEY = "share_channel_all";

    public static final String TAG = KnbJsPerformer.class.getSimpleName();

    /**
     * Extra API ids this performer accepts. isPerformerApiSupported answers from this list, and
     * onPerform handles id 6, the one entry added by the anonymous subclass's initializer.
     */
    public List<Integer> supportedApis = new ArrayList<Integer>() {{
        add(6);
    }};

    /**
     * Loaders still in use. getLocation appends each new loader, stopLoader drops one after a
     * single-shot result, and stopLocating stops and removes all. The list size just after an
     * append becomes that loader's listener id, so the first loader registers with id 1.
     */
    public final ArrayList<Loader<MtLocation>> loaders = new ArrayList<>();

    /**
     * Replies ERR_NOT_IMPLEMENTED through a cast to BaseJsHandler, so the delegate must be that
     * type or the cast throws ClassCastException; the same pattern is used for getCityInfo, pay
     * and uploadPhoto.
     */
    @Override
    public void bind(BindTitans params, IJSHandlerDelegate<TTBind> callback) {
        ((BaseJsHandler) callback).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }

    @Override
    public void login(IJSHandlerDelegate<TTResult> callback) {
        // Passes the callback on to the environment object, and the reply to the page comes from
        // that call, not from this method.
        KnbAppEnvironment.getInstance().getAppInfo(callback);
    }

    @Override
    public void logout(IJSHandlerDelegate<TTResult> callback) {
        KnbAppEnvironment.getInstance().getUserInfo(callback);
    }

    /**
     * Replies through callback in three ways: failCallback on any error, successCallback once in
     * single mode, or actionCallback for every update in continuous modes. The early -500 exit
     * exists because both the permission check and the loader factory need the host activity.
     */
    @Override
    public void getLocation(final JSONObject params, final IJSHandlerDelegate<JsBridgeResult> callback) {
        AppLogger.logInfo(TAG, "getLocation exec ...");
        if (callback.getJsHost() == null || callback.getJsHost().getActivity() == null) {
            AppLogger.logInfo(TAG, "getLocation fail callback exec,code = -500,getActivity is null");
            JsBridgeResult jsBridgeResult = new JsBridgeResult();
            jsBridgeResult.errorCode = -500;
            jsBridgeResult.errorMsg = "Activity is null";
            callback.failCallback(jsBridgeResult);
            return;
        }
        // mode picks strategy, permission id and reply style. Example: "accurate" gives
        // LoadStrategy.accurate, Locate.continuous and isSingleMode false. A missing or unknown
        // mode gives LoadStrategy.normal, Locate.once and a single reply.
        String locationMode = params.optString("mode", null);
        LoadStrategy loadStrategy;
        String permissionId;
        boolean isSingleMode;
        // The same scene token goes to the permission check, the factory and the config's
        // business_id, so one token identifies the request throughout.
        final String sceneToken = SceneTokenUtils.getSceneToken(params);
        if ("instant".equals(locationMode)) {
            loadStrategy = LoadStrategy.instant;
            permissionId = "Locate.continuous";
            isSingleMode = false;
        } else if ("accurate".equals(locationMode)) {
            loadStrategy = LoadStrategy.accurate;
            permissionId = "Locate.continuous";
            isSingleMode = false;
        } else {
            loadStrategy = LoadStrategy.normal;
            permissionId = "Locate.once";
            isSingleMode = true;
        }
        // Final copies, so the anonymous permission and load listeners below can capture values
        // that were assigned in branches.
        final String finalPermissionId = permissionId;
        final LoadStrategy finalLoadStrategy = loadStrategy;
        final boolean finalIsSingleMode = isSingleMode;
        // The permission result arrives asynchronously; all loader work happens inside onResult. A
        // denial replies with the code the permission utility gave, plus the permission id and
        // token in the message.
        TitansPermissionUtil.checkSelfPermission(callback.getJsHost().getActivity(), finalPermissionId, sceneToken, new IRequestPermissionCallback() {
            @Override
            public final void onResult(boolean granted, int code) {
                if (granted) {
                    try {
                        // The timeout defaults to 15000 ms and is stored in the config as a
                        // string.
                        final long locationTimeout = params.optLong("timeout", 15000L);
                        String geoType = params.optString("type", GCJ02_TYPE);
                        // Example: type "wgs84" is kept because case is ignored, while "abc" or an
                        // empty string becomes GCJ02.
                        if (!GCJ02_TYPE.equalsIgnoreCase(geoType) && !WGS84_TYPE.equalsIgnoreCase(geoType)) {
                            geoType = GCJ02_TYPE;
                        }
                        LoadConfigImpl configImpl = new LoadConfigImpl();
                        configImpl.set("locationTimeout", String.valueOf(locationTimeout));
                        configImpl.set("business_id", sceneToken);
                        final PrivacyLocationFactory locationLoaderFactory =
                                PrivacyLocationFactory.create(callback.getJsHost().getActivity(),
                                        sceneToken, SingletonProvider.get());
                        final Loader<MtLocation> mLocationLoader =
                                locationLoaderFactory != null ? locationLoaderFactory.
                                        createLoader(callback.getJsHost().getActivity().getApplicationContext(), finalLoadStrategy, configImpl) : null;
                        // A null factory or a null loader ends the request with -500 "no loader"
                        // before anything is added to loaders.
                        if (locationLoaderFactory == null || mLocationLoader == null) {
                            AppLogger.logInfo(TAG, "getLocation fail callback exec,code = -500,locationLoaderFactory or mLocationLoader is null");
                            JsBridgeResult jsBridgeResult = new JsBridgeResult();
                            jsBridgeResult.errorCode = -500;
                            jsBridgeResult.errorMsg = "no loader";
                            callback.failCallback(jsBridgeResult);
                            return;
                        }

                        // Added before registration, so loaders.size() below is at least 1 and
                        // stopLoader or stopLocating can later find this loader.
                        loaders.add(mLocationLoader);

                        final String finalGeos = geoType;
                        // The listener id is the list size right after the add. If loaders were
                        // removed earlier, a new loader can reuse an id handed out before.
                        mLocationLoader.registerListener(loaders.size(), new Loader.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(Loader loader, Object o) {
                                handleLocation(loader, (MtLocation) o);
                            }

                            // In single mode the loader is stopped and removed from loaders before
                            // the reply is built, so a one-shot request does not leave it running
                            // or listed.
                            private void handleLocation(Loader<MtLocation> loader, MtLocation mtLocation) {
                                if (finalIsSingleMode) {
                                    stopLoader(mLocationLoader);
                                }
                                JsBridgeResult jsBridgeResult = new JsBridgeResult();
                                // A null location reports a failure event to chain monitoring
                                // (with the account id, or "userId null" if absent) and replies -1
                                // "fail". In continuous mode the loader keeps running after this
                                // reply.
                                if (mtLocation == null) {
                                    String userId = AppEnvironmentBase.getInstance().getAccountId();
                                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2", "modules_webview_location", "TYPE_LOCATION_FAILED", "location: " + (userId == null ? "userId null" : "userId: " + userId)));
                                    AppLogger.logInfo(TAG, "getLocation fail callback exec,data = null");
                                    jsBridgeResult.errorCode = -1;
                                    jsBridgeResult.errorMsg = "fail";
                                    callback.failCallback(jsBridgeResult);
                                } else {
                                    ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_basic_function2", "modules_webview_location", "TYPE_LOCATION_SUCCESS", null));
                                    // -10000 is the placeholder for an unknown coordinate. In
                                    // WGS84 mode it remains when the location has no extras bundle
                                    // or the bundle lacks gpslat or gpslng.
                                    double lat = -10000D;
                                    double lng = -10000D;
                                    // WGS84 reads the gpslat and gpslng extras; any other type,
                                    // which after normalisation means GCJ02, uses getLatitude and
                                    // getLongitude.
                                    if (WGS84_TYPE.equalsIgnoreCase(finalGeos)) {
                                        Bundle bundle = mtLocation.getExtras();
                                        if (bundle != null) {
                                            lat = sanitizeCoordinate(bundle.getDouble("gpslat", -10000D));
                                            lng = sanitizeCoordinate(bundle.getDouble("gpslng", -10000D));
                                        }
                                    } else {
                                        lat = sanitizeCoordinate(mtLocation.getLatitude());
                                        lng = sanitizeCoordinate(mtLocation.getLongitude());
                                    }
                                    jsBridgeResult.errorCode = 0;
                                    jsBridgeResult.errorMsg = "success";
                                    jsBridgeResult.putProperty("lat", lat);
                                    jsBridgeResult.putProperty("lng", lng);
                                    // Speed and accuracy are clamped so a non-positive reading is
                                    // sent as 0f; altitude passes through unchanged. The log line
                                    // below prints the raw, unclamped values.
                                    jsBridgeResult.putProperty("velocity", mtLocation.getSpeed() > 0 ? mtLocation.getSpeed() : 0f);
                                    jsBridgeResult.putProperty("altitude", mtLocation.getAltitude());
                                    jsBridgeResult.putProperty("accuracy", mtLocation.getAccuracy() > 0 ? mtLocation.getAccuracy() : 0f);
                                    AppLogger.logInfo(TAG, "getLocation success callback exec : lat = " + lat + ", lng = " + lng + ", velocity = " + mtLocation.getSpeed() + ", altitude = " + mtLocation.getAltitude() + ", accuracy = " + mtLocation.getAccuracy() + ", isSingleMode = " + finalIsSingleMode);
                                    // Single mode completes the request with successCallback.
                                    // Continuous modes use actionCallback so the page can receive
                                    // each update while the loader keeps running.
                                    if (finalIsSingleMode) {
                                        callback.successCallback(jsBridgeResult);
                                    } else {
                                        callback.actionCallback(jsBridgeResult);
                                    }
                                }
                            }
                        });
                        AppLogger.logInfo(TAG, "getLocation startLoading for location sdk");
                        mLocationLoader.startLoading();
                    } catch (Throwable e) {
                        AppLogger.logInfo(TAG, "getLocation fail callback exec code=-501,exception occur： " + Log.getStackTraceString(e));
                        JsBridgeResult jsBridgeResult = new JsBridgeResult();
                        jsBridgeResult.errorCode = -501;
                        jsBridgeResult.errorMsg = Log.getStackTraceString(e);
                        callback.failCallback(jsBridgeResult);
                    }
                } else {
                    AppLogger.logInfo(TAG, "getLocation fail callback exec,code = " + code + ",permission denied");
                    JsBridgeResult jsBridgeResult = new JsBridgeResult();
                    jsBridgeResult.errorCode = code;
                    jsBridgeResult.errorMsg = "no permission for location，permissionId=" + finalPermissionId + "，sceneToken=" + sceneToken;
                    callback.failCallback(jsBridgeResult);
                }

            }
        });
    }

    // -10000 marks a coordinate that could not be determined
    private double sanitizeCoordinate(double value) {
        // NaN and both infinities become the -10000 marker. Finite values, even outside the valid
        // latitude or longitude range, come back unchanged.
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            value = -10000.0d;
        }

        return value;
    }

    /**
     * Called only from the single-mode listener. remove(Object) is used because the argument is a
     * Loader, not an index, so the first entry equal to it is dropped.
     */
    private void stopLoader(Loader<MtLocation> loader) {
        if (loader != null) {
            loader.stopLoading();
        }

        loaders.remove(loader);
    }

    @Override
    public void stopLocating() {
        AppLogger.logInfo(TAG, "stopLocating for location sdk");
        // Walks backwards so that removing index i does not shift entries still to be visited;
        // loaders is empty afterwards.
        for (int i = this.loaders.size() - 1; i >= 0; i--) {
            this.loaders.get(i).stopLoading();
            this.loaders.remove(i);

        }
    }


    @Override
    public void getCityInfo(IJSHandlerDelegate<TTCityInfo> callback) {
        ((BaseJsHandler) callback).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }

    @Override
    public void getUserInfo(IJSHandlerDelegate<TTUserInfo> callback) {
        // Always replies with success. The three fields are copied straight from the app
        // environment, so the page gets whatever values the environment returns, including null.
        TTUserInfo userInfo = new TTUserInfo();
        userInfo.unionId = AppEnvironmentBase.getInstance().getUnionId();
        userInfo.userId = AppEnvironmentBase.getInstance().getUserId();
        userInfo.token = AppEnvironmentBase.getInstance().getToken();
        callback.successCallback(userInfo);
    }

    @Override
    public void getFingerprint(GetFingerprintTitans params, IJSHandlerDelegate<TTFingerprint> callback) {
        TTFingerprint fingerprint = new TTFingerprint();
        // Like getUserInfo, this always replies with success, carrying whatever fingerprint the
        // environment returns.
        fingerprint.fingerprint = AppEnvironmentBase.getInstance().getFingerprint();
        callback.successCallback(fingerprint);
    }

    @Override
    public void pay(PayTitans params, IJSHandlerDelegate<TTPay> callback) {
        ((BaseJsHandler) callback).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }

    @Override
    public void share(final ShareTitans param, final IJSHandlerDelegate<TTShare> callback) {
        AppLogger.logInfo("share type:" + param.shareType);
        final Activity activity = callback.getJsHost().getActivity();
        if ("itakeawaybiz://knb.example/AnnualReport?oneScreen=true".equals(param.url)) {
            //如果是年度账单，需要截屏分享。
            if (activity instanceof CaptureViewProvider) {
                // The capture view comes from the host activity through CaptureViewProvider, and
                // the bridge callback is passed unchanged to ShareManager.
                ShareManager.shareCaptureView(activity, ((CaptureViewProvider) activity).getKnbCaptureView(), callback);
            }
            return;
        } else if (activity == null || activity.isFinishing()) {
            TTShare catShare = new TTShare();
            catShare.errorCode = -500;
            catShare.errorMsg = "no activity";
            callback.failCallback(catShare);
            return;
        }

        final int shareType = param.shareType;
        final int[] channelV2s = param.channelV2s;
        // A feature switch read from shared preferences, off by default. Together with non-empty
        // channelV2s and a custom panel, it selects the dispatcher path below.
        final boolean knbSwitch = SpManager.getInstance().getBoolean("knb_use_share_sdk_switch", false);
        boolean customChannel = ShareUtil.isCustomChannel(param.panel);
        // Logging sits in try/catch so an error while building or sending the report cannot stop
        // the share itself.
        try {
            final StringBuilder builder = new StringBuilder();
            builder.append("title = ").append(param.title).append("\n");
            builder.append("desc = ").append(param.desc).append("\n");
            builder.append("url = ").append(param.url).append("\n");
            builder.append("image = ").append(param.image).append("\n");
            builder.append("knbUseShareSdkSwitch = ").append(knbSwitch).append("\n");
            builder.append("customChannel = ").append(customChannel).append("\n");
            String shareKey;
            // Example: shareType 3 with null channelV2s logs under share_channel. channelV2s [1,
            // 2] logs under share_channelV2s whatever shareType is. shareType 0 with no channels
            // logs under share_channel_all. The deciding fields are inserted at the front of the
            // message.
            if (shareType > 0 && (channelV2s == null || channelV2s.length == 0)) {
                shareKey = SHARE_CHANNEL_KEY;
                builder.insert(0, "shareType = " + shareType + "\n");
            } else if (channelV2s != null && channelV2s.length > 0) {
                shareKey = SHARE_CHANNEL_V2S_KEY;
                builder.insert(0, "channelV2s = " + Arrays.toString(channelV2s) + "\n");
            } else {
                shareKey = SHARE_CHANNEL_ALL_KEY;
                builder.insert(0, "shareType = " + shareType + " , channelV2s = " + Arrays.toString(channelV2s) + "\n");
            }
            Sniffer.smell(WME_SHARE_KEY, shareKey, "", "", builder.toString());
            AppLogger.logInfo(TAG, builder.toString());
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }

        // All three conditions must hold for the dispatcher path. Otherwise the bitmap path runs,
        // which ignores channelV2s and uses only param.shareType.
        if (channelV2s != null && channelV2s.length > 0 && knbSwitch && customChannel) {
            ShareBaseBean shareBaseBean = new ShareBaseBean(param.title, param.desc, param.url, param.image, param.panel);
            shareBaseBean.setWxTimeLineTitle(param.content);
            ShareDispatcher shareManager = new ShareDispatcher(activity);
            shareManager.startShare(shareType, channelV2s, shareBaseBean, activity, new TitansShareListener(new WeakReference<>(callback)));
        } else {
            // The callback is held weakly across image loading and the share UI; if it has been
            // collected, shareBitmap drops the result.
            final WeakReference<IJSHandlerDelegate<TTShare>> ref = new WeakReference<>(callback);
            // A null or empty image skips loading, and a failed load also shares without a bitmap,
            // so this path always goes on to shareBitmap.
            if (TextUtils.isEmpty(param.image)) {
                shareBitmap(null, activity, param, ref);
            } else {
                ShareUtil.loadShareImage(param.image, new ShareUtil.ImageCallback() {
                    @Override
                    public final void onSuccess(Bitmap bitmap) {
                        shareBitmap(bitmap, activity, param, ref);
                    }

                    @Override
                    public final void onFailure() {
                        shareBitmap(null, activity, param, ref);
                    }
                });
            }
        }

    }

    private void shareBitmap(Bitmap bitmap, Activity activity, final ShareTitans param, final WeakReference<IJSHandlerDelegate<TTShare>> ref) {
        // Rechecks the activity because image loading may finish after the activity has begun
        // finishing; in that case nothing is shared and no reply is sent.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ShareManager.shareWithBitmap(activity, bitmap, param.title, param.content, param.url, param.desc, param.shareType, new ShareCallback() {
            @Override
            public final void onResult(int state, final String message) {
                IJSHandlerDelegate<TTShare> callback = ref.get();
                if (callback == null) {
                    return;
                }
                TTShare pandoraShare = new TTShare();
                pandoraShare.channel = param.shareType;
                // Only state 1 counts as success. Any other state replies -500 "NONE", and both
                // replies set channel to the requested shareType.
                if (state != 1) {
                    pandoraShare.errorCode = -500;
                    pandoraShare.errorMsg = "NONE";
                    callback.failCallback(pandoraShare);
                } else {
                    callback.successCallback(pandoraShare);
                }

            }
        });
    }


    @Override
    public void uploadPhoto(UploadPhotoTitans params, IJSHandlerDelegate<TTUploadPhoto> callback) {
        ((BaseJsHandler) callback).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }

    @Override
    public void shareImage(JSONObject params, final IJSHandlerDelegate<TTShare> callback) {
        // channel defaults to 0. The three text fields are optional; a JSONException stops reading
        // at that field and is only logged, leaving the later fields null while the share still
        // goes ahead.
        final int channel = params.optInt("channel", 0);

        String image = null;
        String title = null;
        String desc = null;
        try {
            if (params.has("image")) {
                image = params.getString("image");
            }

            if (params.has("title")) {
                title = params.getString("title");
            }

            if (params.has("desc")) {
                desc = params.getString("desc");
            }
        } catch (JSONException e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        final String titleValue = title;
        final String descValue = desc;
        final WeakReference<IJSHandlerDelegate<TTShare>> ref = new WeakReference<>(callback);
        // Unlike share, there is no fallback without an image: a failed load replies -500 "NONE",
        // and a successful load is required before anything is shared.
        ShareUtil.loadShareImage(image, new ShareUtil.ImageCallback() {
            @Override
            public final void onSuccess(final Bitmap bitmap) {
                // Shares from whichever activity the stack tracker reports as current when the
                // image finishes loading, not from the bridge host activity.
                Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                ShareManager.shareImage(currentActivity, bitmap, titleValue, descValue, channel, new ShareCallback() {
                    @Override
                    public final void onResult(int state, final String message) {
                        IJSHandlerDelegate<TTShare> callback = ref.get();
                        if (callback == null) {
                            return;
                        }
                        TTShare pandoraShare = new TTShare();
                        // Same result mapping as shareBitmap (only state 1 succeeds), but channel
                        // is left unset on the reply.
                        if (state != 1) {
                            pandoraShare.errorCode = -500;
                            pandoraShare.errorMsg = "NONE";
                            callback.failCallback(pandoraShare);
                        } else {
                            callback.successCallback(pandoraShare);
                        }
                    }
                });
            }

            @Override
            public final void onFailure() {
                IJSHandlerDelegate<TTShare> callback = ref.get();
                if (callback == null) {
                    return;
                }
                TTShare pandoraShare = new TTShare();
                pandoraShare.errorCode = -500;
                pandoraShare.errorMsg = "NONE";
                callback.failCallback(pandoraShare);
            }
        });
    }


    @Override
    public boolean isPerformerApiSupported(int apiId) {
        // As built, true only for id 6; adding an id to supportedApis also requires matching
        // handling in onPerform.
        return supportedApis.contains(apiId);
    }


    @Override
    public void onPerform(int apiId, JSONObject data, IJSHandlerDelegate<JsBridgeResult> callback) {
        super.onPerform(apiId, data, callback);
        if (apiId == 6) {
            try {
                // getString throws JSONException when a required field is missing, which lands in
                // the catch and replies -500 with the parse error. type defaults to 0, and content
                // and image default to null.
                final String url = data.getString("url");
                int type = data.optInt("type", 0);
                final String appId = data.getString("miniProgramId");
                final String path = data.getString("path");
                String webPageTitle = data.getString("title");
                String webPageDesc = data.optString("content", null);
                String imageUrl = data.optString("image", null);
                ShareManager.shareMiniProgram(callback.getJsHost().getActivity(), url, type, appId, path, webPageTitle, webPageDesc, imageUrl, callback);
            } catch (JSONException e) {
                AppLogger.logExceptionTagged(TAG, e);
                JsBridgeResult jsBridgeResult = new JsBridgeResult();
                jsBridgeResult.errorCode = -500;
                jsBridgeResult.errorMsg = "JSONException: param parse error " + AppLogger.describeThrowable(e);
                callback.failCallback(jsBridgeResult);
            }
        }
    }

    /**
     * A nested listener type whose one method receives an int flag; FLAG_SINGLE is an int constant
     * declared in the same class.
     */
    public interface StatusFlagListener {
        void updateStatusFlag(int flag);
    }
}
