/*
 * Receives a scheme string, with an optional route path and a from-splash flag, as intent extras;
 * SchemeProxyActivity starts it after its login checks. It first stores any utm_source query value
 * through DeviceInfo2, then matches the string against a fixed sequence of prefixes and push
 * identifiers to choose one route. The first matching branch wins, so the order of the checks
 * decides the destination. After dispatching it finishes itself and shows no content of its own.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.meituan.meituanwaimaibusiness.util.BusinessPushUtil;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.common.bean.DeviceInfo2;

/**
 * 用来处理 "来自客户端的" scheme 跳转
 */
public class SchemeDispatchActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the tag on reported exceptions.
     */
    public static final  String TAG       = SchemeDispatchActivity.class.getSimpleName();
    /**
     * The query key whose value becomes the DeviceInfo2 token.
     */
    public static final  String UTM_SOURCE = "utm_source";

    static {
        Paladin.record(-9172801707969217477L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        String uriStr;
        String realPath;
        boolean fromSplash;
        // Reading extras is guarded; any exception is logged and reported, and the activity closes
        // without dispatching.
        try {
            uriStr = intent.getStringExtra("extra_scheme_dispatch");
            realPath = intent.getStringExtra("extra_scheme_path");
            fromSplash = intent.getBooleanExtra("extra_scheme_from", false);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            finish();
            return;
        }
        // With a missing or empty scheme extra, neither parsing nor dispatch runs.
        if (!TextUtils.isEmpty(uriStr)) {
            parseUriParams(uriStr);
            dispatchUri(uriStr, realPath, fromSplash);
        }
    }

    private void parseUriParams(@NonNull String uriStr) {
        AppLogger.logInfo(TAG, "parseUriParams is %s", uriStr);
        Uri uri = Uri.parse(uriStr);
        if (!CollectionUtil.isEmpty(uri.getQueryParameterNames())) {
            for (String key : uri.getQueryParameterNames()) {
                if (UTM_SOURCE.equals(key)) {
                    String newUtmSource = uri.getQueryParameter(key);
                    AppLogger.logInfo(TAG, "newUtmSource is %s", newUtmSource);
                    if (!TextUtils.isEmpty(newUtmSource)) {
                        DeviceInfo2.setToken(newUtmSource);
                    }
                }
            }
        }
    }

    private void dispatchUri(@NonNull String uriStr, String realPath, boolean fromSplash) {
        AppLogger.logInfo(TAG, "dispatchUri is %s, reaPath %s, fromSplash %b", uriStr, realPath, fromSplash);
        // The mrn and knb prefixes hand the whole scheme string to the router, as do the doraemon,
        // mtf and mmp branches below.
        if (uriStr.startsWith("itakeawaybiz://waimaieapi.meituan.com/mrn") || uriStr.startsWith("itakeawaybiz://www.meituan.com/knb")) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uriStr).launch(this);
        } else if (uriStr.startsWith("itakeawaybiz://waimaieapi.meituan.com/doraemon")) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uriStr).launch(this);
        } else if (uriStr.startsWith("itakeawaybiz://waimaieapi.meituan.com/mtf")) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uriStr).launch(this);
        } else if (uriStr.startsWith("itakeawaybiz://waimaieapi.meituan.com/mmp")) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uriStr).launch(this);
        } else if (uriStr.startsWith("itakeawaybiz://waimaieapi.meituan.com/mach")) {
            // Mach pages always go to the "/mach" route, and the full scheme travels as the
            // machProUrl string.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/mach").putString("machProUrl", uriStr).launch(this);
        } else if (uriStr.startsWith("itakeawaybiz://logisticsShippingTime.change")) {
            // Any query parameters on this scheme are not passed to the open-hours page.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").launch(this);
        } else if (uriStr.equals(PushResourceDao.PUSH_EMERGENCY.toString()) || uriStr.equals(PushResourceDao.PUSH_ABNORMAL_ORDER.toString()) || uriStr.equals(PushResourceDao.PUSH_ORDER_STATUS_CHANGE.toString()) || uriStr.equals(PushResourceDao.PUSH_REFUND_PROMPT.toString()) || uriStr.equals(PushResourceDao.PUSH_LOGISTICS_STATUS_CHANGE.toString()) || uriStr.equals(PushResourceDao.PUSH_RESTURANT_CLOSE.toString()) || uriStr.equals(PushResourceDao.PUSH_LOGISTICS_BUSY.toString()) || uriStr.equals(PushResourceDao.PUSH_PRE_ORDER_REMIND.toString()) || uriStr.equals(PushResourceDao.PUSH_ALERT_INFOMATION.toString()) || uriStr.equals(PushResourceDao.PUSH_POI_FETCH_REMIND.toString()) || uriStr.startsWith("reminder://") || uriStr.equals(PushResourceDao.PUSH_POI_MESSAGE.toString()) || uriStr.equals(PushResourceDao.PUSH_IM_MSG_OFFLINE.toString()) || uriStr.equals(PushResourceDao.PUSH_IM_MSG_GROUP_OFFLINE.toString()) || uriStr.equals(PushResourceDao.PUSH_IM_MSG_FANS_GROUP_OFFLINE.toString()) || uriStr.startsWith(PushResourceDao.PUSH_SG_IM_MSG_OFFLINE.toString())) {
            // When fromSplash is true, nothing is launched from here. Otherwise the main page
            // receives the scheme, and CLEAR_TOP removes any activities stacked above an existing
            // main instance.
            if (!fromSplash) {
                RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/main");
                createRoute.putString("extra_scheme_dispatch", uriStr);
                createRoute.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                createRoute.launch(this);
            }
        } else if (uriStr.equals("itakeawaybiz://waimaieapi.meituan.com/setting/my/account")) {
            WmRouterHelper.getInstance().buildMtfPage("setting/my/account").launch(this);
        } else if (uriStr.equals(PushResourceDao.PUSH_RIDER_REPORT_DININGOUT_DELAY.toString())) {
            WmRouterHelper.getInstance().buildMtfPage("slaMakeFoodTime").launch(this);
        } else if (uriStr.equals(PushResourceDao.PUSH_IM_NO_REPLY_REMIND.toString())) {
            // The account-settings and sla pages above are Flutter pages; this one is a native
            // route with pageFrom set to 4.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/im/right/IMRightCenterActivity").putInt("pageFrom", 4).launch(this);
        } else if (uriStr.startsWith(PushResourceDao.PUSH_MSG_BUSINESS.toString()) || uriStr.startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString())) {
            // Both business-push prefixes are handled by BusinessPushUtil, which receives true as
            // its third argument.
            BusinessPushUtil.handleOfflinePush(this, uriStr, true);
        } else if (!TextUtils.isEmpty(realPath) && uriStr.startsWith("itakeawaybiz")) {
            RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), realPath);
            Uri uri = Uri.parse(uriStr);
            if (!CollectionUtil.isEmpty(uri.getQueryParameterNames())) {
                for (String key : uri.getQueryParameterNames()) {
                    createRoute.putString(key, uri.getQueryParameter(key));
                }
            }
            createRoute.putString("extra_scheme_dispatch", uriStr);
            createRoute.launch(this);
        }
        AppLogger.logInfo(TAG, "scheme dispatch real start");
        // Reached after every branch, including when nothing matched.
        finish();
    }
}
