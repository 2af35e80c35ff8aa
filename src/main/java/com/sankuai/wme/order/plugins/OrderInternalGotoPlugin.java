/*
 * Bridges a Flutter method channel to native navigation: Dart code asks for pre-order help pages,
 * the new-order reminder page, keep-alive permission settings, brand setting pages and guides, or
 * a device maker and model check. registerWith or onAttachedToEngine builds the channel and sets
 * this object as its handler, and onDetachedFromEngine removes it. The ActivityAware callbacks
 * keep activityBinding current. onMethodCall reads the activity once through getActivity and skips
 * navigation while it is null. Every handled method still replies, and the navigation ones reply
 * with an empty string whether or not a page opened.
 */
package com.sankuai.wme.order.plugins;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.product.SettingGuideNavigator;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.order.view.proceed.recommend.orderPromote.OrderPromoteUtil;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.UrlParamUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class OrderInternalGotoPlugin implements IFlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    public static final String GOTO_CHANNEL = "com.wme.order.goto/plugin";
    public MethodChannel channel;
    public PluginRegistry.Registrar registrar;

    @Override
    public final void registerWith(@NonNull final PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        this.channel = new MethodChannel(registrar.messenger(), GOTO_CHANNEL);
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), GOTO_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    /**
     * Removes the handler before dropping the channel so later messages no longer reach this
     * object; the null check makes a repeated detach harmless.
     */
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        final String method = call.method;
        Activity activity = getActivity();
        switch (method) {
            case "gotoPreOrderTime": {
                // helpUrl is expanded by ApiUrls.buildUrl and opened as a titled web page; a
                // missing helpUrl or activity skips the page, but the reply is still sent.
                if (activity != null && call.hasArgument("helpUrl")) {
                    KnbWebLauncher.openUrlWithTitle(
                            activity,
                            ApiUrls.buildUrl((String) call.argument("helpUrl")),
                            "\u9884\u8ba2\u5355\u652f\u6301\u5e2e\u52a9"
                    );
                }
                result.success("");
                break;
            }
            case "gotoPreOrderDate": {
                if (activity != null && call.hasArgument("helpUrl")) {
                    // Same help address, but the shared region parameters are added first and
                    // #acrossDay is appended afterwards, so the fragment stays at the very end of
                    // the URL.
                    KnbWebLauncher.openUrlWithOptions(
                            activity,
                            RegionUrlParams.addCommonParams(ApiUrls.buildUrl((String) call.argument("helpUrl"))) + "#acrossDay",
                            "\u9884\u8ba2\u5355\u652f\u6301\u5e2e\u52a9",
                            false
                    );
                }
                result.success("");
                break;
            }
            case "gotoOrderRemindSettingPage":
                if (activity != null) {
                    WmRouterHelper.getInstance().buildMtfPage("newOrderInaudibleSetting").navigate(activity);
                }
                result.success("");
                break;

            //后台运行设置
            case "gotoAndroidKeepAlivePage":
                // type is cast to Integer, so Dart must send an int value here.
                if (activity != null && call.hasArgument("type")) {
                    OrderPromoteUtil.openPermissionSettings((Integer) call.argument("type"), activity);
                }
                result.success("");
                break;
            case "gotoSystemSettingH5": {
                if (activity == null) {
                    result.success("");
                    return;
                }
                // Absent arguments default to empty strings, so their keys are still added to the
                // parameter map below.
                String name = call.hasArgument("name") ? (String) call.argument("name") : "";
                String settingCode = call.hasArgument("settingCode") ? (String) call.argument("settingCode") : "";
                String brandSettingId = call.hasArgument("brandSettingId") ? (String) call.argument("brandSettingId") : "";
                String h5url = call.hasArgument("h5url") ? (String) call.argument("h5url") : "";
                // The map holds the fixed router-view value ring, the device brand from
                // Build.BRAND and the three arguments; UrlParamUtil.appendParams combines it with
                // h5url, which may itself be empty.
                Map<String, String> map = new HashMap<>();
                map.put("router-view", "ring");
                map.put("name", name);
                map.put("brand", Build.BRAND);
                map.put("settingCode", settingCode);
                map.put("brandSettingId", brandSettingId);
                RouterHelper.openUrl((Context) activity, UrlParamUtil.appendParams(h5url, map), "");
                // Only the setting code "114" also stores guide_float_show under
                // guide_float_window in SettingGuideStore, after the page has been requested.
                if("114".equals(settingCode)){
                    SettingGuideStore.putSettingGuidePref("guide_float_window", "guide_float_show");
                }
                result.success("");
                break;
            }
            case "judgeDeviceType":
                if (activity != null && call.hasArgument("type")) {
                    String deviceStr = (String) call.argument("type");
                    // Manufacturer and model are joined without a separator and lowercased, then
                    // searched for type as given. With manufacturer "Acme" and model "X1" the
                    // string is "acmex1", so type "acmex" replies "true" while "Acme" replies
                    // "false" because type itself is not lowercased. Replies are the strings
                    // "true" and "false", not booleans.
                    String deviceType = Build.MANUFACTURER + Build.MODEL;
                    if (deviceType.toLowerCase().contains(deviceStr)) {
                        result.success("true");
                    } else {
                        result.success("false");
                    }
                } else {
                    result.success("false");
                }
                break;
            case "gotoSystemSetting": {
                if (activity == null) {
                    result.success("");
                    return;
                }
                // pageUrl defaults to empty, which openSettingGuide treats as nothing to open;
                // nativeUrl is the only field set on the guide.
                String type = "";
                if (call.hasArgument("pageUrl")) {
                    type = (String) call.argument("pageUrl");
                }
                SettingGuide settingGuide = new SettingGuide();
                settingGuide.nativeUrl = type;
                openSettingGuide(activity, settingGuide);
                result.success("");
                break;
            }
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    /**
     * Cleared across a configuration change and restored on reattach, so calls arriving in between
     * find no activity and only reply.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
        this.activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        this.activityBinding = null;
    }

    public ActivityPluginBinding activityBinding;

    private Activity getActivity() {
        return activityBinding != null ? activityBinding.getActivity() : null;
    }

    private void openSettingGuide(Activity activity, SettingGuide settingGuide) {
        if (!TextUtils.isEmpty(settingGuide.nativeUrl)) {
            SettingGuideNavigator.open(activity, settingGuide);
        }
    }
}
