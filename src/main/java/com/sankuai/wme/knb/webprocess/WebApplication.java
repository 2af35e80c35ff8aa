/*
 * Connects the web-page process to the app's IApplication lifecycle; attachBaseContext records
 * whether the current process is the web process, and onCreate, onTrimMemory and
 * onMainProConnected act only in that process. There, onCreate registers with WebService and
 * WebProcessManager and initialises KNB. When onWebServiceStarted first runs, it stores the
 * startup Bundle, copies its values into KnbIpcHelper and AppInfo, and notifies registered
 * AppLifecycleListeners. onMainProConnected sets up KNB IPC and, if no startup Bundle has arrived
 * yet, loads the same values over IPC. The Bundle, the started flag and the listener list are
 * static, so every instance shares them.
 */
package com.sankuai.wme.knb.webprocess;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContextInitializer;
import com.sankuai.wm.webview.multipro.core.ParamMap;
import com.sankuai.wm.webview.multipro.utils.ProcessUtils;
import com.sankuai.wm.webview.multipro.webprocess.WebService;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.IApplication;
import com.sankuai.wme.common.AppLifecycleListener;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.knb.KnbInitializer;
import com.sankuai.wme.knb.webprocess.ipc.KnbIpcHelper;
import com.sankuai.wme.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;

public class WebApplication implements WebService.ServiceCallback, com.sankuai.wm.webview.multipro.webprocess.WebProcessManager.ConnectionListener, IApplication {
    public static ChangeQuickRedirect patchRedirect;
    public static final String logTag = "WebApplication";

    /**
     * Set by the first onWebServiceStarted and null until then; initWebProcessIpc takes null to
     * mean the startup values must be fetched over IPC.
     */
    private static volatile Bundle startupBundle;
    /**
     * Set once, at the end of the first onWebServiceStarted, so that later calls return at once.
     */
    private static volatile boolean webServiceStarted = false;
    private static volatile boolean appReady = false;

    /**
     * Static and shared by every instance; each entry gets onWebServiceReady when the web service
     * first starts.
     */
    private static List<AppLifecycleListener> listeners = new LinkedList<>();
    /**
     * Set only in attachBaseContext and false until then, so that method must run first or
     * onCreate and the other guarded hooks do nothing.
     */
    private boolean webProcess;

