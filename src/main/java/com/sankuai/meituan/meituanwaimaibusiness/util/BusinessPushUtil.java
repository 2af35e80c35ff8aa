/*
 * Opens the page carried inside a business push message, but only when the current login state
 * matches what the caller asks for. handleOfflinePush ignores any URI that does not start with one
 * of the two business push prefixes from PushResourceDao. It then repairs escaped equals signs,
 * reads the inner_url query parameter and routes to that URL through WmRouterHelper with the given
 * context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

public final class BusinessPushUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "BusinessPushUtil";
    static {
        Paladin.record(6382437423717925868L);
    }
    /**
     * needLogin is tested for equality with the login state, not as a bare requirement: with
     * needLogin false, the push is routed only while no account id is present.
     */
    public static void handleOfflinePush(Context context, @NonNull String uriStr, boolean needLogin) {
        Object[] objArr = {context, uriStr, new Byte(needLogin ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the Robust patch proxy holds a patch for this method, the call is handed to it and
        // the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "227a31813e26fb396d7309612326a8cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "227a31813e26fb396d7309612326a8cf");
            return;
        }
        AppLogger.logInfo(TAG, "handleOfflinePush uriStr:%s, checkPoi:%b", uriStr, Boolean.valueOf(needLogin));
        if (uriStr == null || !(uriStr.startsWith(PushResourceDao.PUSH_MSG_BUSINESS.toString()) || uriStr.startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString()))) {
            return;
        }
        // The equals sign may arrive still in its JSON-escaped text form, which Uri.parse would
        // not split into key and value, so the escape is turned back into '=' before parsing.
        if (uriStr.contains("\\u003d")) {
            uriStr = uriStr.replace("\\u003d", "=");
        }
        Uri uri = Uri.parse(uriStr);
        String inner_url = "";
        // Logged in means PoiLicenseHelper reports a non-empty account id.
        boolean hasLogin = !TextUtils.isEmpty(PoiLicenseHelper.getAccountId());
        if (!CollectionUtil.isEmpty(uri.getQueryParameterNames())) {
            for (String key : uri.getQueryParameterNames()) {
                if ("inner_url".equals(key)) {
                    inner_url = uri.getQueryParameter(key);
                    AppLogger.logInfo(TAG, "inner_url is %s", inner_url);
                }
            }
        }
        // Nothing is opened when inner_url is absent or empty, or when the login state differs
        // from needLogin.
        if (needLogin == hasLogin && !TextUtils.isEmpty(inner_url)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), inner_url).start(context);
        }
    }
}
