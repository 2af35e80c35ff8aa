/*
 * Serves four mini-program navigation APIs, picked by event name in invoke: opening another mini
 * program (inside the app through an intent, or in WX through its open SDK), returning to the mini
 * program that opened this one, returning to a native caller through a broadcast, and exiting. In
 * a widget container, every event except navigateToMiniProgram is turned into a failure. Returning
 * to a source mini program goes through NavigateBackTask. It starts in the main process, finds the
 * process that holds the target app, and runs itself again there so the target's HeraActivity gets
 * the data. Each method first offers its call to PatchProxy and returns early when that dispatch
 * takes it.
 */
package com.meituan.mmp.lib.api.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.ContainerController;
import com.meituan.mmp.lib.HeraActivity;
import com.meituan.mmp.lib.PageManager;
import com.meituan.mmp.lib.RouterCenterActivity;
import com.meituan.mmp.lib.api.AbsApi;
import com.meituan.mmp.lib.api.ActivityApi;
import com.meituan.mmp.lib.api.ApiException;
import com.meituan.mmp.lib.api.WidgetApiException;
import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.mmp.lib.mp.MMPProcess;
import com.meituan.mmp.lib.mp.ipc.LoadLogger;
import com.meituan.mmp.lib.router.AppBrandMonitor;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.utils.DependencyUtils;
import com.meituan.mmp.lib.utils.IntentUtil;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.mmp.main.annotation.SupportApiNames;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniProgramApi extends ActivityApi {
    /**
     * Shared hook that every PatchProxy.isSupport check in this class reads; a method runs its own
     * body whenever that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A "platform" value equal to this sends navigateToMiniProgram to the WX open SDK instead of
     * building an in-app intent.
     */
    public static final String PLATFORM_WX = "wx";

    static {
        Paladin.record(2140324140490658093L);
    }

    /**
     * invoke switches on these same strings, so each name listed here needs a matching branch
     * there.
     */
    @SupportApiNames
    public static final String[] API_NAMES = {
            "navigateToMiniProgram",
            "navigateBackMiniProgram",
            "navigateBackNative",
            "exitMiniProgram"
    };
    public static final String PLATFORM_MT = "mt";

    // Delivers the navigate-back result to the source mini program, forwarding to its process when needed
    private static final class NavigateBackTask extends LoadLogger<String, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The three strings arrive in this order: the app to deliver to, the app that is
         * returning, and the extra data. In the main process the task looks up the target's
         * record. If no record exists, nothing is delivered. If the record is in the main process,
         * it delivers at once; otherwise it runs a new task in the record's process. In that
         * process isInMainProcess is false, so the second run delivers directly and does not
         * forward again.
         */
        @Override
        protected Void doInProcess(String... strings) throws Exception {
            Object[] objArr = {strings};
            ChangeQuickRedirect changeQuickRedirect = NavigateBackTask.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0fda3f872329376a4b5122d290707b52", 4611686018427387904L)) {
                return (Void) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0fda3f872329376a4b5122d290707b52");
            }
            // Initialization comes before any AppBrandMonitor lookup, because runInProcess may
            // have started this in any process.
            MMPEnvHelper.ensureFullInited();
            String appId = strings[0];
            String srcAppId = strings[1];
            String extraData = strings[2];
            if (MMPProcess.isInMainProcess()) {
                AppBrandMonitor.ActivityRecord record = AppBrandMonitor.instance.getRecord(appId);
                if (null != record) {
                    MMPProcess process = record.getProcess();
                    if (process == MMPProcess.MAIN) {
                        navigateBackPage(appId, srcAppId, extraData);
                    } else {
                        new NavigateBackTask().runInProcess(process, new String[]{appId, srcAppId, extraData});
                    }
                }
            } else {
                navigateBackPage(appId, srcAppId, extraData);
            }
            return null;
        }

        /**
         * Delivers only to a HeraActivity that is still registered for appId; if none is found,
         * the data is dropped without error.
         */
        private void navigateBackPage(String appId, String srcAppId, String extraData) {
            Object[] objArr = {appId, srcAppId, extraData};
            ChangeQuickRedirect changeQuickRedirect = NavigateBackTask.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d2454612f78b0cd680e5e4ec2f6c80c6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d2454612f78b0cd680e5e4ec2f6c80c6");
                return;
            }
            HeraActivity activity = AppBrandMonitor.instance.getActivity(appId);
            if (activity != null) {
                activity.getContainerController().onNavigateBackFromMiniProgram(srcAppId, extraData);
            }
        }
    }

    @Override
    public final String[] getApiNames() {
        return API_NAMES;
    }

    /**
     * navigateToMiniProgram is tested before the widget check, so it is the only event that
     * widgets may call. Any exception, including WidgetApiException and a JSONException from a
     * missing appId, ends in a bare onFail with no message.
     */
    @Override
    public void invoke(String event, JSONObject param, IApiCallback callback) {
        try {
            if ("navigateToMiniProgram".equals(event)) {
                navigateToMiniProgram(param, callback);
            } else {
                if (containerController.isWidget()) {
                    throw new WidgetApiException();
                }
                switch (event) {
                    case "navigateBackMiniProgram":
                        navigateBackMiniProgram(param, callback);
                        break;
                    case "navigateBackNative":
                        navigateBackNative(param, callback);
                        break;
                    case "exitMiniProgram":
                        exitMiniProgram(callback);
                        break;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            callback.onFail();
        }
    }

    /**
     * A missing "appId" makes getString throw, which invoke turns into onFail. The WX platform
     * branch returns before any intent is built, so none of the intent options below apply to it.
     */
    private void navigateToMiniProgram(JSONObject param, IApiCallback callback) throws JSONException {
        Object[] objArr = {param, callback};
        ChangeQuickRedirect changeQuickRedirect = MiniProgramApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4149de5bb4089e50707e4c8b04c402d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4149de5bb4089e50707e4c8b04c402d2");
            return;
        }
        String appId = param.getString("appId");
        String path = param.optString("path");
        String platform = param.optString("platform");
        if (PLATFORM_WX.equals(platform)) {
            launchWxMiniProgram(param, callback);
            return;
        }
        Intent schemeIntent = new Intent();
        String scheme = MMPEnvHelper.getMMPScheme();
        // With no configured scheme, the intent targets RouterCenterActivity directly and carries
        // appId as an extra. Otherwise appId travels as a query parameter of the scheme URI.
        if (TextUtils.isEmpty(scheme)) {
            schemeIntent.setClassName(getContext(), RouterCenterActivity.class.getName());
            schemeIntent.putExtra("appId", appId);
        } else {
            schemeIntent.setData(Uri.parse(scheme).buildUpon().appendQueryParameter("appId", appId).build());
        }
        // srcAppId names the calling mini program; navigateBackMiniProgram in the launched app
        // later reads it to find where to return.
        schemeIntent.putExtra("srcAppId", getAppId());
        schemeIntent.putExtra("startFromMinProgram", true);
        if (!TextUtils.isEmpty(path)) {
            // Ensures a leading slash: "pages/index" becomes "/pages/index", and "/pages/index"
            // stays unchanged.
            String targetPath = path.startsWith("/") ? path : "/" + path;
            schemeIntent.putExtra("targetPath", targetPath);
        }
        if (param.has("extraData")) {
            // The value is wrapped before being turned into a string: {"k":1} is sent as
            // {"extraData":{"k":1}}.
            schemeIntent.putExtra("extraData", new JSONObject().put("extraData", param.opt("extraData")).toString());
        }
        if (param.has("checkUpdateUrl")) {
            String checkUpdateUrl = param.getString("checkUpdateUrl");
            // HttpUrl.parse returns null for anything that is not a well-formed http or https URL.
            // In that case the call fails and nothing is launched.
            if (HttpUrl.parse(checkUpdateUrl) == null) {
                callback.onFail(new JSONObject("{\"errMsg\":\"fail:invalid checkUpdateUrl. \"}"));
                return;
            }
            schemeIntent.putExtra("checkUpdateUrl", checkUpdateUrl);
        }
        if (param.has("reload")) {
            schemeIntent.putExtra("reload", param.optBoolean("reload"));
        }
        try {
            // The result comes back to the host activity with request code 96. Success is reported
            // as soon as startActivityForResult returns, not when the target has opened.
            getActivity().startActivityForResult(schemeIntent, 96);
            callback.onSuccess(null);
        } catch (Exception e1) {
            callback.onFail();
        }
    }

    /**
     * Checks run in order, and the first one that fails ends the call with code -1: the SDK
     * dependencies are present, there is a current activity and a configured WX app id, WX is
     * installed, and a non-empty appId is given. The appId goes into req.userName.
     */
    private void launchWxMiniProgram(JSONObject param, IApiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, "a6e79b2dc6ce9723f9c71f3e2b19990e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, "a6e79b2dc6ce9723f9c71f3e2b19990e");
            return;
        }

        if (!DependencyUtils.hasNeedDependency(Callback2.getDependencies())) {
            callback.onFail(AbsApi.codeJson(-1, "wx opensdk not available"));
            return;
        }
        if (getActivity() != null && !TextUtils.isEmpty(MMPEnvHelper.getEnvInfo().getWXAppId())) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), MMPEnvHelper.getEnvInfo().getWXAppId());
            if (!wxapi.isWXAppInstalled()) {
                callback.onFail(AbsApi.codeJson(-1, "wx is not installed"));
                return;
            }

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = param.optString("appId");
            req.path = param.optString("path");
            if (TextUtils.isEmpty(req.userName)) {
                callback.onFail(AbsApi.codeJson(-1, "invalid params, appId is required"));
                return;
            }
            // envVersion maps release to 0, develop to 1 and trial to 2. A missing or unknown
            // value falls back to 0, the same as release.
            switch (param.optString("envVersion")) {
                case "release":
                    req.miniprogramType = 0;
                    break;
                case "develop":
                    req.miniprogramType = 1;
                    break;
                case "trial":
                    req.miniprogramType = 2;
                    break;
                default:
                    req.miniprogramType = 0;
            }
            // sendReq only reports whether the request was handed to the SDK, so success here does
            // not confirm that the mini program opened.
            boolean success = wxapi.sendReq(req);
            if (success) {
                callback.onSuccess(null);
            } else {
                callback.onFail(AbsApi.codeJson(-1, "failed to launch wx miniprogram"));
            }
        } else {
            callback.onFail(AbsApi.codeJson(-1, "Current Acitivty is null or WXAppID is empty"));
        }
    }

    /**
     * Returns the factory class itself rather than an instance.
     */
    public static Class getWxApiFactoryClass() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bc8d97d4dcbb4d5477fad0bad3bafe01", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bc8d97d4dcbb4d5477fad0bad3bafe01");
        }

        return WXAPIFactory.class;
    }

    /**
     * In a widget this only logs a warning but still reports success. Otherwise it saves any new
     * extraData on the HeraActivity, sends the stored value to the parent app, closes the
     * container and reports success.
     */
    private void navigateBackMiniProgram(JSONObject params, IApiCallback callback) {
        Object[] objArr = {params, callback};
        ChangeQuickRedirect changeQuickRedirect = MiniProgramApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6d9b6fed4bf05fdfa170e1546d728e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6d9b6fed4bf05fdfa170e1546d728e1");
            return;
        }

        ContainerController controller = containerController;
        if (controller.isWidget()) {
            TraceLogger.warn("InnerApi", "can not navigateBackMiniProgram in widget");
        } else {
            // The extraData is saved only when the container is an activity. A container that is
            // not an activity keeps no result data.
            JSONObject extraData = params.optJSONObject("extraData");
            if (extraData != null) {
                String resultExtraData = extraData.toString();
                if (controller.container.isActivity()) {
                    ((HeraActivity) controller.container).setResultExtraData(resultExtraData);
                }
            }
            // srcAppId is set when another mini program launched this one. When the config asks
            // for the check, a missing value fails the call before anything is closed. When it
            // does not, the container just closes without sending anything back.
            String parentAppId = controller.srcAppId;
            if (ConfigHelper.shouldCheckSrcAppId() && parentAppId == null) {
                callback.onFail(codeJson(-1, "current mini program is not launched by a mini program"));
                return;
            }
            if (parentAppId != null) {
                String returnExtraData;
                // The data sent back is read again from the container, not taken from this call's
                // params. If this call has no extraData, a value stored by an earlier call is sent
                // instead. It is null when the container is not an activity.
                Object[] getterArgs = new Object[0];
                ChangeQuickRedirect controllerRedirect = ContainerController.changeQuickRedirect;
                if (PatchProxy.isSupport(getterArgs, controller, controllerRedirect, false, "987bf8093224d56a6fd78c54136e84a3", 4611686018427387904L)) {
                    returnExtraData = (String) PatchProxy.accessDispatch(getterArgs, controller, controllerRedirect, false, "987bf8093224d56a6fd78c54136e84a3");
                } else {
                    returnExtraData = controller.container.isActivity() ? ((HeraActivity) controller.container).getResultExtraData() : null;
                }
                // The task always starts in the main process, which then routes delivery to the
                // parent's process. It is started before close() so the data goes out while this
                // container is still alive.
                new NavigateBackTask().runInProcess(MMPProcess.MAIN, new String[]{parentAppId, getAppId(), returnExtraData});
            }
            TraceLogger.info("InnerApi", "MiniProgramApi navigateBackMiniProgram");
            controller.close();
        }
        callback.onSuccess(null);
    }

    /**
     * Sends extraData back to a native caller through a broadcast, stores it as the container's
     * result, then closes the container.
     */
    private void navigateBackNative(JSONObject params, IApiCallback callback) {
        Object[] objArr = {params, callback};
        ChangeQuickRedirect changeQuickRedirect = MiniProgramApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "81a4299362e611f7beac52f8bdae34ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "81a4299362e611f7beac52f8bdae34ac");
            return;
        }

        Activity activity = getActivity();
        JSONObject extraData = params.optJSONObject("extraData");
        Intent intent = new Intent();
        ContainerController controller = containerController;
        if (extraData != null) {
            // The same JSON string is put under both "extraData" and "resultData", and is also
            // kept on the controller as resultData.
            intent.putExtra("extraData", extraData.toString());
            intent.putExtra("resultData", extraData.toString());
            if (controller == null) {
                callback.onFail(codeJson(-1, "no controller"));
                return;
            } else {
                controller.resultData = extraData.toString();
            }
        }
        intent.putExtra("appId", getAppId());
        // The broadcast action comes from the "navigateBackBroadCastAction" extra of the intent
        // that started the activity. When it is empty the call fails, but the result intent is
        // still stored and the container still closes below.
        String actionName = IntentUtil.getStringExtra(activity.getIntent(), "navigateBackBroadCastAction");
        if (TextUtils.isEmpty(actionName)) {
            callback.onFail(codeJson(-1, "Using navigateBackNative API callback information, intent need to carry the broadcast name when starting Activity"));
        } else {
            intent.setAction(actionName);
            activity.sendBroadcast(intent);
            callback.onSuccess(null);
        }
        if (controller.container.isActivity()) {
            ((HeraActivity) controller.container).setResultIntent(intent);
        }

        // A widget finishes its host activity; any other container is closed through the
        // controller.
        if (controller.isWidget()) {
            controller.activity.finish();
            TraceLogger.info("InnerApi", "widget navigateBackNative");
        } else {
            TraceLogger.info("InnerApi", "navigateBackNative");
            controller.close();
        }
    }

    /**
     * In a widget the host activity is finished at once. Otherwise the app is relaunched at its
     * launch page, and the container is closed only when that relaunch fails.
     */
    private void exitMiniProgram(IApiCallback callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect = MiniProgramApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9f667130bcb655153cbdd1e1d203053e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9f667130bcb655153cbdd1e1d203053e");
            return;
        }

        ContainerController controller = containerController;
        // widget 直接关闭
        if (controller.isWidget()) {
            controller.activity.finish();
            TraceLogger.info("InnerApi", "widget exitMiniProgram");
        } else {
            TraceLogger.info("InnerApi", "exitMiniProgram");
            // With no PageManager, this goes straight to close().
            PageManager pm = getPageManager();
            if (pm != null) {
                try {
                    String launchPage = pm.getLaunchPage().getPagePath();
                    Intent intent = controller.getIntent();
                    // The flag is added to the controller's own intent, which is then handed to
                    // relaunch, so the relaunched page can see that exitMiniProgram caused it.
                    intent.putExtra("finishByExitMiniProgram", true);
                    // When relaunch returns true the method returns here, so the onSuccess call
                    // below is not reached on that path. A false result or an ApiException falls
                    // through to close().
                    boolean redirectResult = pm.relaunch(launchPage, intent);
                    if (redirectResult) {
                        return;
                    }
                } catch (ApiException e1) {
                    e1.printStackTrace();
                }
            }
            controller.close();
        }
        callback.onSuccess(null);
    }
}
