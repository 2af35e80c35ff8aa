/*
 * Answers Flutter calls on the info channel. It returns the current user as JSON and reads or
 * writes a boolean stored through SpManager under KEY_CHECK_NEW_DEVICE_OPEN. The read defaults to
 * false, so it reports false until updateNewDeviceOpen has stored a value.
 */
package io.flutter.plugins.business;

import android.app.Activity;

import com.meituan.epassport.utils.GsonUtil;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.wme.sp.SpManager;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class InfoFlutterPlugin implements MethodChannel.MethodCallHandler {

    public static String CHANNEL = "com.wme.info/plugin";

    private Activity mActivity;

    /**
     * Plugin registration.
     */
    public static void registerWith(FlutterPluginRegistry registry) {
        final PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new InfoFlutterPlugin(registrar.activity()));
    }

    private InfoFlutterPlugin(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
        if (call.method.equals("getUserInfo")) {
            // The current user is turned into a single JSON string with GsonUtil before it is
            // sent.
            result.success(GsonUtil.toJson(AccountManager2.getInstance().getCurrentUser()));
        } else if(call.method.equals("checkNewDeviceOpen")){
            result.success(SpManager.getInstance().getBoolean("KEY_CHECK_NEW_DEVICE_OPEN", false));
        } else if(call.method.equals("updateNewDeviceOpen")){
            // The value is written only when isOpen is present, and a later checkNewDeviceOpen
            // call returns what was stored.
            if(call.hasArgument("isOpen")){
                boolean isOpen = (boolean)call.argument("isOpen");
                SpManager.getInstance().putBoolean("KEY_CHECK_NEW_DEVICE_OPEN", isOpen);
                result.success("success");
            }
        } else {
            result.notImplemented();
        }
    }
}
