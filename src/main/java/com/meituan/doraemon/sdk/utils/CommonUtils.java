/*
 * Static helpers for launching mini apps: reading the biz name and query parameters from an
 * intent's URI, building bundle names and the default page URL, and verifyIntent, which decides
 * whether an incoming intent may launch and rewrites its target. verifyIntent either hands a debug
 * launch to GeneralPoiProductInfoMsgView on a background thread or resolves the UI class through
 * getMCProcessInfo. In multi-process mode, getMCProcessInfo asks over IPC and blocks for up to
 * four seconds. Each method first runs a PatchProxy check against the shared changeQuickRedirect
 * field, which can replace its body.
 */
package com.meituan.doraemon.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.mrn.debug.GeneralPoiProductInfoMsgView;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.base.MCConstants;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.process.MCTransferUI;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.process.ProcessInfo;
import com.sankuai.meituan.multiprocess.process.ProcessManager;
import com.sankuai.meituan.multiprocess.process.JsVerifyErrorHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CommonUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("610c5355e457dd347bf9fe80da843069");
    }

    public static void jumpToMrnDebug(Context context) {
        if (PatchProxy.isSupport(new Object[] {context}, null, changeQuickRedirect, true, "45807167b9759ad9d5b6a58003227d40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {context}, null, changeQuickRedirect, true, "45807167b9759ad9d5b6a58003227d40");
            return;
        }
        GeneralPoiProductInfoMsgView.jumpToDebug(context);
    }


    /**
     * A non-empty appId selects MCConstants.buildBundleName(appId, bizName), while a null or empty
     * one falls back to buildMCBundleName(bizName), so appId alone decides which naming scheme
     * applies.
     */
    public static String convertToBundleName(String appId, String bizName) {
        if (PatchProxy.isSupport(new Object[] {appId, bizName}, null, changeQuickRedirect, true, "58f218cadaf514298715fb8440418fde", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] {appId, bizName}, null, changeQuickRedirect, true, "58f218cadaf514298715fb8440418fde");
        }
        if (!TextUtils.isEmpty(appId)) {
            return MCConstants.buildBundleName(appId, bizName);
        }
        return MCConstants.buildMCBundleName(bizName);
    }

    /**
     * A null intent yields the default biz "mc"; otherwise the intent's data URI is read, and
     * getBizByUri also falls back to "mc" when that URI is null.
     */
    public static String getBizByIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[] {intent}, null, changeQuickRedirect, true, "dbf7a398ada4ec91916def0699441a2d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] {intent}, null, changeQuickRedirect, true, "dbf7a398ada4ec91916def0699441a2d");
        }
        if (intent != null) {
            return getBizByUri(intent.getData());
        }
        return getDefaultBiz();
    }

    public static String getBizByUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[] {uri}, null, changeQuickRedirect, true, "4c63c9eba909912771abfaabd0b40b0b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] {uri}, null, changeQuickRedirect, true, "4c63c9eba909912771abfaabd0b40b0b");
        }
        String biz = null;
        if (uri != null) {
            biz = uri.getQueryParameter("mc_biz");
        }
        // For example, a URI with ?mc_biz=food returns "food", while one with no mc_biz or an
        // empty mc_biz= returns getDefaultBiz(), which is "mc".
        if (TextUtils.isEmpty(biz)) {
            return getDefaultBiz();
        }
        return biz;
    }


    /**
     * Returns true when the caller may go on to start the intent, which is changed in place
     * (class, extras, flags). Returns false for a null intent or data URI, for a debug URI
     * arriving in an MCTransferUI context, for a missing miniappid, or when no process UI class
     * can be resolved.
     */
    public static boolean verifyIntent(Context context, final int requestCode, final Intent intent) {
        if (PatchProxy.isSupport(new Object[] {context, Integer.valueOf(requestCode), intent}, null, changeQuickRedirect, true, "fee5b92bd94ca4a8baa8cefb2d5efb1a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {context, Integer.valueOf(requestCode), intent}, null, changeQuickRedirect, true, "fee5b92bd94ca4a8baa8cefb2d5efb1a");
        }

        final Uri uri = intent != null ? intent.getData() : null;
        if (uri == null) {
            error("onCreate: uri is null !!!");
            return false;
        }

        // The debug branch applies only in debug mode, when MCDebug accepts the intent for a debug
        // bundle and the URI has a non-empty server parameter. Here the intent is not rewritten: a
        // background task opens the debug screen, and true is returned at once, so true does not
        // mean the intent was prepared.
        if (MCDebug.isDebug() && MCDebug.checkLoadDebugBundle(intent)
                && !TextUtils.isEmpty(uri.getQueryParameter("server"))) {
            // Inside an MCTransferUI context the debug branch schedules nothing and returns false.
            if (!(context instanceof MCTransferUI)) {
                final Context thisContext = context;
                MCThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c690b2936a7800a506d27e3303984ab", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c690b2936a7800a506d27e3303984ab");
                            return;
                        }
                        try {
                            HashMap<String, Object> paramMap = null;
                            String url = null;
                            // Splits the query so that isdebug is dropped, server becomes url, and
                            // every other key goes into paramMap, which stays null when there are
                            // no other keys; for example, ?server=x&isdebug=1&a=2 gives url x and
                            // paramMap {a=2}.
                            Iterator<String> it = uri.getQueryParameterNames().iterator();
                            while (it.hasNext()) {
                                String key = it.next();
                                if ("isdebug".equals(key)) {
                                    continue;
                                }
                                if ("server".equals(key)) {
                                    url = uri.getQueryParameter(key);
                                } else {
                                    if (paramMap == null) {
                                        paramMap = new HashMap<>();
                                    }
                                    paramMap.put(key, uri.getQueryParameter(key));
                                }
                            }
                            // The miniappid query parameter is passed as the miniAppId.
                            ProcessInfo info = getMCProcessInfo(getBizByUri(uri), uri.getQueryParameter("miniappid"));
                            // getMCProcessInfo may block for up to four seconds, and running on
                            // MCThreadUtil keeps that wait off the caller's thread. Any exception,
                            // including a null UI class passed on, is printed and swallowed, so
                            // the caller never learns that the debug screen failed.
                            GeneralPoiProductInfoMsgView.openDebug(thisContext, MCDebug.getDebugUIClass(info.getProcessUI()), url, paramMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return true;
            } else {
                return false;
            }
        }

        MCLog.logan("MCTransferUI", "onCreate: " + uri.toString());
        String miniAppId = uri.getQueryParameter("miniappid");
        if (TextUtils.isEmpty(miniAppId)) {
            MCLog.report("小程序启动", "缺少小程序Id参数", "小程序uri：" + uri.toString());
            return false;
        }

        boolean isHorn = false;
        // For one specific miniappid with an Activity context, the intent is sent to the debug UI
        // class that MCDebug maps from the current activity's class. If that mapping is null, the
        // normal process lookup below runs instead.
        if (miniAppId.equals("58cb781276f44bfaa8d44d716cd61b01") && context instanceof Activity) {
            Class cls = MCDebug.getDebugUIClass(((Activity) context).getClass());
            if (cls != null) {
                intent.setClass(context, cls);
                isHorn = true;
            }
        }
        if (!isHorn) {
            String biz = getBizByIntent(intent);
            ProcessInfo info = getMCProcessInfo(biz, miniAppId);
            // A null UI class means neither the IPC lookup nor ProcessManager produced one, which
            // includes an IPC timeout, so the launch is rejected.
            if (info.getProcessUI() == null) {
                MCLog.report("小程序启动", "没有获取到小程序要加载的Process", "小程序uri：" + uri.toString());
                return false;
            }

            // The extras record the launch moment from elapsedRealtime, which keeps counting
            // through deep sleep and ignores wall-clock changes, and whether the target process
            // was preloaded.
            intent.putExtra("processStartTime", SystemClock.elapsedRealtime());
            intent.putExtra("processPreload", JsVerifyErrorHandler.getInstance()
                    .isPreload(info.getProcessUI()));
            intent.setClass(context, info.getProcessUI());
        }
        if (MCDebug.isDebug()) {
            // Debug builds carry the request code along so the target can see it.
            intent.putExtra("debugReqCodeExist", requestCode);
        }
        // NEW_TASK is added only in multi-process mode with a requestCode of 0; any other request
        // code leaves the flags unchanged.
        if (MCProcessHorn.getInstance().isMulProcess() && requestCode == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Called after every change above, so it sees the final class, extras and flags.
        MCPageRouterUtils.maybeWriteIntentToShareStorage(intent);
        return true;
    }


    /**
     * Resolves which UI class should host the given biz and mini app. In multi-process mode the
     * lookup is an IPC call run on MCThreadUtil while this thread waits on a latch; otherwise
     * ProcessManager answers directly. The returned ProcessInfo is never null, but its process UI
     * stays unset when the lookup finds nothing or the wait runs out.
     */
    private static ProcessInfo getMCProcessInfo(@NonNull final String biz, @NonNull final String miniAppId) {
        if (PatchProxy.isSupport(new Object[] {biz, miniAppId}, null, changeQuickRedirect, true, "2f0f06895008f9b0f2482c7d66ec9269", 4611686018427387904L)) {
            return (ProcessInfo) PatchProxy.accessDispatch(new Object[] {biz, miniAppId}, null, changeQuickRedirect, true, "2f0f06895008f9b0f2482c7d66ec9269");
        }
        final ProcessInfo processInfo = new ProcessInfo();
        if (ProcessManager.isMultiProcess(MCEnviroment.appContext)) {
            final CountDownLatch latch = new CountDownLatch(1);
            MCThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce53f739bf2d310273809cc256fb7247", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce53f739bf2d310273809cc256fb7247");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("app:bundle_extras", miniAppId);
                    IPCResult result = ProcessManager.getInstance().getIpcClient().call("app:process_page_router_send", biz, miniAppId, bundle);
                    // Only a non-null result that has data and code 0 is used, and the reply's
                    // processName is mapped to a class through JsVerifyErrorHandler.
                    if (result != null && result.getData() != null && result.getCode() == 0) {
                        String process = result.getData().getString("processName");
                        if (!TextUtils.isEmpty(process)) {
                            processInfo.setProcessUI(JsVerifyErrorHandler.getInstance().getProcessClass(process));
                        }
                    }
                    // Releases the waiting caller once the IPC call has returned, whether or not a
                    // process name was found.
                    latch.countDown();
                }
            });
            try {
                // On timeout, await simply returns false and the method goes on with whatever
                // processInfo holds; the catch is reached only if the wait itself throws, such as
                // on interruption.
                latch.await(4L, TimeUnit.SECONDS);
            } catch (Exception e) {
                MCLog.codeLog("getMCProcessInfo", "TIME OUT");
                e.printStackTrace();
            }
        } else {
            processInfo.setProcessUI(ProcessManager.getInstance().getProcessClass(biz, miniAppId));
        }
        return processInfo;
    }

    private static void error(String msg) {
        if (PatchProxy.isSupport(new Object[] {msg}, null, changeQuickRedirect, true, "a732558a9f57fe5cb4b06fc7bb493c6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {msg}, null, changeQuickRedirect, true, "a732558a9f57fe5cb4b06fc7bb493c6a");
            return;
        }
        MCLog.logan("MCTransferUI", msg);
    }


    /**
     * Shared fallback for getBizByIntent and getBizByUri when no mc_biz is present.
     */
    public static String getDefaultBiz() {
        return "mc";
    }

    public static String getDefaultMiniAppPageUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9707c6ae98841d4cd834bda38d7e1123", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9707c6ae98841d4cd834bda38d7e1123");
        }
        StringBuilder sb = new StringBuilder(MCEnviroment.getMiniPrefix());
        if (!MCEnviroment.getMiniPrefix().endsWith("/")) {
            sb.append("/");
        }
        sb.append("doraemon");
        return sb.toString();
    }

    /**
     * Returns null when uri is null or yields no name set; otherwise returns a new map holding
     * every query key whose value is non-null. For a repeated key, getQueryParameter gives the
     * first value, so ?a=1&a=2 maps a to 1.
     */
    public static Map<String, String> getIntentUriParameters(Uri uri) {
        if (PatchProxy.isSupport(new Object[] {uri}, null, changeQuickRedirect, true, "2bf18b3fa3d8cca3a27d21e2e77025a2", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[] {uri}, null, changeQuickRedirect, true, "2bf18b3fa3d8cca3a27d21e2e77025a2");
        }
        Map<String, String> result = null;
        if (uri != null) {
            Set<String> keySet = uri.getQueryParameterNames();
            if (keySet != null) {
                result = new HashMap<>();
                for (String key : keySet) {
                    if (key != null) {
                        String value = uri.getQueryParameter(key);
                        if (value != null) {
                            result.put(key, value);
                        }
                    }
                }
            }
        }
        return result;
    }
}
