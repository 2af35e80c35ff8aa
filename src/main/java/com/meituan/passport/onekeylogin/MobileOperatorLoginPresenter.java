/*
 * Drives a one-tap login screen that signs the user in with the phone number known to the device's
 * mobile operator. start puts a masked number on the view. requestOperatorLogin shows progress and
 * asks OperatorLoginUtil for an operator token; on success it passes the token to a login service
 * picked by the operator type string "0", "1" or "2". Failures from the token step or the later
 * server step become a toast or a fail dialog, LoadingHelper notices, per-operator error reports
 * and analytics events. View work is pushed to the main thread and skipped while getView2() is
 * null, and detach clears the shared fragment field that the callbacks read.
 */
package com.meituan.passport.onekeylogin;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.DebugConfig;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaMobileLoginReport;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaTelecomLoginReport;
import com.meituan.passport.exception.skyeyemonitor.module.NewChinaUnicomLoginReport;
import com.meituan.passport.interfaces.UmcLoginListener;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorContract;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorPresenter;
import com.meituan.passport.onekeylogin.callback.OneKeyLoginCallback;
import com.meituan.passport.onekeylogin.dialog.OperatorLoginDialogCenter;
import com.meituan.passport.onekeylogin.model.OneKeyLoginRequest;
import com.meituan.passport.onekeylogin.service.ChinaMobileLoginService;
import com.meituan.passport.onekeylogin.service.ChinaTelecomLoginService;
import com.meituan.passport.onekeylogin.service.ChinaUnicomLoginService;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.presenter.BasePresenter2;
import com.meituan.passport.service.AppRuntime;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.CleanThresholds;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the one-tap login view. Most methods come in two forms: a private instance method
 * and a static method that takes the presenter as its first argument, which the anonymous
 * listeners and callbacks call. Each pair runs the same steps.
 */
