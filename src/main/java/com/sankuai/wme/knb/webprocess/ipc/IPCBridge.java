/*
 * Runs certain app actions (logout, photo upload logging, upload cancel, URL params, page-load
 * reporting) in the main process while callable from the web process, and answers one query the
 * other way round. Each method checks which process it is in. It either forwards itself by name
 * through a fresh RemoteCall aimed at this class, or does the work directly. isNoTopActivity
 * reverses the direction: the main process asks the web process about its own activity stack.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IPCBridge {

    public static final String TAG = "IPCBridge";
    /**
     * Only isNoTopActivity and reportKnbPageLoadTime consult this patch field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A new RemoteCall per call keeps methodName and params from leaking between calls.
     */
    private static RemoteCall getIpcBridge() {
        return RemoteCall.create().setClass(IPCBridge.class);
    }

    static {
        Paladin.record(3170808465606201771L);
    }

    /**
     * 调用RemoteCall进行退出登录。
     *
     * @param context    context
     * @param accountChannel 退出登录的渠道
     */
    @MethodName("logout")
    public static void logout(Context context, int accountChannel) {
        // In the web process the logout is forwarded with both arguments. Only the main process
        // calls UserCenter2 directly.
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcBridge();
            remoteCall.methodName = "logout";
            remoteCall.addParams(context, accountChannel)
                    .invokeSync((Serializable) null);
        } else {
            UserCenter2.logoutCurrentAccount(context, accountChannel);
        }
    }

    /**
     * 上报保存上传日志
     */
    @MethodName("saveUploadLog")
    public static void saveUploadLog(Context context, String customMark, String customMark2, String url, String image) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcBridge();
            remoteCall.methodName = "saveUploadLog";
            remoteCall.addParams(context, customMark, customMark2, url, image)
                    .invokeSync((Serializable) null);
        } else {
            PhotoReporter.reportPhotoEvent(context, customMark, customMark2, url, image);
        }
    }


    /**
     * 取消上传任务
     */
    @MethodName("cancelAllTask")
    public static void cancelAllTask() {
        // There is no else, so both processes always run ImageUploadTask2.cancelAll. The web
        // process first cancels its own compress work and asks the main process to do the same.
        if (MultiProcessUtils.isWebProcess()) {
            CompressIpcHandler.cancelAll();
            RemoteCall remoteCall = getIpcBridge();
            remoteCall.methodName = "cancelAllTask";
            remoteCall.invokeSync((Serializable) null);
        }

        ImageUploadTask2.cancelAll();
    }

    /**
     * 为url添加通用业务参数
     */
    @MethodName("addCommonParamsInUrl")
    public static String addCommonParamsInUrl(String oldUrl) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcBridge();
            remoteCall.methodName = "addCommonParamsInUrl";
            // The String argument fixes the invokeSync overload, so the main process's result
            // comes back as this method's return value.
            return remoteCall.addParams(oldUrl)
                    .invokeSync(oldUrl);
        } else {
            AppLogger.logInfo(TAG, "addCommonParamsInUrl in main process");
            // In the main process the KNB params are added locally and the new URL is returned.
            return UrlUtils2.addKnbParams(oldUrl);
        }
    }

    /**
     * 当前是否没有前台的Activity
     *
     * @return 没有前台的Activity时为true
     */
    @MethodName("isNoTopActivity")
    public static boolean isNoTopActivity() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "efdd28dc3d25ad31720b9e7218dd48a5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "efdd28dc3d25ad31720b9e7218dd48a5");
        }

        // Reversed check: the main process forwards the question, passing false, and the other
        // process answers from its own activity stack.
        if (MultiProcessUtils.isMainProcess()) {
            RemoteCall remoteCall = getIpcBridge();
            remoteCall.methodName = "isNoTopActivity";
            return remoteCall.invokeSync(false);
        } else {
            // True when ActivityStackTracker reports no current activity in this process.
            return ActivityStackTracker.getCurrentActivityIfIncluded() == null;
        }
    }

    /**
     * 返回移动端页面加载时间到主进程用于上报
     *
     * @param context  context
     * @param costTime time
     * @param url      url
     */
    @MethodName("reportKnbPageLoadTime")
    public static void reportKnbPageLoadTime(Context context, String costTime, String url) {
        if (PatchProxy.isSupport(new Object[]{context, costTime, url}, null, changeQuickRedirect, true, "920bc3f226dcba0a72a870b683ebea9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, costTime, url}, null, changeQuickRedirect, true, "920bc3f226dcba0a72a870b683ebea9b");
            return;
        }
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = getIpcBridge();
            remoteCall.methodName = "reportKnbPageLoadTime";
            remoteCall.addParams(context, costTime, url)
                    .invokeSync((Serializable) null);
        } else {
            // In the main process the time and URL go into a new params map and are sent as one
            // Ocean page event under the fixed page and event ids.
            final Map<String, Object> params = new HashMap<>();
            params.put("costTime", costTime);
            params.put("pageUrl", url);

            OceanBuilder.forPageWithIds(context, "c_waimai_e_vyyleogw",
                            "b_waimai_e_hnqocoz8_mv")
                    .withParams(params)
                    .build()
                    .send();
        }
    }

}
