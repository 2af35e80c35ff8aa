/*
 * Answers one Flutter query, isPictureBeautifyDegree, on its own method channel by reading a
 * feature switch and sending back its boolean value. The handler can be set up through
 * registerWith or through onAttachedToEngine. Only onAttachedToEngine keeps the channel in a
 * field, so that onDetachedFromEngine can unhook it.
 */
package com.sankuai.meituan.retail;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import org.jetbrains.annotations.NotNull;

public class RetailFlutterPicturePlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static final String channelName = "com.wme.retail.product/picture";
    public static final String beautifyDegreeMethodName = "isPictureBeautifyDegree";

    /**
     * Set in onAttachedToEngine and nulled on detach. The null check there means a second detach
     * does nothing beyond logging.
     */
    public MethodChannel channel;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), channelName);
        channel.setMethodCallHandler(this);
        Log.d("ssw", "register RetailFlutterPicturePlugin");

    }

    @Override
    public void onAttachedToEngine(@NonNull @NotNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
        Log.d("ssw", "attach RetailFlutterPicturePlugin");
    }

    @Override
    public void onDetachedFromEngine(@NonNull @NotNull FlutterPlugin.FlutterPluginBinding binding) {
        if(channel!=null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
        Log.d("ssw", "detach RetailFlutterPicturePlugin");
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // TextUtils.equals also accepts a null method name without throwing.
        if(TextUtils.equals(beautifyDegreeMethodName, call.method)) {
            Log.d("ssw", "attach call isPictureBeautifyDegree method");

            // The switch key is fixed and false is the fallback value handed to getSwitch.
            // Whatever boolean comes back is sent unchanged as the call's success result.
            boolean switchIsOn = SwitchConfig.getSwitch("switch_retail_picture_beautify_degree", false);
            result.success(switchIsOn);
            return;
        }
    }
}
