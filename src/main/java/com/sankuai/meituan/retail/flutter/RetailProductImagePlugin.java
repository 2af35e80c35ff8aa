/*
 * Serves the Flutter channel "com.wme.retail.product.image/common" with one call,
 * getLocalPathByLocalId. That call turns a localId string from Dart into the absolute path of the
 * matching local file through LocalIdUtils. Any other name gets notImplemented. onAttachedToEngine
 * or registerWith binds the channel, and only onAttachedToEngine keeps it in the channel field for
 * onDetachedFromEngine to release.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dianping.titans.utils.LocalIdUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class RetailProductImagePlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5909391628199493607L);
    }

    public static final String GET_LOCAL_PATH_BY_LOCAL_ID = "getLocalPathByLocalId";

    public MethodChannel channel;
    /**
     * registerWith repeats this name as a literal, so both must be changed together.
     */
    public final String channelName = "com.wme.retail.product.image/common";

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "com.wme.retail.product.image/common");
        channel.setMethodCallHandler(this);
        Log.d("imgdev", "imgdev  registerWith:");
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
        Log.d("imgdev", "imgdev  onAttachedToEngine:");
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
        Log.d("imgdev", "imgdev  onDetachedFromEngine:");
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        // This line is logged for every incoming call, before the name is checked.
        Log.e("imgdev", "imgdev Native getLocalPathbyId");
        // Needs a String "localId" argument. The second argument to getFile is the same fixed
        // string on every lookup. The reply is only the path string, and nothing here checks that
        // the file exists.
        if (GET_LOCAL_PATH_BY_LOCAL_ID.equals(method)) {
            // 将 localId 转换为本地文件的绝对路径
            result.success(LocalIdUtils.getFile((String) call.argument("localId"), "LOCAL_ID_TOKEN_PLACEHOLDER")
                    .getAbsolutePath());
        } else {
            result.notImplemented();
        }
    }
}
