/*
 * Keeps the signed-in account (User) and its default store (Poi) in PersistenceManager and answers
 * login and identity questions from what is stored. Every save rebuilds the shared UserParams map,
 * and clearUserData empties both the stored entries and that map, so the map follows the stored
 * User and Poi. Logging out submits a server logout request. Its success and error callbacks both
 * tear down the session (IM, passport user, polling jobs, sounds, notifications, cookies, local
 * data) and then open the login screen unless it is already on top. Each method first asks
 * PatchProxy whether to dispatch the call to a redirect, and when it does, the method's own body
 * is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.user;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.keepalive.polling.PollingJobManager;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount.ELoginActivity;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.RefundTimeSPModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.ELogoutRequestBuilder;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CompensateSPModel;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.IpcPersistStore;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.mtnetwork.response.ErrorResponse;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.mtnetwork.DataCallback2;
import com.sankuai.wme.utils.text.StringUtils;

public class UserCenter {
    /**
     * Redirect object handed to PatchProxy at the top of every static method and the constructor;
     * PatchProxy.isSupport decides whether a call is diverted.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reason codes for logout(). logout only writes the code to the log, at the start and in its
     * callbacks, and never branches on it.
     */
    public static final int LOGOUT_BIND_TIMEOUT = 6;
    public static final int LOGOUT_EXIT_BIND = 7;
    public static final int LOGOUT_EXIT_PROTOCOL = 3;
    public static final int LOGOUT_H5_JS = 4;
    public static final int LOGOUT_H5_MTNB = 5;
    public static final int LOGOUT_OTHER = 10;
    public static final int LOGOUT_POI_FAIL = 2;
    public static final int LOGOUT_SERVER_VERIFY = 1;
    public static final int LOGOUT_USER = 0;

    /**
     * Every member is static and there are no instance fields, so an instance carries no state;
     * the constructor only offers itself to a redirect.
     */
    public UserCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebec23a40a3a6e52605c3b503a3e0cda", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebec23a40a3a6e52605c3b503a3e0cda", new Class[0], Void.TYPE);
        }
    }

    /**
     * Replaces only the stored User; the stored Poi is left as it is.
     */
    public static void saveUserInfo(User user) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{user}, null, changeQuickRedirect, true, "847971beb0c8f42849391fd4fb84cefb", 4611686018427387904L, new Class[]{User.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, null, changeQuickRedirect, true, "847971beb0c8f42849391fd4fb84cefb", new Class[]{User.class}, Void.TYPE);
            return;
        }
        PersistenceManager.getInstance().saveObject(user);
        // Must come after the save, because build() reads the token and account id back from the
        // store, not from the argument.
        UserParams.getInstance().build();
    }

    /**
     * Replaces the stored default store and rebuilds UserParams, whose wmPoiId is read back from
     * the stored Poi.
     */
    public static void savePoi(Poi poi) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{poi}, null, changeQuickRedirect, true, "d88e71ee9ae31a48fc0ad8e354beb4cf", 4611686018427387904L, new Class[]{Poi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, null, changeQuickRedirect, true, "d88e71ee9ae31a48fc0ad8e354beb4cf", new Class[]{Poi.class}, Void.TYPE);
            return;
        }
        PersistenceManager.getInstance().saveObject(poi);
        UserParams.getInstance().build();
    }

    /**
     * Also keeps the username under a separate key, which getUserName falls back to when the
     * stored User has no name. user must not be null, since getUsername is called on it.
     */
    public static void saveUserInfo(User user, Poi poi) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{user, poi}, null, changeQuickRedirect, true, "b70f5bfbc2ece782951231ff3c18acb8", 4611686018427387904L, new Class[]{User.class, Poi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user, poi}, null, changeQuickRedirect, true, "b70f5bfbc2ece782951231ff3c18acb8", new Class[]{User.class, Poi.class}, Void.TYPE);
            return;
        }
        PersistenceManager.getInstance().saveObject(user);
        PersistenceManager.getInstance().saveObject(poi);
        PersistenceManager.getInstance().putString("KEY_USER_NAME", user.getUsername());
        // Rebuilt last so the token, account id and store id all come from the two objects just
        // saved.
        UserParams.getInstance().build();
    }

    /**
     * Writes the phone into the stored User; null or empty input is ignored and nothing is saved.
     */
    public static void saveBindPhone(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "8e6db9015d959aed0914fe966fb2322c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "8e6db9015d959aed0914fe966fb2322c", new Class[]{String.class}, Void.TYPE);
        } else if (!StringUtils.isEmpty(str)) {
            // Keep only the last 11 digits of the phone number
            if (str.length() > 11) {
                // For a 14-character input this is substring(3, 14); inputs of 11 characters or
                // fewer are kept whole.
                str = str.substring(str.length() - 11, str.length());
            }
            // Precondition: a User must already be stored, because the field is set on the object
            // getUser returns.
            User user = getUser();
            user.bindPhone = str;
            // Going through saveUserInfo persists the change and rebuilds UserParams.
            saveUserInfo(user);
        }
    }

    /**
     * Removes the User, Poi and PoiInfo objects, the three order-sync keys and the compensate,
     * refund-time and Poi named stores. After this, checkLogin returns false.
     */
    public static void clearUserData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f29e2da710e4bd93c1f55b89abd7e6d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f29e2da710e4bd93c1f55b89abd7e6d8", new Class[0], Void.TYPE);
            return;
        }
        PersistenceManager.getInstance().removeObject(User.class);
        PersistenceManager.getInstance().removeObject(Poi.class);
        PersistenceManager.getInstance().removeObject(PoiInfo.class);
        PersistenceManager.getInstance().removeKey("key_order_sync_dayseq");
        PersistenceManager.getInstance().removeKey("key_order_sync_ctime");
        PersistenceManager.getInstance().removeKey("key_order_sync_utime");
        PersistenceManager.getInstance().clearStore(CompensateSPModel.class.getName());
        PersistenceManager.getInstance().clearStore(RefundTimeSPModel.class.getName());
        PersistenceManager.getInstance().clearStore(Poi.class.getName());
        // clear() rather than build(): a rebuild here would put null values under the keys instead
        // of removing them.
        UserParams.getInstance().clear();
    }

    /**
     * Uses clearKey for the refund image list and removeKey for its update-time key.
     */
    private static void clearRefund() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "26a27bf9991f8c2561c8b5a1c64acdd6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "26a27bf9991f8c2561c8b5a1c64acdd6", new Class[0], Void.TYPE);
            return;
        }
        PersistenceManager.getInstance().clearKey("key_refund_img_list");
        PersistenceManager.getInstance().removeKey("key_refund_img_update_time");
    }

    /**
     * Logged in means both a User and a Poi are stored; if either is missing, the result is false.
     */
    public static boolean checkLogin() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bb6b0a8d670f2dd132c0dc0108289947", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bb6b0a8d670f2dd132c0dc0108289947", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return (PersistenceManager.getInstance().getObject(User.class) == null || PersistenceManager.getInstance().getObject(Poi.class) == null) ? false : true;
    }

    /**
     * Same test as checkLogin, but it reads from IpcPersistStore instead of PersistenceManager.
     */
    public static boolean checkLoginByIPC() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5685a63071954f7b942fd3ee7397e245", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5685a63071954f7b942fd3ee7397e245", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return (IpcPersistStore.getInstance().getObject(User.class) == null || IpcPersistStore.getInstance().getObject(Poi.class) == null) ? false : true;
    }

    /**
     * True when nothing is stored, when poi is null or when the ids differ. Example: stored id 100
     * with argument id 100 gives false; argument id 101 gives true.
     */
    public static boolean isNewPoi(Poi poi) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{poi}, null, changeQuickRedirect, true, "59a78ad0231ea390282923863d6a31fe", 4611686018427387904L, new Class[]{Poi.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{poi}, null, changeQuickRedirect, true, "59a78ad0231ea390282923863d6a31fe", new Class[]{Poi.class}, Boolean.TYPE)).booleanValue();
        }
        Poi savedPoi = PersistenceManager.getInstance().getObject(Poi.class);
        return (savedPoi == null || poi == null || poi.id != savedPoi.id) ? true : false;
    }

    /**
     * Does nothing for a null context or when checkLogin is false, so once local data has been
     * cleared, a repeat call sends no request. Otherwise all cleanup is left to the callbacks, so
     * local data stays until the request returns.
     */
    public static void logout(final Context context, final int logoutCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(logoutCode)}, null, changeQuickRedirect, true, "b3ad973eb90b7ac1f47a67204b2b5eda", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(logoutCode)}, null, changeQuickRedirect, true, "b3ad973eb90b7ac1f47a67204b2b5eda", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (context != null) {
            AppLogger.log("Start to logout current account with logoutCode: " + logoutCode);
            if (checkLogin()) {
                new ELogoutRequestBuilder(null).setDataCallBack(new DataCallback2<BaseResponse>() {
                    // Separate redirect used only by the callback's own two methods.
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onSuccess(BaseResponse baseResponse) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "f3e57f0231419e35529855236b37fedb", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "f3e57f0231419e35529855236b37fedb", new Class[]{BaseResponse.class}, Void.TYPE);
                            return;
                        }
                        // Shows a short toast, then runs the same teardown as the error path.
                        Toast.makeText(context, "登出成功!", Toast.LENGTH_SHORT).show();
                        AppLogger.log("logout current account callback success." + logoutCode);
                        UserCenter.logoutGoLogin(context);
                    }

                    @Override
                    public final void onError(ErrorResponse errorResponse) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{errorResponse}, this, patchRedirect, false, "f4e63dce7bb4bb35aac0c4e842b07e1b", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{errorResponse}, this, patchRedirect, false, "f4e63dce7bb4bb35aac0c4e842b07e1b", new Class[]{ErrorResponse.class}, Void.TYPE);
                            return;
                        }
                        // A failed request still logs out locally. errorResponse.message is read
                        // for the toast, so errorResponse must not be null here.
                        Toast.makeText(context, "登出失败::" + errorResponse.message, Toast.LENGTH_SHORT).show();
                        AppLogger.log("logout current account error." + logoutCode);
                        UserCenter.logoutGoLogin(context);
                    }
                }).build().submit();
            }
        }
    }

    /**
     * Tears down local state first, then opens the login screen through the passport SDK with the
     * application context.
     */
    private static void logoutGoLogin(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "562b6734419c18832c7553e398d1599d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "562b6734419c18832c7553e398d1599d", new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            logoutClearDataStopJob(context);
            // Skipped when the login screen is already the current activity, so a second one is
            // not stacked, or when there is no application context.
            if (!(ActivityStackTracker.getCurrentActivity() instanceof ELoginActivity) && AppContext.getContext() != null) {
                EPassportSDK.getInstance().customLogin(AppContext.getContext(), ELoginActivity.class, 268468224, new ELoginActivity.LoginCallback());
            }
        }
    }

    /**
     * Ends the IM session and the passport user, stops polling jobs, sounds and notifications,
     * wipes WebView cookies, and clears local user data last.
     */
    private static void logoutClearDataStopJob(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8318c5b97ea9179aec42d4f7d83ccbd6", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8318c5b97ea9179aec42d4f7d83ccbd6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (context != null) {
            // Log off the IM session
            IMManager imManager = IMManager.getInstance();
            imManager.getIMClient().logoff();
            EPassportSDK.getInstance().clearUser(context);
            PollingJobManager.stopAllJobs(AppContext.getContext());
            SoundManager.stopAllSounds();
            NotificationHelper.cancelAll();
            // CookieSyncManager.createInstance is needed before CookieManager is used on older
            // Android versions, so removeAllCookie also works there.
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeAllCookie();
            // Removes the stored User and Poi, so checkLogin is false from here on and a repeat
            // logout() sends no request.
            clearUserData();
        }
    }

    /**
     * Checks the passport SDK's stored token rather than the local User: a null context or an
     * empty token gives false. The result can differ from checkLogin, which looks at the stored
     * User and Poi.
     */
    public static boolean checkEpassportLogin(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "048910854dbd60f5a34b6ea8771c35f0", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "048910854dbd60f5a34b6ea8771c35f0", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        if (context == null) {
            return false;
        }
        return !TextUtils.isEmpty(BizPersistUtil.getToken(context));
    }

    /**
     * Access token of the stored User, or null when none is stored; build() puts this under
     * "token".
     */
    public static String getToken() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a14c3c7a3f7922d08d3d1fbaeb774c8c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a14c3c7a3f7922d08d3d1fbaeb774c8c", new Class[0], String.class);
        }
        User user = PersistenceManager.getInstance().getObject(User.class);
        if (user != null) {
            str = user.getAccess_token();
        }
        return str;
    }

    /**
     * Account id of the stored User, or null when none is stored; build() puts this under
     * "acctId".
     */
    public static String getAcctId() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c8982b1f674d9e07b161dc866acf4a79", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c8982b1f674d9e07b161dc866acf4a79", new Class[0], String.class);
        }
        User user = PersistenceManager.getInstance().getObject(User.class);
        if (user != null) {
            str = user.getAcct_id();
        }
        return str;
    }

    /**
     * Falls back to the KEY_USER_NAME string, written by the two-argument saveUserInfo, when no
     * User is stored or its name is empty. Returns null if neither holds a name.
     */
    public static String getUserName() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = "";
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ae6ecd3bce1ea4cf6a2011c37b5eea6e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ae6ecd3bce1ea4cf6a2011c37b5eea6e", new Class[0], String.class);
        }
        User user = PersistenceManager.getInstance().getObject(User.class);
        if (user != null) {
            str = user.getUsername();
        }
        if (TextUtils.isEmpty(str)) {
            return PersistenceManager.getInstance().getString("KEY_USER_NAME", (String) null);
        }
        return str;
    }

    /**
     * Stored Poi id as a decimal string, so id 123 gives "123"; null when no Poi is stored.
     * build() uses it for wmPoiId.
     */
    public static String getDefaultPoiId() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ddbbd14251f289cb42b7f697914a7b7c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ddbbd14251f289cb42b7f697914a7b7c", new Class[0], String.class);
        }
        Poi poi = PersistenceManager.getInstance().getObject(Poi.class);
        if (poi != null) {
            str = String.valueOf(poi.id);
        }
        return str;
    }

    /**
     * Prefers the PoiInfo name. Falls back to the Poi's name, returned as is (possibly empty or
     * null), when PoiInfo is missing or its name is empty. Returns null when no Poi is stored.
     */
    public static String getDefaultPoiName() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "74790259e41e465e3eb84ffb1e5b849d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "74790259e41e465e3eb84ffb1e5b849d", new Class[0], String.class);
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class);
        String poiName = poiInfo != null ? poiInfo.poiName : null;
        if (!TextUtils.isEmpty(poiName)) {
            return poiName;
        }
        Poi poi = PersistenceManager.getInstance().getObject(Poi.class);
        if (poi != null) {
            str = poi.poiName;
        }
        return str;
    }

    /**
     * The same stored Poi that checkLogin and isNewPoi read; null after clearUserData.
     */
    public static Poi getDefaultPoi() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7657eee6d9d171e5df7e7c7a14164cf6", 4611686018427387904L, new Class[0], Poi.class)) {
            return (Poi) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7657eee6d9d171e5df7e7c7a14164cf6", new Class[0], Poi.class);
        }
        return PersistenceManager.getInstance().getObject(Poi.class);
    }

    /**
     * Null when no User is stored; saveBindPhone depends on a User being present.
     */
    public static User getUser() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6bc447d6ee932a76f5d32b1984594669", 4611686018427387904L, new Class[0], User.class)) {
            return (User) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6bc447d6ee932a76f5d32b1984594669", new Class[0], User.class);
        }
        return PersistenceManager.getInstance().getObject(User.class);
    }

    /**
     * Null when no User is stored, otherwise the User's own bind phone.
     */
    public static String getBindPhone() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7f798a5a416efab489730b997de5cef0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7f798a5a416efab489730b997de5cef0", new Class[0], String.class);
        }
        User user = PersistenceManager.getInstance().getObject(User.class);
        if (user != null) {
            str = user.getBindPhone();
        }
        return str;
    }

    /**
     * False when no User is stored, otherwise the User's own flag.
     */
    public static boolean getSelfOpen() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7d87382b32479573819a65c52099d87d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7d87382b32479573819a65c52099d87d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        User user = PersistenceManager.getInstance().getObject(User.class);
        return user != null && user.getSelfOpen();
    }
}
