/*
 * Receives one callback per finished request and feeds short-link results into a TNNetMonitor.
 * onRequestLog drops everything while the monitor switch is off. It also drops any request whose
 * info is null, lacks a tunnel entry, or names the "shark" tunnel. With dolphin 2.0 on, a host
 * outside the whitelist may further be limited to GET requests. Requests that get through pass a
 * timing from customizedInfo to monitor.updateTTFB, and, when host and response code are both
 * present, pass the code to monitor.notifyHttpRequestResult.
 */
package com.dianping.nvnetwork.shark.monitor;

import android.text.TextUtils;

import com.dianping.nvnetwork.shark.monitor.util.NetMonitorLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.traffic.report.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 短连网络请求完成后的回调，获取TTFB指标及请求结果
 */
public class NetRequestListener implements f.a {
    /**
     * Keys read from info or customizedInfo. HTTP_RTT is the timing used with dolphin 2.0, and
     * TTFB the one used without it.
     */
    public static final String HTTP_RTT = "net_http_rtt_time";
    public static final String NETWORK_TUNNEL = "network_tunnel";
    public static final String URL = "url";
    public static final String TTFB = "net_ttfb_time";
    public static final String HOST = "host";
    public static final String RESPONSE_CODE = "net_response_code";
    public static final String METHOD = "method";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives every timing and request result; the constructor sets it once.
     */
    public TNNetMonitor monitor;

    static {
        Paladin.record(-2778303523664673146L);
    }

    public NetRequestListener(TNNetMonitor netMonitor) {
        Object[] args = {netMonitor};
        ChangeQuickRedirect changeQuickRedirect = NetRequestListener.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dcd7940911d2cba1b0c4fe4431a39567",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dcd7940911d2cba1b0c4fe4431a39567");
            return;
        }
        this.monitor = netMonitor;
    }

    /**
     * 每次请求完成后performance reporter都应该回调一次这个接口
     */
    @Override
    public void onRequestLog(Map<String, Object> info, JSONObject customizedInfo) {
        Object[] args = {info, customizedInfo};
        ChangeQuickRedirect changeQuickRedirect = NetRequestListener.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e3e03af883fb774a1bbfb746ea087225",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e3e03af883fb774a1bbfb746ea087225");
            return;
        }
        if (!NetMonitorConfig.instance().getNetMonitorAndroidEnable()) {
            // 开关直接控制netfox类的执行
            return;
        }

        // Requests with no tunnel entry are skipped along with shark ones, so only requests that
        // name a non-shark tunnel reach the monitor.
        if (info == null || !info.containsKey(NETWORK_TUNNEL) || "shark".equals(info.get(NETWORK_TUNNEL))) {
            // 只处理短连的情况
            return;
        }

        boolean dolphin2Enable = NetMonitorConfig.instance().enableDolphin2();
        boolean canBeHandled = true;
        // Without dolphin 2.0 every remaining request is handled. With it, a whitelisted host is
        // always handled and other hosts depend on the GET-only setting.
        if (dolphin2Enable) {
            // dolphin 2.0 使用配置化的外部域名白名单
            boolean hostInWhiteList = false;
            if (info.get(HOST) != null) {
                String host = (String) info.get(HOST);
                Set<String> hostWhiteList = NetMonitorConfig.instance().getShortLinkHostWhiteList();
                if (hostWhiteList != null && hostWhiteList.contains(host)) {
                    hostInWhiteList = true;
                }
            }
            if (hostInWhiteList) {
                canBeHandled = true;
            } else {
                canBeHandled = true;
                if (NetMonitorConfig.instance().isShortLinkGetRequestOnly()) {
                    // 按照配置不允许网络监测处理除Get请求之外的请求
                    String method = (String) info.get(METHOD);
                    // A missing or empty method fails the GET-only check, while "get" in any
                    // letter case passes.
                    canBeHandled = !TextUtils.isEmpty(method) && "GET".equalsIgnoreCase(method);
                }
            }
        }
        if (!canBeHandled) {
            return;
        }

        if (customizedInfo != null) {
            try {
                // A missing URL becomes an empty string, so updateTTFB always receives a non-null
                // url.
                String url = (String) info.get(URL);
                if (url == null) {
                    url = "";
                }
                if (dolphin2Enable) {
                    // With dolphin 2.0 the HTTP RTT value is used only when its own switch is on,
                    // and the TTFB key is then ignored even if present.
                    if (NetMonitorConfig.instance().shortLinkHttpRttEnable() && customizedInfo.has(HTTP_RTT)) {
                        // 通过http短连获取的指标
                        monitor.updateTTFB(url, customizedInfo.getDouble(HTTP_RTT));
                    }
                } else {
                    if (customizedInfo.has(TTFB)) {
                        monitor.updateTTFB(url, customizedInfo.getDouble(TTFB));
                    }
                }
            } catch (Exception e) {
                // A cast or JSON failure above is logged and swallowed, so the response-code
                // notification below still runs.
                NetMonitorLog.dolphin(e);
            }
        }

        if (info != null && info.containsKey(HOST) && info.containsKey(RESPONSE_CODE)) {
            // 通知http短连请求结果
            String host = (String) info.get(HOST);
            // Unboxing cast from Object, so the stored value must be an Integer.
            int responseCode = (int) info.get(RESPONSE_CODE);
            monitor.notifyHttpRequestResult(host, responseCode);
        }
    }
}
