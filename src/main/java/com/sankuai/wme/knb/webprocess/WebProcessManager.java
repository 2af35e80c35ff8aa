/*
 * Starts, watches and restarts the separate ":webview" process that hosts web pages, and decides
 * whether a page may be opened there. startWebViewProcess sends city, account, device and host
 * data to WebService in a Bundle, clears the ready flag MainProHandlerService.isRestart, and
 * registers webProcessCallback. When the web process dies, that callback calls restartWebProcess,
 * then the synchronized doRestartWebProcess, which starts the process again until the shared
 * restartCount runs out. canOpenWebProcess reads the Horn switch, the process state, the ready
 * flag and the IPC link in that order. isBlackListUrl reads the same Horn key's extra text to
 * match URLs.
 */
package com.sankuai.wme.knb.webprocess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wm.webview.multipro.core.IPCHandlerManager;
import com.sankuai.wm.webview.multipro.mainprocess.DeathCallbackHolder;
import com.sankuai.wm.webview.multipro.mainprocess.MainProHandlerService;
import com.sankuai.wm.webview.multipro.utils.ForegroundHelper;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wm.webview.multipro.utils.StaticFieldUtils;
import com.sankuai.wm.webview.multipro.utils.WebProcessSniffer;
import com.sankuai.wm.webview.multipro.webprocess.WebService;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.horn.HornCommonConfigUtil;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * <p>启动webview进程Manager</p>
 * <li>{@link #doRestartWebProcess(Context)}</li>
 * <li>{@link #startWebViewProcess(Context)}</li>
 */
public final class WebProcessManager {

    /**
     * tag for log
     */
    public static final String TAG = "WebProcessManager";

    /**
     * Upper bound used with a post-increment in doRestartWebProcess. Counts 0, 1 and 2 each pass,
     * so three restarts happen and the fourth death is refused.
     */
    public static final int MAX_RESTART_COUNT = 2;

    /**
     * Every method here that checks this field first calls PatchProxy.isSupport. When that returns
     * true, the method returns accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String KEY_PAGE = "el_page";
    public static final String KEY_BIZ = "el_biz";
    public static final String KEY_PROCESS = "el_process";
    public static final String KEY_WAIMAI_BIZ = "waimaibiz";
    /**
     * The same Horn key drives both the on/off switch in isWebProcessSwitchOpen and the URL list
     * text in isBlackListUrl.
     */
    public static final String KEY_PROCESS_SWITCH = "processSwitch";

    /**
     * Shared across threads and processes' callbacks through doRestartWebProcess. It is
     * incremented on every call there, including calls that are refused, so after the limit it
     * keeps growing.
     */
    public static int restartCount = 0;

    static {
        Paladin.record(2208270973688384547L);
    }


    /**
     * Web处理进程死亡回调接口
     */
    public static DeathCallbackHolder.DeathCallback webProcessCallback = new DeathCallbackHolder.DeathCallback() {
        // Runs when DeathCallbackHolder reports the web process gone. It has no context of its
        // own, so it restarts with the application context.
        @Override
        public final void onWebProcessDied() {
            WebProcessManager.restartWebProcess(AppEnv.getApplication());
        }
    };

    /**
     * 重启Web处理进程
     *
     * @param context 上下文
     */
    public static void restartWebProcess(Context context) {
        // Goes through the synchronized doRestartWebProcess so that restartCount is read and
        // bumped under the class lock.
        doRestartWebProcess(context);
    }

    /**
     * web进程开关
     *
     * @return Horn关闭与开启
     */
    public static boolean isWebProcessSwitchOpen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b8a46026a5b61475d5a0bfe9fb12ccee", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b8a46026a5b61475d5a0bfe9fb12ccee");
        }
        // The result is only the Horn flag. It does not say whether the process is actually up.
        return HornCommonConfigUtil.isWebEnabled(KEY_PROCESS_SWITCH);
    }

    /**
     * 检测是否能打开web处理进程
     * 规则：
     * 1、web进程开关；
     * 2、web进程开启
     * 3、MainProHandlerService 是否完成初始化
     * 4、多进程间通讯是否异常
     *
     * @return 可以打开h5 true; 不可以 false
     */
    public static boolean canOpenWebProcess() {
        // Checks run in a fixed order and stop at the first failure, each reporting its own reason
        // to WebProcessSniffer. Example: switch on but process down gives "process_not_running"
        // and false, and IPC is never queried.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c099b68ce9b243db032e82fcde75d4d7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c099b68ce9b243db032e82fcde75d4d7");
        }

        boolean webProcessSwitch = isWebProcessSwitchOpen();
        AppLogger.logInfo(TAG, "webProcessSwitch:" + webProcessSwitch);
        if (!webProcessSwitch) {
            WebProcessSniffer.reportNormal("web_process_open_h5", "switch_close");
            return false;
        }

        boolean webProcessReady = isWebProcessRunning();
        AppLogger.logInfo(TAG, "webProcessReady: " + webProcessReady);
        if (!webProcessReady) {
            WebProcessSniffer.reportSmell("web_process_open_h5", "process_not_running", "web process not running", "");
            return false;
        }

        // The flag is set false by startWebViewProcess before the service starts, and by
        // doRestartWebProcess at the limit. Opening is refused until something else sets it true.
        boolean mainProcServiceReady = MainProHandlerService.isRestart;
        AppLogger.logInfo(TAG, "mainServiceReady: " + mainProcServiceReady);
        if (!mainProcServiceReady) {
            WebProcessSniffer.reportSmell("web_process_open_h5", "main_service_not_ready", "main service disabled", "");
            return false;
        }

        // Starts false, so a null IPC handler and a RemoteException both end in the
        // "main_between_web_error" report and false.
        boolean mainBetweenWeb = false;
        try {
            if (IPCHandlerManager.getInstance().getIPCHandler() != null) {
                mainBetweenWeb = IPCHandlerManager.getInstance().getIPCHandler().isConnect();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            WebProcessSniffer.reportSmell("web_process_open_h5", "main_between_web_exception", "communication RemoteException", e.toString());
        }

        AppLogger.logInfo(TAG, "mainBetweenWeb: " + mainBetweenWeb);

        if (!mainBetweenWeb) {
            WebProcessSniffer.reportSmell("web_process_open_h5", "main_between_web_error", "communication loop error", "");
            return false;
        }

        WebProcessSniffer.reportNormal("web_process_open_h5", "can_open_web");
        return true;

    }


    /**
     * 是否为在processSwitch配置项中的url，按url的host+path是否包含在配置中判断。
     *
     * @param wUrl : 待检测的url
     * @return true表示在process_switch中，false表示不在
     */
    public static boolean isBlackListUrl(String wUrl) {
        if (PatchProxy.isSupport(new Object[]{wUrl}, null, changeQuickRedirect, true, "8296af0d064dbad0fd5df7c9c9f14314", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{wUrl}, null, changeQuickRedirect, true, "8296af0d064dbad0fd5df7c9c9f14314");
        }

        // Null or empty input returns false before the config is read.
        if (TextHighlightUtils.isEmptyOrNullText(wUrl)) {
            return false;
        }
        String blackList = HornCommonConfigUtil.getWebExtra(KEY_PROCESS_SWITCH);
        AppLogger.logInfo(TAG, "isBlackListUrl blackList = " + blackList + " ; urlStr = " + wUrl);
        try {
            URI uri = new URI(wUrl);
            String pathArea = uri.getPath();
            //无域名的情况下，此处为null
            String hostArea = uri.getHost();
            //hostArea会存在为null的场景
            String hostAndPath = hostArea + pathArea;
            AppLogger.logInfo(TAG, "isBlackListUrl  host+path = " + hostAndPath);
            // An empty or missing list means no URL is listed.
            if (!TextHighlightUtils.isEmptyOrNullText(blackList) && blackList.contains(hostAndPath)) {
                return true;
            }
        } catch (URISyntaxException e) {
            //解析失败
            AppLogger.logExceptionTagged(TAG, e);
        }

        return false;
    }

    /**
     * 启动Web处理进程
     *
     * @param context 上下文
     */
    public static void startWebViewProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8b7208bf0e1338a5d778180fc1385230", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8b7208bf0e1338a5d778180fc1385230");
            return;
        }

        // Returns early when the process already runs, so the death callback is not registered
        // again on this path.
        if (isWebProcessRunning()) {
            AppLogger.logInfo(TAG, "web process running");
            return;
        }

        AppLogger.logInfo(TAG, "connect to WebViewService");

        if (context == null) {
            AppLogger.logDebug(TAG, "startWebViewProcess context null");
            return;
        }

        //Prepare bundle for start WebViewService
        String cityId = String.valueOf(UserCenter2.getCityId());
        String accId = UserCenter2.getAcctId();
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        bundle.putString("accId", accId);
        putAppInfo(bundle);
        bundle.putSerializable("hostType", HostHelper.getCurrentHostType());
        //Start WebViewService
        final Intent intent = new Intent(context, WebService.class);
        intent.putExtras(bundle);
        // The ready flag is cleared before starting, so canOpenWebProcess refuses until the
        // service marks itself ready.
        MainProHandlerService.isRestart = false;

        // A start failure is only logged, and execution goes on to register the death callback
        // anyway.
        try {
            ForegroundHelper.startServiceCompat(TAG, context, intent);
            WebProcessSniffer.reportNormal("web_process_state", "start_web_service");
        } catch (Exception e) {
            AppLogger.logError(TAG, "Exception when start service, exception: " + e);
        }
        //Register WebProcess Death Callback
        DeathCallbackHolder.setDeathCallback(webProcessCallback);
    }

    /**
     * 重启Web处理进程，超过最大次数后不再重启
     *
     * @param context 上下文
     */
    private synchronized static void doRestartWebProcess(Context context) {
        // Synchronized on the class so that two death reports cannot both read the same
        // restartCount.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "82a8e4cf7691f178464f2067f4539863", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "82a8e4cf7691f178464f2067f4539863");
            return;
        }

        AppLogger.logInfo(TAG, "restart web process , count " + restartCount);

        // Compares the old value and then increments. Example: with restartCount 3, 3 > 2 is true,
        // the count becomes 4 and no restart happens.
        if (restartCount++ > MAX_RESTART_COUNT) {
            // Clears the ready flag, so from here on canOpenWebProcess returns false at the
            // main-service check.
            MainProHandlerService.isRestart = false;
            WebProcessSniffer.reportSmell("web_process_state", "restart_web_service_max", "restartWebProcess", "restart count = " + restartCount);
            return;
        }

        startWebViewProcess(context);
        WebProcessSniffer.reportNormal("web_process_state", "restart_web_service");
    }

    /**
     * 为AppInfo序列化做类型转化处理
     *
     * @param bundle bundle
     */
    private static void putAppInfo(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "a94d507417da6a83a31e5bb8b393a153", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "a94d507417da6a83a31e5bb8b393a153");
            return;
        }


        // Stores under "appInfo" the Parcelable that StaticFieldUtils builds from DeviceInfo2's
        // class.
        bundle.putParcelable("appInfo", StaticFieldUtils.toParamMap(DeviceInfo2.class));

    }

    /**
     * Web process is running or not
     *
     * @return Web process running status
     */
    private static boolean isWebProcessRunning() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cedf4683459f141c996a67eedc956fb4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cedf4683459f141c996a67eedc956fb4");
        }

        // Looks the process up by its ":webview" name suffix, not by a connection.
        boolean ret = MultiProcessUtils.isProcessRunning(":webview");
        AppLogger.logInfo("isWebProcessRunning : " + ret);
        return ret;
    }
}