public final class MobileOperatorLoginPresenter extends BasePresenter2<RecommendOperatorContract.RecommendView> implements
        RecommendOperatorContract.RecommendPresenter {
    /**
     * Passed to PatchProxy.isSupport at the top of most methods. When that check succeeds,
     * PatchProxy.accessDispatch is called instead of the local body, so none of the method's own
     * steps run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MobileOperatorLoginPresenter";
    /**
     * Host fragment, used for analytics, for reaching its activity and by the login services. It
     * is set in the constructor and set to null by detach, so callbacks that arrive after detach
     * see null through getFragment.
     */
    public Fragment fragment;
    /**
     * Operator value from the plugin hook. It is refreshed just before each server login; with no
     * hook installed it keeps its previous value, which starts as null.
     */
    public String currentOperator;
    /**
     * Application context from ContextHolder, used for OperatorLoginUtil and string resources, so
     * it stays usable after detach has cleared the fragment.
     */
    public Context context;
    /**
     * Masked number set by start. It may remain null or empty when neither source has a value.
     */
    public String securityPhone;

    static {
        Paladin.record(578924402999343980L);
    }

    /**
     * Static accessor used by the listeners. It returns null once detach has run.
     */
    public static Fragment getFragment(MobileOperatorLoginPresenter mobileOperatorLoginPresenter) {
        return mobileOperatorLoginPresenter.fragment;
    }

    /**
     * Static form of postErrorCode. i is a string resource id that is shown as a toast on the main
     * thread; nothing happens while no view is attached.
     */
    public static void showErrorCode(MobileOperatorLoginPresenter mobileOperatorLoginPresenter, int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect exists for this method, the call goes to it and the body below is
        // skipped. The same guard opens most methods in this class.
        if (PatchProxy.isSupport(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "e7bc991986b7e2ff63fa13ac74260abf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "e7bc991986b7e2ff63fa13ac74260abf");
        } else if (mobileOperatorLoginPresenter.getView2() != null) {
            mobileOperatorLoginPresenter.runOnMainThread(() -> {
                mobileOperatorLoginPresenter.showErrorCodeOnView(i);
            });
        }
    }

    /**
     * Static form of handleApiException. It sends one per-operator error report for a failed
     * server login, choosing the reporting class from the operator type in str.
     */
    public static void handleApiException(MobileOperatorLoginPresenter mobileOperatorLoginPresenter, ApiException apiException, String str) {
        int i;
        Object[] objArr = {apiException, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "974c73024670b7e85589fa1e4c5a2734", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "974c73024670b7e85589fa1e4c5a2734");
        } else if (apiException != null) {
            boolean z = false;
            // Codes 101144 and 101135 count as risk rejections, and every other code is reported
            // as "other". Example: code 101135 with type "1" goes to the type-"1" risk-rejection
            // report, and code 500 with the same type goes to its "other" report.
            if (apiException.code == 101144 || apiException.code == 101135) {
                z = true;
            }
            // str must not be null, because a switch on a null String throws NullPointerException.
            // Any value other than "0", "1" or "2" maps to -1, falls to the default case and
            // returns without reporting.
            switch (str) {
                case "0":
                    i = 0;
                    break;
                case "1":
                    i = 1;
                    break;
                case "2":
                    i = 2;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    if (z) {
                        ChinaTelecomLoginReport.reportChinaTelecomRiskRejection(apiException);
                        return;
                    } else {
                        ChinaTelecomLoginReport.reportChinaTelecomOther(apiException);
                        return;
                    }
                case 1:
                    if (z) {
                        ChinaMobileLoginReport.reportChinaMobileRiskRejection(apiException);
                        return;
                    } else {
                        ChinaMobileLoginReport.reportChinaMobileOther(apiException);
                        return;
                    }
                case 2:
                    if (z) {
                        NewChinaUnicomLoginReport.reportNewChinaUnicomRiskRejection(apiException);
                        return;
                    } else {
                        NewChinaUnicomLoginReport.reportNewChinaUnicomOther(apiException);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Static server-login step, called from onLogin with the operator type read from the plugin
     * hook. It exchanges the operator token result for an app login by building a request,
     * attaching success and error callbacks to a per-operator service, and starting it.
     */
    public static void triggerLoginWithMeituan(MobileOperatorLoginPresenter mobileOperatorLoginPresenter, UmcLoginListener.UMCLoginResultBean uMCLoginResultBean, String str) {
        AppRuntime appRuntime;
        Object[] objArr = {uMCLoginResultBean, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "9ae9f707780cb64a8595d7e272f1d526", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "9ae9f707780cb64a8595d7e272f1d526");
            return;
        }
        // Type "1", "0" or "2" selects one of three service classes. Any other value, null
        // included, leaves the service null, so the method only logs and returns: no request is
        // sent and no failure is shown.
        if (TextUtils.equals(str, "1")) {
            appRuntime = new ChinaMobileLoginService();
        } else {
            appRuntime = TextUtils.equals(str, "0") ? new ChinaTelecomLoginService() : TextUtils.equals(str, "2") ? new ChinaUnicomLoginService() : null;
        }
        if (appRuntime == null) {
            LogUtils3.log("com.meituan.passport.onekeylogin.MobileOperatorLoginPresenter.triggerLoginWithMeituan", "umcService is null", "");
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Same steps as loadCurrentOperator: currentOperator is read from the plugin hook when one
        // is installed, otherwise the earlier value stays.
        if (PatchProxy.isSupport(objArr2, mobileOperatorLoginPresenter, changeQuickRedirect3, false, "c11efdf93fb6dba3997f8f2a077b304d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, mobileOperatorLoginPresenter, changeQuickRedirect3, false, "c11efdf93fb6dba3997f8f2a077b304d");
        } else if (PluginManager.getInstance().operatorHook != null) {
            mobileOperatorLoginPresenter.currentOperator = PluginManager.getInstance().operatorHook.getCurrentOperator();
        }
        // Each token field, the current operator and the type go through ClickAction.sanitize
        // before they are stored in the request.
        OneKeyLoginRequest oneKeyLoginRequest = new OneKeyLoginRequest();
        oneKeyLoginRequest.accessToken = ClickAction.sanitize(uMCLoginResultBean.accessToken);
        oneKeyLoginRequest.sessionId = ClickAction.sanitize(uMCLoginResultBean.sessionId);
        oneKeyLoginRequest.extraData = ClickAction.sanitize(uMCLoginResultBean.extraData);
        oneKeyLoginRequest.uniqueId = ClickAction.sanitize(uMCLoginResultBean.uniqueId);
        oneKeyLoginRequest.currentOperator = ClickAction.sanitize(mobileOperatorLoginPresenter.currentOperator);
        oneKeyLoginRequest.operatorType = ClickAction.sanitize(str);
        // Params, fragment and both callbacks are set before start, which is called last, so the
        // service has everything it needs before it runs.
        appRuntime.setParams(oneKeyLoginRequest);
        appRuntime.setFragment(mobileOperatorLoginPresenter.fragment);
        // Success handling is left to OneKeyLoginCallback, which gets the fragment and the display
        // name that OperatorLoginUtil returns for this operator type.
        appRuntime.callback = new OneKeyLoginCallback(mobileOperatorLoginPresenter.fragment, OperatorLoginUtil.getInstance(mobileOperatorLoginPresenter.context).getChinaOperatorName(str));
        // Error handling for the server step. Depending on the code, it shows the fail dialog,
        // clears thresholds, sends LoadingHelper notices and sends the per-operator report.
        appRuntime.errorCallback = new ErrorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.passport.converter.ErrorCallback
            public final boolean failed(ApiException apiException, boolean z) {
                String str2;
                String chinaOperatorName = OperatorLoginUtil.getInstance(getContext(mobileOperatorLoginPresenter)).getChinaOperatorName(str);
                // str2 is the operator name given to LoadingHelper. It is replaced by "-999" when
                // RecommendHelper does not allow skipping.
                if (RecommendHelper.getInstance().isSkipAllowed()) {
                    str2 = chinaOperatorName;
                } else {
                    str2 = "-999";
                }
                // Code 2 only sends an analytics event here: no fail dialog and no threshold
                // clean-up. Because 2 is under 401, it still takes the notice and report steps
                // below.
                if (apiException != null && apiException.code == 2) {
                    Analytics.sendEvent(getFragment(mobileOperatorLoginPresenter), "b_w6b4hfry", "c_gdkxlx2v");
                } else if (apiException != null) {
                    if (DebugConfig.isDebug()) {
                        System.out.println("LoginActivity-->MobileOperatorLoginPresenter:triggerLoginWithMeituan:failed" + apiException);
                    }
                    // Code 101235 skips the fail dialog but still clears thresholds and continues
                    // to the later steps.
                    if (apiException.code != 101235) {
                        MobileOperatorLoginPresenter.notifyLoginFail(mobileOperatorLoginPresenter, apiException.getAllMessage(), apiException.code);
                    }
                    // Threshold clean-up needs the fragment's activity, so it is skipped after
                    // detach.
                    if (getFragment(mobileOperatorLoginPresenter) != null) {
                        CleanThresholds.getInstance().cleanThresholdSet(getFragment(mobileOperatorLoginPresenter).getActivity(), apiException.code);
                    }
                }
                // Both LoadingHelper notices need the fragment's activity, so they are skipped
                // when the exception is null or the fragment has been cleared.
                if (!(apiException == null || getFragment(mobileOperatorLoginPresenter) == null)) {
                    // Codes 401 to 405 inclusive get no status notice. Example: 403 is skipped,
                    // while 400 and 406 are notified.
                    if (apiException.code < 401 || apiException.code > 405) {
                        LoadingHelper.getInstance().notifyLoginStatus(getFragment(mobileOperatorLoginPresenter).getActivity(), apiException.code, str2, "-999");
                    }
                    // The exception notice is sent for fewer codes. Codes under 401 are always
                    // sent. Codes above 405 are sent unless they are 121048, 101157 or a risk code
                    // per ApiErrors.isRiskCode. Codes 401 to 405 are never sent.
                    if (apiException.code < 401 || (apiException.code > 405 && apiException.code != 121048 && apiException.code != 101157 && !ApiErrors.isRiskCode(apiException.code))) {
                        LoadingHelper.getInstance().notifyLoginException(getFragment(mobileOperatorLoginPresenter).getActivity(), str2, "-999", apiException.code);
                    }
                }
                // Reports leave out the same 401 to 405 range but do not need the fragment. str is
                // one of the three known types here, because otherwise no service would have been
                // started.
                if (apiException != null && (apiException.code < 401 || apiException.code > 405)) {
                    MobileOperatorLoginPresenter.handleApiException(mobileOperatorLoginPresenter, apiException, str);
                }
                String str3 = "com.meituan.passport.onekeylogin.MobileOperatorLoginPresenter.triggerLoginWithMeituan";
                String str4 = "login failed";
                LogUtils3.log(str3, str4, apiException != null ? apiException.toString() : "");
                // Returns false on every path, whatever the code.
                return false;
            }
        };
        appRuntime.start();
    }

    /**
     * Static accessor for the application context, used by the callbacks for OperatorLoginUtil and
     * resources.
     */
    public static Context getContext(MobileOperatorLoginPresenter mobileOperatorLoginPresenter) {
        return mobileOperatorLoginPresenter.context;
    }

    /**
     * Static form of postDismissToView. It hides progress on the main thread and is called from
     * onLogin before the server login is started.
     */
    public static void notifyLoginSuccess(MobileOperatorLoginPresenter mobileOperatorLoginPresenter) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "038b7a1a19d72c328aa409a547d43691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "038b7a1a19d72c328aa409a547d43691");
        } else if (mobileOperatorLoginPresenter.getView2() != null) {
            mobileOperatorLoginPresenter.runOnMainThread(() -> {
                mobileOperatorLoginPresenter.dismissOnView();
            });
        }
    }

    /**
     * Static form of postLoginFail. It first logs whether a view is attached and whether it is a
     * MobileProxyView, then shows the fail dialog with the message and code on the main thread.
     * With no view, only the log line is written.
     */
    public static void notifyLoginFail(MobileOperatorLoginPresenter mobileOperatorLoginPresenter, String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "aa15b6af894083bae19feb6b6411011d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "aa15b6af894083bae19feb6b6411011d");
            return;
        }
        LogUtils3.log("notifyLoginFail", "getView = " + String.valueOf(mobileOperatorLoginPresenter.getView2()), "getView() = " + (mobileOperatorLoginPresenter.getView2() instanceof RecommendOperatorPresenter.MobileProxyView));
        if (mobileOperatorLoginPresenter.getView2() != null) {
            mobileOperatorLoginPresenter.runOnMainThread(() -> {
                mobileOperatorLoginPresenter.showLoginFailOnView(str, i);
            });
        }
    }

    /**
     * Static form of postOnMainThread. It hides progress through BasePresenter2.mainHandler rather
     * than runOnMainThread, and only while isAttached() is true.
     */
    public static void postToMainThread(MobileOperatorLoginPresenter mobileOperatorLoginPresenter) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "b716eb9bf816c878cb1ea8f438ba9bef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, mobileOperatorLoginPresenter, changeQuickRedirect2, false, "b716eb9bf816c878cb1ea8f438ba9bef");
        } else if (mobileOperatorLoginPresenter.getView2() != null) {
            Runnable runnable = () -> mobileOperatorLoginPresenter.hideLoadingOnView();
            Object[] objArr2 = {runnable};
            // This inner guard uses BasePresenter2's redirect field, not this class's.
            ChangeQuickRedirect changeQuickRedirect3 = BasePresenter2.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, mobileOperatorLoginPresenter, changeQuickRedirect3, false, "b8aff8db7f37dc50ed4c3edc630a5785", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, mobileOperatorLoginPresenter, changeQuickRedirect3, false, "b8aff8db7f37dc50ed4c3edc630a5785");
            } else if (mobileOperatorLoginPresenter.isAttached()) {
                // Off the main thread post right away, on it post with a short delay
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    BasePresenter2.mainHandler.post(runnable);
                } else {
                    BasePresenter2.mainHandler.postDelayed(runnable, 100L);
                }
            }
        }
    }

    /**
     * Hands the view to BasePresenter2, keeps the fragment and takes the application context from
     * ContextHolder. When a patch redirect takes over, neither field is assigned here.
     */
    public MobileOperatorLoginPresenter(Fragment fragment, RecommendOperatorContract.RecommendView recommendView) {
        super(recommendView);
        Object[] objArr = {fragment, recommendView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c366ea47679ca9b3dba33031b5061c6f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c366ea47679ca9b3dba33031b5061c6f");
            return;
        }
        this.fragment = fragment;
        this.context = ContextHolder.getContext();
    }

    /**
     * Looks up the masked phone number and shows it.
     */
    @Override
    public final void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34de8570f19965112015fa774fb12b70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34de8570f19965112015fa774fb12b70");
            return;
        }
        // Prefers the number from OperatorLoginCenter. TextUtils.isEmpty treats both null and ""
        // as missing, and in either case falls back to OperatorLoginDialogCenter. The result is
        // shown even if it is still empty.
        this.securityPhone = OperatorLoginCenter.INSTANCE.getChinaMobileSecurityPhone();
        if (TextUtils.isEmpty(this.securityPhone)) {
            this.securityPhone = OperatorLoginDialogCenter.INSTANCE.getSecurityPhone();
        }
        showSecurityPhone(this.securityPhone);
    }

    /**
     * Passes the number to the view's showMessage on the main thread; skipped while no view is
     * attached.
     */
    private void showSecurityPhone(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1eb65cfa89934084f54ab291dce4324f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1eb65cfa89934084f54ab291dce4324f");
        } else if (getView2() != null) {
            runOnMainThread(() -> {
                showSecurityPhoneOnView(str);
            });
        }
    }

    /**
     * Runs inside the posted action, so the view is read when the action runs, not when it was
     * posted.
     */
    private void showSecurityPhoneOnView(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5433aec479681acc91e00872120df1af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5433aec479681acc91e00872120df1af");
        } else {
            getView2().showMessage(str);
        }
    }

    /**
     * Starts one-tap login. It reads the operator type from the plugin hook, shows progress, then
     * asks OperatorLoginUtil for a token. The listener's onLogin goes on to the server login, and
     * onResult handles a failed token step.
     */
    @Override // com.meituan.passport.login.fragment.presenter.RecommendOperatorContract.RecommendPresenter
    public final void requestOperatorLogin() {
        String str;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49b9a7a532f202ff39beeb0222930539", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49b9a7a532f202ff39beeb0222930539");
            return;
        }
        OperatorLoginUtil instance = OperatorLoginUtil.getInstance(this.context);
        // Without an operator hook the type stays null. A later token then leads to no server
        // login, and a failure sends no per-operator report.
        if (PluginManager.getInstance().operatorHook != null) {
            str = PluginManager.getInstance().operatorHook.getOperatorType();
            LogUtils3.log("MobileOperatorLoginPresenter.triggerLogin", "currentOperator is: ", str);
        } else {
            str = null;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Same steps as postLoginSuccessToView: the view's showProgress runs on the main thread
        // before the token is requested.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "eca6ec707873e54990713962dda16b8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "eca6ec707873e54990713962dda16b8d");
        } else if (getView2() != null) {
            runOnMainThread(() -> {
                hideLoadingOnViewIfNeeded();
            });
        }
        String str2 = str;
        // One listener is created per request. Its startTime and fragmentRef are fixed when it is
        // built.
        instance.obtainPhoneResult(new UmcLoginListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Weak reference, so a pending operator callback does not keep the fragment alive.
            // Analytics events are sent only while the fragment is still reachable.
            public WeakReference<Fragment> fragmentRef;
            // Set when the listener is built, just before the request. "time" in the analytics map
            // is the elapsed milliseconds: built at 1000 and answered at 1850 gives 850.
            public long startTime;

            {
                this.startTime = System.currentTimeMillis();
                this.fragmentRef = new WeakReference<>(MobileOperatorLoginPresenter.getFragment(MobileOperatorLoginPresenter.this));
            }

            // Builds the failure analytics map with time, result 0, the localized fail status and
            // operator_type, and sends it only if the fragment is still reachable.
            private void reportLoginFailure() {
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "c87b3a91c916911d464985f7787a9af0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "c87b3a91c916911d464985f7787a9af0");
                    return;
                }
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("time", System.currentTimeMillis() - this.startTime);
                hashMap.put("result", 0);
                hashMap.put("status", MobileOperatorLoginPresenter.getContext(MobileOperatorLoginPresenter.this).getResources().getString(R.string.passport_return_fail));
                hashMap.put("operator_type", str2);
                Fragment fragment = this.fragmentRef.get();
                if (fragment != null) {
                    Analytics.sendEvent(fragment, "b_0d3ud55g", "c_lfb1eao8", hashMap);
                }
            }

            // Same map as reportLoginFailure, but with result 1 and the localized success status.
            private void reportLoginSuccess() {
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "10acbba07be0177110ee02ea160e6bdb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "10acbba07be0177110ee02ea160e6bdb");
                    return;
                }
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("time", System.currentTimeMillis() - this.startTime);
                hashMap.put("result", 1);
                hashMap.put("status", MobileOperatorLoginPresenter.getContext(MobileOperatorLoginPresenter.this).getResources().getString(R.string.passport_return_success));
                hashMap.put("operator_type", str2);
                Fragment fragment = this.fragmentRef.get();
                if (fragment != null) {
                    Analytics.sendEvent(fragment, "b_0d3ud55g", "c_lfb1eao8", hashMap);
                }
            }

            @Override // com.meituan.passport.interfaces.UmcLoginListener
            public final void onLogin(UmcLoginListener.UMCLoginResultBean uMCLoginResultBean) {
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->MobileOperatorLoginPresenter:triggerLogin:onSuccess[" + uMCLoginResultBean + "]");
                }
                LogUtils3.log("MobileOperatorLoginPresenter.triggerLogin", "operator login succeed", uMCLoginResultBean.toString());
                MobileOperatorLoginPresenter.notifyLoginSuccess(MobileOperatorLoginPresenter.this);
                MobileOperatorLoginPresenter.triggerLoginWithMeituan(MobileOperatorLoginPresenter.this, uMCLoginResultBean, str2);
                // The success event is built after the server-login call returns, so "time" is
                // read at that point. Its fields match reportLoginSuccess.
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "10acbba07be0177110ee02ea160e6bdb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "10acbba07be0177110ee02ea160e6bdb");
                    return;
                }
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("time", System.currentTimeMillis() - this.startTime);
                hashMap.put("result", 1);
                hashMap.put("status", MobileOperatorLoginPresenter.getContext(MobileOperatorLoginPresenter.this).getResources().getString(R.string.passport_return_success));
                hashMap.put("operator_type", str2);
                Fragment fragment = this.fragmentRef.get();
                if (fragment != null) {
                    Analytics.sendEvent(fragment, "b_0d3ud55g", "c_lfb1eao8", hashMap);
                }
            }

            @Override // com.meituan.passport.interfaces.UmcLoginListener
            public final void onResult(int i, String str3) {
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->MobileOperatorLoginPresenter:triggerLogin:onFail[code:" + i + ":errorMsg:" + str3 + "]");
                }
                LogUtils3.log("MobileOperatorLoginPresenter.triggerLogin", "operator login fail", "code is: " + i + ", msg is: " + str3);
                // Hides progress through mainHandler, 100 ms later when this callback is already
                // on the main thread.
                MobileOperatorLoginPresenter.postToMainThread(MobileOperatorLoginPresenter.this);
                Analytics.sendEvent(MobileOperatorLoginPresenter.getFragment(MobileOperatorLoginPresenter.this), "b_w6b4hfry", "c_gdkxlx2v");
                // Code 102101 shows the passport_tips_io_error toast instead of the fail dialog.
                // Any other code shows the dialog with the message and code as received.
                if (i == 102101) {
                    MobileOperatorLoginPresenter.showErrorCode(MobileOperatorLoginPresenter.this, R.string.passport_tips_io_error);
                } else {
                    MobileOperatorLoginPresenter.notifyLoginFail(MobileOperatorLoginPresenter.this, str3, i);
                }
                // The LoadingHelper notices need a live fragment's activity, so they are skipped
                // once the fragment is gone.
                Fragment fragment = this.fragmentRef.get();
                if (fragment != null) {
                    String chinaOperatorName = instance.getChinaOperatorName(str2);
                    // As in the server error callback, the name becomes "-999" when skipping is
                    // not allowed.
                    if (!RecommendHelper.getInstance().isSkipAllowed()) {
                        chinaOperatorName = "-999";
                    }
                    // The three-argument status notice is sent only outside recommend mode. The
                    // four-argument notice with the code is always sent when the fragment is
                    // reachable.
                    if (!RecommendHelper.getInstance().isRecommendMode()) {
                        LoadingHelper.getInstance().notifyLoginStatus(fragment.getActivity(), chinaOperatorName, "login");
                    }
                    LoadingHelper.getInstance().notifyLoginStatus(fragment.getActivity(), i, chinaOperatorName, "login");
                }
                // Token failures are reported per operator type; a null or unknown type sends no
                // report.
                if (TextUtils.equals(str2, "0")) {
                    ChinaTelecomLoginReport.reportChinaTelecomGetTokenFailed(i, str3);
                } else if (TextUtils.equals(str2, "1")) {
                    ChinaMobileLoginReport.reportChinaMobileGetTokenFailed(i, str3);
                } else if (TextUtils.equals(str2, "2")) {
                    NewChinaUnicomLoginReport.reportNewChinaUnicomGetTokenFailed(i, str3);
                }
                // Then the failure analytics event, with the same fields and fragment check as
                // reportLoginFailure.
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "c87b3a91c916911d464985f7787a9af0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "c87b3a91c916911d464985f7787a9af0");
                    return;
                }
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("time", System.currentTimeMillis() - this.startTime);
                hashMap.put("result", 0);
                hashMap.put("status", MobileOperatorLoginPresenter.getContext(MobileOperatorLoginPresenter.this).getResources().getString(R.string.passport_return_fail));
                hashMap.put("operator_type", str2);
                Fragment fragment2 = this.fragmentRef.get();
                if (fragment2 != null) {
                    Analytics.sendEvent(fragment2, "b_0d3ud55g", "c_lfb1eao8", hashMap);
                }
            }
        });
    }

    /**
     * Copies the current operator from the plugin hook into currentOperator. With no hook
     * installed, the field is left unchanged.
     */
    private void loadCurrentOperator() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c11efdf93fb6dba3997f8f2a077b304d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c11efdf93fb6dba3997f8f2a077b304d");
        } else if (PluginManager.getInstance().operatorHook != null) {
            this.currentOperator = PluginManager.getInstance().operatorHook.getCurrentOperator();
        }
    }

    /**
     * Instance form of the static server-login step, with the same service choice, request fields
     * and callbacks. A null or unknown type logs and returns without starting anything.
     */
    private void triggerLoginWithMeituan(UmcLoginListener.UMCLoginResultBean uMCLoginResultBean, String str) {
        AppRuntime appRuntime;
        Object[] objArr = {uMCLoginResultBean, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ae9f707780cb64a8595d7e272f1d526", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ae9f707780cb64a8595d7e272f1d526");
            return;
        }
        if (TextUtils.equals(str, "1")) {
            appRuntime = new ChinaMobileLoginService();
        } else {
            appRuntime = TextUtils.equals(str, "0") ? new ChinaTelecomLoginService() : TextUtils.equals(str, "2") ? new ChinaUnicomLoginService() : null;
        }
        if (appRuntime == null) {
            LogUtils3.log("com.meituan.passport.onekeylogin.MobileOperatorLoginPresenter.triggerLoginWithMeituan", "umcService is null", "");
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c11efdf93fb6dba3997f8f2a077b304d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c11efdf93fb6dba3997f8f2a077b304d");
        } else if (PluginManager.getInstance().operatorHook != null) {
            this.currentOperator = PluginManager.getInstance().operatorHook.getCurrentOperator();
        }
        OneKeyLoginRequest oneKeyLoginRequest = new OneKeyLoginRequest();
        oneKeyLoginRequest.accessToken = ClickAction.sanitize(uMCLoginResultBean.accessToken);
        oneKeyLoginRequest.sessionId = ClickAction.sanitize(uMCLoginResultBean.sessionId);
        oneKeyLoginRequest.extraData = ClickAction.sanitize(uMCLoginResultBean.extraData);
        oneKeyLoginRequest.uniqueId = ClickAction.sanitize(uMCLoginResultBean.uniqueId);
        oneKeyLoginRequest.currentOperator = ClickAction.sanitize(this.currentOperator);
        oneKeyLoginRequest.operatorType = ClickAction.sanitize(str);
        appRuntime.setParams(oneKeyLoginRequest);
        appRuntime.setFragment(this.fragment);
        appRuntime.callback = new OneKeyLoginCallback(this.fragment, OperatorLoginUtil.getInstance(this.context).getChinaOperatorName(str));
        appRuntime.errorCallback = new ErrorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.passport.converter.ErrorCallback
            public final boolean failed(ApiException apiException, boolean z) {
                String str2;
                String chinaOperatorName = OperatorLoginUtil.getInstance(getContext(MobileOperatorLoginPresenter.this)).getChinaOperatorName(str);
                if (RecommendHelper.getInstance().isSkipAllowed()) {
                    str2 = chinaOperatorName;
                } else {
                    str2 = "-999";
                }
                if (apiException != null && apiException.code == 2) {
                    Analytics.sendEvent(getFragment(MobileOperatorLoginPresenter.this), "b_w6b4hfry", "c_gdkxlx2v");
                } else if (apiException != null) {
                    if (DebugConfig.isDebug()) {
                        System.out.println("LoginActivity-->MobileOperatorLoginPresenter:triggerLoginWithMeituan:failed" + apiException);
                    }
                    if (apiException.code != 101235) {
                        MobileOperatorLoginPresenter.notifyLoginFail(MobileOperatorLoginPresenter.this, apiException.getAllMessage(), apiException.code);
                    }
                    if (getFragment(MobileOperatorLoginPresenter.this) != null) {
                        CleanThresholds.getInstance().cleanThresholdSet(getFragment(MobileOperatorLoginPresenter.this).getActivity(), apiException.code);
                    }
                }
                if (!(apiException == null || getFragment(MobileOperatorLoginPresenter.this) == null)) {
                    if (apiException.code < 401 || apiException.code > 405) {
                        LoadingHelper.getInstance().notifyLoginStatus(getFragment(MobileOperatorLoginPresenter.this).getActivity(), apiException.code, str2, "-999");
                    }
                    if (apiException.code < 401 || (apiException.code > 405 && apiException.code != 121048 && apiException.code != 101157 && !ApiErrors.isRiskCode(apiException.code))) {
                        LoadingHelper.getInstance().notifyLoginException(getFragment(MobileOperatorLoginPresenter.this).getActivity(), str2, "-999", apiException.code);
                    }
                }
                if (apiException != null && (apiException.code < 401 || apiException.code > 405)) {
                    MobileOperatorLoginPresenter.handleApiException(MobileOperatorLoginPresenter.this, apiException, str);
                }
                String str3 = "com.meituan.passport.onekeylogin.MobileOperatorLoginPresenter.triggerLoginWithMeituan";
                String str4 = "login failed";
                LogUtils3.log(str3, str4, apiException != null ? apiException.toString() : "");
                return false;
            }
        };
        appRuntime.start();
    }

    /**
     * Instance form of the per-operator report routing. The same null rule applies to str, and
     * codes 101144 and 101135 again count as risk rejections.
     */
    private void handleApiException(ApiException apiException, String str) {
        char c;
        Object[] objArr = {apiException, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "974c73024670b7e85589fa1e4c5a2734", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "974c73024670b7e85589fa1e4c5a2734");
        } else if (apiException != null) {
            boolean z = false;
            if (apiException.code == 101144 || apiException.code == 101135) {
                z = true;
            }
            switch (str) {
                case "0":
                    c = 0;
                    break;
                case "1":
                    c = 1;
                    break;
                case "2":
                    c = 2;
                    break;
                default:
                    // c is a char, so this default holds 65535. That value matches no case below,
                    // and an unknown type reports nothing.
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    if (z) {
                        ChinaTelecomLoginReport.reportChinaTelecomRiskRejection(apiException);
                        return;
                    } else {
                        ChinaTelecomLoginReport.reportChinaTelecomOther(apiException);
                        return;
                    }
                case 1:
                    if (z) {
                        ChinaMobileLoginReport.reportChinaMobileRiskRejection(apiException);
                        return;
                    } else {
                        ChinaMobileLoginReport.reportChinaMobileOther(apiException);
                        return;
                    }
                case 2:
                    if (z) {
                        NewChinaUnicomLoginReport.reportNewChinaUnicomRiskRejection(apiException);
                        return;
                    } else {
                        NewChinaUnicomLoginReport.reportNewChinaUnicomOther(apiException);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Shows string resource i as a toast on the main thread, only while a view is attached.
     */
    private void postErrorCode(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7bc991986b7e2ff63fa13ac74260abf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7bc991986b7e2ff63fa13ac74260abf");
        } else if (getView2() != null) {
            runOnMainThread(() -> {
                showErrorCodeOnView(i);
            });
        }
    }

    /**
     * Runs inside the posted action and passes i to showToast unchanged.
     */
    private void showErrorCodeOnView(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71f7b2e43f12c22dd32dc5d74b51f4b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71f7b2e43f12c22dd32dc5d74b51f4b5");
        } else {
            getView2().showToast(i);
        }
    }

    /**
     * Logs the view state, then shows the fail dialog on the main thread if a view is attached.
     */
    private void postLoginFail(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa15b6af894083bae19feb6b6411011d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa15b6af894083bae19feb6b6411011d");
            return;
        }
        LogUtils3.log("notifyLoginFail", "getView = " + String.valueOf(getView2()), "getView() = " + (getView2() instanceof RecommendOperatorPresenter.MobileProxyView));
        if (getView2() != null) {
            runOnMainThread(() -> {
                showLoginFailOnView(str, i);
            });
        }
    }

    /**
     * Passes the message and code to showFailDialog unchanged.
     */
    private void showLoginFailOnView(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f58e33cba7da7391951af83279eec7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f58e33cba7da7391951af83279eec7c");
        } else {
            getView2().showFailDialog(str, i);
        }
    }

    /**
     * Posts hideLoadingOnViewIfNeeded to the main thread while a view is attached; that method
     * turns the progress indicator on.
     */
    private void postLoginSuccessToView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eca6ec707873e54990713962dda16b8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eca6ec707873e54990713962dda16b8d");
        } else if (getView2() != null) {
            runOnMainThread(() -> {
                hideLoadingOnViewIfNeeded();
            });
        }
    }

    /**
     * Calls the view's showProgress with no null check, so callers check the view before posting
     * it.
     */
    private void hideLoadingOnViewIfNeeded() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e761999c2c5484c49892323586038b12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e761999c2c5484c49892323586038b12");
        } else {
            getView2().showProgress();
        }
    }

    /**
     * Posts dismissOnView to the main thread while a view is attached, which hides the progress
     * indicator.
     */
    private void postDismissToView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "038b7a1a19d72c328aa409a547d43691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "038b7a1a19d72c328aa409a547d43691");
        } else if (getView2() != null) {
            runOnMainThread(() -> {
                dismissOnView();
            });
        }
    }

    /**
     * Calls the view's hideProgress; it is reached only through a post made after a view check.
     */
    private void dismissOnView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3c94c52ae36636ec0f465df01cf3501", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3c94c52ae36636ec0f465df01cf3501");
        } else {
            getView2().hideProgress();
        }
    }

    /**
     * Instance form of postToMainThread. hideLoadingOnView goes through mainHandler and is
     * scheduled only while isAttached() is true.
     */
    private void postOnMainThread() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b716eb9bf816c878cb1ea8f438ba9bef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b716eb9bf816c878cb1ea8f438ba9bef");
        } else if (getView2() != null) {
            Runnable runnable = () -> hideLoadingOnView();
            Object[] objArr2 = {runnable};
            ChangeQuickRedirect changeQuickRedirect3 = BasePresenter2.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b8aff8db7f37dc50ed4c3edc630a5785", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b8aff8db7f37dc50ed4c3edc630a5785");
            } else if (isAttached()) {
                // Off the main thread post right away, on it post with a short delay
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    BasePresenter2.mainHandler.post(runnable);
                } else {
                    BasePresenter2.mainHandler.postDelayed(runnable, 100L);
                }
            }
        }
    }

    /**
     * Same effect as dismissOnView: the view's hideProgress.
     */
    private void hideLoadingOnView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f75561b059d0b8efa975f594d2ef056", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f75561b059d0b8efa975f594d2ef056");
        } else {
            getView2().hideProgress();
        }
    }

    @Override
    public final void detach() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0c16f5929198d5926d7264b5a0bb4bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0c16f5929198d5926d7264b5a0bb4bd");
            return;
        }
        super.detach();
        this.fragment = null;
    }
}
