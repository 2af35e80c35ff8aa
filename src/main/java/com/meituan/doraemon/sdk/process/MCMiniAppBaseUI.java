/*
 * Hosts one mini-app page in an activity and runs its lifecycle, screen, key, permission and
 * navigation events through an IMiniAppPage delegate, usually the MCContainerDelegate made in
 * onCreate. onCreate reads the biz and the "miniappid" query parameter from the launch intent and
 * sets up the optional ContainerPluginManager. It then records a per-instance start time, reports
 * page-creation metrics and, in a sub-process, starts the variant's foreground service. Network
 * interception calls go to an MCNetIntercept that exists only when a plugin manager was set before
 * onCreate. Without one, they pass requests, responses and errors through unchanged. The final
 * nested subclasses differ only in which service class they start.
 */
package com.meituan.doraemon.sdk.process;

import android.annotation.SuppressLint;
import android.app.assist.AssistContent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.mrn.event.listeners.BundleListener;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.api.mrn.MCMRNListenerRegister;
import com.meituan.doraemon.api.net.interceptors.IMCNetIntercept;
import com.meituan.doraemon.api.net.request.IRequestCallback;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.container.IDefaultBackHandler;
import com.meituan.doraemon.sdk.container.IMiniAppPage;
import com.meituan.doraemon.sdk.container.MCContainerDelegate;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.doraemon.sdk.utils.MCPageRouterUtils;
import com.meituan.doraemonpluginframework.sdk.ContainerPluginManager;
import com.meituan.doraemonpluginframework.sdk.contract.PluginContract;
import com.meituan.hotel.android.hplus.diagnoseTool.DiagnoseManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.IProcessContainer;
import com.sankuai.meituan.multiprocess.ipc.IPCBaseService;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import org.json.JSONObject;

/**
 * Base activity for every mini-app container variant; subclasses choose, through getMiniService,
 * which service runs next to the page when it is in a sub-process.
 */
public abstract class MCMiniAppBaseUI extends AppCompatActivity implements MCMRNListenerRegister.IBundleDidFetch, IMCNetIntercept, IDefaultBackHandler, ContainerPluginManager.Host, IProcessContainer {
    /**
     * Static hook passed to PatchProxy at the top of each method; when PatchProxy.isSupport
     * returns true, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "MCMiniAppBaseUI";
    /**
     * Business key taken from the launch intent by CommonUtils.getBizByIntent in onCreate; null
     * before then.
     */
    protected String biz;
    /**
     * Mini-app id from the "miniappid" query parameter of the intent data; stays null if the
     * intent has no data or lacks that parameter.
     */
    protected String identifier;
    /**
     * Created in onCreate before super.onCreate, so every lifecycle callback after that can use
     * it; any callback that reaches it before onCreate would throw a NullPointerException.
     */
    protected IMiniAppPage pageDelegate;
    /**
     * Set from outside through setContainerPluginManager; it must be set before onCreate, because
     * onCreate alone loads plugins and builds the network interceptor from it.
     */
    private ContainerPluginManager containerPluginManager;
    /**
     * Stays null unless a plugin manager existed at onCreate; while null, each network hook below
     * returns its input unchanged or false.
     */
    private IMCNetIntercept.MCNetIntercept mcNetIntercept;

