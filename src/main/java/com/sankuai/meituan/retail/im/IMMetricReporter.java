/*
 * Sends one IM event metric per call. reportImEvent builds a fresh MetricMonitorService from the
 * app id, context and session id. It adds a single value under retail_im, plus status,
 * categoryKey, channel, appversion, platform and type tags, and then sends it. Any Exception along
 * the way is logged and dropped.
 */
package com.sankuai.meituan.retail.im;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Collections;

public final class IMMetricReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String IM_DX_SDK_AUTH_ERROR = "im_dx_sdk_auth_error";
    public static final String IM_DX_SDK_DISCONNECT = "im_dx_sdk_disconnect";
    public static final String IM_DX_SDK_KICK_OUT = "im_dx_sdk_kick_out";
    public static final String IM_DX_SDK_LOGIN = "im_dx_sdk_login";
    public static final String METRIC_NAME = "retail_im";
    public static final String OPEN_SESSION = "open_session";
    public static final int RECEIVE_FLAG = 1;
    public static final int SEND_FLAG = 1;
    public static final String SEND_MESSAGE = "send_message";
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_NONE = -1;
    public static final int STATUS_SUCCESS = 0;

    static {
        Paladin.record(-8433955975666150423L);
    }

    public static void reportImEvent(String categoryKey, int status, String channel, String type) {
        Object[] objArr = {categoryKey, new Integer(status), channel, type};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6f5272d39e18850b6f553c66f5423f83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6f5272d39e18850b6f553c66f5423f83");
            return;
        }
        // Any Exception from building, tagging or sending is caught and logged with a fixed
        // message, so it does not reach the caller; the exception itself is not logged.
        try {
            // A new service per event means tags never carry over from one call to the next.
            MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
            // Only status 0 counts as success and records 1.0; STATUS_FAILED (1), STATUS_NONE (-1)
            // or any other value records 0.0 with the ERROR tag.
            if (status == 0) {
                metricMonitorService.addValues(METRIC_NAME, Collections.singletonList(1.0F));
                metricMonitorService.addTags("status", "SUCCESS");
            } else {
                metricMonitorService.addValues(METRIC_NAME, Collections.singletonList(0.0F));
                metricMonitorService.addTags("status", "ERROR");
            }
            metricMonitorService.addTags("categoryKey", categoryKey);
            metricMonitorService.addTags("channel", channel);
            metricMonitorService.addTags("appversion", DeviceInfo2.appVersion);
            metricMonitorService.addTags("platform", "android");
            metricMonitorService.addTags("type", type);
            metricMonitorService.send();
        } catch (Exception e) {
            AppLogger.logMessage("RetailIMRaptor::reportImCat failed");
        }
    }
}
