/*
 * Handles store-opening navigation calls on the "com.smb.openBusiness/plugin" channel. Each known
 * method takes the Activity that ActivityStackTracker reports as current, launches the matching
 * chooser, dialog, page or POI handling, and replies true straight after starting it. Unknown
 * names get notImplemented.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.utils.OpenGateUtils;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class RetailOpenBusinessPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String channelName = "com.smb.openBusiness/plugin";
    public MethodChannel methodChannel;

    static {
        Paladin.record(3118707599543570294L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        //创建MethodChannel
        MethodChannel methodChannel = new MethodChannel(registrar.messenger(), channelName);
        //为Channel设置handler处理flutter调用native的响应事件
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "openBusinessChangeStore":
                // Replies true as soon as the chooser has been started, not after a store is
                // picked.
                ChangePoiUtil.startPoiChoose(ActivityStackTracker.getCurrentActivityIfIncluded(), -1);
                result.success(true);
                break;
            case "openRestaurant":
                // Passes both an identity key derived from the current Activity and the Activity
                // itself, with null as the last argument.
                OpenGateUtils.showOpenGuideDialog(ObjectIdentity.identityOf(ActivityStackTracker.getCurrentActivityIfIncluded()), ActivityStackTracker.getCurrentActivityIfIncluded(), null);
                result.success(true);
                break;
            case "gotoMainActivity":
                //首页
                RouterHelper.openMainPage(ActivityStackTracker.getCurrentActivityIfIncluded());
                result.success(true);
                break;
            case "trueOpenStore":
                // The POI payload is read as the String argument "poi_info" and passed on
                // unchanged; a missing key gives null.
                String poiInfo = call.argument("poi_info");
                OpenGateUtils.handlePoiInfo(ActivityStackTracker.getCurrentActivityIfIncluded(), poiInfo);
                result.success(true);

                break;
            default:
                // Any other method name is reported as unimplemented, so the Dart side sees a
                // missing-plugin error rather than a value.
                result.notImplemented();
                break;
        }
    }
}