    static {
        PaladinResolver.record("b82561336faf2044d454a9137790bbea");
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void attachBaseContext(Application app, boolean debug, String channel) {
        if (PatchProxy.isSupport(new Object[]{app, new Byte(debug ? (byte) 1 : (byte) 0), channel}, this, patchRedirect, false, "8cb1f7d00d02780d285ba39f4791fde7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{app, new Byte(debug ? (byte) 1 : (byte) 0), channel}, this, patchRedirect, false, "8cb1f7d00d02780d285ba39f4791fde7");
            return;
        }
        webProcess = ProcessUtils.isWebProcess();
    }

    @Override
    public void addCustomConverter(GsonBuilder builder) {

    }

    @Override
    public void onBeforeCreate() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7ee6eafd39a4835a4daee3f451c9f62e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7ee6eafd39a4835a4daee3f451c9f62e");
            return;
        }
        // Enables KNB multi-process support in every process, not only the web one, since this
        // hook has no webProcess check.
        com.sankuai.meituan.android.knb.multiprocess.MultiProcessConfig.setEnabled(true);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b91cac1254b5177495007d6303eab319", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b91cac1254b5177495007d6303eab319");
            return;
        }
        // Only the web process registers for the service-start and main-process-connection
        // callbacks; in any other process onCreate does nothing.
        if (webProcess) {
            LogUtils.info(logTag, "onCreate webapplication begin");
            WebService.register(this);
            registerWebService();
            KnbInitializer.init();
            LogUtils.info(logTag, "onCreate webapplication end");
        }
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, patchRedirect, false, "90741fbb36878f185f23bca700a110b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, patchRedirect, false, "90741fbb36878f185f23bca700a110b2");
            return;
        }
        // Memory pressure outside the web process is ignored here; only the web process trims.
        if (!webProcess) {
            return;
        }
        // Only RUNNING_CRITICAL, RUNNING_LOW and RUNNING_MODERATE trigger a trim. Every other
        // level is only logged.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) {
            com.sankuai.wm.webview.multipro.webprocess.WebProcessManager.getInstance(AppContext.getContext()).trimMemory();
        }
        LogUtils.info(logTag, " WebApplication onTrimMemory level = " + level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {

    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onReceiveToken(Context context, String token) {

    }

    @Override
    public void onGetUUID(Context context, String uuid) {

    }

    @Override
    public void onDropAllTables() {

    }

    @Override
    public final void onMainProConnected() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1762b2ab0853ffc9ba528f1e0ae308e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1762b2ab0853ffc9ba528f1e0ae308e9");
            return;
        }

        // KNB IPC is set up first, then initWebProcessIpc decides whether the startup values still
        // have to be fetched.
        if (!webProcess) {
            return;
        }

        LogUtils.info(logTag, "onMainProConnected");
        KnbInitializer.initKNBIPC();
        initWebProcessIpc();
    }

    @Override
    public final void onWebServiceStarted(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "9404727da0e71a62a3ff66296f2929b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "9404727da0e71a62a3ff66296f2929b7");
            return;
        }
        // Only the first start is handled; because the flag is set after every step, the steps
        // below run before any repeat call is turned away.
        if (webServiceStarted) {
            return;
        }

        LogUtils.info(logTag, "onWebServiceStarted");
        // A null bundle leaves startupBundle null, so a later onMainProConnected still fetches the
        // city id, account id and AppInfo over IPC.
        startupBundle = bundle;
        readStartupParams(bundle);
        // Listeners run after readStartupParams, so the KnbIpcHelper ids and AppInfo are filled
        // in, but before ContextInitializer.init.
        notifyListeners();
        ContextInitializer.init(AppContext.getContext());
        webServiceStarted = true;
    }

    public static void addListener(AppLifecycleListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, patchRedirect, true, "db48f477aa78cc2f8c9c847d95d71c8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, patchRedirect, true, "db48f477aa78cc2f8c9c847d95d71c8f");
            return;
        }
        // Null is ignored; adding the same listener twice keeps both entries, and each is
        // notified.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(AppLifecycleListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, patchRedirect, true, "b2736d1e9b29e63b8d2e76983f2bef1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, patchRedirect, true, "b2736d1e9b29e63b8d2e76983f2bef1b");
            return;
        }
        // LinkedList.remove drops only the first entry equal to the listener, so a listener added
        // twice stays registered once.
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private void notifyListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0a78e7e6ac20ac87f90e8b54415b5f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0a78e7e6ac20ac87f90e8b54415b5f9");
            return;
        }
        if (listeners != null) {
            // Listeners are called in the order they were added, on the thread that delivered
            // onWebServiceStarted.
            for (AppLifecycleListener listener : listeners) {
                listener.onWebServiceReady();
            }
        }
    }

    private void registerWebService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "77cec4d63b8be8f4d0488bc3aafc6760", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "77cec4d63b8be8f4d0488bc3aafc6760");
            return;
        }

        // Registers as a WebProcessManager ConnectionListener, which is the interface that
        // declares onMainProConnected.
        com.sankuai.wm.webview.multipro.webprocess.WebProcessManager.getInstance(AppContext.getApplication()).addListener(this);
    }

    private void readStartupParams(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "32eaa17f79762e52a72e22ca19c4bad6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "32eaa17f79762e52a72e22ca19c4bad6");
            return;
        }
        // A null bundle changes nothing here; initWebProcessIpc covers that case over IPC.
        if (bundle == null) {
            return;
        }
        // Bundle.getString returns null for a missing key, and that null is stored in KnbIpcHelper
        // as it is.
        KnbIpcHelper.cityId = bundle.getString("sCityId");
        KnbIpcHelper.accId = bundle.getString("sAccId");
        LogUtils.debug(logTag, "sCityId: " + KnbIpcHelper.cityId + ", sAccId: " + KnbIpcHelper.accId);
        // The appInfo entry is cast to ParamMap, so a Parcelable of any other type under that key
        // throws ClassCastException.
        com.sankuai.wm.webview.multipro.utils.ParamMapUtils.restore(AppInfo.class, (ParamMap) bundle.getParcelable("appInfo"));
    }

    private void initWebProcessIpc() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "19f21a193e313cee3193a7bf48c7be69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "19f21a193e313cee3193a7bf48c7be69");
            return;
        }

        // No startup parameters were delivered, so fetch them over IPC instead
        if (startupBundle == null) {
            KnbIpcHelper.loadCityId();
            KnbIpcHelper.loadAccId();
            com.sankuai.wm.webview.multipro.core.ParamSync.sync(AppInfo.class);
        }
    }
}
