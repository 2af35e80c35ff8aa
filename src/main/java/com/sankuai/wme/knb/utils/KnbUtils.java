/*
 * Opens the "/main" route with a changePoi extra, and records a URL that a web page reported as
 * bad. reportBadUrl first offers its arguments to PatchProxy.isSupport and, when that answers
 * true, hands the call to PatchProxy.accessDispatch and returns. Otherwise it cuts the target down
 * to scheme, host and path and logs it through Babel under the tag EnlightBadURL, and it also
 * sends it to CrashReporter while EnlightWhitePageConfig's badUrlReporterCrashSwitch is on.
 */
package com.sankuai.wme.knb.utils;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.knb.EnlightWhitePageConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class KnbUtils{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9189845721985549721L);
    }

    public static void openMainPage(Activity activity){
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/main").putExtra("changePoi",true);
        routeBuilder.requestCode = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        routeBuilder.launch(activity);
    }

    public static void reportBadUrl(String targetUrl, String pageUrl) {
        Object[] objArr = {targetUrl, pageUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "580d3b5397c2ecfda45490f29f2e90f3", 4611686018427387904L)){
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "580d3b5397c2ecfda45490f29f2e90f3");
            return;
        }
        try {
            URL parsedUrl = new URL(targetUrl);
            String pureUrl = parsedUrl.getProtocol() + "://" + parsedUrl.getHost() + parsedUrl.getPath();
            Map<String, Object> optional = new HashMap<>();
            optional.put("appVersion", DeviceInfo2.appVersion);
            optional.put("os", "android");
            // pageUrl is appended after el_page as given, without encoding.
            optional.put("URL", pureUrl + "?el_page=" + pageUrl);

            Babel.log(new Log.Builder("").tag("EnlightBadURL").value(1L).optional(optional).generalChannelStatus(true).build());
            if (EnlightWhitePageConfig.getInstance().badUrlReporterCrashSwitch) {
                // Sends the same text as a handled exception only while the switch is on; the
                // Babel log above is sent either way.
                com.meituan.crashreporter.CrashReporter.reportException(new Exception("EnlightBadURL：url = " + pureUrl + "?el_page=" + pageUrl), 1, "KNBWebViewActivity", false);
            }
        } catch (MalformedURLException e) {
            // A target that java.net.URL cannot parse is neither logged nor reported; only its
            // stack trace is printed.
            e.printStackTrace();
        }
    }
}
