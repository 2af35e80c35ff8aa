/*
 * Lets Dart show and hide the host activity's progress indicator for a given page over a method
 * channel; both calls reply success whether or not anything was shown.
 */
package io.flutter.plugins.common;

import android.app.Activity;

import com.sankuai.wme.baseui.activity.BaseActivity;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class ProgressFlutterPlugin implements MethodChannel.MethodCallHandler {
    public static String CHANNEL = "com.wme.progress/plugin";
    private String mPageTag;
    /**
     * Held as BaseActivity because showProgress and hideProgress are called on it.
     */
    private BaseActivity mActivity;

    public static void registerWith(FlutterPluginRegistry registry, String pageTag) {
        final PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new ProgressFlutterPlugin(registrar.activity(), pageTag));
    }

    private ProgressFlutterPlugin(Activity activity, String pageTag) {
        // The cast requires the registrar's activity to be a BaseActivity; any other activity
        // throws ClassCastException at registration.
        this.mActivity = (BaseActivity) activity;
        this.mPageTag = pageTag;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("showProgress")) {
            // Calls without a pageTag, with another page's tag, or on a finishing activity are
            // ignored, but still answered with success.
            if (call.hasArgument("pageTag")) {
                String pageTag = call.argument("pageTag");
                // mPageTag must be non-null, since equals is called on it; a null pageTag argument
                // simply does not match.
                if (mPageTag.equals(pageTag) && !mActivity.isFinishing()) {
                    String message = call.argument("message");
                    mActivity.showProgress(message);
                }
            }
            result.success("success");
        } else if (call.method.equals("hideProgress")) {
            // Uses the same pageTag and finishing checks as showProgress, so hiding affects only
            // this page.
            if (call.hasArgument("pageTag")) {
                String pageTag = call.argument("pageTag");
                if (mPageTag.equals(pageTag) && !mActivity.isFinishing()) {
                    mActivity.hideProgress();
                }
            }
            result.success("success");
        } else {
            result.notImplemented();
        }
    }

}
