/*
 * Exposes the host application's configuration to JavaScript as a React Native native module
 * registered under MRNAppProviderModule. Each promise-based method reads one value from the
 * AppConfig returned by MRNConfig.getAppConfig() at call time and resolves the JavaScript promise
 * with it, or rejects it with whatever was thrown. getAppInfo gathers all of these values, plus
 * two fixed literals, into one map returned in a single call. Nothing is cached between calls, so
 * every request reflects whatever AppConfig holds at that moment. Every method except getName
 * first checks the shared static redirect hook and hands the call to PatchProxy.accessDispatch
 * when PatchProxy.isSupport reports support.
 */
package com.meituan.android.mrn.debug.module;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.config.AppConfig;
import com.meituan.android.mrn.config.MRNConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppProviderModule extends ReactContextBaseJavaModule {
    /**
     * Shared redirect hook passed to every PatchProxy check in this class; while
     * PatchProxy.isSupport returns false for a method, that method runs its own body instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * React Native exposes this module to JavaScript under the string getName returns, so changing
     * this value breaks every JavaScript caller that looks the module up by name.
     */
    public static final String MODULE_NAME = "MRNAppProviderModule";

    static {
        Paladin.record("13d296592b9239b2c3885de10297fb2e");
    }

    public AppProviderModule(ReactApplicationContext reactContext) {
        // Java requires the superclass call to come first, so the redirect check can only run
        // after the base module is already initialised.
        super(reactContext);
        Object[] objArr = {reactContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // No early return is needed here because nothing follows the check; when it is false the
        // object is just the initialised base module.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87ace22d70fe2764130570d5acc5d208", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87ace22d70fe2764130570d5acc5d208");
        }
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void getAppName(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The early return keeps the body below from settling the same promise a second time after
        // the redirected call has run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "227a27142d976b1d21e4a712751cd4bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "227a27142d976b1d21e4a712751cd4bd");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getAppName());
        } catch (Throwable th) {
            // Rejecting with the Throwable itself lets the JavaScript caller see its message;
            // printStackTrace additionally writes it to standard error.
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getAppId(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09d614f05fcc4c58c401a7645539bc43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09d614f05fcc4c58c401a7645539bc43");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getAppId());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getPerfAppToken(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c253aa69e7b4b83b73bb3cfd8406ddb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c253aa69e7b4b83b73bb3cfd8406ddb");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getPerfAppToken());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getPerfAppName(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac46f2a201b2a5695a4ca13380402178", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac46f2a201b2a5695a4ca13380402178");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getPerfAppName());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getPerfDebugAppToken(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "592089c13f64c216a5e1c1b8574ef907", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "592089c13f64c216a5e1c1b8574ef907");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getPerfDebugAppToken());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getPerfDebugAppName(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f93ed0b7b7847c505bc7e7a1e4ad5d2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f93ed0b7b7847c505bc7e7a1e4ad5d2b");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getPerfDebugAppName());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getChannel(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f067299c14ccf69488efb153c62bed5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f067299c14ccf69488efb153c62bed5c");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getChannel());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getDeviceId(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45471ced59781252c1dff2a37bba79aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45471ced59781252c1dff2a37bba79aa");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getDeviceId());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getVersionName(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d84044a5b0f71394b6ef80c51627e2ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d84044a5b0f71394b6ef80c51627e2ce");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getVersionName());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getVersionCode(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "308e5187518a0a4226dc7dd6dcf2bcc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "308e5187518a0a4226dc7dd6dcf2bcc7");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getVersionCode());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getBuildNumber(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bad18795ef27bf763649d527d8e704c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bad18795ef27bf763649d527d8e704c");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getBuildNumber());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getMRNVersion(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7168a4cc9d5a6585ebfdfcd9b77c035", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7168a4cc9d5a6585ebfdfcd9b77c035");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getMRNVersion());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getPrefix(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ed5de1576aaf4b088a0ddef80af9ef3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ed5de1576aaf4b088a0ddef80af9ef3");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getPrefix());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getUUID(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d39589d702209eb5c66eb99a6b6c4ae9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d39589d702209eb5c66eb99a6b6c4ae9");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getUUID());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getNetworkStatus(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70dbc827671dda715977a66f39e0a204", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70dbc827671dda715977a66f39e0a204");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getNetworkStatus());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getKnbWebUrl(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78467c9e88a9b1b77b9bea48b4a4c6c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "78467c9e88a9b1b77b9bea48b4a4c6c9");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().getKnbWebUrl());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void isInternalApp(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f74cb4429d6e62a995c9783c4f85ff78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f74cb4429d6e62a995c9783c4f85ff78");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().isInternalApp());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void useTag(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8487f6ff95b2a6abbc90269e695b1c85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8487f6ff95b2a6abbc90269e695b1c85");
            return;
        }
        try {
            promise.resolve(MRNConfig.getAppConfig().useTag());
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getPlatform(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a173f7efd11d54918a6f76b267f9dc97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a173f7efd11d54918a6f76b267f9dc97");
        } else {
            promise.resolve("Android");
        }
    }

    @ReactMethod
    public void getAppInfo(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c72cc317d262ad911a7db052506a6939", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c72cc317d262ad911a7db052506a6939");
            return;
        }
        try {
            WritableMap createMap = Arguments.createMap();
            // AppConfig is fetched once and reused for every entry, so all values in the map come
            // from the same object.
            AppConfig appConfig = MRNConfig.getAppConfig();
            // If any getter throws, the partly filled map is dropped and the whole promise is
            // rejected, so JavaScript never receives a partial map.
            createMap.putString("appName", appConfig.getAppName());
            createMap.putInt("appId", appConfig.getAppId());
            createMap.putString("perfAppName", appConfig.getPerfAppName());
            createMap.putString("perfAppToken", appConfig.getPerfAppToken());
            createMap.putString("perfDebugAppName", appConfig.getPerfDebugAppName());
            createMap.putString("perfDebugAppToken", appConfig.getPerfDebugAppToken());
            createMap.putString("channel", appConfig.getChannel());
            createMap.putString("deviceId", appConfig.getDeviceId());
            createMap.putString("versionName", appConfig.getVersionName());
            createMap.putInt("versionCode", appConfig.getVersionCode());
            createMap.putString("buildNumber", appConfig.getBuildNumber());
            createMap.putString("mrnVersion", appConfig.getMRNVersion());
            createMap.putString("prefix", appConfig.getPrefix());
            createMap.putString("uuid", appConfig.getUUID());
            createMap.putString("networkStatus", appConfig.getNetworkStatus());
            createMap.putString("knbWebUrl", appConfig.getKnbWebUrl());
            // platform and rnVersion are fixed literals rather than AppConfig values; platform
            // matches what getPlatform resolves.
            createMap.putString("platform", "Android");
            createMap.putString("rnVersion", "0.60.5");
            createMap.putBoolean("isInternalApp", appConfig.isInternalApp());
            createMap.putBoolean("useTag", appConfig.useTag());
            promise.resolve(createMap);
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }
}
