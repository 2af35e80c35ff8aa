/*
 * Supplies fixed environment values to JavaScript as the React Native module "EnvConfig". The
 * constructor stores the hosts, the version, the scheme prefix and the city id. getConstants packs
 * them, plus a nested map of device and OS details, into the constants map React Native exposes
 * for the module. The values are captured at construction, so changing them needs a new module
 * instance.
 */
package com.meituan.banma.paotui.mrn;

import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class EnvConfigModule extends ReactContextBaseJavaModule {

    private static final String NAME = "EnvConfig";
    public static ChangeQuickRedirect changeQuickRedirect;

    private String h5HostErrand;
    private String h5VersionErrand;
    private String h5HostLegwork;
    private String nativeSchemePrefix;
    private int cityId;

    static {
        b.a("a4ac5e1654c5aafb86e4ff1255025301");
    }

    public EnvConfigModule(ReactApplicationContext reactContext, String h5HostErrand,
                           String h5HostLegwork, String h5VersionErrand, String nativeSchemePrefix,
                           int cityId) {
        super(reactContext);
        // The parameter order is host errand, host legwork, version errand, which differs from the
        // field order. Callers must pass the arguments in this order. If a redirect applies, the
        // dispatched call replaces the assignments below.
        if (PatchProxy.isSupport(new Object[]{reactContext, h5HostErrand, h5HostLegwork, h5VersionErrand, nativeSchemePrefix, new Integer(cityId)}, this, changeQuickRedirect, false, "86eec3fe466e48844e0329478025d057", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reactContext, h5HostErrand, h5HostLegwork, h5VersionErrand, nativeSchemePrefix, new Integer(cityId)}, this, changeQuickRedirect, false, "86eec3fe466e48844e0329478025d057");
            return;
        }
        this.h5HostErrand = h5HostErrand;
        this.h5HostLegwork = h5HostLegwork;
        this.h5VersionErrand = h5VersionErrand;
        // When the early return above is taken, none of these assignments run and the fields keep
        // their defaults (null strings and 0).
        this.cityId = cityId;
        this.nativeSchemePrefix = nativeSchemePrefix;
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // A patched result, when present, replaces the whole map built below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a13d41c12aa706e49491189432961f5d", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a13d41c12aa706e49491189432961f5d");
        }
        // The map keys become the property names on the JavaScript side. cityId is exposed under
        // "locate_city_id" and is autoboxed to Integer.
        Map<String, Object> constants = new HashMap<>();
        constants.put("h5HostErrand", h5HostErrand);
        constants.put("h5HostLegwork", h5HostLegwork);
        constants.put("h5VersionErrand", h5VersionErrand);
        constants.put("nativeSchemePrefix", nativeSchemePrefix);
        constants.put("locate_city_id", cityId);

        // Device details are read at call time and nested under "envInfo". "kernel" comes from the
        // os.version system property, and "apiLevel" is the SDK_INT number rather than a string.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("model", Build.MODEL);// 手机型号
        hashMap.put("manufacturer", Build.MANUFACTURER);
        hashMap.put("android", Build.VERSION.RELEASE);
        hashMap.put("display", Build.DISPLAY);
        hashMap.put("kernel", System.getProperty("os.version"));
        hashMap.put("apiLevel", Build.VERSION.SDK_INT);
        constants.put("envInfo", hashMap);
        return constants;
    }

    @Override
    public String getName() {
        return NAME;
    }

}
