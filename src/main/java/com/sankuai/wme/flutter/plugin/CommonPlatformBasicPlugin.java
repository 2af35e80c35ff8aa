/*
 * Answers native calls from Flutter on one method channel for three methods: TTE encryption of a
 * data string, image-use monitoring, and reporting an unknown route as a 404 event. The channel is
 * created either by registerWith, which also keeps the registrar, or by onAttachedToEngine; both
 * set this object as the handler. onDetachedFromEngine clears the handler and drops the channel.
 * onMethodCall dispatches on the method name: the encryption branch answers from the encryptor's
 * callback, the other branches answer directly, and any other name gets notImplemented.
 */
package com.sankuai.wme.flutter.plugin;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.encryption.tte.PrivacyEncryptor;
import com.sankuai.wme.encryption.tte.ResultCallback;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter 与 Native 基础能力交互的插件，通道为 com.wme.native/basic
 */
public class CommonPlatformBasicPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static final String LOG_TAG = "CommonPlatformBasicPlugin";
    public static final String CHANNEL_NAME = "com.wme.native/basic";

    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    /**
     * Set only by registerWith; the onAttachedToEngine path leaves it untouched.
     */
    public PluginRegistry.Registrar registrar;
    public MethodChannel channel;

    static {
        Paladin.record(1760880745412128132L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        channel = new MethodChannel(this.registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check turns a second detach, or a detach before any attach, into a no-op.
        if(channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        // 对传入的 data 进行 TTE 加密，结果异步回调
        if (method.equals("tteEncryptData")) {
            String data = "";
            if (call.hasArgument("data")) {
                data = call.argument("data");
            }
            // A missing, null or empty data argument is answered with an empty string at once, and
            // the encryptor is never called.
            if (TextUtils.isEmpty(data)) {
                result.success("");
            } else {
                PrivacyEncryptor.getInstance().encrypt(data, new ResultCallback() {
                    @Override
                    public final void onResult(int code, String data) {
                        // Code 0 is success; any other code becomes an error whose code string is
                        // the number, so code 5 gives error code "5" with the message fail.
                        if (code == 0) {
                            result.success(data);
                        } else {
                            result.error(code + "", FAIL, "");
                        }
                    }
                });
            }
        }
        //图片使用监控
        else if (method.equals("fitImageUseMonitor")) {
            // With the resource switch off, nothing is recorded, but the call is still answered
            // below.
            if(FlutterResourceSwitch.isEnabled()) {
                String data = "";
                if (call.hasArgument("data")) {
                    data = call.argument("data");
                }
                if (!TextUtils.isEmpty(data)) {
                    Paladin.record(data);
                    // The image data is also logged, only in debug builds.
                    if(AppEnv.isDebugMode()) {
                        AppLogger.e(LOG_TAG, "flutter image: " + data);
                    }
                }
            }
            // Reached in every case, so the call always gets a result.
            result.success("");
        }//上报未知路由
        else if (method.equals("reportUnknownRouterPerf")) {
            // Any exception while building or logging the event is printed and swallowed, and the
            // call is still answered with success.
            try {
                String channel = call.argument("channel");
                // Channel "a" and routeName "/b" give "flutter:a///b"; a missing argument appears
                // in the URL as the text null.
                String url = "flutter:" + channel + "//" + (String) call.argument("routeName");
                Map<String, Object> oInfo = new HashMap();
                oInfo.put("url", url);
                oInfo.put("code", 404);
                Babel.log(new com.meituan.android.common.kitefly.Log.Builder("").tag("WMRouter")
                        .value(0L).optional(oInfo).generalChannelStatus(true).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.success("success");
        }else {
            // Any method name not matched above.
            result.notImplemented();
        }
    }
}
