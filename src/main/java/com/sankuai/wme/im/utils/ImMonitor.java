/*
 * Reports IM health in two ways: Sniffer log entries filed under business_im through logNormal and
 * logSmell, and MetricMonitorService samples keyed by the device session id. reportStep sends a
 * single 1 for a metric name with a step tag via reportStepValue. reportResult sends 1 or 0 under
 * wm_business_android_monitor with a SUCCESS or ERROR status and optional type and describe tags.
 * Both metric paths add runMode and appversion tags and send immediately.
 */
package com.sankuai.wme.im.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;

import java.util.Collections;

/**
 * IM 监控上报
 */
public final class ImMonitor {

    /**
     * Fixed metric name for every reportResult sample; the caller's category goes into the
     * categoryKey tag instead.
     */
    public static final String wmBusinessAndroidMonitor = "wm_business_android_monitor";
    public static final String businessIm = "business_im";
    public static final String imDxSdkKickOut = "im_dx_sdk_kick_out";
    public static final String imDxSdkDisconnect = "im_dx_sdk_disconnect";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String imMessageChat = "im_message_chat";
    public static final String dxSdkLogin = "im_dx_sdk_login";
    public static final String imMessageAnonymous = "im_message_anonymous";
    public static final String imMessageOrderId = "im_message_orderId";
    public static final int flagK = 0;
    public static final String imMessageBd = "im_message_bd";
    /**
     * reportResult only tests for 0, so errorCode -1 and any other nonzero value are reported
     * alike as ERROR.
     */
    public static final int errorCode = -1;
    public static final String dxSdkAuthError = "im_dx_sdk_auth_error";
    public static final int successCode = 0;
    public static final String imMessageUserId = "im_message_userId";
    public static final String imMessageGroup = "im_message_group";

    static {
        Paladin.record(656105962762418196L);
    }

    public static final int flagJ = 1;


    private static void logNormal(@NonNull String str, String str2) {
        Sniffer.normal(businessIm, str, str2);
    }

    public static final int flagI = 1;

    public static final String imSendMessage = "im_send_message";

    /**
     * Forwards its four arguments in order to Sniffer.smell under businessIm.
     */
    private static void logSmell(String str, String str2, String str3, String str4) {
        Sniffer.smell(businessIm, str, str2, str3, str4);
    }

    /**
     * Shorthand for reportStepValue with the value fixed at 1, so each step counts once.
     */
    private static void reportStep(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f77fbe594d5fa61c2f92aed72ce78c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4f77fbe594d5fa61c2f92aed72ce78c7");
        } else {
            reportStepValue(str, str2, 1);
        }
    }

    public static final String imOpenWmTime = "im_open_wm_time";

    /**
     * Unlike reportResult, this path has no debug check and no platform tag. Outside the test and
     * current environments, no runMode tag is added at all.
     */
    private static void reportStepValue(String str, String str2, int i) {
        Object[] objArr = {str, str2, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "03637b3d5239ff2cbee03ef9354789d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "03637b3d5239ff2cbee03ef9354789d2");
            return;
        }
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
        metricMonitorService.addValues(str, Collections.singletonList(Float.valueOf(i)));
        metricMonitorService.addTags("step", str2);
        if (AppEnv.isEnvTest()) {
            metricMonitorService.addTags("runMode", "dev");
        } else if (AppEnv.isCurrentEnv()) {
            metricMonitorService.addTags("runMode", "release");
        }
        metricMonitorService.addTags("appversion", DeviceInfo2.appVersion);
        metricMonitorService.send();
    }

    public static void reportResult(String str, int i, String str2, String str3, String str4) {
        Object[] objArr = {str, Integer.valueOf(i), str2, str3, str4};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9718bcc0d3ad47fd12e9ad8cde4de404", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9718bcc0d3ad47fd12e9ad8cde4de404");
            return;
        }
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
        // Example: i = 0 sends 1.0 with status SUCCESS; i = -1 or 5 sends 0.0 with status ERROR.
        if (i == 0) {
            metricMonitorService.addValues(wmBusinessAndroidMonitor, Collections.singletonList(Float.valueOf(1.0f)));
            metricMonitorService.addTags("status", "SUCCESS");
        } else {
            metricMonitorService.addValues(wmBusinessAndroidMonitor, Collections.singletonList(Float.valueOf(0.0f)));
            metricMonitorService.addTags("status", "ERROR");
        }
        metricMonitorService.addTags("categoryKey", str);
        // channel is always added, while type and describe are skipped when null or empty.
        metricMonitorService.addTags("channel", str2);
        if (!TextUtils.isEmpty(str3)) {
            metricMonitorService.addTags("type", str3);
        }
        if (!TextUtils.isEmpty(str4)) {
            metricMonitorService.addTags("describe", str4);
        }
        // Debug mode is tested first, so a debug build in the test environment reports debug, not
        // dev.
        if (AppEnv.isDebugMode()) {
            metricMonitorService.addTags("runMode", "debug");
        } else if (AppEnv.isEnvTest()) {
            metricMonitorService.addTags("runMode", "dev");
        } else if (AppEnv.isCurrentEnv()) {
            metricMonitorService.addTags("runMode", "release");
        }
        metricMonitorService.addTags("appversion", DeviceInfo2.appVersion);
        metricMonitorService.addTags("platform", "android");
        metricMonitorService.send();
    }

    public static final String imOpenSession = "im_open_session";

    public static final String imOpenGroupTime = "im_open_group_time";

    public static final String imOpenComment = "im_open_comment_time";

    public static final String imOpenBdTime = "im_open_bd_time";

    public static final String imOpenFansGroupTime = "im_open_fans_group_time";

    public static final String startStep = "start";

    public static final String imOpenFoodSafetyTime = "im_open_food_safety_time";

    public static final String imOpenBdGroupTime = "im_open_bd_group_time";

    public static final String endStep = "end";
}
