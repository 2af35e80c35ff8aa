/*
 * Exposes a React Native module named "EShop" through which JavaScript stores and reads login data
 * for a shop platform in AppEnvironment's shared preferences. It can also open the login screen
 * after logout and pass order data to the native order editor. saveLoginInfo writes the token,
 * login name and shop list under three keys, and getEShopInfo reads the token and shop list back.
 * As a result, getEShopInfo rejects until saveLoginInfo has stored a non-empty list. Every call
 * here that talks to the native side uses platform index 1.
 */
package com.meituan.banma.errand.quickpublish.mrn;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.reflect.TypeToken;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.quickpublish.utility.QuickPublishUtils;
import com.meituan.peisong.paotui.capture.AppEnvironment;
import com.meituan.peisong.paotui.thirdparty.e.bean.Shop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

@Keep
public class EShopModule extends ReactContextBaseJavaModule {
    /**
     * These keys are shared by saveLoginInfo, which writes them, and getEShopInfo, which reads
     * them; renaming one breaks that round trip.
     */
    private static final String KEY_ELEME_KSID = "key_eleme_ksid";
    private static final String KEY_ELEME_SHOPS = "key_eleme_shops";
    private static final String KEY_LOGIN_NAME = "key_login_name";
    /**
     * Name JavaScript uses to find this module, returned by getName.
     */
    private static final String NAME = "EShop";
    public static ChangeQuickRedirect changeQuickRedirect;

    public EShopModule(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "ba0cc165415f0ae7af7f25185019aebb", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "ba0cc165415f0ae7af7f25185019aebb", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    @Override
    public String getName() {
        Exist.touch(Exist.enabled() ? 1 : 0);
        return NAME;
    }

    @ReactMethod
    public void getEShopInfo(Promise promise) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{promise}, this, changeQuickRedirect, false, "e6ebe2ca3fcd976c969f68a6fa1b37a9", 4611686018427387904L, new Class[]{Promise.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promise}, this, changeQuickRedirect, false, "e6ebe2ca3fcd976c969f68a6fa1b37a9", new Class[]{Promise.class}, Void.TYPE);
            return;
        }
        try {
            Bundle bundle = new Bundle();
            // A missing token goes into the bundle as null rather than failing the call.
            bundle.putString("token", AppEnvironment.getPreferences().getString(KEY_ELEME_KSID, null));
            // The anonymous TypeToken subclass keeps the generic type List<Shop> available at
            // runtime, so Gson can build Shop objects. Gson returns null for a null string, and
            // the check below turns that into a rejection.
            List<Shop> list = (List) AppEnvironment.gson.fromJson(AppEnvironment.getPreferences().getString(KEY_ELEME_SHOPS, null), new TypeToken<List<Shop>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
            if (list == null || list.size() == 0) {
                throw new IllegalStateException("EShop list is empty");
            }
            ArrayList arrayList = new ArrayList(list.size());
            for (Shop shop : list) {
                Bundle shopBundle = new Bundle();
                // The numeric id is converted to text with String.valueOf, so an id of 123 is sent
                // as "123".
                shopBundle.putString("id", String.valueOf(shop.id));
                shopBundle.putString("name", shop.name);
                shopBundle.putString("address", shop.address);
                arrayList.add(shopBundle);
            }
            bundle.putParcelableArrayList("shops", arrayList);
            // Arguments.fromBundle turns the bundle, including the list of nested bundles, into a
            // map that JavaScript receives as {token, shops: [{id, name, address}]}.
            promise.resolve(Arguments.fromBundle(bundle));
        } catch (Exception e) {
            // An empty list, a JSON parse error and any other failure all reach JavaScript as a
            // rejected promise.
            promise.reject(e);
        }
    }

    @ReactMethod
    public void logoutByServer() {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bbd8e7e69c33927254cf81bd738ad3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bbd8e7e69c33927254cf81bd738ad3f", new Class[0], Void.TYPE);
            return;
        }
        // clear() removes every entry in this preferences file, not just the three keys above,
        // before the login screen opens.
        AppEnvironment.getPreferences().edit().clear().apply();
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            // Index 1 is the value OpenQuickPlatformHandler assigns to "ele". With no current
            // activity, only the clearing takes effect.
            currentActivity.startActivity(LoginIntentFactory.createIntent(currentActivity, 1, true));
        }
    }

    @ReactMethod
    public void sendQuickOrderInfo(String str, ReadableMap readableMap) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, readableMap}, this, changeQuickRedirect, false, "d27c83de4ce8ec436ff19c6360ff14f6", 4611686018427387904L, new Class[]{String.class, ReadableMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, readableMap}, this, changeQuickRedirect, false, "d27c83de4ce8ec436ff19c6360ff14f6", new Class[]{String.class, ReadableMap.class}, Void.TYPE);
        } else if (readableMap != null) {
            try {
                QuickPublishUtils.navigateOrderEdit(1, str, readableMap.toHashMap());
            } catch (Exception e) {
                // Navigation failures are logged under the module name with the full stack trace
                // and are not reported back to JavaScript.
                AppLog.log(NAME, "invoke navigateOrderEdit error + " + Log.getStackTraceString(e));
            }
        }
    }

    @ReactMethod
    public void saveLoginInfo(ReadableMap readableMap, Promise promise) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{readableMap, promise}, this, changeQuickRedirect, false, "462c92069b61f9aab787bb75d2db5ba3", 4611686018427387904L, new Class[]{ReadableMap.class, Promise.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{readableMap, promise}, this, changeQuickRedirect, false, "462c92069b61f9aab787bb75d2db5ba3", new Class[]{ReadableMap.class, Promise.class}, Void.TYPE);
            return;
        }
        try {
            // A null readableMap throws a NullPointerException here, and a missing "shops" entry
            // throws one two lines below; the catch turns either into a rejection.
            String loginName = readableMap.getString("loginName");
            String token = readableMap.getString("token");
            // The shops value is stored in its toString() form, and getEShopInfo later parses that
            // same string with Gson.
            String shops = readableMap.toHashMap().get("shops").toString();
            // apply() writes to disk asynchronously, but the new values are visible in memory at
            // once, so the promise can resolve without waiting.
            AppEnvironment.getPreferences().edit().putString(KEY_ELEME_KSID, token).putString(KEY_LOGIN_NAME, loginName).putString(KEY_ELEME_SHOPS, shops).apply();
            promise.resolve((Object) null);
        } catch (Exception e) {
            promise.reject(e);
        }
    }
}
