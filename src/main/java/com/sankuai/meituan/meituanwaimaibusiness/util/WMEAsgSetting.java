/*
 * Connects the host app to the ASGSetting hooks of the guidance engine. The hooks close, go back
 * in and open pages, find element rectangles, take screenshots, report the current page address,
 * speak prompts through the fused TTS manager and send execution metrics. Several page hooks
 * branch on the activity type (Flutter container, KNB web page, MRN, MMP/Hera, the main activity).
 * findVisibleFragment picks the fragment that a multi-fragment activity is showing. The only
 * mutable state is speaking: speak sets it, and the TTS callback or stop clears it. Element lookup
 * and popup interception hand off to an IASGLocation adapter taken from AdapterManager.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.ai.speech.fusetts.callback.TTSCallback;
import com.meituan.ai.speech.fusetts.callback.TtsEvent;
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.HeraActivity;
import com.meituan.ssologin.utils.DisplayUtils;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.WMMMPRouterCenterActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.FlutterPageRouterUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.mtflutter.mt_flutter_route.container.ContainerManager;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterPageContainer;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteBaseActivity;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragmentActivity;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.MonitorInfo;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.model.ASGSmartConfig;
import com.sankuai.wme.asg.wrapper.ASGSetting;
import com.sankuai.wme.asg.wrapper.DynamicDataCallBack;
import com.sankuai.wme.asg.wrapper.ElementLocationCallback;
import com.sankuai.wme.asg.wrapper.ICaptureCallBack;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.tts.fuse.FuseTtsHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import io.flutter.embedding.android.FlutterView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class WMEAsgSetting extends ASGSetting {
    /**
     * Log tag for most messages here; a few calls log under "ASGSmartManager" instead.
     */
    public static final String TAG = "WMEUserAbility";
    /**
     * loganPrint compares its level against this value and LOG_LEVEL_ERROR without regard to case,
     * so "I" and "E" also match.
     */
    public static final String LOG_LEVEL_INFO = "i";
    public static final String LOG_LEVEL_ERROR = "e";
    /**
     * Tells speak and stop whether a TTS utterance may still be playing; public and not
     * synchronized.
     */
    public boolean speaking = false;

    @Override
    public final boolean popPage(Activity activity) {
        // Returns false when there is no live activity, so the caller knows nothing was popped.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // The Flutter route container goes through onBackPressed, so its own back handling decides
        // what to close; every other activity is finished outright.
        if (activity instanceof FlutterRouteFragmentActivity) {
            activity.onBackPressed();
        } else {
            activity.finish();
        }
        return true;
    }

    @Override
    public final boolean goBackPage(Activity activity) {
        if (activity == null || activity.isFinishing()) return false;
        // Only KNB web activities can go back here; any other type, or a finishing activity,
        // returns false.
        if (!(activity instanceof KNBWebViewActivity)) return false;
        KNBWebViewActivity webActivity = (KNBWebViewActivity) activity;
        AppLogger.logInfo("ASGSmartManager", "webActivity.getName(): "+ webActivity.getName());
        webActivity.popPage();
        return true;
    }

    @Override
    public final boolean openPage(Activity activity, String pageUrl) {
        try {
            AppLogger.logInfo(TAG, "url: " + pageUrl);
            // The last two routing arguments are passed as -1 and null. Any exception from routing
            // is logged and turned into false.
            FlutterPageRouterUtil.routeUrl(activity, pageUrl, -1, null);
            return true;
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return false;
    }

    @Override
    public final void locateElement(String containerId, String elementId, boolean autoLocate, ElementLocationCallback callback) {
        // Returns null when no location adapter is registered. In that case the callback gets
        // onError and no lookup happens.
        IASGLocation location = AdapterManager.getInstance().getAdapterOrNull(IASGLocation.class);
        if (location == null) {
            callback.onError();
            return;
        }
        // Wraps the caller's callback so the rectangle can be adjusted before it is handed on;
        // errors pass straight through.
        location.locateElementByIds(containerId, elementId, autoLocate, new ElementLocationCallback() {
            @Override
            public final void onResult(RectF rectF) {
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                // Uses whichever activity is current when the result arrives, which may not be the
                // one current at request time.
                Fragment f = findVisibleFragment(activity);
                if (f != null) {
                    AppLogger.logDebug(TAG, "path: " + f.getClass().getSimpleName());
                    if (f instanceof FlutterRouteFragment) {
                        FlutterView view = ((FlutterRouteFragment) f).getFlutterView();

                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        AppLogger.logDebug(TAG, "x: " + location[0] + " y: " + location[1]);

                        // The FlutterView's screen y is converted with DisplayUtils.convertPixels
                        // and added to top and bottom only. For example, if the conversion turns
                        // 200 into 100, a rect spanning 10..50 becomes 110..150. Left and right
                        // are unchanged.
                        float topOffset = DisplayUtils.convertPixels(ActivityStackTracker.getCurrentActivityIfIncluded(),location[1]);
                        rectF.top += topOffset;
                        rectF.bottom += topOffset;
                    }
                }
                // When no fragment is visible, or the fragment is not a Flutter one, the rectangle
                // is passed on untouched.
                callback.onResult(rectF);
            }

            @Override
            public final void onError() {
                callback.onError();
            }
        });
    }

    @Override
    public final void reportRaptor(String asgId, int completeCount, int code, String asgSource, String mindEntryId, String mindClickType) {
        AppLogger.logInfo("ASGSmartManager", "asgId: " + asgId +
                " - completeCount: " + completeCount +
                " - code: " + code +
                " - asgType: " + asgSource +
                " - mindEntryId: " + mindEntryId +
                " - mindClickType: " + mindClickType);

        // With no asgId nothing is reported, apart from the log line above.
        if (TextHighlightUtils.isEmptyOrNullText(asgId)) return;

        // Reduces the result code to 1.0 or 0.0, so the metric averages into a success rate.
        float computeCode = computeSuccessRate(code);

        // Sends one sample of 1.0 or 0.0 with tags. The same fields then go out a second time
        // below as an Ocean event.
        MetricMonitorService monitor = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        monitor.addValues("ASGExecuteSuccess", Collections.singletonList(computeCode));
        monitor.addTags("asgId", asgId)
                .addTags("platform", "Android")
                .addTags("appVersion", DeviceInfo2.appVersion)
                .addTags("completeCount", completeCount + "")
                .addTags("code", code + "")
                .addTags("asgType", asgSource)
                .addTags("model", MonitorInfo.getDeviceModel());
        // Optional tags are added only when non-empty, so blank values never show up as empty tag
        // values.
        if (!TextHighlightUtils.isEmptyOrNullText(mindEntryId)) {
            monitor.addTags("mindEntryId", mindEntryId);
        }
        if (!TextHighlightUtils.isEmptyOrNullText(mindClickType)) {
            monitor.addTags("mindClickType", mindClickType);
        }
        monitor.send();

        Map<String, Object> map = new HashMap<>();
        map.put("asgId", asgId);
        map.put("platform", "Android");
        map.put("appVersion", DeviceInfo2.appVersion);
        map.put("completeCount", completeCount + "");
        map.put("code", code + "");
        map.put("asgType", asgSource);
        // The Ocean event also carries the computed 1.0/0.0 value under asgSuccess, which the
        // metric sends as its sample value.
        map.put("asgSuccess", computeCode);
        if (!TextHighlightUtils.isEmptyOrNullText(mindEntryId)) {
            map.put("mindEntryId", mindEntryId);
        }
        if (!TextHighlightUtils.isEmptyOrNullText(mindClickType)) {
            map.put("mindClickType", mindClickType);
        }
        // Built with no page object and fixed cid/bid values, so every report lands under the same
        // event identifiers.
        OceanBuilder builder = OceanBuilder.forPage((Object) null);
        builder.cid = "c_waimai_e_ole7l0y7";
        builder.bid = "b_waimai_e_pbtar6sd_mc";
        builder.withParams(map)
                .build()
                .report();
    }

    @Override
    public final void reportRaptor(String asgId, long duration, String imgUrl, int[] result) {
        AppLogger.logInfo("ASGSmartManager", String.format("asgId: %s - coastTime: %s - littlePic: %s- result:%s",
                asgId, duration, imgUrl, result));
        // A missing asgId or image URL drops the report after logging.
        if (TextHighlightUtils.isEmptyOrNullText(asgId) ||
                TextHighlightUtils.isEmptyOrNullText(imgUrl)) {
            return;
        }
        // At least four entries are needed because indices 2 and 3 are read below; a shorter or
        // null array reports nothing.
        if (result == null || result.length < 4) {
            return;
        }
        float judge;
        // Success is 0 if either result[2] or result[3] is zero. For example, {5, 8, 0, 40} gives
        // 0 and {5, 8, 120, 40} gives 1.
        if (result[2] == 0 || result[3] == 0) {
            judge = 0;
        } else {
            judge = 1;
        }

        // Three separate metric sends share one tag set. The pixels tag is screen width and height
        // joined by "+", for example "1080+2340".
        MetricMonitorService asgExecuteSuccess = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        asgExecuteSuccess.addValues("ASGImgProcSuccess", Collections.singletonList(judge));
        asgExecuteSuccess.addTags("asgId", asgId)
                .addTags("duration", String.valueOf(duration))
                .addTags("platform", "Android")
                .addTags("imageURL", imgUrl)
                .addTags("appVersion", DeviceInfo2.appVersion)
                .addTags("model",MonitorInfo.getDeviceModel())
                .addTags("pixels", ScreenUtils.getScreenWidth()+"+"+ScreenUtils.getScreenHeight());
        asgExecuteSuccess.send();

        MetricMonitorService asgExecuteTime = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        // The duration is sent as a float sample here and also as a string tag on all three sends.
        asgExecuteTime.addValues("ASGImgProcDuration", Collections.singletonList((float) duration));
        asgExecuteTime.addTags("asgId",asgId)
                .addTags("duration",String.valueOf(duration))
                .addTags("platform", "Android")
                .addTags("imageURL", imgUrl)
                .addTags("appVersion", DeviceInfo2.appVersion)
                .addTags("model", MonitorInfo.getDeviceModel())
                .addTags("pixels", ScreenUtils.getScreenWidth()+"+"+ScreenUtils.getScreenHeight());
        asgExecuteTime.send();

        MetricMonitorService asgExecuteSuccessRadio = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        // Carries the same 0/1 value as ASGImgProcSuccess, under its own metric name.
        asgExecuteSuccessRadio.addValues("ASGImgProcSuccessRadio", Collections.singletonList(judge));
        asgExecuteSuccessRadio.addTags("asgId",asgId)
                .addTags("duration",String.valueOf(duration))
                .addTags("platform", "Android")
                .addTags("imageURL", imgUrl)
                .addTags("appVersion", DeviceInfo2.appVersion)
                .addTags("model", MonitorInfo.getDeviceModel())
                .addTags("pixels", ScreenUtils.getScreenWidth()+"+"+ScreenUtils.getScreenHeight());
        asgExecuteSuccessRadio.send();
    }

    private float computeSuccessRate(int code) {
        // A non-empty successCode list from the smart config is the only rule when present. For
        // example, with [0, 5], code 5 gives 1 and code -2 gives 0.
        ASGSmartConfig smartConfig = ASGSmartManager.getInstance().getSmartConfig();
        if (smartConfig != null) {
            List<Integer> successCodeList = ASGSmartManager.getInstance().getSmartConfig().successCode;
            if (successCodeList != null && successCodeList.size() > 0) {
                if (successCodeList.contains(code)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            }
        }
        // Used when there is no config or its list is null or empty: only 0 and -2 count as
        // success.
        if (code == 0 || code == -2) {
            return 1.0f;
        }
        return 0.0f;
    }

    @Override
    public final void loganPrint(String logLevel, String tag, String msg) {
        // Empty or null messages are dropped. Levels other than "i" or "e" are dropped silently
        // too.
        if (!TextHighlightUtils.isEmptyOrNullText(msg)) {
            if (LOG_LEVEL_INFO.equalsIgnoreCase(logLevel)) {
                AppLogger.logInfo(tag, msg);
            }
            if (LOG_LEVEL_ERROR.equalsIgnoreCase(logLevel)) {
                AppLogger.logError(tag, msg);
            }
        }
    }

    @Override
    public final void interceptPopup(boolean interrupt) {
        IASGLocation location = AdapterManager.getInstance().getAdapterOrNull(IASGLocation.class);
        if (location == null) {
            return;
        }
        // The second check runs only when interrupt is true. Auto-locate is switched on only when
        // both hold; every other case switches it off.
        if (interrupt && ASGSmartManager.getInstance().interruptFlutterDialog()) {
            location.setAutoLocate(true);
        } else {
            location.setAutoLocate(false);
        }
    }

    @Override
    public final WebView getAppWebView(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Only KNB web activities expose a WebView; other types get null.
        if (!(activity instanceof KNBWebViewActivity)) {
            return null;
        }
        KNBWebViewActivity webActivity = (KNBWebViewActivity) activity;
        AppLogger.logInfo("ASGSmartManager", "getAppWebView: ");
        try {
            // Any exception on this getter chain is logged and yields null.
            return webActivity.getBaseKNBFragment().webCompat.getWebView();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return null;
    }

    @Override
    public final Bitmap capture(Activity activity, ICaptureCallBack captureCallBack) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AppLogger.logInfo(TAG, "getSimpleName: " + activity.getClass().getSimpleName());
        try {
            // Flutter containers return the engine's bitmap directly, without drawing any native
            // view.
            if (activity instanceof FlutterPageContainer) {
                return RouteManager.getInstance().flutterJni.getBitmap();
            } else if (activity instanceof MainActivity) {
                View rootView = activity.getWindow().getDecorView();
                // createBitmap throws for a zero width or height, for example before layout. The
                // catch below turns that into null.
                Bitmap nativeBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas nativeCanvas = new Canvas(nativeBitmap);
                // The white fill gives transparent areas a solid background in the screenshot.
                nativeCanvas.drawColor(Color.WHITE);
                rootView.draw(nativeCanvas);
                // In the main activity a visible Flutter fragment's frame is drawn over the native
                // drawing, at the FlutterView's screen position.
                Fragment f = findVisibleFragment(activity);
                if (f != null) {
                    AppLogger.logDebug(TAG, "path: " + f.getClass().getSimpleName());
                    if (f instanceof FlutterRouteFragment) {
                        FlutterView view = ((FlutterRouteFragment) f).getFlutterView();

                        int[] location = new int[2];
                        view.getLocationOnScreen(location);

                        // Width and height only appear in the debug log; the Flutter bitmap is
                        // drawn at its own size.
                        int width = view.getWidth();
                        int height = view.getHeight();

                        AppLogger.logDebug(TAG, "x: " + location[0] + " y: " + location[1] + " w: " + width + " h: " + height);
                        nativeCanvas.drawBitmap(RouteManager.getInstance().flutterJni.getBitmap(), location[0], location[1], null);
                    }
                }
                return nativeBitmap;
            } else {
                // Every other activity is captured from its decor view alone.
                View rootView = activity.getWindow().getDecorView();
                Bitmap nativeBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas nativeCanvas = new Canvas(nativeBitmap);
                nativeCanvas.drawColor(Color.WHITE);
                rootView.draw(nativeCanvas);
                return nativeBitmap;
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return null;
    }

    @Override
    public final String getPageUrl() {
        // An empty string is returned when there is no current activity, or when it is finishing.
        String url = "";
        try {
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity == null || activity.isFinishing()) {
                return url;
            }
            if (activity instanceof FlutterRouteBaseActivity) {
                if (activity.getIntent() != null) {
                    // Flutter route activities report their "flutterUrl" extra, which may be null
                    // if the extra is absent.
                    url = activity.getIntent().getStringExtra("flutterUrl");
                }
            } else {
                if (activity instanceof KNBWebViewActivity) {
                    // KNB, MRN and MMP/Hera activities return their own address at once, skipping
                    // the fragment checks below.
                    return ((KNBWebViewActivity) activity).getBaseKNBFragment().webCompat.getWebHandler().getUrl();
                } else if (activity instanceof MRNBaseActivity) {
                    return ((MRNBaseActivity) activity).getMRNDelegate().getMRNURL().uri.toString();
                } else {
                    if (activity instanceof WMMMPRouterCenterActivity ||
                            activity instanceof HeraActivity) {
                        return activity.getIntent().getDataString();
                    }
                }

                // Any other activity is described by its visible fragment.
                Fragment f = findVisibleFragment(activity);
                if (f instanceof FlutterRouteFragment) {
                    // Reads the page config of the container manager's current page; stays null
                    // when there is no current page.
                    PageConfig pageConfig = ContainerManager.getCurrentPage(RouteManager.getInstance().containerManager) != null ? ContainerManager.getCurrentPage(RouteManager.getInstance().containerManager).getPageConfig() : null;
                    if (pageConfig != null) {
                        Object pageName = pageConfig.params.get("flutterPageName");
                        Object id = pageConfig.params.get("flap_id");
                        Object entry = pageConfig.params.get("flap_entry");

                        // flap_id wins over flutterPageName, and flap_entry is then appended after
                        // a slash. For example, id "shop" with entry "main" gives "shop/main";
                        // with neither id nor name, entry "main" gives "/main".
                        if (id != null && id instanceof String) {
                            url = id.toString();
                        } else if (pageName != null && pageName instanceof String) {
                            url = pageName.toString();
                        }

                        if (entry != null && entry instanceof String) {
                            url = url + "/" + entry.toString();
                        }
                    }
                } else if (f instanceof MRNBaseFragment) {
                    url = ((MRNBaseFragment) f).mrnDelegate.getMRNURL().uri.toString();
                } else {
                    // Falls back first to the intent's data string, then to the fragment's simple
                    // class name.
                    if (activity.getIntent() != null) {
                        url = activity.getIntent().getDataString();
                    }

                    if (url == null) {
                        url = f.getClass().getSimpleName();
                    }
                }
            }
        } catch (Exception e) {
            // On any exception the value built so far is returned after logging.
            AppLogger.logExceptionTagged(TAG, e);
        }
        return url;
    }

    @Nullable
    private Fragment findVisibleFragment(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fr = (FragmentActivity) activity;
            List<Fragment> fragments = fr.getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    if (fragment.isAdded() && fragment.isVisible() && !fragment.isHidden()) {
                        return fragment;
                    }
                }
            }
        }
        return null;
    }

    private int getSmallPersonIconRes() {
        // Returns the drawable id after passing it through Paladin.trace.
        return Paladin.trace(R.drawable.smart_small_person_2x);
    }

    private int getImageBackgroundRes() {
        return Paladin.trace(R.drawable.image_bg_2x);
    }

    @Override
    public final void speak(String ttsMsg, String ttsModel) {
        // The speaking flag is set as soon as an utterance is started, so a second call stops the
        // earlier utterance even before event 211 arrives.
        if (speaking) {
            FuseTtsHelper.getManager().stop();
        }
        AppLogger.logInfo("ASG speak tts: " + ttsMsg);
        // A fresh config is built for each call. The voice comes from ttsModel and the synth mode
        // is fixed at "0".
        TTSSynthesisConfig config = FuseTtsHelper.buildSynthesisConfig();
        config.setVoiceName(ttsModel);
        config.setSynthMode("0");
        // Set before start, so a stop call made while start is still running still reaches the
        // manager.
        speaking = true;
        FuseTtsHelper.getManager().start(ttsMsg, config, new TTSCallback() {
            @Override
            public final void onEvent(TtsEvent ttsEvent) {
                int eid = ttsEvent.eventCode;
                // Event 211 marks speaking again, and 311, 312 and 313 clear it after logging. All
                // other event codes leave the flag as it is.
                if (eid == 211) {
                    speaking = true;
                } else if (eid == 311 || eid == 313 || eid == 312) {
                    AppLogger.logInfo("ASG stop tts, eventId=" + eid + ",code=" + ttsEvent.eventIndex
                            + ", message=" + ttsEvent.detail);
                    speaking = false;
                }
            }
        });
    }

    @Override
    public final void stop() {
        // The manager is stopped only when the flag says speech may be active. The flag is cleared
        // at once rather than waiting for a stop event.
        if (speaking) {
            FuseTtsHelper.getManager().stop();
            speaking = false;
        }
    }

    @Override
    public final String[] changeNameList() {
        // A new array of twelve names is returned on each call, so callers may change it freely.
        // Their use is up to the base class.
        return new String[]{
                "asg__waimai_e__activity",
                "asg__waimai_e__collect",
                "asg__waimai_e__goods",
                "asg__waimai_e__im_setting",
                "asg__waimai_e__poi_promotion",
                "asg__waimai_e__poi_weighting",
                "asg__waimai_e__precision_marketing",
                "asg__waimai_e__promotion",
                "asg__waimai_e__return_coupons",
                "asg__waimai_e__shop_manage_pull_guide",
                "asg__waimai_e__bargain_buy",
                "asg__waimai_e__poi_preparation"
        };
    }

    @Override
    public final void requestDynamicContent(String bizCode, String params, DynamicDataCallBack callBack) {
        // The base implementation runs first, then the network request.
        super.requestDynamicContent(bizCode, params, callBack);
        // Only the success path reaches callBack, which receives the response's data object. The
        // subscription is tagged "ASG".
        WMNetwork.subscribe(WMNetwork.getService(DynamicContentService.class).request(bizCode, params), new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> value) {
                callBack.onSuccess(value.data);
            }
        }, "ASG");
    }
}
