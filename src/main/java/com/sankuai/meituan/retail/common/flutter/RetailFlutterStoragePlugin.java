/*
 * Flutter plugin giving Dart a key-value store backed by SpManager, with get and set for bool,
 * int, string, double and string list, plus remove. Every call first needs a non-empty "key"
 * argument; get methods fall back to a "defaultValue" argument and set methods take "value". Ints
 * are stored as longs. Doubles and string lists are stored as strings, as decimal text and Gson
 * JSON, and parsed back on read.
 */
package com.sankuai.meituan.retail.common.flutter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.reflect.Type;
import java.util.List;

public class RetailFlutterStoragePlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MethodChannel channel;

    public final String channelName = "com.meituan.smb.storage/plugin";

    static {
        Paladin.record(-3815043601937040857L);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String key = call.argument("key");
        // The key check runs before the method name is looked at, so even an unknown method called
        // without a key gets INVALID_ARGUMENT instead of notImplemented.
        if (TextUtils.isEmpty(key)) {
            result.error("INVALID_ARGUMENT", "key is empty", null);
            return;
        }
        SpManager spManager = SpManager.getInstance();
        if ("getBool".equals(call.method)) {
            Boolean defaultValue = call.argument("defaultValue");
            // A missing defaultValue becomes false.
            result.success(spManager.getBoolean(key, defaultValue == null ? false : defaultValue));
        } else if ("getInt".equals(call.method)) {
            Object defaultValue = call.argument("defaultValue");
            // The standard codec sends Dart ints that fit in 32 bits as Integer and larger ones as
            // Long, so both are widened to long; a default of 7 arrives as Integer 7 and becomes
            // 7L, and no default at all becomes 0.
            Long value = defaultValue instanceof Integer ? ((Integer) defaultValue).longValue()
                    : (Long) defaultValue;
            result.success(spManager.getLong(key, value == null ? 0 : value));
        } else if ("getString".equals(call.method)) {
            String defaultValue = call.argument("defaultValue");
            result.success(spManager.getString(key, defaultValue));
        } else if ("getDouble".equals(call.method)) {
            Double defaultValue = call.argument("defaultValue");
            // Doubles are kept as strings written by setDouble: "2.5" parses to 2.5, an unparsable
            // string is logged and the default returned, and an absent or empty entry returns the
            // default, which may be null.
            String str = spManager.getString(key, (String) null);
            if (TextUtils.isEmpty(str)) {
                result.success(defaultValue);
            } else {
                try {
                    Double value = Double.parseDouble(str);
                    result.success(value);
                } catch (NumberFormatException e) {
                    AppLogger.logThrowableWithTag(e);
                    result.success(defaultValue);
                }
            }
        } else if ("getStringList".equals(call.method)) {
            List defaultValue = call.argument("defaultValue");
            // The stored string is the Gson JSON written by setStringList, such as ["a","b"],
            // parsed back into a List<String>; an absent or empty entry returns defaultValue
            // unchanged.
            String str = spManager.getString(key, (String) null);
            if (TextUtils.isEmpty(str)) {
                result.success(defaultValue);
            } else {
                Type collectionType = new TypeToken<List<String>>() {
                }.getType();
                List<String> value = new Gson().fromJson(str, collectionType);
                result.success(value);
            }
        } else if ("setBool".equals(call.method)) {
            Boolean value = call.argument("value");
            spManager.putBoolean(key, value == null ? false : value);
            result.success(null);
        } else if ("setInt".equals(call.method)) {
            Object value = call.argument("value");
            // Same Integer or Long widening as getInt; a missing value stores 0.
            Long longValue = value instanceof Integer ? ((Integer) value).longValue()
                    : (Long) value;
            spManager.putLong(key, longValue == null ? 0 : longValue);
            result.success(null);
        } else if ("setString".equals(call.method)) {
            String value = call.argument("value");
            spManager.putString(key, value);
            result.success(null);
        } else if ("setDouble".equals(call.method)) {
            Double value = call.argument("value");
            // The conditional mixes int 0 with Double, so it yields a primitive double: a missing
            // value is stored as "0.0" and 1.5 as "1.5".
            spManager.putString(key, String.valueOf(value == null ? 0 : value));
            result.success(null);
        } else if ("setStringList".equals(call.method)) {
            List<String> value = call.argument("value");
            spManager.putString(key, new Gson().toJson(value));
            result.success(null);
        } else if ("remove".equals(call.method)) {
            spManager.remove(key);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    // For V1 engines
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "com.meituan.smb.storage/plugin");
        channel.setMethodCallHandler(this);
    }
}
