/*
 * Starts mini apps and resolves the bundle each one should render. The two plain launch overloads
 * only check that MCEnviroment is initialized and then hand a route to MCPageRouter. The callback
 * overload does more: it checks the URI prefix and the miniappid, waits for MRNBundleManager
 * business initialization, and asks MCInstallManager whether the app is installed, installing it
 * if not. It then turns the resulting InstallInfo into an MCBundle. Results go through performFail
 * or performSuccessMRN to a single stored ILaunchCallback, so a later launch or cancel changes who
 * receives pending results. An optional MCPageLoadMetricMonitor is marked at each stage when one
 * is set.
 */
package com.meituan.doraemon.sdk.launcher;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.router.MCPageRouter;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.install.MCInstallManager;
import com.meituan.doraemon.sdk.install.bean.InstallInfo;
import com.meituan.doraemon.sdk.install.exception.InstallErrorCode;
import com.meituan.doraemon.sdk.monitor.MCPageLoadMetricMonitor;
import com.meituan.doraemon.sdk.net.DoraemonRestAdapter;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.doraemon.sdk.utils.MCVerifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BusinessLauncher {
    static {
        b.a("aafc9f834bee2d07d1a321c4176004b5");
    }

    /**
     * Static hook read by every PatchProxy.isSupport check in this class. When a check succeeds,
     * the call goes to PatchProxy.accessDispatch and the rest of that method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "BusinessLauncher";
    /**
     * Optional. Every use is null-checked, so launching without it only skips the timing marks.
     */
    private MCPageLoadMetricMonitor mcPageLoadMetricMonitor;

    /**
     * Result sink for requestData. onSuccess gets the mapped model; onFail gets the throwable's
     * message, which can be null.
     */
    public interface IRequestCallback {
        void onSuccess(MCResponseModel model);
        void onFail(String error);
    }

    /**
     * Receives the outcome of launch(Context, Uri, ILaunchCallback): either onLaunchSuccess with
     * the built MCBundle, or onLaunchFail with the code and message of an
     * MCEnviroment.LauncherCode.
     */
    public interface ILaunchCallback {
        void onLaunchSuccess(MCBundle bundle);
        void onLaunchFail(int errorCode, String errorMsg);
    }

    /**
     * Holds one callback at a time. Each callback launch overwrites it and cancel clears it.
     * performFail and performSuccessMRN read it only when they deliver, so a result from an
     * earlier pending launch goes to whichever callback is current at that moment, or nowhere.
     */
    private ILaunchCallback mLaunchCallback;

    /**
     * 设置页面加载性能监控
     */
    public void setMcPageLoadMetricMonitor(MCPageLoadMetricMonitor mcPageLoadMetricMonitor) {
        // The field is read at each stage of a callback launch, so setting it after a launch has
        // started records only the marks that come later.
        this.mcPageLoadMetricMonitor = mcPageLoadMetricMonitor;
    }

    /**
     * 启动小程序
     * 小程序Id保证全局唯一，是小程序所在bundle的id， 同一个miniAppId, 拉取到的bundle是唯一的。
     * @param context 上下文
     * @param miniAppId 小程序ID
     * @param query 小程序query的参数，可选，如果有，请传。
     */
    public void launch(Context context, String miniAppId, String query) {
        if (PatchProxy.isSupport(new Object[]{context, miniAppId, query}, this, changeQuickRedirect, false, "54f9998aa13bbe0affc39b909b4010bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, miniAppId, query}, this, changeQuickRedirect, false, "54f9998aa13bbe0affc39b909b4010bb");
            return;
        }

        // A null or empty id returns silently, with no log and no route.
        if (TextUtils.isEmpty(miniAppId)) {
            return;
        }

        // Routing waits on MCEnviroment initialization. This overload has no callback, so the
        // failure shows only as an error log.
        if (!MCEnviroment.isInitialized()) {
          MCLog.e(TAG, "容器未初始完成");
            return;
        }

        // Builds a relative route; for example, id abc gives doraemon?miniappid=abc.
        String uri = "doraemon?miniappid=" + miniAppId;

        if (!TextUtils.isEmpty(query)) {
            // The query is appended right after the id with no separator added, so query "&x=1"
            // gives doraemon?miniappid=abc&x=1.
            uri = uri + query;
        }

        // MCPageRouter builds and starts the page from this string, and the stored ILaunchCallback
        // plays no part on this path.
        MCPageRouter.getInstance().build(uri).start(context);
    }

    /**
     *  根据uri启动
     * @param context  上下文
     * @param uri 这里可以加一些参数，用于辅助支持小程序支持
     */
    public void launch(Context context, String uri) {
        if (PatchProxy.isSupport(new Object[]{context, uri}, this, changeQuickRedirect, false, "5823b7b526e79ee54bfcd07a15b5ea81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, uri}, this, changeQuickRedirect, false, "5823b7b526e79ee54bfcd07a15b5ea81");
            return;
        }
        // Unlike the id overload, the uri string is not checked for emptiness; only initialization
        // gates routing.
        if (!MCEnviroment.isInitialized()) {
          MCLog.e(TAG, "容器未初始完成");
            return;
        }

        // The string is parsed into a Uri before building, whereas the id overload passes its
        // route string straight to build.
        Uri parsedUri = Uri.parse(uri);

        MCPageRouter.getInstance().build(parsedUri).start(context);
    }

    /**
     * Reads an override component name from the query, with mc_component taking priority over
     * mrn_component. For example, ?mc_component=A&mrn_component=B gives A, ?mrn_component=B gives
     * B, and neither key gives null.
     */
    private String getForceComponentFromUri(@NonNull  Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "3b5b4495584c6d9f645bc553e6dbf0aa", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "3b5b4495584c6d9f645bc553e6dbf0aa");
        }
        String component = uri.getQueryParameter("mc_component");
        if (component == null) {
            component = uri.getQueryParameter("mrn_component");
        }

        return component;
    }

    /**
     * Validates the URI, makes sure the mini app is installed, and reports an MCBundle or an error
     * code to callback. Validation failures are delivered synchronously; the install check runs
     * inside the MRNBundleManager initialization callback.
     */
    public void launch(Context ctx, Uri uri, ILaunchCallback callback) {
        if (PatchProxy.isSupport(new Object[]{ctx, uri, callback}, this, changeQuickRedirect, false, "76096424916cbc4d495cdc313e7539b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, uri, callback}, this, changeQuickRedirect, false, "76096424916cbc4d495cdc313e7539b6");
            return;
        }
        MCLog.i("MCLog", "【业务启动器】开启加载_" + uri.toString());
        // Stored before any check so that even the invalid-parameter failures below reach this
        // callback.
        mLaunchCallback = callback;
        if (mcPageLoadMetricMonitor != null) {
            mcPageLoadMetricMonitor.markMCPageUriCheckStr();
        }
        // 1. 判断链接合法性
        if (TextUtils.isEmpty(uri.toString())
                || !uri.toString().startsWith(MCEnviroment.getMiniPrefix())) {
            // Reached when the URI string is empty or does not start with
            // MCEnviroment.getMiniPrefix. No install work happens, and only the first monitor mark
            // has been recorded.
            performFail(MCEnviroment.LauncherCode.LAUNCHER_CODE_INVALID_PARAMS);
            return;
        }

        if (mcPageLoadMetricMonitor != null) {
            mcPageLoadMetricMonitor.markMCPageUriCheckMiniAppID();
        }
        // 2. 判断小程序id合法性
        final String mMiniAppId = uri.getQueryParameter("miniappid");
        // A URI that passes the prefix check but has a missing or empty miniappid fails with the
        // same INVALID_PARAMS code, so the code alone does not tell the two cases apart.
        if (TextUtils.isEmpty(mMiniAppId)) {
            performFail(MCEnviroment.LauncherCode.LAUNCHER_CODE_INVALID_PARAMS);
            return;
        }

        // Overrides are captured as final locals so the nested callbacks can pass them to
        // performSuccessMRN. The biz value comes from CommonUtils.getBizByUri.
        final String forceBiz = CommonUtils.getBizByUri(uri);
        final String forceComponent = getForceComponentFromUri(uri);
        if (mcPageLoadMetricMonitor != null) {
            // The monitor's biz is replaced only when the URI actually names one.
            if (!TextUtils.isEmpty(forceBiz)) {
                mcPageLoadMetricMonitor.setBiz(forceBiz);
            }
            mcPageLoadMetricMonitor.markMCPageUriCheckValid(mMiniAppId);
        }

        // The install check runs inside the runnable given to executeWhenBusinessInitialized, so
        // its result comes back through the stored callback rather than from this method.
        MRNBundleManager.createInstance(ctx).executeWhenBusinessInitialized(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c27a481913546b363a71547bd0cdaa87", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c27a481913546b363a71547bd0cdaa87");
                    return;
                }
                // 3. 判断是否安装了MRN包
                MCInstallManager.getInstance(ctx).checkMiniAppInstallInfo(forceBiz, mMiniAppId,
                        new MCInstallManager.ICheckMRNCallback() {
                            @Override
                            public void callback(InstallInfo info) {
                                if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "ffcefa558c714c4c2dbd4bb069c420e7", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "ffcefa558c714c4c2dbd4bb069c420e7");
                                    return;
                                }
                                // A non-null InstallInfo from the check counts as a cached bundle
                                // for the monitor.
                                if (mcPageLoadMetricMonitor != null) {
                                    mcPageLoadMetricMonitor.markMCBandleCached(info != null);
                                }
                                // Not installed: install first, then build the bundle. Install
                                // failure is recognised only by a null info, which becomes
                                // LAUNCHER_CODE_INSTALL_INVALID_ERROR.
                                if (info == null) {
                                    if (mcPageLoadMetricMonitor != null) {
                                        mcPageLoadMetricMonitor.markMCPageBundleInstallStart();
                                    }
                                    MCInstallManager.getInstance(ctx).installMiniApp(forceBiz, mMiniAppId,
                                            new MCInstallManager.IInstallMRNCallback() {
                                                @Override
                                                public void callback(InstallErrorCode code, InstallInfo info) {
                                                    if (PatchProxy.isSupport(new Object[]{code, info}, this, changeQuickRedirect, false, "3ba97566d420b495449212a29efa1ecd", 4611686018427387904L)) {
                                                        PatchProxy.accessDispatch(new Object[]{code, info}, this, changeQuickRedirect, false, "3ba97566d420b495449212a29efa1ecd");
                                                        return;
                                                    }
                                                    if (mcPageLoadMetricMonitor != null) {
                                                        // Records whether the install produced InstallInfo,
                                                        // pairing with the install-start mark above.
                                                        mcPageLoadMetricMonitor.markMCBandleInstall(info != null);
                                                    }
                                                    if (info == null) {
                                                        performFail(MCEnviroment.LauncherCode.LAUNCHER_CODE_INSTALL_INVALID_ERROR);
                                                    } else {
                                                        performSuccessMRN(info, mMiniAppId, forceBiz, forceComponent);
                                                    }
                                                }
                                            });
                                } else {
                                    // Already installed: the existing info is used directly with
                                    // no install step.
                                    performSuccessMRN(info, mMiniAppId, forceBiz, forceComponent);
                                }
                            }
                        });
            }
        });
    }

    /**
     *   网络请求，查询json
     */
    private void requestData(Context context, String miniAppName, IRequestCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, miniAppName, callback}, this, changeQuickRedirect, false, "ae2246312cdf0c30acf193283ce5f731", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, miniAppName, callback}, this, changeQuickRedirect, false, "ae2246312cdf0c30acf193283ce5f731");
            return;
        }

        // Request parameters: the mini-app name, host app version and name, a fixed "android"
        // platform, the device UUID, and the location city id converted to a string.
        Map<String, String> params = new HashMap<>();
        params.put("miniApp", miniAppName);
        params.put("appVersion", MCEnviroment.getAppVersion());
        params.put("appName", MCEnviroment.getAppName());
        params.put("platform", "android");
        params.put("uuid", MCEnviroment.getUUID());
        params.put("ci", String.valueOf(MCEnviroment.getLocationCityId()));
        DoraemonRestAdapter.getInstance(context).getDoraemonInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<ResponseBody, MCResponseModel>() {
                    @Override
                    public MCResponseModel call(ResponseBody subject) {
                        if (PatchProxy.isSupport(new Object[]{subject}, this, changeQuickRedirect, false, "b5c27121826b52cac4790c762632f54f", 4611686018427387904L)) {
                            return (MCResponseModel) PatchProxy.accessDispatch(new Object[]{subject}, this, changeQuickRedirect, false, "b5c27121826b52cac4790c762632f54f");
                        }
                        //TODO 数据解析
                        return new MCResponseModel();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MCResponseModel>() {
                    @Override
                    public void call(MCResponseModel responseModel) {
                        if (PatchProxy.isSupport(new Object[]{responseModel}, this, changeQuickRedirect, false, "3d22131ab572d6a538c924207b8c5b59", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{responseModel}, this, changeQuickRedirect, false, "3d22131ab572d6a538c924207b8c5b59");
                            return;
                        }
                        // With a null callback the result is dropped.
                        if (callback != null) {
                            callback.onSuccess(responseModel);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ed5df3bfc222ecbda581ab769f47c844", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ed5df3bfc222ecbda581ab769f47c844");
                            return;
                        }
                        if (callback != null) {
                            // Only the message is forwarded, and it can be null, so the receiver
                            // cannot see the throwable's type.
                            callback.onFail(throwable.getMessage());
                        }
                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     *     启动失败
     */
    private void performFail(MCEnviroment.LauncherCode launcherCode) {
        if (PatchProxy.isSupport(new Object[]{launcherCode}, this, changeQuickRedirect, false, "d54aec2dde3e289714af4cbdd60ff9a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{launcherCode}, this, changeQuickRedirect, false, "d54aec2dde3e289714af4cbdd60ff9a5");
            return;
        }

        // The field is null after cancel or when the launch passed a null callback; the failure is
        // then dropped.
        if (mLaunchCallback != null) {
            mLaunchCallback.onLaunchFail(launcherCode.code, launcherCode.message);
        }
    }

    /**
     *     启动成功 加载MRN包
     * @param  info 小程序安装信息
     */
    private void performSuccessMRN(@NonNull InstallInfo info, String miniAppId, String biz, String component) {
        if (PatchProxy.isSupport(new Object[]{info, miniAppId, biz, component}, this, changeQuickRedirect, false, "fd4d6c3a813daee0f6b893ff683052a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, miniAppId, biz, component}, this, changeQuickRedirect, false, "fd4d6c3a813daee0f6b893ff683052a3");
            return;
        }

        // Uses the parsed bundleConfig when the install info has one. Otherwise it builds a
        // minimal config whose id and name are both the mini-app id.
        MCBundle bundle = new MCBundle();
        if (info.bundleConfig != null) {
            bundle.bundleConfig = convertToBundleConfig(info.bundleConfig);
        } else {
            /** 本地bundle */
            bundle.bundleConfig = new MCBundle.BundleConfig();
            bundle.bundleConfig.miniAppId = miniAppId;
            bundle.bundleConfig.name = miniAppId;
        }
        MCBundle.BundleInfo bundleInfo = bundle.bundleConfig.bundleInfo;
        // A converted config may lack bundleInfo; one is then created with entry set to the
        // mini-app id. For example, id abc gives entry abc, with biz and component unset unless
        // overridden below.
        if (bundleInfo == null) {
            bundleInfo = new MCBundle.BundleInfo();
            bundleInfo.entry = miniAppId;
        }
        // URI overrides replace config values only when they are non-empty; otherwise the config's
        // own biz and component are kept.
        if (!TextUtils.isEmpty(biz)) {
            bundleInfo.biz = biz;
        }
        if (!TextUtils.isEmpty(component)) {
            bundleInfo.component = component;
        }
        // Assigned back because bundleInfo may be the fresh object created above that is not yet
        // attached.
        bundle.bundleConfig.bundleInfo = bundleInfo;
        if (mLaunchCallback != null) {
            mLaunchCallback.onLaunchSuccess(bundle);
        }
    }

    /**
     * Copies only the known keys into a new BundleConfig; absent keys leave their fields unset. On
     * a JSONException the trace is printed and the partly filled config is returned. For example,
     * if bundleInfo is not an object, getJSONObject throws, bundleInfo stays null, and
     * performSuccessMRN then builds one from the mini-app id.
     */
    private MCBundle.BundleConfig convertToBundleConfig(JSONObject source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "6f646356ff4fa856d86efbad65f4f3d1", 4611686018427387904L)) {
            return (MCBundle.BundleConfig) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "6f646356ff4fa856d86efbad65f4f3d1");
        }

        MCBundle.BundleConfig bundleConfig = new MCBundle.BundleConfig();

        try {
            if (source.has("id")) {
                bundleConfig.miniAppId = source.getString("id");
            }
            if (source.has("name")) {
                bundleConfig.name = source.getString("name");
            }
            if (source.has("type")) {
                bundleConfig.type = source.getString("type");
            }
            if (source.has("bundleType")) {
                bundleConfig.bundleType = source.getString("bundleType");
            }
            if (source.has("version")) {
                bundleConfig.version = source.getString("version");
            }
            if (source.has("minContainerVersion")) {
                bundleConfig.minContainerVersion = source.getString("minContainerVersion");
            }
            if (source.has("timestamp")) {
                bundleConfig.timestamp = source.getString("timestamp");
            }
            // Only biz, entry and component are read from bundleInfo; directory is never set on
            // this path.
            if (source.has("bundleInfo")) {
                JSONObject bundleInfoJson = source.getJSONObject("bundleInfo");
                MCBundle.BundleInfo bundleInfo = new MCBundle.BundleInfo();
                if (bundleInfoJson.has("biz")) {
                    bundleInfo.biz = bundleInfoJson.getString("biz");
                }
                if (bundleInfoJson.has("entry")) {
                    bundleInfo.entry = bundleInfoJson.getString("entry");
                }
                if (bundleInfoJson.has("component")) {
                    bundleInfo.component = bundleInfoJson.getString("component");
                }
                bundleConfig.bundleInfo = bundleInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bundleConfig;
    }

    private void performSuccess(InstallInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "c1772050404459d9718e440959799bac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "c1772050404459d9718e440959799bac");
            return;
        }

        if (info == null || TextUtils.isEmpty(info.unzipPackageDir)) {
            return;
        }

        if (!info.unzipPackageDir.endsWith(File.separator)) {
            info.unzipPackageDir = info.unzipPackageDir + File.separator;
        }
        MCThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5779ab06bd95262265594559baaa2bf1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5779ab06bd95262265594559baaa2bf1");
                    return;
                }
                try {
                    // get bundleConfig
                    MCBundle.BundleConfig config = MCVerifier.readObject(
                            info.unzipPackageDir + "config.properties",
                            MCBundle.BundleConfig.class);
                    MCBundle bundle = new MCBundle();
                    config.bundleInfo.directory = info.unzipPackageDir;
                    bundle.bundleConfig = config;
                    MRNBundleManager.sharedInstance().installBundleFromFile(new File(info.installDir));
                    if (mLaunchCallback != null) {
                        mLaunchCallback.onLaunchSuccess(bundle);
                    }
                    MCLog.i("MCLog", "【业务启动器】非首次加载_读取安装信息成功返回");
                } catch (Exception e) {
                    e.printStackTrace();
                    MCLog.i("MCLog", "【业务启动器】非首次加载_读取安装信息失败返回");
                }
            }
        });
    }

    /**
     * Clears the stored callback so results of any pending launch are discarded. Install and check
     * work already started keeps running, because nothing here stops it.
     */
    public void cancel() {
        mLaunchCallback = null;
    }
}
