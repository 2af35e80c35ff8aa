/*
 * Shows native toasts on request from Flutter over the channel named by CHANNEL. registerWith
 * binds the handler to the registrar's activity and a page tag. A "normalToast" call is acted on
 * only when it carries a "pageTag" equal to that tag and the activity is not finishing. Its
 * "message" and "duration" arguments then go to Toast.makeText, and "success" is replied.
 */
package io.flutter.plugins.common;

import android.app.Activity;
import android.widget.Toast;

import com.sankuai.wme.baseui.activity.BaseActivity;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * desp:Toast flutter插件
 **/
public class ToastFlutterPlugin implements MethodChannel.MethodCallHandler {

    public static String CHANNEL = "com.wme.toast/plugin";

    private BaseActivity mActivity;

    private String mPageTag;

    public static void registerWith(FlutterPluginRegistry registry, String pageTag) {
        PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new ToastFlutterPlugin(registrar.activity(), pageTag));
    }

    private ToastFlutterPlugin(Activity activity, String pageTag) {
        // The registrar's activity must be a BaseActivity, or this cast throws ClassCastException.
        this.mActivity = (BaseActivity) activity;
        this.mPageTag = pageTag;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall.method.equals("normalToast")) {
            if (methodCall.hasArgument("pageTag")) {
                String tag = methodCall.argument("pageTag");
                // The tag filter makes only the handler registered for the matching page show the
                // toast, so several pages can share this channel name.
                if (mPageTag.equals(tag) && !mActivity.isFinishing()) {
                    String message = methodCall.argument("message");
                    // The boxed argument is unboxed to int, which throws if "duration" is absent;
                    // it is passed straight through as the Toast duration.
                    int duration = methodCall.argument("duration");
                    Toast.makeText(mActivity, message, duration).show();
                    result.success("success");
                }
            }
        } else {
            result.notImplemented();
        }
    }
}
