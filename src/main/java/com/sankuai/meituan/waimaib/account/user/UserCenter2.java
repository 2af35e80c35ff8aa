/*
 * Exposes the signed-in account and its current store (POI) through static getters, and runs the
 * logout and account-switch cleanup sequences. Store fields come from two sources, a Poi and a
 * PoiInfo, and the NewPoiConfig flags choose between them: newPoiHard reads the Poi, neither flag
 * reads the PoiInfo, and newPoiSoft reads both, reports through PerfReportLogger whether they
 * agree, and picks one by a fixed rule. Logout passes from logoutCurrentAccount to
 * AccountManager2.logout, whose callback calls logout and then logoutGoLogin; that last step
 * clears cookies and the user and POI state, notifies listeners and resets refreshPending. The two
 * callback fields and refreshPending are shared static state.
 */
package com.sankuai.meituan.waimaib.account.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.meituan.waimaib.account.ActivityUtils2;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.LogoutCallback;
import com.sankuai.meituan.waimaib.account.PerfReportLogger;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.passport.login.AccountLoginPlugin;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.UrlPathRecorder;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.sp.EncryptionTool;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NewPoiConfig;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class UserCenter2 {
    /**
     * Account type codes. In this class, getAccountType only ever returns the first three of them,
     * or -1.
     */
    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;
    public static final int TYPE_TERTIARY = 2;
    public static final int TYPE_QUATERNARY = 3;
    public static final int TYPE_QUINARY = 4;
    public static final int TYPE_SENARY = 5;
    public static final int TYPE_SEPTENARY = 6;
    public static final int TYPE_OCTONARY = 7;
    public static final int TYPE_NONARY = 8;
    public static final int TYPE_DENARY = 10;
    /**
     * Read by the PatchProxy guards at the top of most methods. When a guard reports support, the
     * method returns accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8323572629791478381L);
    }

    public static final String TAG = "AccountUserCenter";
    public static final String USER_NAME_KEY = "KEY_USER_NAME";
    /**
     * Compared against BaseResponse.code in the logout interceptor. Only this code makes
     * interceptResponse return true.
     */
    public static final int RESULT_OK = 0;
    /**
     * A logout response carrying this code is logged as a warning and not intercepted.
     */
    public static final int CODE_LOGOUT_WARNING = 1001;
    /**
     * Called at the end of logoutGoLogin, after cookies and user data are cleared, so the listener
     * sees a logged-out state. It is set through setLogoutCallBack, and a null value is skipped.
     */
    public static IUserLogoutCallBack logoutCallBack;
    /**
     * Volatile, so a value set on one thread is seen by runAccountSwitchCleanup on another thread.
     * Invoked once for each cleanup run, if it is set.
     */
    public static volatile UserCallBack cleanupCallback;

    /**
     * Logged in means both a current user and a current Poi are present. A user without a Poi
     * counts as logged out here, unlike isUserPresent.
     */
    public static boolean isLogin() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "24e4d02ed266d92229a4bb8cf689f389", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "24e4d02ed266d92229a4bb8cf689f389");
        }
        return AccountManager2.getInstance().getCurrentUser() != null
                && PoiManager.getInstance().getPoi() != null;
    }

    /**
     * Runs the same check as isLogin on the computation scheduler and delivers the result on the
     * Android main thread. The seed value 0 only starts the chain and is ignored by map.
     */
    private static Observable<Boolean> isLoggedInAsync() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70aea67cdebb07484e0133ad10ebd4a1", 4611686018427387904L)) {
            return (Observable<Boolean>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70aea67cdebb07484e0133ad10ebd4a1");
        }
        return Observable.just(0)
                .observeOn(Schedulers.computation())
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return AccountManager2.getInstance().getCurrentUser() != null
                                && PoiManager.getInstance().getPoi() != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns null when no user is signed in. Callers must handle that before they build any
     * request.
     */
    public static String getAccessToken() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2ca3e9be1595674b4342420b3db50683", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2ca3e9be1595674b4342420b3db50683");
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        return user != null ? user.getAccess_token() : null;
    }

    /**
     * Returns null when no user is present. getTrackingParams relies on this to return an empty
     * map.
     */
    public static String getAcctId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0ec06533bcba5f40128c9780d428e71", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0ec06533bcba5f40128c9780d428e71");
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        return user != null ? user.getAcct_id() : null;
    }

    /**
     * Returns null, not "0", when there is no Poi. The id is turned into text with String.valueOf.
     */
    public static String getPoiId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a572e20faea6c63893fdb3ea201fc6e9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a572e20faea6c63893fdb3ea201fc6e9");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        return poi != null ? String.valueOf(poi.id) : null;
    }

    /**
     * In soft mode both values are computed and compared. If they match, rate 1 is logged and that
     * value is returned. If they differ, the PoiInfo value wins when a PoiInfo exists, when the
     * Poi is missing, or when the Poi's cityId text is empty. Example: the Poi has cityId "10" and
     * there is no PoiInfo, so the values are 10 and 0; the PoiInfo is null and the text is not
     * empty, so 10 is returned with rate 1.
     */
    public static int getCityId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4a0a2bcce322ee04cc66122884019940", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4a0a2bcce322ee04cc66122884019940");
        }
        if (NewPoiConfig.newPoiHard) {
            return getCityIdByPoi();
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo(TAG, "start getCityId");
            int cityIdByPoi = getCityIdByPoi();
            int cityIdByPoiInfo = getCityIdByPoiInfo();

            // A match logs rate 1 under "poiStatus". A mismatch logs rate 0 plus logPoiSoft only
            // when the PoiInfo value is chosen.
            if (cityIdByPoi == cityIdByPoiInfo) {
                // 两次结果相同
                PerfReportLogger.logPoiRate("getCityId", 1, "poiStatus");
                return cityIdByPoi;
            } else {
                AppLogger.logInfo(TAG, "getCityId  ByPoi " + cityIdByPoi + " getCityId  ByPoiInfo " + cityIdByPoiInfo);
                // 两次结果不同
                if (PoiManager.getInstance().getPoiInfo() != null || PoiManager.getInstance().getPoi() == null
                        || TextUtils.isEmpty(PoiManager.getInstance().getPoi().cityId)) {
                    // 使用poiInfo
                    PerfReportLogger.logPoiRate("getCityId", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("getCityId");
                    AppLogger.logInfo(TAG, "use getCityId  ByPoiInfo ");
                    return cityIdByPoiInfo;
                } else {
                    // 使用poi
                    PerfReportLogger.logPoiRate("getCityId", 1, "poiStatus");
                    AppLogger.logInfo(TAG, "use getCityId  ByPoi ");
                    return cityIdByPoi;
                }
            }
        } else {
            return getCityIdByPoiInfo();
        }
    }

    /**
     * Falls back to 0 when PoiManager holds no PoiInfo.
     */
    private static int getCityIdByPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "00cf042934c15192226cf12f16906910", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "00cf042934c15192226cf12f16906910");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null ? poiInfo.cityId : 0;
    }

    /**
     * Categories are checked in the order 1, 2, 3, and the first match wins. A store in none of
     * them yields -1.
     */
    public static int getAccountType() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f0124c0bad165ff103d99b35b239e260", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f0124c0bad165ff103d99b35b239e260");
        }
        if (PoiCategoryChecker.isPoiCategory(1)) {
            return TYPE_PRIMARY;
        } else if (PoiCategoryChecker.isPoiCategory(2)) {
            return TYPE_SECONDARY;
        } else if (PoiCategoryChecker.isPoiCategory(3)) {
            return TYPE_TERTIARY;
        } else {
            return -1;
        }
    }

    /**
     * Poi.cityId is text. Null or non-numeric text makes parseInt throw, the exception is caught
     * and printed, and 0 is returned. For example, "abc" gives 0 and "310" gives 310.
     */
    private static int getCityIdByPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "13b9b8f1680482b70cb98bb1bb0d3365", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "13b9b8f1680482b70cb98bb1bb0d3365");
        }
        int cityId = 0;
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi == null) {
            return cityId;
        }
        String strCityId = poi.cityId;
        try {
            cityId = Integer.parseInt(strCityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityId;
    }

    /**
     * @return web domain
     */
    public static String getWebHost() {
        return HostHelper.getWebHost();
    }

    /**
     * Follows the same three-way flag choice as getCityId. In soft mode it compares the names with
     * Objects.equals, so two null names count as a match. On a mismatch the PoiInfo name is used
     * when a PoiInfo exists, when the Poi is null, or when the Poi's name is empty.
     */
    public static String getPoiName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1d82aa267db78f161cbbdbda2703a8f9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1d82aa267db78f161cbbdbda2703a8f9");
        }
        if (NewPoiConfig.newPoiHard) {
            return getPoiNameByPoi();
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo(TAG, "start getPoiName");
            String poiNameByPoi = getPoiNameByPoi();
            String poiNameByPoiInfo = getPoiNameByPoiInfo();
            if (Objects.equals(poiNameByPoi, poiNameByPoiInfo)) {
                // 两次结果相同
                PerfReportLogger.logPoiRate("getDefaultPoiName", 1, "poiStatus");
                return poiNameByPoi;
            } else {
                AppLogger.logInfo(TAG, "poiName   ByPoi " + poiNameByPoi + " poiName  ByPoiInfo " + poiNameByPoiInfo);
                // 两次结果不同
                if (PoiManager.getInstance().getPoiInfo() != null || PoiManager.getInstance().getPoi() == null
                        || TextUtils.isEmpty(poiNameByPoi)) {
                    // 使用poiInfo
                    PerfReportLogger.logPoiRate("getDefaultPoiName", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("getDefaultPoiName");
                    AppLogger.logInfo(TAG, "use poiName  ByPoiInfo ");
                    return poiNameByPoiInfo;
                } else {
                    // 使用poi
                    PerfReportLogger.logPoiRate("getDefaultPoiName", 1, "poiStatus");
                    AppLogger.logInfo(TAG, "use poiName  ByPoi ");
                    return poiNameByPoi;
                }
            }
        } else {
            return getPoiNameByPoiInfo();
        }
    }

    /**
     * Returns null, not an empty string, when there is no PoiInfo.
     */
    private static String getPoiNameByPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7cba9e2a2284be1a58d1c47633f97ebf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7cba9e2a2284be1a58d1c47633f97ebf");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null ? poiInfo.poiName : null;
    }

    /**
     * Returns null when there is no Poi. getPoiName treats that null like an empty name when it
     * chooses a source.
     */
    private static String getPoiNameByPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4dca409e279862cfdd6634babe9aab95", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4dca409e279862cfdd6634babe9aab95");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        return poi != null ? poi.poiName : null;
    }

    /**
     * In soft mode the two longs are boxed and compared by value. On a mismatch a Poi status of -1
     * counts as missing. Example: Poi status 1 and no PoiInfo give 1 and -1; the PoiInfo is null
     * and the status is not -1, so 1 is returned. If a PoiInfo with status 2 existed, 2 would be
     * returned.
     */
    public static long getStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "77b8b7a7e26e9260cdfe3f937e22951a", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "77b8b7a7e26e9260cdfe3f937e22951a");
        }
        if (NewPoiConfig.newPoiHard) {
            return getStatusByPoi();
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo(TAG, "start getStatus");
            long statusByPoi = getStatusByPoi();
            long statusByPoiInfo = getStatusByPoiInfo();
            if (Objects.equals(statusByPoi, statusByPoiInfo)) {
                // 两次结果相同
                PerfReportLogger.logPoiRate("getStatus", 1, "poiStatus");
                return statusByPoi;
            } else {
                AppLogger.logInfo(TAG, "status  ByPoi " + statusByPoi + " status  ByPoiInfo " + statusByPoiInfo);
                // 两次结果不同
                if (PoiManager.getInstance().getPoiInfo() != null || PoiManager.getInstance().getPoi() == null
                        || PoiManager.getInstance().getPoi().status == -1) {
                    // 使用poiInfo
                    PerfReportLogger.logPoiRate("getStatus", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("getStatus");
                    AppLogger.logInfo(TAG, "use status  ByPoiInfo ");
                    return statusByPoiInfo;
                } else {
                    // 使用poi
                    PerfReportLogger.logPoiRate("getStatus", 1, "poiStatus");
                    AppLogger.logInfo(TAG, "use status  ByPoi ");
                    return statusByPoi;
                }
            }
        } else {
            return getStatusByPoiInfo();
        }
    }

    /**
     * Returns -1 when there is no PoiInfo. getStatus uses the same sentinel when it judges the Poi
     * side.
     */
    private static long getStatusByPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4310401b42aa449cbb6cfe2112171bb7", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4310401b42aa449cbb6cfe2112171bb7");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo == null ? -1 : poiInfo.status;
    }

    /**
     * Returns -1 when there is no Poi.
     */
    private static long getStatusByPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "55e912d128e003b4bbe7b626299ba53f", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "55e912d128e003b4bbe7b626299ba53f");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        return poi == null ? -1 : poi.status;
    }

    /**
     * Same flag choice as getPoiName, but both readers return "" instead of null when the source
     * is missing. With neither source present, "" equals "", so the match branch returns "" with
     * rate 1.
     */
    public static String getPoiLogo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a991ba400af2c7b9c1b48f55125b4adf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a991ba400af2c7b9c1b48f55125b4adf");
        }
        if (NewPoiConfig.newPoiHard) {
            return getPoiLogoByPoi();
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo(TAG, "start getPoiLogo");
            String poiLogoByPoi = getPoiLogoByPoi();
            String poiLogoByPoiInfo = getPoiLogoByPoiInfo();
            if (Objects.equals(poiLogoByPoi, poiLogoByPoiInfo)) {
                // 两次结果相同
                PerfReportLogger.logPoiRate("getPoiLogo", 1, "poiStatus");
                return poiLogoByPoi;
            } else {
                AppLogger.logInfo(TAG, "logo  ByPoi " + poiLogoByPoi + " logo  ByPoiInfo " + poiLogoByPoiInfo);
                // 两次结果不同
                if (PoiManager.getInstance().getPoiInfo() != null || PoiManager.getInstance().getPoi() == null
                        || TextUtils.isEmpty(poiLogoByPoi)) {
                    // 使用poiInfo
                    PerfReportLogger.logPoiRate("getPoiLogo", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("getPoiLogo");
                    AppLogger.logInfo(TAG, "use logo   ByPoiInfo ");
                    return poiLogoByPoiInfo;
                } else {
                    // 使用poi
                    PerfReportLogger.logPoiRate("getPoiLogo", 1, "poiStatus");
                    AppLogger.logInfo(TAG, "use logo  ByPoi ");
                    return poiLogoByPoi;
                }
            }
        } else {
            return getPoiLogoByPoiInfo();
        }
    }

    /**
     * Returns "" rather than null when there is no PoiInfo.
     */
    private static String getPoiLogoByPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7b15adf400e6ec3fbda72a36b4df7a2f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7b15adf400e6ec3fbda72a36b4df7a2f");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null ? poiInfo.logo : "";
    }

    /**
     * Returns "" when there is no Poi. A Poi whose logo field is null still yields null.
     */
    private static String getPoiLogoByPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bfd1fd19f53d543240f00655ba5af592", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bfd1fd19f53d543240f00655ba5af592");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        return poi == null ? "" : poi.logo;
    }

    /**
     * Same soft-mode rule, with -1 as the Poi's missing-value sentinel. Both readers fall back to
     * 0, so a missing Poi (0) and a missing PoiInfo (0) compare equal and return 0.
     */
    public static int getPrimaryTagId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "932d847c86ce66e4ef3059d36e5479d7", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "932d847c86ce66e4ef3059d36e5479d7");
        }
        if (NewPoiConfig.newPoiHard) {
            return getPrimaryTagIdByPoi();
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo(TAG, "start getPrimaryTagId");
            int primaryTagIdByPoi = getPrimaryTagIdByPoi();
            int primaryTagIdByPoiInfo = getPrimaryTagIdByPoiInfo();
            if (Objects.equals(primaryTagIdByPoi, primaryTagIdByPoiInfo)) {
                // 两次结果相同
                PerfReportLogger.logPoiRate("getPrimaryTagId", 1, "poiStatus");
                return primaryTagIdByPoi;
            } else {
                AppLogger.logInfo(TAG, "getPrimaryTagId " + "ByPoi " + primaryTagIdByPoi + " getPrimaryTagId ByPoiInfo " + primaryTagIdByPoiInfo);
                // 两次结果不同
                if (PoiManager.getInstance().getPoiInfo() != null || PoiManager.getInstance().getPoi() == null
                        || PoiManager.getInstance().getPoi().primaryTagId == -1) {
                    // 使用poiInfo
                    PerfReportLogger.logPoiRate("getPrimaryTagId", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("getPrimaryTagId");
                    AppLogger.logInfo(TAG, "use getPrimaryTagId " + " ByPoiInfo ");
                    return primaryTagIdByPoiInfo;
                } else {
                    // 使用poi
                    PerfReportLogger.logPoiRate("getPrimaryTagId", 1, "poiStatus");
                    AppLogger.logInfo(TAG, "use getPrimaryTagId " + "ByPoi ");
                    return primaryTagIdByPoi;
                }
            }
        } else {
            return getPrimaryTagIdByPoiInfo();
        }
    }

    /**
     * Returns 0 when there is no PoiInfo.
     */
    private static int getPrimaryTagIdByPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "38a9dc361b98ed64031aa09112d2db43", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "38a9dc361b98ed64031aa09112d2db43");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null ? poiInfo.primaryTagId : 0;
    }

    /**
     * Returns 0 when there is no Poi. This is not the -1 that getPrimaryTagId checks on a present
     * Poi.
     */
    private static int getPrimaryTagIdByPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "131971abdfc3872e051ccbfdf15a2c07", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "131971abdfc3872e051ccbfdf15a2c07");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        return poi != null ? poi.primaryTagId : 0;
    }

    /**
     * Objects.equals boxes both doubles into Double and compares their bit patterns. So 0.0 and
     * -0.0 count as different, while two NaN values count as equal. On a mismatch a Poi latitude
     * of exactly 0 counts as missing, and the PoiInfo value is used.
     */
    public static double getLatitude() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a704d86d4efd46a91ed18b0ff09181ea", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a704d86d4efd46a91ed18b0ff09181ea");
        }
        if (NewPoiConfig.newPoiHard) {
            return getLatitudeByPoi();
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo(TAG, "start getLatitude");
            double latitudeByPoi = getLatitudeByPoi();
            double latitudeByPoiInfo = getLatitudeByPoiInfo();
            if (Objects.equals(latitudeByPoi, latitudeByPoiInfo)) {
                // 两次结果相同
                PerfReportLogger.logPoiRate("getLatitude", 1, "poiStatus");
                return latitudeByPoi;
            } else {
                AppLogger.logInfo(TAG, "getLatitude " + "ByPoi " + latitudeByPoi + " getLatitude  ByPoiInfo " + latitudeByPoiInfo);
                // 两次结果不同
                if (PoiManager.getInstance().getPoiInfo() != null || PoiManager.getInstance().getPoi() == null
                        || PoiManager.getInstance().getPoi().latitude == 0) {
                    // 使用poiInfo
                    PerfReportLogger.logPoiRate("getLatitude", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("getLatitude");
                    AppLogger.logInfo(TAG, "use getLatitude " + "ByPoiInfo ");
                    return latitudeByPoiInfo;
                } else {
                    // 使用poi
                    PerfReportLogger.logPoiRate("getLatitude", 1, "poiStatus");
                    AppLogger.logInfo(TAG, "use getLatitude " + "ByPoi ");
                    return latitudeByPoi;
                }
            }
        } else {
            return getLatitudeByPoiInfo();
        }
    }

    /**
     * Reads its PoiInfo from PoiLicenseHelper, not from PoiManager as the other PoiInfo readers
     * do. Returns 0 when it gets none.
     */
    private static double getLatitudeByPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "66f90804f85d14a686b5b1a18b70b90f", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "66f90804f85d14a686b5b1a18b70b90f");
        }
        PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
        return poiInfo == null ? 0 : poiInfo.latitude;
    }

    /**
     * Returns 0 when there is no Poi. That is the same value getLatitude treats as missing on a
     * present Poi.
     */
    private static double getLatitudeByPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "af9902cefeac19e010aab8b00aa585b0", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "af9902cefeac19e010aab8b00aa585b0");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        return poi == null ? 0 : poi.latitude;
    }

    /**
     * Mirrors getLatitude with longitude fields. A Poi longitude of 0 counts as missing when the
     * two sources disagree.
     */
    public static double getLongitude() {
        if (NewPoiConfig.newPoiHard) {
            return getLongitudeByPoi();
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo(TAG, "start getLongitude");
            double longitudeByPoi = getLongitudeByPoi();
            double longitudeByPoiInfo = getLongitudeByPoiInfo();
            if (Objects.equals(longitudeByPoi, longitudeByPoiInfo)) {
                // 两次结果相同
                PerfReportLogger.logPoiRate("getLongitude", 1, "poiStatus");
                return longitudeByPoi;
            } else {
                AppLogger.logInfo(TAG, "getLongitude" + " ByPoi " + longitudeByPoi + " getLongitude ByPoiInfo " + longitudeByPoiInfo);
                // 两次结果不同
                if (PoiManager.getInstance().getPoiInfo() != null || PoiManager.getInstance().getPoi() == null
                        || PoiManager.getInstance().getPoi().longitude == 0) {
                    // 使用poiInfo
                    PerfReportLogger.logPoiRate("getLongitude", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("getLongitude");
                    AppLogger.logInfo(TAG, "use getLongitude " + "ByPoiInfo ");
                    return longitudeByPoiInfo;
                } else {
                    // 使用poi
                    PerfReportLogger.logPoiRate("getLongitude", 1, "poiStatus");
                    AppLogger.logInfo(TAG, "use getLongitude " + "ByPoi ");
                    return longitudeByPoi;
                }
            }
        } else {
            return getLongitudeByPoiInfo();
        }
    }

    /**
     * Like getLatitudeByPoiInfo, takes its PoiInfo from PoiLicenseHelper and returns 0 when there
     * is none.
     */
    private static double getLongitudeByPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5447ea7ca4498fa4b3ec2f1896a98124", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5447ea7ca4498fa4b3ec2f1896a98124");
        }
        PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
        return poiInfo == null ? 0 : poiInfo.longitude;
    }

    /**
     * Returns 0 when there is no Poi.
     */
    private static double getLongitudeByPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "742c4f6926cafc715d113d5aee46529a", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "742c4f6926cafc715d113d5aee46529a");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        return poi == null ? 0 : poi.longitude;
    }

    /**
     * Same soft-mode rule, with -1 as the sentinel for a missing value. Both readers return -1
     * when their source is absent, so two absent sources match and -1 is returned.
     */
    public static int getValid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9a599959f1d859c2c2484ec4dd9230ec", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9a599959f1d859c2c2484ec4dd9230ec");
        }
        if (NewPoiConfig.newPoiHard) {
            return getValidByPoi();
        } else if (NewPoiConfig.newPoiSoft) {
            AppLogger.logInfo(TAG, "start getValid");
            int validByPoi = getValidByPoi();
            int validByPoiInfo = getValidByPoiInfo();
            if (Objects.equals(validByPoi, validByPoiInfo)) {
                // 两次结果相同
                PerfReportLogger.logPoiRate("getValid", 1, "poiStatus");
                return validByPoi;
            } else {
                AppLogger.logInfo(TAG, "getValid " + "ByPoi " + validByPoi + " getValid ByPoiInfo " + validByPoiInfo);
                // 两次结果不同
                if (PoiManager.getInstance().getPoiInfo() != null || PoiManager.getInstance().getPoi() == null
                        || PoiManager.getInstance().getPoi().valid == -1) {
                    // 使用poiInfo
                    PerfReportLogger.logPoiRate("getValid", 0, "poiStatus");
                    PerfReportLogger.logPoiSoft("getValid");
                    AppLogger.logInfo(TAG, "use getValid " + "ByPoiInfo ");
                    return validByPoiInfo;
                } else {
                    // 使用poi
                    PerfReportLogger.logPoiRate("getValid", 1, "poiStatus");
                    AppLogger.logInfo(TAG, "use getValid " + "ByPoi ");
                    return validByPoi;
                }
            }
        } else {
            return getValidByPoiInfo();
        }
    }

    /**
     * Returns -1 when PoiManager holds no PoiInfo.
     */
    private static int getValidByPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "10b3d64fdcad305ae95f9cd7dd2d1c27", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "10b3d64fdcad305ae95f9cd7dd2d1c27");
        }
        int valid = -1;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null ? poiInfo.valid : valid;
    }

    /**
     * Returns -1 when there is no Poi.
     */
    private static int getValidByPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "897fce8ade66c3ce7cd37a353eabee4c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "897fce8ade66c3ce7cd37a353eabee4c");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        return poi == null ? -1 : poi.valid;
    }

    public static User getUser() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "52873419f856a4f4aef6c21c275baec6", 4611686018427387904L)) {
            return (User) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "52873419f856a4f4aef6c21c275baec6");
        }
        return AccountManager2.getInstance().getCurrentUser();
    }

    /**
     * If there is no user or the user's name is empty, the name is read from the value
     * saveUserInfo stored under USER_NAME_KEY and decrypted. That lets it show a name after the
     * in-memory user has been cleared.
     */
    public static String getUsername() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9975f0d5801a347e0596fd12ad3ff424", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9975f0d5801a347e0596fd12ad3ff424");
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        String userName = user == null ? "" : user.getUsername();
        if (TextUtils.isEmpty(userName)) {
            return EncryptionTool.decrypt(SpManager.clearObservers().getString(USER_NAME_KEY, (String) null));
        } else {
            return userName;
        }
    }

    // 当前门店为空、传入门店为空或两者id不同时返回true
    public static boolean isPoiChanged(Poi poi) {
        // Compares ids only, so the same id with other changed fields returns false.
        Poi currentPoi = PoiManager.getInstance().getPoi();
        return currentPoi == null || poi == null || poi.id != currentPoi.id;
    }

    /**
     * True with only a user present, even when there is no Poi. Logout uses this check, while
     * isLogin needs both.
     */
    public static boolean isUserPresent() {
        return AccountManager2.getInstance().getCurrentUser() != null;
    }

    public static Poi getPoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d4164c8b0318487b7934640df6008a84", 4611686018427387904L)) {
            return (Poi) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d4164c8b0318487b7934640df6008a84");
        }
        return PoiManager.getInstance().getPoi();
    }

    /**
     * Logs out with an empty reason. All checks and side effects are those of the three-argument
     * overload.
     */
    public static void logoutCurrentAccount(Context context, int accountType) {
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(accountType)}, null, changeQuickRedirect, true, "b87784edd3a5d651f0efb6212db4e037", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(accountType)}, null, changeQuickRedirect, true, "b87784edd3a5d651f0efb6212db4e037");
            return;
        }
        logoutCurrentAccount("", context, accountType);
    }

    /**
     * @param reason 退出原因
     */
    public static void logoutCurrentAccount(final String reason, final Context context, final int accountType) {
        // A null context, or flavor 1, returns at once. With no user present nothing happens: no
        // request and no local cleanup.
        if (PatchProxy.isSupport(new Object[]{reason, context, Integer.valueOf(accountType)}, null, changeQuickRedirect, true, "74d72205e170d94ec74cb354af9f7c5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reason, context, Integer.valueOf(accountType)}, null, changeQuickRedirect, true, "74d72205e170d94ec74cb354af9f7c5b");
            return;
        }
        if (context == null) {
            return;
        }
        if (1 == AppEnv.getFlavor()) {
            return;
        }
        if (isUserPresent()) {
            boolean needReport = false;
            // refreshPending stays true until resetRefreshState runs at the end of logoutGoLogin.
            // A second call made before the logout callback finishes still sends the request, but
            // does not report again.
            if (!refreshPending) {
                // 仅在首次退出时上报
                refreshPending = true;
                needReport = true;
            }
            // Both the success callback and the error callback run the same local logout. So local
            // state is cleared whatever the server replies.
            AccountManager2.getInstance().logout(context, new LogoutCallback() {
                @Override
                public boolean interceptResponse(BaseResponse baseResponse) {
                    // A null response is not intercepted. Only RESULT_OK returns true, and
                    // CODE_LOGOUT_WARNING is logged first and then treated like any other code.
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "29a8e0e5247297b121a6d67de532cea4", 4611686018427387904L)) {
                        return (boolean) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "29a8e0e5247297b121a6d67de532cea4");
                    }
                    if (baseResponse == null) {
                        return false;
                    }
                    switch (baseResponse.code) {
                        case RESULT_OK:
                            return true;
                        case CODE_LOGOUT_WARNING:
                            logMessage("WARNING: usercenter logout request should not return logout code ");
                            return false;
                        default:
                            return false;
                    }
                }

                @Override
                public void onLogoutSuccess(BaseResponse baseResponse) {
                    logout(reason, context);
                    logMessage("logout current account callback success." + accountType);
                }

                @Override
                public void onLogoutError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
                    logMessage("logout current account error." + accountType);
                    logout(reason, context);
                    if (responseWrapper != null && responseWrapper.response != null && !TextUtils.isEmpty(responseWrapper.response.msg)) {
                        ToastUtils2.showToast(responseWrapper.response.msg);
                    }
                }
            });
            // Reporting runs right after the request is started and does not wait for its result.
            if (needReport) {
                // 第一次退出登陆上报
                LogoutReportUtils.reportLogout(accountType);
            }
        }
    }

    /**
     * Not volatile. It is set in logoutCurrentAccount and cleared in resetRefreshState, and it
     * gates LogoutReportUtils.reportLogout to once per logout cycle.
     */
    public static boolean refreshPending = false;

    /**
     * Public entry to the local logout. It skips the server request and the reporting that
     * logoutCurrentAccount does.
     */
    public static void logout(String reason, Context context) {
        if (PatchProxy.isSupport(new Object[]{reason, context}, null, changeQuickRedirect, true, "28166641bac683a60b586484e9b6cff6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reason, context}, null, changeQuickRedirect, true, "28166641bac683a60b586484e9b6cff6");
            return;
        }
        logoutGoLogin(reason, context);
    }

    /**
     * The order matters. Retail listeners run first, then the login plugin state is cleared, then
     * cookies and user, POI and params data are cleared, then logoutCallBack runs, and
     * refreshPending is reset last.
     */
    private static void logoutGoLogin(final String reason, final Context context) {
        if (PatchProxy.isSupport(new Object[]{reason, context}, null, changeQuickRedirect, true, "28166641bac683a60b586484e9b6cff6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reason, context}, null, changeQuickRedirect, true, "28166641bac683a60b586484e9b6cff6");
            return;
        }

        logDebug("[AccountFlow][Logout] logoutGoLogin start");

        // A null context still resets refreshPending. Without that, a later logout would never
        // report again.
        if (context == null) {
            logDebug("[AccountFlow][Logout] logoutGoLogin context null, abort");
            resetRefreshState();
            return;
        }

        if (PoiLicenseHelper.isRetailPoi()) {
            // Runs only for retail stores. The try wraps the whole loop, so an exception in one
            // listener skips the listeners after it and is only logged.
            List<IUserLogoutCallBack> callbacks = ServiceLoader.getServices(IUserLogoutCallBack.class, "HealthLogoutCallBack");
            if (callbacks != null) {
                try {
                    for (IUserLogoutCallBack callBack : callbacks) {
                        callBack.onLogoutFinished(reason);
                    }
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        }

        logDebug("[AccountFlow][Logout] cleanLoginInfo (Flutter)");
        // Clears the plugin's login state before the Android-side user data is cleared.
        AccountLoginPlugin.clearLoginInfo();

        // This also calls clearUserData, so the current user, POI, POI info, POI list and params
        // are gone before logoutCallBack runs.
        clearCookies(context);

        logDebug("[AccountFlow][Logout] calling sUserInterface.onLogout");
        if (logoutCallBack != null) {
            logoutCallBack.onLogoutFinished(reason);
        }

        // Runs after the listeners, so a logout started from a listener still sees refreshPending
        // set and does not report again.
        resetRefreshState();

        logDebug("[AccountFlow][Logout] logoutGoLogin end");
    }

    /**
     * A null context returns before the user data is cleared. logoutGoLogin has already checked
     * the context, so that path always reaches clearUserData.
     */
    private static void clearCookies(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "027fd683f31d86e19ad83188f681ca16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "027fd683f31d86e19ad83188f681ca16");
            return;
        }
        if (context == null) {
            return;
        }
        // Creates the sync manager instance that the older WebView cookie APIs expect, before
        // CookieManager removes every cookie.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();

        clearUserData();
    }

    /**
     * Public, so it can be called without logging out. It clears memory state only and leaves the
     * encrypted username in SpManager, which getUsername can still read.
     */
    public static void clearUserData() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1a725b182aa0888285b2a674afee4641", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1a725b182aa0888285b2a674afee4641");
            return;
        }
        logDebug("[AccountFlow] clearUserData");
        AccountManager2.getInstance().clearCurrentUser();
        PoiManager.getInstance().clearPoi();
        PoiManager.getInstance().clearPoiInfo();
        PoiManager.getInstance().clearPoiList();
        UserParams.getInstance().clear();
    }

    /**
     * user must be non-null, because its username is read after it is set. The name is encrypted
     * and stored so that getUsername can fall back to it later.
     */
    public static void saveUserInfo(User user) {
        if (PatchProxy.isSupport(new Object[]{user}, null, changeQuickRedirect, true, "904036a78538c96af44cb0ed52b33685", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{user}, null, changeQuickRedirect, true, "904036a78538c96af44cb0ed52b33685");
            return;
        }
        logDebug("saveUserInfo");
        AccountManager2.getInstance().setCurrentUser(user);
        // Builds UserParams after the new user is set, so the params come from that user.
        UserParams.getInstance().build();
        SpManager.clearObservers().putString(USER_NAME_KEY, EncryptionTool.encrypt(user.getUsername()));
    }

    public static void logMessage(String msg) {
        logDebug(msg);
    }

    private static void logDebug(String msg) {
        AppLogger.logInfo(TAG, msg);
    }

    /**
     * Replaces any earlier listener. Passing null turns off the notification.
     */
    public static void setLogoutCallBack(IUserLogoutCallBack callback) {
        logoutCallBack = callback;
    }

    public static void setCleanupCallback(UserCallBack callback) {
        cleanupCallback = callback;
    }

    /**
     * Finishes the main activity by class name, whether or not a callback is registered. A
     * Throwable from the callback is caught and logged, so cleanup never throws to the caller.
     */
    public static void runAccountSwitchCleanup() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1b52f9ee6b8f263e4c4f0c68574619f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1b52f9ee6b8f263e4c4f0c68574619f4");
            return;
        }
        AppLogger.logInfo(TAG, "[AccountFlow][Cleanup] runAccountSwitchMandatoryCleanup, registered=" + (cleanupCallback != null));

        ActivityUtils2.finishActivityByName("com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity");

        if (cleanupCallback == null) {
            return;
        }
        try {
            cleanupCallback.onFinished();
        } catch (Throwable t) {
            AppLogger.logExceptionTagged(TAG, t);
        }
    }

    /**
     * Returns null when no user is present.
     */
    public static String getBindPhone() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "74c14038bb75498b46ab7a051d0322ef", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "74c14038bb75498b46ab7a051d0322ef");
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        return user == null ? null : user.getBindPhone();
    }

    /**
     * False when no user is present.
     */
    public static boolean isSelfOpen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b2c0ebb4d39d06c173dac47c7795a348", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b2c0ebb4d39d06c173dac47c7795a348");
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        return user != null && user.getSelfOpen();
    }

    /**
     * Null or empty input is ignored and nothing is saved. Longer input keeps only its last 11
     * characters; for example, a 14-character value drops its first 3.
     */
    public static void setBindPhone(String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, null, changeQuickRedirect, true, "8a18d237cef5be63b9d0d85d42215fcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{phone}, null, changeQuickRedirect, true, "8a18d237cef5be63b9d0d85d42215fcb");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() > 11) {
                // 只保留后11位
                phone = phone.substring(phone.length() - 11, phone.length());
            }
            AccountManager2.getInstance().saveBindPhone(phone);
        }
    }

    /**
     * Clears the once-per-cycle report flag and resets the path that UrlPathRecorder has recorded.
     */
    private static void resetRefreshState() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e6ab5ef26f46cb9461c4cd4340297de0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e6ab5ef26f46cb9461c4cd4340297de0");
            return;
        }
        refreshPending = false;
        UrlPathRecorder.resetUrlPath();
    }

    /**
     * Returns the last two decimal digits of the numeric id, without the sign. For example,
     * "12345" gives "45" and "-123" gives "23", because -123 % 100 is -23 and abs makes it 23.
     * Text that is not a number gives "".
     */
    private static String getTailDigits(String acctId) {
        if (PatchProxy.isSupport(new Object[]{acctId}, null, changeQuickRedirect, true, "550f0a974a68db27e1367ac953dcbb7d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{acctId}, null, changeQuickRedirect, true, "550f0a974a68db27e1367ac953dcbb7d");
        }
        if (!TextUtils.isEmpty(acctId)) {
            try {
                long id = Long.parseLong(acctId);
                long tailLong = Math.abs(id % 100);
                return String.valueOf(tailLong);
            } catch (Exception e) {
                // no op
            }
        }
        return "";
    }

    /**
     * Takes abs after the remainder, so it never sees Integer.MIN_VALUE and always yields 0 to 99.
     * For example, a hash of -1234 gives -34, then "34". A null id throws on hashCode, which is
     * caught, so "" is returned.
     */
    private static String getHashTail(String acctId) {
        if (PatchProxy.isSupport(new Object[]{acctId}, null, changeQuickRedirect, true, "732edf542cdbac5bf080fd8e0c9ddbff", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{acctId}, null, changeQuickRedirect, true, "732edf542cdbac5bf080fd8e0c9ddbff");
        }
        try {
            int tailInt = Math.abs(acctId.hashCode() % 100);
            return String.valueOf(tailInt);
        } catch (Exception e) {
            // no op
        }
        return "";
    }

    /**
     * Returns a new mutable map. It is empty when there is no account id; otherwise it holds the
     * id and its two derived tails. Example: id "12345" gives acctId "12345" and wmadAcctIdTail
     * "45", plus the hash tail.
     */
    public static Map<String, String> getTrackingParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e3d877888913827c9b6828fde5a938ee", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e3d877888913827c9b6828fde5a938ee");
        }
        Map<String, String> map = new HashMap<>();
        String acctId = getAcctId();
        if (StringUtils2.isEmpty(acctId)) {
            return map;
        }

        map.put("acctId", acctId);
        map.put("wmadAcctIdTail", getTailDigits(acctId));
        map.put("wmadAcctIdTailHash", getHashTail(acctId));

        return map;
    }
}
