/*
 * Exposes key-value storage to Flutter code over a method channel. onMethodCall unpacks getValue
 * and setValue calls, and getValue or setValue then route them by the fileName argument. With a
 * file name they go to the file-scoped methods of SpManager.clearObservers(); otherwise they go to
 * its plain methods. Each route then switches on a type string of exactly "bool", "String" or
 * "int". A read answers the Result with the stored value, a write answers with null, and any other
 * type answers notImplemented.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class LocalStoragePlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {

    /**
     * Shared by every guarded method below: each one first asks PatchProxy.isSupport with its
     * packed arguments, and on true hands them to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Dart side must open a channel with this exact string, or its calls never arrive here.
     */
    public static String channelName;

    /**
     * Non-null only between onAttachedToEngine and onDetachedFromEngine.
     */
    public MethodChannel channel;

    static {
        Paladin.record(-7328532513152135787L);
        channelName = "com.wme.flutter/localStore";
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        if(channel != null){
            // Clearing the handler stops further calls from reaching this instance, and nulling
            // the field makes a second detach a no-op.
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Method names are compared exactly and case-sensitively.
        if(call.method.equals("getValue")){
            // Only type and key are required here; fileName and defaultValue may be absent, in
            // which case argument returns null and the call goes to the default store with the
            // per-type fallback default.
            if(call.hasArgument("type") && call.hasArgument("key")){
                String type = (String) call.argument("type");
                String key = (String) call.argument("key");
                String fileName = (String) call.argument("fileName");
                Object obj = call.argument("defaultValue");
                getValue(fileName,type,key,obj,result);
            }
        }else if(call.method.equals("setValue")) {
            // setValue also requires value, while fileName stays optional as in getValue.
            if (call.hasArgument("type") && call.hasArgument("value") && call.hasArgument("key")) {
                String type = (String) call.argument("type");
                String key = (String) call.argument("key");
                String fileName = (String) call.argument("fileName");
                Object obj = call.argument("value");
                setValue(fileName, type, key, obj, result);
            }
        }else {
            result.notImplemented();
        }
    }

    // Reads from the named file when one is given, otherwise from the default store.
    private void getValue(String str, String str2, String str3, Object obj, @NonNull MethodChannel.Result result) {
        // The arguments are packed in declaration order so a dispatched patch receives the same
        // values as the body.
        Object[] objArr = {str, str2, str3, obj, result};
        ChangeQuickRedirect changeQuickRedirect = LocalStoragePlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "87ebdd3ea7229cf50e7ff8d54de0365b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "87ebdd3ea7229cf50e7ff8d54de0365b");
        } else if (str == null || str.isEmpty()) {
            getDefaultValue(str2, str3, obj, result);
        } else {
            getFileValue(str, str2, str3, obj, result);
        }
    }

    private void getFileValue(String str, String str2, String str3, Object obj, @NonNull MethodChannel.Result result) {
        Object[] objArr = {str, str2, str3, obj, result};
        ChangeQuickRedirect changeQuickRedirect = LocalStoragePlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca8faff1f8c2d70c2e969215d5324da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ca8faff1f8c2d70c2e969215d5324da4");
        } else if (str2.equals("bool")) {
            // With no defaultValue the fallback passed down is true; a non-Boolean defaultValue
            // fails the cast with ClassCastException.
            result.success(Boolean.valueOf(SpManager.clearObservers().getBooleanValue(str, str3, obj == null ? true : ((Boolean) obj).booleanValue())));
        } else if (str2.equals("String")) {
            // The fallback is "" when no defaultValue was sent.
            result.success(SpManager.clearObservers().getStringValue(str, str3, obj == null ? "" : (String) obj));
        } else if (str2.equals("int")) {
            // The fallback is 0 when no defaultValue was sent; the cast expects an Integer, which
            // is how the standard codec delivers Dart ints that fit in 32 bits.
            result.success(Integer.valueOf(SpManager.clearObservers().getIntValue(str, str3, obj == null ? 0 : ((Integer) obj).intValue())));
        } else {
            // The type string is case-sensitive, so "Bool" or "string" land here.
            result.notImplemented();
        }
    }

    private void getDefaultValue(String str, String str2, Object obj, @NonNull MethodChannel.Result result) {
        Object[] objArr = {str, str2, obj, result};
        ChangeQuickRedirect changeQuickRedirect = LocalStoragePlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "96b35262ebec3fd878ce43b18e286f9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "96b35262ebec3fd878ce43b18e286f9a");
        } else if (str.equals("bool")) {
            // Same fallbacks as getFileValue (true, "" and 0), but keyed only by name in the
            // default store.
            result.success(Boolean.valueOf(SpManager.clearObservers().getBoolean(str2, obj == null ? true : ((Boolean) obj).booleanValue())));
        } else if (str.equals("String")) {
            result.success(SpManager.clearObservers().getString(str2, obj == null ? "" : (String) obj));
        } else if (str.equals("int")) {
            result.success(Integer.valueOf(SpManager.clearObservers().getInt(str2, obj == null ? 0 : ((Integer) obj).intValue())));
        } else {
            result.notImplemented();
        }
    }

    // Writes to the named file when one is given, otherwise to the default store.
    private void setValue(String str, String str2, String str3, Object obj, @NonNull MethodChannel.Result result) {
        Object[] objArr = {str, str2, str3, obj, result};
        ChangeQuickRedirect changeQuickRedirect = LocalStoragePlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "335ce33dade2ce243c34ffcca2e55c26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "335ce33dade2ce243c34ffcca2e55c26");
        } else if (str == null || str.isEmpty()) {
            setDefaultValue(str2, str3, obj, result);
        } else {
            setFileValue(str, str2, str3, obj, result);
        }
    }

    private void setFileValue(String str, String str2, String str3, Object obj, @NonNull MethodChannel.Result result) {
        Object[] objArr = {str, str2, str3, obj, result};
        ChangeQuickRedirect changeQuickRedirect = LocalStoragePlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dc1adb399369fc83fd274cf6dcd2019f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dc1adb399369fc83fd274cf6dcd2019f");
        } else if (str2.equals("bool")) {
            // The value must be a non-null Boolean here, since it is cast and unboxed before
            // writing.
            SpManager.clearObservers().putBooleanValue(str, str3, ((Boolean) obj).booleanValue());
            // Replying with null completes the Dart future with null once the write call has
            // returned.
            result.success(null);
        } else if (str2.equals("String")) {
            SpManager.clearObservers().putStringValue(str, str3, (String) obj);
            result.success(null);
        } else if (str2.equals("int")) {
            // The value must arrive as an Integer for this cast.
            SpManager.clearObservers().putIntValue(str, str3, ((Integer) obj).intValue());
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    private void setDefaultValue(String str, String str2, Object obj, @NonNull MethodChannel.Result result) {
        Object[] objArr = {str, str2, obj, result};
        ChangeQuickRedirect changeQuickRedirect = LocalStoragePlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ef70cc6cc57a53a88c2a9dd2350216c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ef70cc6cc57a53a88c2a9dd2350216c");
        } else if (str.equals("bool")) {
            // The same casts as setFileValue apply, but the key is written to the default store.
            SpManager.clearObservers().putBoolean(str2, ((Boolean) obj).booleanValue());
            result.success(null);
        } else if (str.equals("String")) {
            SpManager.clearObservers().putString(str2, (String) obj);
            result.success(null);
        } else if (str.equals("int")) {
            SpManager.clearObservers().putInt(str2, ((Integer) obj).intValue());
            result.success(null);
        } else {
            // Unknown types write nothing.
            result.notImplemented();
        }
    }
}
