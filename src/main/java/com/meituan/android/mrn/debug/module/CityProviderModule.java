/*
 * Exposes city data to JavaScript as a React Native module registered under MRNCityProviderModule,
 * reading it on each call from the CityConfig instance obtained for the application context. The
 * two ID methods resolve their IDs converted to strings. getCity parses a string ID into a long,
 * looks up that city, and resolves a map of its fields. Any Throwable rejects the promise. Every
 * method except getName defers to PatchProxy first, as the app module does.
 */
package com.meituan.android.mrn.debug.module;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.config.CityConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.hotel.android.compat.bean.City;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CityProviderModule extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String MODULE_NAME = "MRNCityProviderModule";

    static {
        Paladin.record("64ec74e0b017978c2af4efc973c2d300");
    }

    public CityProviderModule(ReactApplicationContext reactContext) {
        super(reactContext);
        Object[] objArr = {reactContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "085bba35e8fb2f00f4030e4199d36704", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "085bba35e8fb2f00f4030e4199d36704");
        }
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void getLocationCityID(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "072967ac2ceff701a096c92ac5439fe3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "072967ac2ceff701a096c92ac5439fe3");
            return;
        }
        try {
            // CityConfig is looked up with the application context on every call instead of being
            // held in a field.
            promise.resolve(String.valueOf(CityConfig.getInstance(getReactApplicationContext()).getLocationCityID()));
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getSelectedCityID(Promise promise) {
        Object[] objArr = {promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0d7fa048ee884e42b78b8668aefe696", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0d7fa048ee884e42b78b8668aefe696");
            return;
        }
        try {
            promise.resolve(String.valueOf(CityConfig.getInstance(getReactApplicationContext()).getSelectedCityID()));
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }

    @ReactMethod
    public void getCity(String cityId, Promise promise) {
        Object[] objArr = {cityId, promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51a487df506eefb53f4831b0dd9bb038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51a487df506eefb53f4831b0dd9bb038");
            return;
        }
        try {
            City city = CityConfig.getInstance(getReactApplicationContext()).getCity(Long.parseLong(cityId));
            WritableMap createMap = Arguments.createMap();
            // If getCity returns null, reading city.id throws NullPointerException and the promise
            // is rejected rather than resolved with an empty map. The id goes back as a string to
            // match the ID getters, while lat and lng stay numbers.
            createMap.putString("id", String.valueOf(city.id));
            createMap.putString("name", city.name);
            createMap.putDouble("lat", city.lat);
            createMap.putDouble("lng", city.lng);
            createMap.putString("pinyin", city.pinyin);
            createMap.putBoolean("isForeign", city.isForeign);
            promise.resolve(createMap);
        } catch (Throwable th) {
            promise.reject(th);
            th.printStackTrace();
        }
    }
}
