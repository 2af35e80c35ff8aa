/*
 * Reports why a request was forced onto HTTP failover. It logs the request, then, if force-HTTP
 * monitoring is on and the url argument is non-empty, sends a sampled metric tagged with the
 * reason and URL. The sampling rate is read from the global config on each call and compared
 * against a shared Random.
 */
package com.dianping.nvnetwork.fork;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.util.NetWorkLog;
import com.dianping.nvtunnelkit.utils.StringUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RxForkHttpMonitor {
    /**
     * Reason codes are kept as strings because the reason is sent as a tag value.
     */
    public static final String NOT_MAIN_PROCESS = "0";
    public static final String MAX_SIZE_BEYOND = "1";
    public static final String SUFFIX_CONTENT_TYPE = "2";
    public static final String CONFIG_CLOSE_TCP = "3";
    public static final String DEFAULT_SELECT_HTTP = "4";
    public static final String CONFIG_HTTP_SPECIAL = "5";
    public static final String CONFIG_CIP_SPECIAL = "6";
    public static final String CONFIG_HTTPS_EMPTY = "7";
    public static final String CONFIG_HTTPS_UNSUPPORT = "8";
    public static final String DEFAULT_SELECT_OTHER = "9";
    public static final String MAX_SIZE_BEYOND_QUIC = "10";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared generator, used only to decide which calls are sampled.
     */
    public static final Random RANDOM;

    static {
        Paladin.record(227888052250876426L);
        RANDOM = new Random();
    }

    public static void monitorForceHttpReason(Request request, String reason, String url) {
        Object[] args = {request, reason, url};
        ChangeQuickRedirect changeQuickRedirect = RxForkHttpMonitor.changeQuickRedirect;
        // When a hot patch claims this method, the patched version runs and the body below is
        // skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "21f92bd71e0ea2547efab4820a1b6418",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "21f92bd71e0ea2547efab4820a1b6418");
            return;
        }

        try {

            // Logging comes before the config check, so the failover is logged even when metric
            // upload is disabled; the log uses request.url(), not the url argument.
            if (request != null) {
                NetWorkLog.w("request force failover: " + request.reqId() + ", reason:" + reason + ", url:" + request.url());
            }

            if (!NVGlobalConfig.instance().isMonitorForceHttp() || StringUtils.isEmpty(url)) {
                return;
            }
            // With a rate of 100, nextInt(10000) gives 0..9999 and only 0..99 pass, so about 1% of
            // calls upload; a rate of 10000 or more uploads every call.
            int sharkDegradeUploadRate = NVGlobalConfig.instance().sharkDegradeUploadRate();

            /**
             * 抽样策略:
             * 1. 想要开启上传，指定sharkDegradeUploadRate不为0
             * 2. 若sharkDegradeUploadRate为0，则不会进行上传；否则取0至9999内的随机值，小于sharkDegradeUploadRate时上传，值越大，抽样率越大。
             */
            if (sharkDegradeUploadRate > 0 && RANDOM.nextInt(10000) < sharkDegradeUploadRate) {

                MetricMonitorService metricMonitorService = NVGlobal.metricMonitorService();
                // If no metric service is available, the sample is silently dropped.
                if (metricMonitorService != null) {
                    // Each sampled event is sent as a single value of 1, so the metric counts
                    // occurrences per reason and URL.
                    metricMonitorService
                            .addTags("shark_reason", reason)
                            .addTags("shark_url", url)
                            .addValues("shark_force_http_android", new ArrayList<>(Collections.nCopies(1, 1f)))
                            .send();
                }
            }

        } catch (Throwable e) {
            // Any failure is caught and printed so that monitoring never breaks the caller's
            // request path.
            e.printStackTrace();
        }
    }
}
