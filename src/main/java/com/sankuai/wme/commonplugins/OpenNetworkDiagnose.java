/*
 * Launches the network diagnostic library's screen with a custom ping check, and computes the
 * customer-service URL. startNetworkDiagnose packs app and device fields from DeviceInfo2 into
 * JSON, installs a completion listener that only logs, registers CustomStrategy and then starts
 * NetworkDiagnosticActivity. CustomStrategy pings a deduplicated set of hosts taken from the
 * current base URL, the web host, the service URL and a fixed list. getServiceUrl and
 * buildServiceUrl return the same URL: a saved override if there is one, otherwise a production or
 * test address chosen from the current base URL.
 */
package com.sankuai.wme.commonplugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.NetworkDiagnostic;
import com.sankuai.meituan.waimai.networkdiagnostic.library.OnCompleteListener;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.DiagnoseStrategy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.util.PingUtil;
import com.sankuai.meituan.waimai.networkdiagnostic.library.view.NetworkDiagnosticActivity;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenNetworkDiagnose {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6464636166134353130L);
    }

    public static void startNetworkDiagnose(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = OpenNetworkDiagnose.changeQuickRedirect;
        // With a runtime patch active, the patch runs instead and no diagnostic screen is started.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "12f5f6f62f9b84023e090a10d7c97dad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "12f5f6f62f9b84023e090a10d7c97dad");
            return;
        }
        // A null DeviceInfo2 field makes put drop that key instead of failing, so unset values are
        // simply absent from the JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appVersion", DeviceInfo2.appVersion);
            jsonObject.put("dType", DeviceInfo2.deviceType);
            jsonObject.put("dVersion", DeviceInfo2.deviceVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkDiagnostic.setCompleteListener(new OnCompleteListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete(String str) {
                AppLogger.logDebug(str);
            }
        });
        NetworkDiagnostic.registerStrategy(OpenNetworkDiagnose.CustomStrategy.class, null);
        // The device-info JSON built above goes into the uuid slot, so the diagnostic report
        // carries the app version and the device type and version.
        NetworkDiagnostic.setUuid(jsonObject.toString());
        Intent intent = new Intent();
        intent.setClass(activity, NetworkDiagnosticActivity.class);
        activity.startActivity(intent);
    }

    private static String buildServiceUrl() {
        String url;
        String serviceUrl = SpManager.clearObservers().getString("key_dian_ping_service_url", (String) null);
        if (!TextUtils.isEmpty(serviceUrl)) {
            url = serviceUrl;
        } else {
            String httpProtocol = WMNetwork.getInstance().scheme;
            // A base URL that contains the release, standby or gray host URL selects the
            // production address; any other base, such as a test host, selects the test address.
            if (HostHelper.getCurrentBaseUrl().contains(HostType.RELEASE.getUrl())
                    || HostHelper.getCurrentBaseUrl().contains(HostType.STANBY.getUrl())
                    || HostHelper.getCurrentBaseUrl().contains(HostType.GRAY.getUrl())) {
                url = httpProtocol + "://kf.reviews.example/csCenter/access/portal_waimaiShop_wmShopCenterApp";
            } else {
                url = httpProtocol + "://kf.reviews-test.example/csCenter/access/portal_waimaiShop_wmShopCenterApp";
            }
        }
        return url;
    }

    public static String getServiceUrl() {
        String url;
        // A non-empty saved override under "key_dian_ping_service_url" takes precedence over the
        // environment check, even on a test host.
        String serviceUrl = SpManager.clearObservers().getString("key_dian_ping_service_url", (String) null);
        if (TextUtils.isEmpty(serviceUrl)) {
            String httpProtocol = WMNetwork.getInstance().scheme;
            if (HostHelper.getCurrentBaseUrl().contains(HostType.RELEASE.getUrl())
                    || HostHelper.getCurrentBaseUrl().contains(HostType.STANBY.getUrl())
                    || HostHelper.getCurrentBaseUrl().contains(HostType.GRAY.getUrl())) {
                url = httpProtocol + "://kf.reviews.example/csCenter/access/portal_waimaiShop_wmShopCenterApp";
            } else {
                url = httpProtocol + "://kf.reviews-test.example/csCenter/access/portal_waimaiShop_wmShopCenterApp";
            }
        } else {
            url = serviceUrl;
        }
        return url;
    }

    private static class CustomStrategy extends DiagnoseStrategy {

        public static ChangeQuickRedirect changeQuickRedirect;

        public CustomStrategy(Context context) {
            super(context);
        }

        @Override
        public void onDiagnose() {
            try {
                // The HashSet drops duplicates, so a host that is both derived and in the fixed
                // list is pinged once; ping order follows the set's iteration order, not the order
                // of insertion.
                Set<String> set = new HashSet<>();
                set.add(Uri.parse(HostHelper.getCurrentBaseUrl()).getHost());
                set.add(Uri.parse(HostHelper.getWebHost()).getHost());
                set.add(Uri.parse(getServiceUrl()).getHost());
                set.add("i.takeout.example");
                set.add("rp.takeout.example");
                set.add("kaidian.takeout.example");
                set.add("catdot.reviews.example");
                set.add("p0.takeout.example");
                set.add("p1.takeout.example");
                set.add("college.takeout.example");
                // Any exception stops the remaining pings and is only printed, so results already
                // published are kept.
                for (String s : set) {
                    String res = PingUtil.ping(s);
                    // Each result is published under "ping-" plus the host, for example
                    // "ping-p0.takeout.example".
                    publishResult("ping-" + s, res);
                    AppLogger.logDebug("Ping domain: " + s + ", with result: " + res);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getName() {
            // Display name of this check, meaning ping the merchant-side domains.
            return "ping商家端域名";
        }

    }
}
