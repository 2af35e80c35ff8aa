/*
 * Bridges a Flutter method channel to native order settings. Dart code reads or updates the
 * self-service auto-accept type, the pre-order reminder on the PoiInfo held by PoiManager,
 * keep-screen-on, the print template, a stored order sound value and the list of visible setting
 * guides. It also forwards finger records to the order operations API. registerWith or
 * onAttachedToEngine creates the channel and onDetachedFromEngine releases it. activityBinding
 * supplies the context that getSettingGuides needs; getters reply with the stored value and
 * commands reply with SUCCESS_RESULT.
 */
package com.sankuai.wme.order.plugins;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.print.common.PrintPreferences;
import com.sankuai.meituan.print.template.TemplateSPManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.data.OrderFilters;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.List;

import org.json.JSONArray;

public class OrderInternalSettingPlugin implements IFlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    public static final String SETTING_CHANNEL = "com.wme.order.setting/plugin";
    /**
     * Reply sent by each command that returns no data.
     */
    public static String SUCCESS_RESULT = "success";

    public PluginRegistry.Registrar registrar;
    public MethodChannel channel;

    @Override
    public final void registerWith(@NonNull final PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        this.channel = new MethodChannel(registrar.messenger(), SETTING_CHANNEL);
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String methodName = call.method;
        Activity activity = getActivity();
        switch (methodName) {
            case "getSelfServiceType": {
                // Returns the current static value, which closeGPRSAutoAccept may have changed.
                result.success(NewOrderListener.selfServiceType);
                break;
            }
            case "closeGPRSAutoAccept":
                // Negative values leave the stored type unchanged, and a missing or non-int value
                // (null unboxing or a failed cast) is caught and logged. The accept mode is
                // recomputed either way, so a call without the argument just refreshes it. For
                // example, 2 stores 2, while -1 keeps the old type.
                if (call.hasArgument("selfServiceType")) {
                    try {
                        int selfServiceType = call.argument("selfServiceType");
                        if (selfServiceType >= 0) {
                            NewOrderListener.selfServiceType = selfServiceType;
                        }
                    } catch (Exception e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }
                AutoAcceptManager.getInstance().updateAcceptMode();
                result.success(SUCCESS_RESULT);
                break;
            case "saveAutoAcceptInfo":
                // Replies success without reading arguments or changing any state.
                result.success(SUCCESS_RESULT);
                break;
            case "saveFingerRecord": {
                // 参数齐全时才保存记录
                if (call.hasArgument("finerType") && call.hasArgument("orderIds") && call.hasArgument("code") && call.hasArgument("json")) {
                    // finerType and code are unboxed to int, so Dart must send ints for them; the
                    // four values go to updateOrder in this order.
                    int finerType = call.argument("finerType");
                    String orderIds = call.argument("orderIds");
                    int code = call.argument("code");
                    String json = call.argument("json");
                    OrderApi.getOrderOperations().updateOrder(finerType, orderIds, code, json);
                }
                result.success(SUCCESS_RESULT);
                break;
            }
            case "updatePreOrderReminderTime": {
                // 处理预订单提醒时间的设置
                if (call.hasArgument("reminderTime")) {
                    int reminderTime = call.argument("reminderTime");
                    // The reminder fields are written on the calling thread into the object
                    // PoiManager returns, before the background save; if there is no PoiInfo,
                    // nothing changes and success is still sent.
                    final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    if (poiInfo != null) {
                        poiInfo.preOrderReminder = reminderTime;
                        if (call.hasArgument("preOrderReminderType")) {
                            // The field's type determines the cast of this generic argument.
                            poiInfo.preOrderReminderType = call.argument("preOrderReminderType");
                        }
                        // Saving and the reload of the filtered order lists (pre-order windows
                        // included) run on a background thread, with
                        // the refresh after the save. The reply below is sent before either
                        // finishes.
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            @Override
                            public void run() {
                                PoiManager.getInstance().setPoiInfo(poiInfo);
                                OrderRepository.getInstance().loadOrdersFromDb();
                            }
                        });
                    }
                }
                result.success(SUCCESS_RESULT);
                break;
            }
            case "getOrderSoundGrayHorn":
                // Replies null when nothing is stored under order_sound_gray.
                result.success(SpManager.getInstance().getString("order_sound_gray", null));
                break;
            case "getTemplateID":
                // Defaults to -1 when no id is stored under the key from TemplateSPManager; the
                // value is logged and returned as a long.
                long templateId = PrintPreferences.getInstance().getLong(
                        TemplateSPManager.getTemplateIdMaxKey(), -1L
                );
                AppLogger.logInfo(SETTING_CHANNEL, "templateId: " + templateId);
                result.success(templateId);
                break;
            case "isKeepScreen":
                result.success(AutoAcceptHelper.isKeepScreenOn());
                break;
            case "setKeepScreen":
                // Always passes true; this case never turns keep-screen-on off.
                AutoAcceptHelper.setKeepScreenOn(true);
                result.success(SUCCESS_RESULT);
                break;
            case "getSettingGuides":
                // Each visible guide becomes one JSON object in an array sent as a string; without
                // an activity the reply is the empty array "[]", so Dart receives an array string
                // in both cases.
                if (activity != null) {
                    List<SettingGuide> guides = SettingGuideUtil.getVisibleGuides(activity);
                    JSONArray array = new JSONArray();
                    for (int index = 0; index < guides.size(); index++) {
                        array.put(guides.get(index).toJSONObject());
                    }
                    result.success(array.toString());
                } else {
                    result.success("[]");
                }
                break;
            case "reloadPrintConfig":
                // Clears and then updates the print template, tagging both calls with the channel
                // name.
                OrderApi.getPrint().clearTemplate(SETTING_CHANNEL);
                OrderApi.getPrint().updateTemplate(SETTING_CHANNEL);
                result.success(SUCCESS_RESULT);
                break;
        }
    }

    private String getSettingGuidesJson(Context context) {
        List<SettingGuide> guides = SettingGuideUtil.getVisibleGuides(context);
        JSONArray array = new JSONArray();
        for (int index = 0; index < guides.size(); index++) {
            array.put(guides.get(index).toJSONObject());
        }
        return array.toString();
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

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

    /**
     * Null when no activity is bound; getSettingGuides then falls back to "[]".
     */
    private Activity getActivity() {
        return activityBinding != null ? activityBinding.getActivity() : null;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), SETTING_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    /**
     * Removes the handler before dropping the channel so no further calls reach this object; the
     * null check makes a repeated detach harmless.
     */
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }
}