    public MCMiniAppBaseUI() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same patch check as every method here: if a patch applies, the constructor body is
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8cfd1b6d94674e61eb41db8eb7b315d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8cfd1b6d94674e61eb41db8eb7b315d7");
            return;
        }
        this.mcNetIntercept = null;
    }

    /**
     * Stores the plugin manager; onCreate, onResume and onBundleDidFetch use it only when it is
     * not null.
     */
    @Override
    public void setContainerPluginManager(ContainerPluginManager containerPluginManager) {
        this.containerPluginManager = containerPluginManager;
    }

    /**
     * Order matters here: plugins load and the delegate is built before super.onCreate, and the
     * delegate's own onCreate runs after the intent may have been restored.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d8a824c102e0db2c2471fb1f1485833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d8a824c102e0db2c2471fb1f1485833");
            return;
        }
        // biz and identifier are read from the intent as it arrived, before any restore from
        // shared storage below.
        Intent intent = getIntent();
        this.biz = CommonUtils.getBizByIntent(intent);
        if (intent.getData() != null) {
            this.identifier = intent.getData().getQueryParameter("miniappid");
        }
        // The plugin manager gets the intent before loadPlugins, and its onCreate runs only after
        // loading, so plugins are present when it starts.
        if (this.containerPluginManager != null) {
            this.mcNetIntercept = new IMCNetIntercept.MCNetIntercept(this.containerPluginManager);
            this.containerPluginManager.setIntent(intent);
            this.containerPluginManager.loadPlugins();
            this.containerPluginManager.onCreate();
        }
        // The delegate is given the same plugin manager, which may be null, so both sides share
        // one instance.
        MCContainerDelegate delegate = new MCContainerDelegate(this);
        delegate.setContainerPluginManager(this.containerPluginManager);
        this.pageDelegate = delegate;
        super.onCreate(bundle);
        // A fresh start has a null bundle; only then is the intent possibly rebuilt from shared
        // storage, and this happens before pageDelegate.onCreate so the delegate sees the restored
        // intent.
        if (bundle == null) {
            MCPageRouterUtils.maybeRestoreIntentFromShareStorage(intent);
        }
        this.pageDelegate.onCreate(bundle);
        if (intent.getData() != null) {
            MCLog.logan(TAG, "miniAppId: " + this.identifier);
            // Debug builds only: a sub-process sends a DIAGNOSE_START event carrying the page URL,
            // biz and id through the process manager's event sender.
            if (MCDebug.isAppDebug()) {
                if (ProcessManager.isSubProcess(MCEnviroment.appContext)) {
                    Bundle extras = new Bundle();
                    extras.putString("url", intent.getData().toString());
                    ProcessManager.getInstance().getEventSender().sendEvent("DIAGNOSE_START", this.biz, this.identifier, extras);
                } else {
                    DiagnoseManager.getInstance();
                    intent.getData().toString();
                }
            }
        }
        // Missing extras default to 0 for the process start time and to 0 for the preload state.
        long longExtra = intent.getLongExtra("processStartTime", 0L);
        int intExtra = intent.getIntExtra("processPreload", 0);
        // The process start time counts as the page start only on a fresh create within 5000 ms of
        // it. For example, a start time of 10000 and a now of 12000 give 2000, so 10000 is kept. A
        // recreated activity, a stale value or a missing extra uses now; with 0, now minus 0 is
        // the time since boot, which is above 5000 unless the device booted under five seconds
        // ago.
        if (bundle != null || SystemClock.elapsedRealtime() - longExtra > 5000) {
            // Values are keyed by this instance's toString(), so two live pages keep separate
            // entries; onDestroy removes the start-time entry.
            MCEnviroment.putStartPageTime(toString(), SystemClock.elapsedRealtime());
        } else {
            MCEnviroment.putStartPageTime(toString(), longExtra);
        }
        MCEnviroment.putProcessState(toString(), intExtra);
        // Must run after the start time and process state are stored, because it reads both back
        // under the same key.
        reportLaunchTime();
        // Only sub-processes start the companion service; it needs a non-empty id and a non-null
        // service class, so MCMiniAppUI never starts one.
        if (ProcessManager.isSubProcess(this)) {
            if (TextUtils.isEmpty(this.identifier)) {
                MCLog.codeLog(TAG, "miniAppId is null");
            } else if (getMiniService() != null) {
                Intent serviceIntent = new Intent(this, getMiniService());
                serviceIntent.putExtra("miniappid", this.identifier);
                try {
                    // The service gets the mini-app id as the "miniappid" extra. Any exception
                    // from the start is logged and swallowed, and onCreate carries on.
                    ContextCompat.startForegroundService(this, serviceIntent);
                } catch (Exception e) {
                    // The log shows the exception's cause, or, if there is none, a new Throwable
                    // built from its message.
                    MCLog.codeLog(TAG, "startForegroundService error." + (e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause()));
                    e.printStackTrace();
                }
            }
        }
        // Statistics mock mode is set up only in debug builds; in other builds this method never
        // touches mock mode.
        if (MCDebug.isDebug()) {
            setStatisticsMock();
        }
        // Runs last, for every create, so this page is always left out of the automatic statistics
        // tracking below.
        disablePDPV();
    }

    /**
     * Builds this activity's page key once and turns off page identification, automatic PV and
     * automatic PD for that same key.
     */
    private void disablePDPV() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66355a5a8c3da40fd0f94feacb492270", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66355a5a8c3da40fd0f94feacb492270");
            return;
        }
        String generatePageInfoKey = AppUtil.generatePageInfoKey(this);
        Statistics.disablePageIdentify(generatePageInfoKey);
        Statistics.disableAutoPV(generatePageInfoKey);
        Statistics.disableAutoPD(generatePageInfoKey);
    }

    /**
     * Measures the time from the stored start time to now, cast to int milliseconds, and sends it
     * as MC_MINI_APP_PAGE_ONCREATE_TIME. For example, a stored start of 10000 and a now of 12350
     * report 2350. The tags record whether MCEnviroment.count is zero, the stored process state
     * and whether MCProcessHorn reports multi-process mode.
     */
    private void reportLaunchTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f23ce53a522975898591d6b62b78e86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f23ce53a522975898591d6b62b78e86");
            return;
        }
        int startPageTime = (int) (SystemClock.elapsedRealtime() - MCEnviroment.getStartPageTime(toString()));
        int processState = MCEnviroment.getProcessState(toString());
        MCLog.e(TAG, "onCreateTime=" + startPageTime + ";processState=" + processState);
        MCMetricsData.obtain().addValue("MC_MINI_APP_PAGE_ONCREATE_TIME", startPageTime).setMiniAppKey(this.biz, this.identifier).addTag("MCPageIsAlone", true).addTag("MC_MINI_APP_LAUNCH_FIRST", String.valueOf(MCEnviroment.count == 0)).addTag("MC_MINI_APP_LAUNCH_PROCESS_STATE", String.valueOf(processState)).addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess())).send();
    }

    /**
     * Reads "statisticsMockUrl" from the default cache with an empty default. An empty value turns
     * mock mode off; any other value turns it on and is parsed as the mock URI.
     */
    private void setStatisticsMock() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "162597896cb1664594604ef0286dd1be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "162597896cb1664594604ef0286dd1be");
            return;
        }
        String storage = MCCacheManager.getDefaultInstance().getStorage("statisticsMockUrl", "");
        if (TextUtils.isEmpty(storage)) {
            Statistics.disableMock();
            return;
        }
        Statistics.enableMock();
        Statistics.setMockUri(Uri.parse(storage));
    }

    /**
     * The delegate's onPreStart runs before the framework's onStart.
     */
    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd6a07610bb5623bacd4e0b8ee44302d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd6a07610bb5623bacd4e0b8ee44302d");
            return;
        }
        this.pageDelegate.onPreStart();
        super.onStart();
    }

    /**
     * The delegate resumes before super.onResume, and plugins resume after both.
     */
    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bd9c6f6dfc1346af328cedd40633d25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bd9c6f6dfc1346af328cedd40633d25");
            return;
        }
        this.pageDelegate.onResume();
        super.onResume();
        if (this.containerPluginManager != null) {
            this.containerPluginManager.onResume();
        }
    }

    /**
     * Wraps the framework save with delegate hooks: the pre hook runs before the base class writes
     * its state, and the after hook runs once that state is in the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3250d1c7e0191c38ece1b6a55dd8c81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3250d1c7e0191c38ece1b6a55dd8c81");
            return;
        }
        this.pageDelegate.onPreSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
        this.pageDelegate.onAfterSaveInstanceState(bundle);
    }

    /**
     * The delegate can prepare the bundle before the framework restores view state from it.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af37043c995623c9bf875d125e760586", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af37043c995623c9bf875d125e760586");
            return;
        }
        this.pageDelegate.onPreRestoreInstanceState(bundle);
        super.onRestoreInstanceState(bundle);
    }

    /**
     * The framework pauses first, then the delegate.
     */
    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df2b5388bc9f3321b920969c49b450d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df2b5388bc9f3321b920969c49b450d5");
            return;
        }
        super.onPause();
        this.pageDelegate.onPause();
    }

    /**
     * The delegate is destroyed after the framework, and the per-instance start time is dropped.
     * The process state stored in onCreate is not removed here.
     */
    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2326493090be2773f4a4fcb5187bf4d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2326493090be2773f4a4fcb5187bf4d2");
            return;
        }
        super.onDestroy();
        this.pageDelegate.onDestroy();
        MCEnviroment.removeStartPageTime(toString());
    }

    /**
     * The framework handles the result first, then the delegate gets the same request code, result
     * code and data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69779c388d77a5f92ecc705df30c2a80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69779c388d77a5f92ecc705df30c2a80");
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        this.pageDelegate.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The new intent may be restored from shared storage first. The delegate then gets the first
     * chance, and super.onNewIntent runs only if the delegate returns false.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d173125266240f15f32747598f5b3db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d173125266240f15f32747598f5b3db");
            return;
        }
        MCPageRouterUtils.maybeRestoreIntentFromShareStorage(intent);
        if (!this.pageDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    /**
     * The delegate gets the key first; the framework sees it only if the delegate returns false,
     * because the || short-circuits.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        Object[] objArr = {Integer.valueOf(keyCode), keyEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "480af57c11e730d52a70dab38f48e70b", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "480af57c11e730d52a70dab38f48e70b") : this.pageDelegate.onKeyUp(keyCode, keyEvent) || super.onKeyUp(keyCode, keyEvent);
    }

    /**
     * A true result from the delegate consumes the back press; false falls through to the default
     * activity behaviour.
     */
    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35e94545a50be8f7da73a88725cd4fb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35e94545a50be8f7da73a88725cd4fb7");
        } else if (!this.pageDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Calls super.onBackPressed directly and skips the delegate. This lets the delegate ask for
     * default back behaviour without coming back through the override above, which would call the
     * delegate again.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ea3df4d7e2dff603680532e6661294e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ea3df4d7e2dff603680532e6661294e");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Permission results go only to the delegate; this override never calls super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Object[] objArr = {Integer.valueOf(requestCode), permissions, grantResults};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fbfa0f1daf943e700639ddeba52ac206", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fbfa0f1daf943e700639ddeba52ac206");
        } else {
            this.pageDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The delegate may rewrite or replace the intent before it is launched. Activity.startActivity
     * also ends up here, so plain starts from this activity are rewritten too.
     */
    @Override
    @SuppressLint({"RestrictedApi"})
    public void startActivityForResult(@RequiresPermission Intent intent, int requestCode, @Nullable Bundle bundle) {
        Object[] objArr = {intent, Integer.valueOf(requestCode), bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b824dfa4ee1019b7cbfe90c191cb424e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b824dfa4ee1019b7cbfe90c191cb424e");
        } else {
            super.startActivityForResult(this.pageDelegate.preHandleStartActivityIntent(intent), requestCode, bundle);
        }
    }

    /**
     * The framework is told first, then the delegate.
     */
    @Override
    public void onLowMemory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bf0884f8fa8736cd1606e2d48cbc806", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bf0884f8fa8736cd1606e2d48cbc806");
            return;
        }
        super.onLowMemory();
        this.pageDelegate.onLowMemory();
    }

    /**
     * On API 23 and above, if the assist content already carries an intent, it is replaced with an
     * empty Intent so the launch intent's data is not exposed. Below API 23, or with no intent,
     * nothing changes.
     */
    @Override
    public void onProvideAssistContent(AssistContent assistContent) {
        Object[] objArr = {assistContent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fac20ab168f8fcf9d9f5d9d7ab9da94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fac20ab168f8fcf9d9f5d9d7ab9da94");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && assistContent != null && assistContent.getIntent() != null) {
            assistContent.setIntent(new Intent());
        }
    }

    /**
     * Returns the interceptor's decision; false means the request is not intercepted.
     */
    @Override
    public boolean onRequestIntercept(JSONObject request, IRequestCallback callback) {
        Object[] objArr = {request, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5dbefd7c0882fa5669dead6335adbe5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5dbefd7c0882fa5669dead6335adbe5")).booleanValue();
        }
        if (this.mcNetIntercept != null) {
            return this.mcNetIntercept.onRequestIntercept(request, callback);
        }
        return false;
    }

    /**
     * Returns the interceptor's possibly changed response, or the original response when there is
     * no interceptor.
     */
    @Override
    public JSONObject onResponseSuccess(JSONObject request, JSONObject response) {
        Object[] objArr = {request, response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97eb8300c07fd239bd71875e19fa50e3", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97eb8300c07fd239bd71875e19fa50e3");
        }
        if (this.mcNetIntercept != null) {
            return this.mcNetIntercept.onResponseSuccess(request, response);
        }
        return response;
    }

    /**
     * Returns the interceptor's possibly changed error, or the original error.
     */
    @Override
    public PluginContract.FailResult onResponseFail(JSONObject request, PluginContract.FailResult error) {
        Object[] objArr = {request, error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7df89ecc4a4a2feeb59a073c93d96c9", 4611686018427387904L)) {
            return (PluginContract.FailResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7df89ecc4a4a2feeb59a073c93d96c9");
        }
        if (this.mcNetIntercept != null) {
            return this.mcNetIntercept.onResponseFail(request, error);
        }
        return error;
    }

    /**
     * Same pass-through rule as onRequestIntercept, but for MAPI requests.
     */
    @Override
    public boolean onMAPIRequestIntercept(JSONObject request, IRequestCallback callback) {
        Object[] objArr = {request, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b046f5183dac3d3798e65b787e1cd3e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b046f5183dac3d3798e65b787e1cd3e")).booleanValue();
        }
        if (this.mcNetIntercept != null) {
            return this.mcNetIntercept.onMAPIRequestIntercept(request, callback);
        }
        return false;
    }

    /**
     * MAPI version of onResponseSuccess; returns the response unchanged when there is no
     * interceptor.
     */
    @Override
    public JSONObject onMAPIResponseSuccess(JSONObject request, JSONObject response) {
        Object[] objArr = {request, response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7547d4a9c4465b6362dc556ad1634f5d", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7547d4a9c4465b6362dc556ad1634f5d");
        }
        if (this.mcNetIntercept != null) {
            return this.mcNetIntercept.onMAPIResponseSuccess(request, response);
        }
        return response;
    }

    /**
     * MAPI version of onResponseFail; returns the error unchanged when there is no interceptor.
     */
    @Override
    public PluginContract.FailResult onMAPIResponseFail(JSONObject request, PluginContract.FailResult error) {
        Object[] objArr = {request, error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7d54c373ec3da1f4d5b9b14b1b5a34e", 4611686018427387904L)) {
            return (PluginContract.FailResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7d54c373ec3da1f4d5b9b14b1b5a34e");
        }
        if (this.mcNetIntercept != null) {
            return this.mcNetIntercept.onMAPIResponseFail(request, error);
        }
        return error;
    }

    /**
     * A null event is ignored. Otherwise the fetched bundle name, the current intent and the
     * plugin manager, which may be null, go to ContainerPluginManager.onBundleFetched.
     */
    @Override
    public void onBundleDidFetch(BundleListener.BundleDidFetchEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2116b077471452e906cd0da8213215b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2116b077471452e906cd0da8213215b1");
        } else if (event != null) {
            String bundleName = event.getBundleName();
            ContainerPluginManager.onBundleFetched(getIntent(), bundleName, this.containerPluginManager);
        }
    }

    /**
     * Null until onCreate has run.
     */
    @Override
    public String getBiz() {
        return this.biz;
    }

    /**
     * Null until onCreate has run, and null afterwards if the intent had no "miniappid" parameter.
     */
    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * A null return means no companion service is started, even in a sub-process.
     */
    public abstract Class getMiniService();

    /**
     * Variant with no companion service: getMiniService returns null, so onCreate skips the
     * service start.
     */
    public static final class MCMiniAppUI extends MCMiniAppBaseUI {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Class getMiniService() {
            return null;
        }
    }

    /**
     * Variant paired with IPCBaseService.IPCService1; it holds its own patch hook field, apart
     * from the base class's.
     */
    public static final class MCMiniAppUI1 extends MCMiniAppBaseUI {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Class getMiniService() {
            return IPCBaseService.IPCService1.class;
        }
    }

    /**
     * Variant paired with IPCBaseService.IPCService2.
     */
    public static final class MCMiniAppUI2 extends MCMiniAppBaseUI {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Class getMiniService() {
            return IPCBaseService.IPCService2.class;
        }
    }

    /**
     * Variant paired with IPCBaseService.IPCService3.
     */
    public static final class MCMiniAppUI3 extends MCMiniAppBaseUI {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Class getMiniService() {
            return IPCBaseService.IPCService3.class;
        }
    }

    /**
     * Variant paired with IPCBaseService.IPCService4.
     */
    public static final class MCMiniAppUI4 extends MCMiniAppBaseUI {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Class getMiniService() {
            return IPCBaseService.IPCService4.class;
        }
    }

    /**
     * Variant paired with IPCBaseService.IPCService5; its service is started in a sub-process the
     * same way as the others.
     */
    public static final class MCMiniAppUI5 extends MCMiniAppBaseUI {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Class getMiniService() {
            return IPCBaseService.IPCService5.class;
        }
    }
}
