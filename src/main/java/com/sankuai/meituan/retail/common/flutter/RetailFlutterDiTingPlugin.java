/*
 * Flutter plugin offering one method, genDiTingCode, on the "com.smb.diting/plugin" channel: it
 * collects five string arguments from the call and returns the code produced by
 * DiTingReporter.reportError. For V2 engines the attach and detach callbacks set and clear the
 * channel field. For V1 engines, registerWith binds the same handler through a separate local
 * channel.
 */
package com.sankuai.meituan.retail.common.flutter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.DiTingReporter;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

public class RetailFlutterDiTingPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MethodChannel channel;

    /**
     * registerWith repeats this literal, so the two must stay equal for V1 and V2 engines to reach
     * the same handler.
     */
    public final String channelName = "com.smb.diting/plugin";

    static {
        Paladin.record(-1400492456939295564L);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the handler first stops further calls from reaching this instance; the null
        // check makes a second detach harmless.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("genDiTingCode".equals(call.method)) {
            genDiTingCode(call, result);
        }
    }

    private void genDiTingCode(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Object[] args = {call, result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "43f6ea3a657e04a261e98dcbad13eb48",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "43f6ea3a657e04a261e98dcbad13eb48");
            return;
        }
        // Each of the five values starts as an empty string and is replaced only when its key is
        // present with a non-null value, converted by toString, so a numeric pageCode of 12
        // becomes "12" and a missing errorApi stays "".
        Map<String, Object> arguments = call.arguments();
        String ecCode = "";
        String errorType = "";
        String pageCode = "";
        String projectCode = "";
        String errorApi = "";


        // A null arguments map leaves all five values empty, and reportError still runs with them.
        if (arguments != null) {
            if (arguments.containsKey("ecCode") && null != arguments.get("ecCode")) {
                ecCode = arguments.get("ecCode").toString();
            }
            if (arguments.containsKey("errorType") && null != arguments.get("errorType")) {
                errorType = arguments.get("errorType").toString();
            }
            if (arguments.containsKey("pageCode") && null != arguments.get("pageCode")) {
                pageCode = arguments.get("pageCode").toString();
            }
            if (arguments.containsKey("projectCode") && null != arguments.get("projectCode")) {
                projectCode = arguments.get("projectCode").toString();
            }
            if (arguments.containsKey("errorApi") && null != arguments.get("errorApi")) {
                errorApi = arguments.get("errorApi").toString();
            }
        }

        String diTing = DiTingReporter.reportError(ecCode, errorType, pageCode, projectCode, errorApi);

        // An empty code is only logged; it is still returned to Dart through result.success, not
        // as an error.
        if (TextHighlightUtils.isEmptyOrNullText(diTing)) {
            AppLogger.logError("RetailFlutterDiTingPlugin", "empty diting code");
        }
        result.success(diTing);
    }

    // For V1 engines
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(),
                "com.smb.diting/plugin");
        channel.setMethodCallHandler(this);
    }
}
