/*
 * Turns page links, phone numbers, stored agreement URLs and store state into Android navigation.
 * Each static method builds an Intent, a route or a web page request through KnbNavigator, and
 * starts it from the caller's Context or Activity. goPage dispatches custom-scheme links by path
 * to native screens and sends web links to the web container. The call, agreement, main-screen and
 * settings helpers follow the same pattern, each with its own extras. Every public method first
 * asks PatchProxy whether a patch replaces it. The only shared fields are the patch redirect and
 * the join point descriptor that the static initializer builds for callTelImmediate.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.wme.polling.SettingGuide;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserParams;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.Router;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.analysis.BusinessAnalysisActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance.BalanceActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.statistical.PoiStatActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount.CheckDevicesActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.RestaurantActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditInformationOpeningGuideActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.SettingReporter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.ParamEncoder;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.utils.UrlParamUtil;

public class PageController {
    /**
     * Extra key put with the value true on every intent this class sends to MainActivity.
     */
    public static final String CHANGE_POI = "changePoi";
    public static final String PAGE_URL_SCHEME = "itakeawaybiz";
    /**
     * The paths below are matched exactly against Uri.getPath, so a trailing slash or a different
     * case falls through to the silent return in goPage.
     */
    public static final String PAGE_URL_PATH_PRELOAD = "/pweb";
    public static final String PAGE_URL_PATH_COMMENTS = "/user/comments";
    public static final String PAGE_URL_PATH_POI_ANNOUNCEMENT = "/poi/announcement";
    public static final String PAGE_URL_PATH_SALES_STATISTICS = "/sales/statistics";
    public static final String PAGE_URL_PATH_FINACIAL_INFO = "/finacial/info";
    public static final String PAGE_URL_PATH_FOOD_MANAGEMENT = "/food/management";
    public static final String PAGE_URL_PATH_POI_INFO = "/poi/info";
    public static final String PAGE_URL_PATH_BUSINESS_QUERYTAB = "/api/poiAnalysis/business/querytab";
    /**
     * gotoCheckDevicesActivity passes the literal 3 rather than this constant, so a caller that
     * matches results against this constant relies on the two staying equal.
     */
    public static final int REQUEST_CODE_CHECK_DEVICES = 3;
    /**
     * Filled once by ajc$preClinit during class initialization and read on every callTelImmediate
     * call to build that call's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Passed to every PatchProxy check in the class; it decides whether a patched body replaces
     * the one written here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // When a patch takes over class initialization, ajc$preClinit is skipped and ajc$tjp_0
        // stays null, so callTelImmediate then depends on the patch as well.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6c53502d36572290ac16feee70cb4a71", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6c53502d36572290ac16feee70cb4a71", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    // Builds the join point descriptor used by the permission advice on callTelImmediate
    private static void ajc$preClinit() {
        Factory factory = new Factory("PageController.java", PageController.class);
        // The recorded signature names callTelImmediate with an Activity and a String parameter,
        // matching the two arguments that makeJP is later given.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "callTelImmediate",
                "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController",
                "android.app.Activity:java.lang.String", "activity:telNumber", "", "void"), 127);
    }

    /**
     * Nothing is set up here, and every helper is static, so instances carry no state.
     */
    public PageController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edc0c993ca5bf073a2b80c3ee24ecf01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edc0c993ca5bf073a2b80c3ee24ecf01", new Class[0], Void.TYPE);
        }
    }

    public static void goPage(Context context, String url, String title) {
        // When a patch is registered for this overload, the arguments are forwarded to it and the
        // body is skipped; the same check opens every method in the class.
        if (PatchProxy.isSupport(new Object[]{context, url, title}, null, changeQuickRedirect, true, "84204173d1da61eae980d48bf20ddf10", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, title}, null, changeQuickRedirect, true, "84204173d1da61eae980d48bf20ddf10", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The try covers both Uri.parse and the whole dispatch in the Uri overload, so a failing
        // parse or a failing startActivity is only logged and never reaches the caller.
        try {
            goPage(context, Uri.parse(url), title);
        } catch (Exception e) {
            AppLogger.logMessage("Catch exception, when parse url: " + url + "ex: " + e);
        }
    }

    public static void goPage(Context context, Uri uri, String title) {
        if (PatchProxy.isSupport(new Object[]{context, uri, title}, null, changeQuickRedirect, true, "8263f2f0661eec0dde1075bc8b972019", 4611686018427387904L, new Class[]{Context.class, Uri.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, title}, null, changeQuickRedirect, true, "8263f2f0661eec0dde1075bc8b972019", new Class[]{Context.class, Uri.class, String.class}, Void.TYPE);
        } else if (context != null) {
            String scheme = uri.getScheme();
            String path = uri.getPath();
            // The click is tracked with the full link before any matching, so links that end up
            // doing nothing are still counted.
            EventTracker.trackEvent("30000068", "click_function_module", "click", uri.toString());
            if (PAGE_URL_SCHEME.equals(scheme)) {
                // /pweb links are handed whole to the web container, custom scheme included,
                // rather than being converted to an http URL.
                if (PAGE_URL_PATH_PRELOAD.equals(path)) {
                    KnbNavigator.openPage(context, uri.toString(), title);
                    return;
                }
                // The intent carries only the target class; nothing from the link's query is
                // copied onto it.
                Intent intent = new Intent();
                if (PAGE_URL_PATH_COMMENTS.equals(path)) {
                    intent.setClass(context, CommentActivity.class);
                } else if (PAGE_URL_PATH_POI_ANNOUNCEMENT.equals(path)) {
                    intent.setClass(context, EditBulletinActivity.class);
                } else if (PAGE_URL_PATH_SALES_STATISTICS.equals(path)) {
                    intent.setClass(context, PoiStatActivity.class);
                } else if (PAGE_URL_PATH_FINACIAL_INFO.equals(path)) {
                    intent.setClass(context, BalanceActivity.class);
                } else if (PAGE_URL_PATH_FOOD_MANAGEMENT.equals(path)) {
                    // The food management screen is reached through its registered route.
                    Router.getInstance().open(PAGE_URL_PATH_FOOD_MANAGEMENT).start(context);
                    return;
                } else if (PAGE_URL_PATH_POI_INFO.equals(path)) {
                    intent.setClass(context, RestaurantActivity.class);
                } else if (PAGE_URL_PATH_BUSINESS_QUERYTAB.equals(path)) {
                    intent.setClass(context, BusinessAnalysisActivity.class);
                } else {
                    // Unknown in-app paths are dropped with no log and no fallback.
                    return;
                }
                // A path matched by none of the branches returns above, so a target class is set.
                context.startActivity(intent);
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                // Web links open with the given title. Any other scheme, including a missing one,
                // matches no branch and does nothing.
                KnbNavigator.openPage(context, uri.toString(), title);
            }
        }
    }

    public static void callTel(Context context, String telNumber) {
        if (PatchProxy.isSupport(new Object[]{context, telNumber}, null, changeQuickRedirect, true, "aa21ff1792df1f43e3b6c29ca5c5099f", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, telNumber}, null, changeQuickRedirect, true, "aa21ff1792df1f43e3b6c29ca5c5099f", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // A null context, or a null or empty number, makes the call a no-op.
        if (context != null && !StringUtils.isEmpty(telNumber)) {
            try {
                // DIAL only opens the dialer with the number filled in, and the user still
                // confirms the call, unlike callTelImmediate.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telNumber));
                intent.addFlags(67108864);
                context.startActivity(intent);
            } catch (Exception e) {
                AppLogger.logWithTag("callTel", e.toString());
                // The dialog needs an Activity, so when a plain Context is passed a failure is
                // only logged.
                if (context instanceof Activity) {
                    DialogHelper.showDialog((Activity) context, "当前设备不支持通话功能", telNumber, "我知道了", null, "", null);
                }
            }
        }
    }

    /**
     * Runs the call through PermissionAspect: the join point carries the activity and the number
     * as its arguments, and the advice decides whether the body runs.
     */
    public static void callTelImmediate(Activity activity, String telNumber) {
        if (PatchProxy.isSupport(new Object[]{activity, telNumber}, null, changeQuickRedirect, true, "895bf3224b4933dcb87f1bd7cd8b492c", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, telNumber}, null, changeQuickRedirect, true, "895bf3224b4933dcb87f1bd7cd8b492c", new Class[]{Activity.class, String.class}, Void.TYPE);
        } else {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, activity, telNumber);
            callTelImmediate_aroundBody1$advice(activity, telNumber, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    private static final Object callTelImmediate_aroundBody1$advice(Activity activity, String telNumber, JoinPoint joinPoint,
            PermissionAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // As written, the advice logs a trace and always proceeds to the body, returning null
        // because the wrapped method is void.
        AppLogger.trace("PermissionCheck");
        callTelImmediate_aroundBody0(activity, telNumber, proceedingJoinPoint);
        return null;
    }

    /**
     * CALL places the call at once. No instanceof check is needed before the dialog because the
     * target is already an Activity, and the join point argument is not read.
     */
    private static final void callTelImmediate_aroundBody0(Activity context, String telNumber, JoinPoint joinPoint) {
        if (context != null && !StringUtils.isEmpty(telNumber)) {
            try {
                context.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + telNumber)));
            } catch (Exception e) {
                AppLogger.logWithTag("callTel", e.toString());
                DialogHelper.showDialog(context, "当前设备不支持通话功能", telNumber, "我知道了", null, "", null);
            }
        }
    }

    public static void gotoSignLicenseAgreementWeb(Activity context, Class<?> clazz) {
        if (PatchProxy.isSupport(new Object[]{context, clazz}, null, changeQuickRedirect, true, "97bcb5dd7d84dfdb8835880c99be69a4", 4611686018427387904L, new Class[]{Activity.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, clazz}, null, changeQuickRedirect, true, "97bcb5dd7d84dfdb8835880c99be69a4", new Class[]{Activity.class, Class.class}, Void.TYPE);
        } else {
            // Signing flow with an exit type of 0, the same value gotoSeeLicenseAgreementWeb
            // sends.
            gotoSignLicenseAgreementWeb(context, clazz, 0);
        }
    }

    public static void gotoSeeLicenseAgreementWeb(Activity context, Class<?> clazz) {
        if (PatchProxy.isSupport(new Object[]{context, clazz}, null, changeQuickRedirect, true, "d0121c1e84282309a86752b600835e1f", 4611686018427387904L, new Class[]{Activity.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, clazz}, null, changeQuickRedirect, true, "d0121c1e84282309a86752b600835e1f", new Class[]{Activity.class, Class.class}, Void.TYPE);
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, clazz);
            // The view URL comes from the PoiInfo saved in persistence, so it reflects the last
            // stored store record; ApiUrls.resolveUrl turns it into the url extra given to clazz.
            String url = PersistenceManager.getInstance().read(PoiInfo.class, (JsonBean) null).getSeeUrl();
            // An empty or null URL opens nothing; only debug builds show a toast, so the gap is
            // visible during testing.
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra("url", ApiUrls.resolveUrl(url));
                intent.putExtra("exit_type", 0);
                context.startActivity(intent);
            } else if (AppContext.isDebug()) {
                Toast.makeText(context, "seeUrl is null", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * clazz is the screen that shows the page and receives the resolved sign URL as url and
     * exitType as exit_type; checkPromisedAndGoMain passes 2 and the two-argument overload passes
     * 0.
     */
    public static void gotoSignLicenseAgreementWeb(Activity context, Class<?> clazz, int exitType) {
        if (PatchProxy.isSupport(new Object[]{context, clazz, new Integer(exitType)}, null, changeQuickRedirect, true, "b46a83d188659d8c533baf1a813dff64", 4611686018427387904L, new Class[]{Activity.class, Class.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, clazz, new Integer(exitType)}, null, changeQuickRedirect, true, "b46a83d188659d8c533baf1a813dff64", new Class[]{Activity.class, Class.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, clazz);
            String url = PersistenceManager.getInstance().read(PoiInfo.class, (JsonBean) null).getSignUrl();
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra("url", ApiUrls.resolveUrl(url));
                intent.putExtra("exit_type", exitType);
                context.startActivity(intent);
            } else if (AppContext.isDebug()) {
                Toast.makeText(context, "signUrl is null", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void gotoMainActivity(Activity context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6fc888a21a555a71c72697539fdbc5d9", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6fc888a21a555a71c72697539fdbc5d9", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // There is no null check here: a null context throws when the intent is built, so callers
        // must pass a live Activity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(CHANGE_POI, true);
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(268468224);
        context.startActivity(intent);
    }

    public static void gotoMainActivityWithAuditInfo(Activity context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c8e514a759ea4107d91a92e664c4d014", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c8e514a759ea4107d91a92e664c4d014", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Same launch as gotoMainActivity with one more extra, showOpenGateDialog set to true; the
        // empty Bundle merged in adds no extras.
        Intent intent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("showOpenGateDialog", true);
        intent.putExtras(bundle);
        intent.putExtra(CHANGE_POI, true);
        intent.setFlags(268468224);
        context.startActivity(intent);
    }

    public static void gotoSelfIn(Activity context, String url, String source) {
        if (PatchProxy.isSupport(new Object[]{context, url, source}, null, changeQuickRedirect, true, "6d4c340fe0519ff72f23b06f2b1ecfdd", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, source}, null, changeQuickRedirect, true, "6d4c340fe0519ff72f23b06f2b1ecfdd", new Class[]{Activity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Called before the URL is built; its return value is not used.
        UserParams.getInstance().build();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("source", ParamEncoder.encode(source));
        gotoSelfIn(context, UrlParamUtil.appendParams(url, hashMap));
    }

    public static void gotoSelfIn(Activity context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, "80f85e08dd4db37156a33e0d6b649358", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, "80f85e08dd4db37156a33e0d6b649358", new Class[]{Activity.class, String.class}, Void.TYPE);
        } else {
            // Opens the url in the web container with no title and both boolean options set to
            // true.
            KnbNavigator.openPage(context, url, null, true, true);
        }
    }

    public static void checkPromisedAndGoMain(PoiInfo poi, Activity context, boolean isFinish) {
        if (PatchProxy.isSupport(new Object[]{poi, context, new Byte(isFinish ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "9b1706ed8044b86f0d863558a75a18e1", 4611686018427387904L, new Class[]{PoiInfo.class, Activity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi, context, new Byte(isFinish ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "9b1706ed8044b86f0d863558a75a18e1", new Class[]{PoiInfo.class, Activity.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null poi or context makes the call do nothing.
        if (poi != null && context != null) {
            // All four license flags must be true to continue. If any is false, the user is sent
            // to the sign agreement page with exit type 2, and the calling activity is not
            // finished.
            if (poi.isMeituanMerchantLicenseSigned() && poi.isHybridLicenseSigned() && poi.isCrowdSourcingLicenseSigned() && poi.isWholeCityLicensedSigned()) {
                // A valid of 3 or 2 leads to the audit opening guide; any other value opens the
                // main screen with extra_page_code 11 and the changePoi flag.
                if (3 == poi.valid || 2 == poi.valid) {
                    context.startActivity(new Intent(context, AuditInformationOpeningGuideActivity.class));
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("extra_page_code", 11);
                    intent.putExtra(CHANGE_POI, true);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                // Finishing happens only on this signed path, after the next screen has already
                // been started.
                if (isFinish) {
                    context.finish();
                    return;
                }
                return;
            }
            gotoSignLicenseAgreementWeb(context, KNBWebViewActivity.class, 2);
        }
    }

    public static void gotoCheckDevicesActivity(Activity context, String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{context, phoneNumber}, null, changeQuickRedirect, true, "feb53cdba0b0571d69020658012888d2", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, phoneNumber}, null, changeQuickRedirect, true, "feb53cdba0b0571d69020658012888d2", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The phone number travels to CheckDevicesActivity as the bindPhone string extra.
        bundle.putString("bindPhone", phoneNumber);
        intent.putExtras(bundle);
        intent.setClass(context, CheckDevicesActivity.class);
        // The result comes back to the caller's onActivityResult with request code 3.
        context.startActivityForResult(intent, 3);
    }

    public static void gotoMyRestaurant(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "70cdb64dbc06bc4edbd83cdd60d911c0", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "70cdb64dbc06bc4edbd83cdd60d911c0", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        String poiId = UserCenter.getDefaultPoiId();
        String poiName = UserCenter.getDefaultPoiName();
        // An empty default store id skips everything, including the web fallback.
        if (!TextUtils.isEmpty(poiId)) {
            String url = "foodapp://shop.example/menu?restaurant_id=" + poiId;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // The intent is started only when at least one activity resolves it, so a device
                // without a handler reaches the web fallback instead of throwing.
                List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
                if (activities != null && !activities.isEmpty()) {
                    context.startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                // Debug builds rethrow so the failure shows; release builds log it and fall
                // through to the web preview.
                if (AppContext.isDebug()) {
                    throw e;
                }
                AppLogger.logException(e);
            }
            // Fall back to the web preview when no app handles the deep link
            SettingReporter.report("门店预览");
            KnbNavigator.openPage(context, "http://shop.example/restaurant/" + poiId, poiName);
        }
    }

    public static void gotoSettingGuide(Context context, SettingGuide guide) {
        if (PatchProxy.isSupport(new Object[]{context, guide}, null, changeQuickRedirect, true, "58c86eae06abe5da60e1a614b476cd6c", 4611686018427387904L, new Class[]{Context.class, SettingGuide.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, guide}, null, changeQuickRedirect, true, "58c86eae06abe5da60e1a614b476cd6c", new Class[]{Context.class, SettingGuide.class}, Void.TYPE);
            return;
        }
        // nativeUrl is either a component written as package/class or an intent action; guide and
        // nativeUrl must be non-null, because neither is checked.
        String scheme = guide.nativeUrl;
        Intent intent = new Intent();
        intent.addFlags(67108864);
        // For example, com.example.app/com.example.app.Settings splits into the package
        // com.example.app and the class com.example.app.Settings; any segments after the second
        // are ignored.
        if (scheme.contains("/")) {
            String[] infor = scheme.split("/");
            // A value such as pkg/ splits into the single element pkg, so it returns here without
            // starting anything.
            if (infor == null || infor.length < 2) {
                return;
            }
            String string = infor[0];
            ComponentName componet = new ComponentName(string, infor[1]);
            intent.setComponent(componet);
        } else {
            // Without a slash, the whole string is used as the intent action, and the system picks
            // an activity that handles it.
            intent.setAction(scheme);
        }
        try {
            // Resolving first lets a non-exported target be refused with a log. If nothing
            // resolves, target is null and startActivity throws, which the catch below logs.
            ResolveInfo target = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (target != null && target.activityInfo != null && !target.activityInfo.exported) {
                AppLogger.logWithTag("gotoSettingGuide", "activity not exported: " + scheme);
                return;
            }
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
