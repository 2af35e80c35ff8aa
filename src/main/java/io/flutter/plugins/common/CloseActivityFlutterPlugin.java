/*
 * Lets the Dart side close the activity this page runs in. registerWith binds a handler on a
 * method channel and gives it the registrar's activity and the page tag passed in by the host. A
 * closePage call finishes that activity only when its pageTag argument matches.
 */
package io.flutter.plugins.common;

import android.app.Activity;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class CloseActivityFlutterPlugin implements MethodChannel.MethodCallHandler {
    private Activity mActivity;
    public static String CHANNEL = "com.wme.closePage/plugin";
    private String mPageTag;

    /**
     * Plugin registration.
     */
    public static void registerWith(FlutterPluginRegistry registry, String pageTag) {
        // The PluginRegistry.Registrar indicates which plugin is registering.
        final PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new CloseActivityFlutterPlugin(registrar.activity(), pageTag));
    }

    private CloseActivityFlutterPlugin(Activity activity, String pageTag) {
        this.mActivity = activity;
        this.mPageTag = pageTag;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("closePage")) {
            String pageTag = call.argument("pageTag");
            // The tag check stops a closePage meant for another page from closing this one, and
            // the finishing check avoids a second finish. Success is replied only when the
            // activity is finished here. mPageTag must not be null, since equals is called on it.
            if (mPageTag.equals(pageTag) && !mActivity.isFinishing()) {
                mActivity.finish();
                result.success("success");
            }
        } else {
            result.notImplemented();
        }
    }
}
