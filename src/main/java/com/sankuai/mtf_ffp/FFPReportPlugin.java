/*
 * Forwards reports from the "mtf_ffp" Flutter channel to Babel. A reportFFPInfo call supplies a
 * category, a tag, an options map and an integer value. These are built into one Log record, sent
 * with Babel.logRT, and the call is answered with null. The handler is registered in
 * onAttachedToEngine and removed in onDetachedFromEngine, and the plugin keeps no other state.
 */
package com.sankuai.mtf_ffp;

import android.support.annotation.NonNull;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class FFPReportPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    static {
        Paladin.record(-4817413646687049552L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "mtf_ffp");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("reportFFPInfo")) {
            String category = call.argument("category");
            String tag = call.argument("tag");
            Map<String, Object> options = call.argument("options");
            int value = call.argument("value");
            // The category selects the report channel, options become the optional fields and
            // value the numeric value, with local status logging switched on.
            Babel.logRT(new Log.Builder("").reportChannel(category).lv4LocalStatus(true).tag(tag).optional(options).value(value)
                    .build());
            // This reply does not depend on the outcome of logRT.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }
}
