/*
 * Bridges a Flutter method channel to native page navigation. registerWith opens the channel named
 * by CHANNEL and installs a handler bound to the registrar's activity. An "openRoute" call builds
 * a Router request from its "url" argument and starts it from that activity; any other method name
 * is answered as not implemented.
 */
package io.flutter.plugins.common;

import android.app.Activity;

import com.sankuai.wme.Router;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * desp:路由跳转插件
 **/
public class RouterFlutterPlugin implements MethodChannel.MethodCallHandler {

    public static String CHANNEL = "com.wme.route/plugin";

    private Activity mActivity;

    public static void registerWith(FlutterPluginRegistry registry) {
        PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new RouterFlutterPlugin(registrar.activity()));
    }

    private RouterFlutterPlugin(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall.method.equals("openRoute")) {
            // The "url" argument is cast to String, and "success" is replied only after start
            // returns.
            Router.getInstance().build((String) methodCall.argument("url")).start(mActivity);
            result.success("success");
        } else {
            result.notImplemented();
        }
    }
}
