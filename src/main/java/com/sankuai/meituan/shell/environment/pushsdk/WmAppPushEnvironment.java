/*
 * Supplies the push SDK with this app's settings and reacts to its lifecycle: fixed app ids and
 * keys for each vendor channel, beta status from HostHelper, and a PushTokenReceiver as the init
 * callback. Incoming pass-through messages and the init start and finish hooks each choose between
 * two paths. The scene-adapter path from PushSceneAdapterProvider is taken when
 * ImPushSwitches.pushEnabled is on and adapters exist, and otherwise the PushManager2 path is
 * taken. The init hooks also require AppEnv.isSamePackage and test the same three conditions, so
 * the adapters prepared at start are the ones released at finish, provided the switch and adapter
 * list don't change between the calls.
 */
package com.sankuai.meituan.shell.environment.pushsdk;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushCommonFilter;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushFlutterFilter;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.environment.sdk.push.PushAppEnvironment;
import com.sankuai.wme.environment.sdk.push.imp.PushInitCallback;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.push.PushManager2;
import com.sankuai.wme.push.adaptor.PushSceneAdapter;
import com.sankuai.wme.push.adaptor.PushSceneAdapterProvider;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImPushSwitches;

import java.util.HashMap;
import java.util.Map;

public class WmAppPushEnvironment extends PushAppEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = "WmAppPushEnvironment";
    public static final String PUSH_APP_NAME = "YOUR_PUSH_APP_NAME";
    //-----------------push 参数--------------------

    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String SECONDARY_PUSH_APP_ID = "YOUR_SECONDARY_PUSH_APP_ID";
    public static final String TERTIARY_PUSH_APP_ID = "YOUR_TERTIARY_PUSH_APP_ID";
    public static final String PUSH_APP_ID_QUATERNARY = "YOUR_QUATERNARY_PUSH_APP_ID";
    public static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";
    public static final String PUSH_KEY_PRIMARY = "YOUR_PRIMARY_PUSH_SECRET";
    public static final String PUSH_KEY_SECONDARY = "YOUR_SECONDARY_PUSH_SECRET";
    public static final String PUSH_KEY_TERTIARY = "YOUR_TERTIARY_PUSH_SECRET";
    public static final String REMIND_SCHEME = "itakeawaybiz://poi.fetch.remind";

    static {
        Paladin.record(6957869550503559910L);
    }

    @Override
    public final boolean isBetaEnv() {
        // Beta status comes straight from HostHelper, with no patch check here.
        return HostHelper.isBetaEnv();
    }

    @Override
    public final PushInitCallback getPushInitCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each call builds a new PushTokenReceiver; it has no instance state, so a fresh object
        // behaves the same as a shared one.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bdc81f15bb70d58c24f9e2489cbf83e2", 4611686018427387904L) ? (PushInitCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bdc81f15bb70d58c24f9e2489cbf83e2") : new PushTokenReceiver();
    }

    @Override
    public final void onPassThroughMessage(String str) {
        // This path needs only the switch and a non-null single adapter from getAdapter; unlike
        // the init hooks it does not check isSamePackage. For example, with pushEnabled true, an
        // adapter present and a different package, the message still goes to handlePush.
        if (ImPushSwitches.pushEnabled && PushSceneAdapterProvider.getAdapter() != null) {
            PushSceneAdapterProvider.getAdapter().handlePush(str);
            AppLogger.logDebug(LOG_TAG, "push分发 新逻辑");
            // The store category is logged only when POI info is loaded, which avoids reading a
            // field of null.
            if (PoiManager.getInstance().getPoiInfo() != null) {
                AppLogger.logDebug(LOG_TAG, "push分发 当前门店类型  " + PoiManager.getInstance().getPoiInfo().poiCategoryTypeV2);
            }
        } else {
            AppLogger.logDebug(LOG_TAG, "push分发 原始逻辑");
            PushManager2.getInstance().dispatchPush(str);
            // Reaching here with pushEnabled true means getAdapter returned null. That fallback is
            // recorded as one Babel event (value 1.0) carrying login state and uuid, but only when
            // the PerfReport preference is set (default false).
            if (ImPushSwitches.pushEnabled && WaimaiSharedPreferences.getInstance().getBoolean("PerfReport", false)) {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("login", UserCenter2.isLogin());
                hashMap.put("uuid", AppInfo.uuid);
                Babel.log(new Log.Builder("").tag("waimaie_push_error").value(1.0d).optional(hashMap).generalChannelStatus(true).build());
            }
        }
    }

    @Override
    public final void onPushInitStart() {
        // The legacy path runs if any of three hold: the switch is off, there is no adapter list,
        // or the package differs. It clears PushManager2's data filters, which onPushInitFinish
        // adds back.
        if (!ImPushSwitches.pushEnabled || PushSceneAdapterProvider.getAdapters() == null || !AppEnv.isSamePackage()) {
            PushManager2.getInstance().clearPushDataFilter();
            AppLogger.logDebug(LOG_TAG, "pushInitStart 原始逻辑");
        } else {
            // Every adapter is prepared here and released in onPushInitFinish, bracketing the SDK
            // initialisation.
            for (PushSceneAdapter adapter : PushSceneAdapterProvider.getAdapters()) {
                adapter.prepare();
            }
            AppLogger.logDebug(LOG_TAG, "pushInitStart 新逻辑");
        }
    }

    @Override
    public final void onPushInitFinish() {
        if (!ImPushSwitches.pushEnabled || PushSceneAdapterProvider.getAdapters() == null || !AppEnv.isSamePackage()) {
            // In the legacy branch the two filters are re-added only for the same package; in
            // another package nothing is added back after the clear at start.
            if (AppEnv.isSamePackage()) {
                PushManager2.getInstance().addPushDataFilter(new PushCommonFilter());
                PushManager2.getInstance().addPushDataFilter(new PushFlutterFilter());
                AppLogger.logDebug(LOG_TAG, "pushInitEnd 原始逻辑");
            }
        } else {
            for (PushSceneAdapter adapter : PushSceneAdapterProvider.getAdapters()) {
                adapter.release();
            }
            AppLogger.logDebug(LOG_TAG, "pushInitEnd 新逻辑");
        }
    }

    /**
     * This is not an override; it returns PUSH_APP_NAME unless a patch is active.
     */
    public final String getAppName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1dbcfa5d8e05f171a77efbf6eb8aab88", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1dbcfa5d8e05f171a77efbf6eb8aab88") : PUSH_APP_NAME;
    }

    @Override
    public final String getXiaomiAppId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "003577626dd40cb8a9a9a2211a4ece58", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "003577626dd40cb8a9a9a2211a4ece58") : XIAOMI_APP_ID;
    }

    /**
     * Meizu settings use the SECONDARY constants: the id here, and the key from getMeizuAppKey.
     */
    @Override
    public final String getMeizuAppId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7aedf3d8e691836176f567b263f3b8a", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7aedf3d8e691836176f567b263f3b8a") : SECONDARY_PUSH_APP_ID;
    }

    @Override
    public final String getAppKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43eb934a8e71790fb8bc49e52ccb9a60", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43eb934a8e71790fb8bc49e52ccb9a60") : PUSH_APP_KEY;
    }

    @Override
    public final String getXiaomiAppKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This returns a literal equal to PUSH_KEY_PRIMARY, so editing that constant does not
        // change this value; getMeizuAppKey and getOppoAppSecret do the same with the
        // PUSH_KEY_SECONDARY and PUSH_KEY_TERTIARY values.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0074074341d25f186f17077d7e784418", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0074074341d25f186f17077d7e784418") : "YOUR_PRIMARY_PUSH_SECRET";
    }

    @Override
    public final String getMeizuAppKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf153a1ca5071a8b2292fc208cd098e2", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf153a1ca5071a8b2292fc208cd098e2") : "YOUR_SECONDARY_PUSH_SECRET";
    }

    @Override
    public final String getOppoAppSecret() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9b4a5e85ce00fc54021b67ecedceeb1", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9b4a5e85ce00fc54021b67ecedceeb1") : "YOUR_TERTIARY_PUSH_SECRET";
    }

    @Override
    public final String getOppoAppKey() {
        // Oppo's key is TERTIARY_PUSH_APP_ID and its secret comes from getOppoAppSecret; this
        // getter has no patch check.
        return TERTIARY_PUSH_APP_ID;
    }

    @Override
    public final String getPushExtraConfig() {
        // No extra push configuration; nothing in the app reads it.
        return null;
    }

    /**
     * This returns the fixed REMIND_SCHEME deep link; like getAppName, it is not an override.
     */
    public final String getRemindScheme() {
        return REMIND_SCHEME;
    }
}
