/*
 * Drives the merchant login from the credential request to the main page. requestCaptcha either
 * calls the native eLogin service or hands off to a Flutter page, depending on a gray switch;
 * onLoginFailed logs in with an H5 bsid and ticket. Successful responses go through loginSuccess,
 * which persists the info and dispatches on loginSystem to a web page, the bind-phone prompt, or
 * onLoginSuccess. onLoginSuccess picks a POI and continues with prepareGoMain and goMain. The
 * caller's LoginCallback is kept in a field and fired at most once, by notifyBusinessLoginSuccess
 * or notifyBusinessLoginFailure, both of which clear it.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.model.AccessToken;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountServices;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.passport.login.bizaccount.BizAccountImpl;
import com.sankuai.meituan.waimaib.account.passport.login.h5.LoginApi;
import com.sankuai.meituan.waimaib.account.passport.login.request.ELoginRequestBuilder;
import com.sankuai.meituan.waimaib.account.passport.login.request.ELoginResponse;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.UrlPathRecorder;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.preload.PreloadWebViewHelper;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginPresenter implements LoginContract.LoginView {
    /**
     * Request code used to start the POI chooser from onLoginSuccess when there is not exactly one
     * usable POI.
     */
    public static final int REQUEST_SELECT_POI = 1018;
    /**
     * eLogin error code for device verification. The error body still carries login info, which is
     * persisted before goCheckDevices is called.
     */
    public static final int CODE_NEED_DEVICE_CHECK = 1017;
    public static final String TAG = "LoginPresenter";
    /**
     * eLogin error code that, together with a non-empty title and message, shows the blocking
     * dialog instead of the generic error handling.
     */
    public static final int CODE_CROSS_BG_BLOCK = 1028;

    // 来源标记：H5 登录成功回调
    public static final String SOURCE_H5_LOGIN = "h5_login";
    // 来源标记：原生 eLogin 成功
    public static final String SOURCE_NATIVE_LOGIN = "native_login";

    /**
     * Passed as the tag argument of the eLogin and bsid login requests.
     */
    public String requestTag;

    /**
     * Held weakly, so pending network callbacks do not keep the activity or view alive. Every use
     * re-reads them through getActivity or getView and stops on null.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<LoginContract.LoginPresenter> viewRef;
    /**
     * Listener for the current attempt. requestCaptcha sets it, using the no-op listener when
     * given null, and it is cleared after its first confirm or cancel, so later notices do
     * nothing.
     */
    public LoginCallback callback;

    /**
     * Forwarded to the POI chooser and to routePoi when the main page opens; null by default.
     */
    @Nullable
    public Uri mainDataUri = null;
    /**
     * True while phone binding runs; the bind-phone listener and callback set and clear it through
     * setVerifying.
     */
    public boolean verifying = false;

    public LoginPresenter(Activity activity, LoginContract.LoginPresenter view, String tag) {
        this.activityRef = new WeakReference<>(activity);
        this.viewRef = new WeakReference<>(view);
        this.requestTag = tag;
    }

    private Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    private LoginContract.LoginPresenter getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public void onNeedVerify(final LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        // loginSystem 2 opens the web page at info.url, and 1 or 3 go through the bind-phone
        // check. Any other value does nothing, so the callback stays unfired.
        if (loginInfo.loginSystem == 2) {
            AppLogger.logInfo(TAG, "go to self page!");
            openSelfPage(loginInfo);
        } else if (loginInfo.loginSystem == 1 || loginInfo.loginSystem == 3) {
            AppLogger.logInfo(TAG, "go to select poi page!");
            checkBindPhone(loginInfo);
        }
    }

    @Override
    public void requestCaptcha(final String rawMobile, final int errorType, final LoginCallback callback) {
        AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin start, accId=" + errorType);
        // Replacing null with the no-op listener lets later steps tell a real caller apart from
        // none when deciding whether to force a logout.
        this.callback = callback == null ? LoginCallback.NO_OP_LISTENER : callback;

        LoginContract.LoginPresenter loginView = getView();
        if (loginView == null) {
            AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin: loginView is null, abort");
            notifyBusinessLoginFailure();
            return;
        }

        // Handles the native eLogin response. Only a response with data and code 0 proceeds to
        // loginSuccess. Everything else reports failure, except the device-check and cross-BG
        // cases handled in handleError.
        ResponseSubscriber responseSubscriber = new ResponseSubscriber<ELoginResponse>() {
            @Override
            public void onSuccess(ELoginResponse response) {
                handleSuccess(response);
            }

            private void handleSuccess(Object object) {
                LoginContract.LoginPresenter loginView = getView();
                if (loginView != null) {
                    loginView.hideProgressBar();
                }
                // A missing response or a null data field counts as failure even when the code is
                // 0.
                if (object instanceof ELoginResponse && ((ELoginResponse) object).data != null) {
                    int resultCode = ((ELoginResponse) object).code;
                    AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin onSuccess: code=" + resultCode
                            + ", msg=" + ((ELoginResponse) object).msg);
                    if (resultCode == 0) {
                        loginSuccess(((ELoginResponse) object).data, SOURCE_NATIVE_LOGIN);
                    } else {
                        AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin onSuccess: code != SUCCESS, treat as failure");
                        notifyBusinessLoginFailure();
                    }
                } else {
                    AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin onSuccess: response or data is null");
                    notifyBusinessLoginFailure();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<ELoginResponse> wrapper) {
                // An error body may still hold login info; here it is used only for the
                // device-check and cross-BG paths.
                ELoginResponse errorResponse = wrapper.response;
                AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin onErrorResponse: code="
                        + (errorResponse != null ? errorResponse.code : "null")
                        + ", msg=" + (errorResponse != null ? errorResponse.msg : "null")
                        + ", throwable=" + wrapper.error);
                LoginContract.LoginPresenter loginView = getView();
                if (loginView == null) {
                    AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin onErrorResponse: loginView null");
                    notifyBusinessLoginFailure();
                    return;
                } else {
                    loginView.hideProgressBar();
                }

                // 设备校验（CODE_NEED_DEVICE_CHECK）需要特殊处理，仍然持久化登录信息并跳转
                LoginInfo loginInfo = null;
                if (errorResponse != null) {
                    loginInfo = errorResponse.data;
                }
                // Any error response that carries login info is persisted before the code is
                // checked, so the user is already saved when device verification starts.
                if (loginInfo != null) {
                    persistLoginInfo(loginInfo, SOURCE_NATIVE_LOGIN);
                    if (errorResponse.code == CODE_NEED_DEVICE_CHECK) {
                        AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin: need device check");
                        // The callback is cancelled because the login does not finish here; the
                        // device-check page takes over.
                        notifyBusinessLoginFailure();
                        loginView.goCheckDevices(loginInfo);
                        return;
                    }
                }

                // 跨BG账号登录拦截，不自动跳转，提示用户手动切换
                if (showCrossBgBlockDialog(errorResponse)) {
                    AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin: cross-BG block dialog shown");
                    return;
                }
                notifyBusinessLoginFailure();
                super.handleError(wrapper);
            }

        };

        // Parameters for the native eLogin call only; the Flutter path receives just rawMobile.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(rawMobile)) {
            params.put("bsid", rawMobile);
        }
        if (!TextUtils.isEmpty(String.valueOf(errorType))) {
            params.put("acctId", String.valueOf(errorType));
        }
        // Receives the Flutter page's result. Only a map with finished set to true completes the
        // login, using the user and POI currently held by UserCenter2 and PoiManager. Any other
        // success value just hides the progress bar and leaves the callback pending.
        final MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {
                hideProgressBar();
                if (!(o instanceof HashMap)) {
                    return;
                }
                Object finishedObj = ((HashMap) o).get("finished");
                if (finishedObj instanceof Boolean && (Boolean) finishedObj) {
                    Poi poi = PoiManager.getInstance().getPoi();
                    User user = UserCenter2.getUser();
                    finishFlutterSignIn(user, poi);

                    if (AccountServices.getAccountDepend() != null) {
                        AccountServices.getAccountDepend().onAccountChanged();
                    }

                    AppLogger.logInfo(TAG, "signInFromFlutter+", o);
                }
            }

            @Override
            public void error(String s, @Nullable String s1, @Nullable Object o) {
                AppLogger.logInfo(TAG, "signInFromFlutter+", s);
                hideProgressBar();
                notifyBusinessLoginFailure();
            }

            @Override
            public void notImplemented() {
                AppLogger.logInfo(TAG, "notImplemented+");
                hideProgressBar();
                notifyBusinessLoginFailure();
            }
        };
        // The gray switch picks the path. False shows the progress bar and sends the native eLogin
        // request; true loads the Flutter page with rawMobile and the result handler above.
        boolean result1 = GrayControlService.isGrayControlEnabled();
        AppLogger.logInfo(TAG, "[AccountFlow][Login] eLogin path: " + (result1 ? "flutter" : "native"));
        if (result1 == false) {
            loginView.showProgressBar(AppEnv.getAppContext().getString(R.string.message_login_logining));
            ELoginRequestBuilder builder = WMNetwork.getService(ELoginRequestBuilder.class);
            WMNetwork.request(builder.request(params), responseSubscriber, requestTag);
        } else {
            AccountLoginPlugin.loadMainPage(rawMobile, result);
        }
    }

    // 成功拿到h5Token之后进行登录
    @Override
    public void onLoginFailed(final String bsid, String ticket) {
        AppLogger.logInfo(TAG, "eLoginV2");
        LoginContract.LoginPresenter loginView = getView();
        if (loginView == null) {
            return;
        }
        loginView.showProgressBar(AppEnv.getAppContext().getString(R.string.message_login_logining));
        ResponseSubscriber<BaseResponse<LoginInfo>> responseSubscriber = new ResponseSubscriber<BaseResponse<LoginInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo> response) {
                LoginContract.LoginPresenter loginView = getView();
                if (loginView == null) {
                    return;
                }
                loginView.hideProgressBar();
                LoginInfo loginInfo = response.data;
                if (loginInfo == null) {
                    AppLogger.logInfo(TAG, "eLoginV2 response.data == null");
                    return;
                }
                if (getActivity() == null) {
                    AppLogger.logInfo(TAG, "eLoginV2 onSuccess activity == null");
                    return;
                }

                // The previous passport account is cleared before the new token is saved, so
                // isLoggedIn reflects this login.
                EPassportPersistUtil.clearAccount();

                AccessToken accessToken = new AccessToken();
                accessToken.setAccessToken(bsid);
                // Both the expiry and refresh fields get the current time in seconds since the
                // epoch, cast to int.
                accessToken.setExpireIn((int) (System.currentTimeMillis() / 1000));
                accessToken.setRefreshIn((int) (System.currentTimeMillis() / 1000));
                EPassportPersistUtil.setToken(accessToken);
                loginSuccess(loginInfo, SOURCE_H5_LOGIN);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<LoginInfo>> wrapper) {
                super.handleError(wrapper);
                AppLogger.logExceptionTagged(TAG, wrapper.error);
                LoginContract.LoginPresenter loginView = getView();
                if (loginView == null) {
                    return;
                }
                loginView.hideProgressBar();
            }

        };
        WMNetwork.request(WMNetwork.getService(LoginApi.class).loginByBsid(bsid, ticket), responseSubscriber, requestTag);
    }

    /**
     * 跨BG账号登录拦截弹窗：检测到 code=1028 且有标题和内容时弹窗提示，不自动跳转。
     *
     * @return true 表示命中拦截并已弹窗，调用方应停止后续流程
     */
    private boolean showCrossBgBlockDialog(ELoginResponse response) {
        // All four conditions must hold for the dialog: a non-null response, code 1028, and a
        // non-empty title and msg. Otherwise false lets the caller fall through to normal failure
        // handling.
        if (response == null || response.code != CODE_CROSS_BG_BLOCK
                || TextUtils.isEmpty(response.title) || TextUtils.isEmpty(response.msg)) {
            return false;
        }
        // No dialog is shown without a live activity; returning false makes the caller report
        // failure instead.
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        AppLogger.logInfo(TAG, "命中跨BG账号登录商家端拦截");
        DialogBuilder.AlertDialogBuilder builder =
                new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign))
                        .setTitle(response.title)
                        .setMessage(response.msg)
                        .setCancelable(false);
        // The dialog is not cancelable, so it ends only through these two buttons.
        builder.setNegativeButton("", new RetryListener(this));
        builder.setPositiveButton("", new SwitchAccountListener(this));
        builder.create().show();
        return true;
    }

    /**
     * Used for loginSystem 2. Success is reported before the web page at info.url opens, because
     * the flow hands over to that page. Without an activity, failure is reported.
     */
    private void openSelfPage(LoginInfo info) {
        if (getActivity() == null) {
            notifyBusinessLoginFailure();
            return;
        }
        notifyBusinessLoginSuccess();
        RouterHelper.openWebWithSource(getActivity(), info.url, "");
    }

    private void checkBindPhone(LoginInfo info) {
        if (info == null) {
            return;
        }
        // 未绑定手机且绑定开关未打开时，弹窗提示绑定手机
        if (TextHighlightUtils.isEmptyOrNullText(info.bindPhone) && !SpManager.clearObservers().getBoolean("login_bind_switch", false)) {
            AppLogger.logInfo(TAG, "not bind phone!");
            showBindPhoneDialog(info);
        } else {
            AppLogger.logInfo(TAG, "get poi list after login!");
            onLoginSuccess(info);
        }
    }

    private void hideProgressBar() {
        LoginContract.LoginPresenter loginView = getView();
        if (loginView == null) {
            return;
        }
        loginView.hideProgressBar();
    }

    @Override
    public void onLoginSuccess(LoginInfo info) {
        if (info == null || getActivity() == null) {
            AppLogger.logInfo(TAG, "[AccountFlow][Login] checkPoiList: loginInfo or activity null, abort");
            notifyBusinessLoginFailure();
            return;
        }
        int poiSize = info.poiLists == null ? 0 : info.poiLists.size();
        AppLogger.logInfo(TAG, "[AccountFlow][Login] checkPoiList, loginSystem="
                + info.loginSystem + ", poiCount=" + poiSize);

        // The no-POI check uses the raw list. A list whose POIs all lack names passes it, then
        // reaches the chooser with an empty list saved in PoiManager.
        if (info == null || info.poiLists == null || info.poiLists.size() < 1) {
            AppLogger.logInfo(TAG, "login no poi!");
            WmAlertDialog wmAlertDialog = new WmAlertDialog.Builder(getActivity())
                    .setTitleRes(R.string.message_tips)
                    .setMessageRes(R.string.error_no_poi)
                    .create();

            wmAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    notifyBusinessLoginFailure();
                }
            });
            wmAlertDialog.show();
        } else {
            // POIs with an empty name are dropped, and the filtered list is what gets saved and
            // counted below.
            List<Poi> _pois = new ArrayList<>();
            for (Poi poi : info.poiLists) {
                if (TextUtils.isEmpty(poi.poiName)) {
                    continue;
                }
                _pois.add(poi);
            }
            PoiManager.getInstance().savePoiList(_pois);

            User user = User.createUser(info);

            // 多门店模式
            if (info.loginSystem == 3) {
                AppLogger.logInfo(TAG, "login with loginSystem=3!");
                Poi multiStore = null;
                for (Poi poi : _pois) {
                    // The first POI with id -1 sends a loginSystem 3 login to the multi-store
                    // page; the single/many POI logic is skipped.
                    if (poi != null && poi.id == -1L) {
                        multiStore = poi;
                        break;
                    }
                }
                if (multiStore != null) {
                    goMultiStorePage(user, multiStore);
                    return;
                }
            }

            // Example: three POIs, two of them with empty names, leave one in _pois, so this
            // branch runs.
            if (_pois.size() == 1) {
                Poi poi = _pois.get(0);
                AppLogger.logInfo(TAG, "login only has one poi!");
                // valid 0 together with applyOnlineStatus -99 stops the login with an error toast
                // and a failure notice.
                if (poi.valid == 0 && poi.applyOnlineStatus == -99) {
                    ToastUtils2.showToastById(R.string.error_application);
                    notifyBusinessLoginFailure();
                    return;
                }
                prepareGoMain(user, poi, true);

            } else {
                AppLogger.logInfo(TAG, "login has many poi, go to poi chose page!");
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "").putExtra("key_first_login", true)
                        .putExtra("key_user", user).putExtra("main_data_uri_key", mainDataUri).startForResult(getActivity(), REQUEST_SELECT_POI);
            }
        }
    }

    /**
     * Builds the bind-phone prompt with three listeners sharing one flag array. Confirm and cancel
     * set the flag; the dismiss listener reports failure only if it is still false. When the
     * activity is gone or finishing, nothing is shown and the callback stays pending.
     */
    private void showBindPhoneDialog(final LoginInfo info) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        DialogBuilder.AlertDialogBuilder builder =
                new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign));
        // An array rather than a boolean, so that the separate listener objects can write and read
        // the same slot.
        final boolean[] handled = {false};
        builder.setTitle("");
        builder.setMessage(getActivity().getString(R.string.message_bind_phone));
        builder.setPositiveButton("", new BindPhoneConfirmListener(this, handled, info));
        builder.setNegativeButton(getActivity().getString(R.string.btn_unbind_phone), new BindPhoneCancelListener(this, handled, info));
        DialogBuilder dialog = builder.create();
        dialog.setOnDismissListener(new BindPhoneDismissListener(this, handled));
        dialog.show();
    }

    /**
     * 是不是已经登录
     */
    public static boolean isLoggedIn(Context context) {
        // The context only has to be non-null; the answer comes from whether the stored passport
        // token is non-empty.
        if (context == null) return false;
        return !TextUtils.isEmpty(EPassportPersistUtil.getToken());
    }

    /**
     * 各个登录入口成功登录回调
     * <p>
     * 原生登录和H5登录共用本方法进行处理：先持久化登录信息，再按 loginSystem 分发后续流程。
     *
     * @param info        {@link LoginInfo}
     * @param tokenSource 来源标记：
     *                    H5 登录传 {@link #SOURCE_H5_LOGIN}，
     *                    原生登录传 {@link #SOURCE_NATIVE_LOGIN}
     */
    private void loginSuccess(final LoginInfo info, String tokenSource) {
        // Order: persist, dispatch on loginSystem, then fire the account-changed hook. A null info
        // returns without touching the callback.
        if (info == null) return;
        AppLogger.logInfo(TAG, "[AccountFlow][Login] loginSuccess, tokenSource=" + tokenSource
                + ", poiCount=" + (info.poiLists == null ? 0 : info.poiLists.size()));
        persistLoginInfo(info, tokenSource);
        onNeedVerify(info);
        if (AccountServices.getAccountDepend() != null) {
            AccountServices.getAccountDepend().onAccountChanged();
        }
        getView();
    }

    /**
     * Fires onConfirm at most once by clearing the field, then releases the pending
     * MsiCallbackHolder success callbacks even when no callback was set.
     */
    private void notifyBusinessLoginSuccess() {
        AppLogger.logInfo(TAG, "[AccountFlow][Login] notifyBusinessLoginSuccess");
        if (callback != null) {
            callback.onConfirm();
            callback = null;
        }
        BizAccountImpl.MsiCallbackHolder.callbackPendingSuccess();
    }

    /**
     * Fires onCancel at most once and clears the field. Unlike the success path, it touches
     * nothing else.
     */
    private void notifyBusinessLoginFailure() {
        AppLogger.logInfo(TAG, "[AccountFlow][Login] notifyBusinessLoginFailure");
        if (callback != null) {
            callback.onCancel();
            callback = null;
        }
    }

    // 登录信息的持久化
    private void persistLoginInfo(final LoginInfo info, String tokenSource) {
        // Saves the user built from info and its device-verify flag. When logout_report_switch is
        // on, it also stamps the token time and source and resets UrlPathRecorder. A non-empty
        // bindPhone is stored, while an empty one leaves the old value. When the POI list is
        // non-empty, each POI's id, region id and region version go to SetManager.
        if (info == null) return;

        UserCenter2.saveUserInfo(User.createUser(info));
        SpManager.clearObservers().putBoolean("KEY_CHECK_NEW_DEVICE_OPEN", info.openDeviceVerify);
        //登出上报toggle
        if (SpManager.clearObservers().getBoolean("logout_report_switch", false)) {
            SpManager.clearObservers().putLong("key_wm_token_set_time", System.currentTimeMillis());
            SpManager.clearObservers().putString("key_token_source", tokenSource);
            UrlPathRecorder.resetUrlPath();
        }
        if (!TextHighlightUtils.isEmptyOrNullText(info.bindPhone)) {
            SpManager.clearObservers().putString("KEY_BIND_PHONE", info.bindPhone);
        }

        if (AppEnv.isDebugMode()) {
            AppLogger.logDebug("LoginInfo", new Gson().toJson(info));
        }

        List<Poi> poiLists = info.poiLists;
        if (!CollectionUtil.isEmpty(poiLists)) {
            List<SetManager.RegionInfo> list = new ArrayList<>();
            for (Poi poi : poiLists) {
                list.add(new SetManager.RegionInfo(poi.id, poi.region_id, poi.region_version));
            }
            SetManager.getInstance().updateRegionList(list);
        }
    }


    /**
     * Saves the chosen user and POI and preloads a web view, then runs initAccount and goMain. The
     * POI-change check runs before updatePoi replaces the stored POI. Storage and preloading
     * happen even when the activity is gone; only the later steps are skipped, and the callback
     * then stays pending.
     */
    public void prepareGoMain(final User user, final Poi poi, boolean singlePoi) {
        AppLogger.logInfo(TAG, "[AccountFlow][Login] prepareGoMain, singlePoi="
                + singlePoi + "" + (poi == null ? "null" : poi.id));
        if (UserCenter2.isPoiChanged(poi) && AccountServices.getPoiChanger() != null) {
            AccountServices.getPoiChanger().onPoiChanged();
        }

        UserCenter2.saveUserInfo(user);
        PoiManager.getInstance().updatePoi(poi, "prepareGoMain");
        // 登录成功之后，进行一次H5页面预加载
        PreloadWebViewHelper.preloadWebView(false);

        if (getActivity() == null) {
            return;
        }
        Activity ac = getActivity();
        if (AccountServices.getAccountDepend() != null) {
            AccountServices.getAccountDepend().initAccount(ac);
        }

        goMain(singlePoi);
    }

    /**
     * Clears cached POI info and saves the user and the multi-store POI. It then reports login
     * success to AccountManager2 and to the caller before opening the multi-store main page. With
     * no activity, it does nothing and the callback stays pending.
     */
    public void goMultiStorePage(User user, Poi poi) {
        AppLogger.logInfo(TAG, "after login and select poi,go to multi store page!");
        if (getActivity() == null) {
            return;
        }
        PoiManager.getInstance().clearPoiInfo();
        UserCenter2.saveUserInfo(user);
        PoiManager.getInstance().updatePoi(poi, "prepareGoMultiStoreMain");
        AccountManager2.getInstance().notifyLoginSuccess(UserCenter2.getUser());
        notifyBusinessLoginSuccess();
        RouterHelper.openMultiStoreMain(getActivity(), null, null);
    }

    /**
     * Fetches POI info and routes to the main page. Auto-online takes priority and ends the flow
     * with success. Missing data shows a non-cancelable dialog whose first button calls goMain
     * again and whose second ends the login. A request error shows the single-POI error on the
     * view without notifying the callback.
     */
    public void goMain(final boolean singlePoi) {
        AppLogger.logInfo(TAG, "[AccountFlow][Login] goMain start, singlePoi=" + singlePoi);
        final LoginContract.LoginPresenter loginView = getView();
        if (loginView == null) {
            AppLogger.logInfo(TAG, "[AccountFlow][Login] goMain: loginView null, abort");
            return;
        }
        loginView.showProgressBar(getActivity().getString(R.string.progressbar_msg));
        PoiManager.getInstance().fetchPoiInfo(getActivity(), null, new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> commonResponse) {
                AppLogger.logInfo(TAG, "login request poi aggregation success!  singlePoi" + singlePoi);
                LoginContract.LoginPresenter loginView = getView();
                if (loginView == null) {
                    return;
                }
                loginView.hideProgressBar();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // When autoOnline returns true, the flow stops here with success and no routing.
                if (PoiManager.getInstance().autoOnline(true, getActivity())) {
                    AppLogger.logInfo(TAG, "login success handle auto online , show auto online UI");
                    notifyBusinessLoginSuccess();
                    return;
                }
                if (commonResponse == null || commonResponse.data == null) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    Babel.log(new Log.Builder("")
                            .tag("login.onError")
                            .value(1L)
                            .optional(params)
                            .generalChannelStatus(true)
                            .build());
                    AppLogger.logDebug(TAG, "Login getPoiInfo failed!!");

                    DialogBuilder.AlertDialogBuilder builder =
                            new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign));

                    builder.setCancelable(false);
                    builder.setTitle("");
                    builder.setMessage("");
                    builder.setPositiveButton(getActivity().getString(R.string.btn_reget), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goMain(singlePoi);
                        }

                    });
                    builder.setNegativeButton(getActivity().getString(R.string.btn_logout), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Read before notifyBusinessLoginFailure clears the callback; the
                            // account is logged out only when no real caller is waiting.
                            boolean hasExtraListeners = callback != null && callback != LoginCallback.NO_OP_LISTENER;
                            notifyBusinessLoginFailure();
                            if (!hasExtraListeners) {
                                UserCenter2.logoutCurrentAccount(getActivity(), 2);
                            }
                        }
                    });
                    builder.show();
                } else {
                    AppLogger.logInfo(TAG, "[AccountFlow][Login] goMain: poiInfo success, navigating to MainActivity");
                    AccountManager2.getInstance().notifyLoginSuccess(UserCenter2.getUser());
                    notifyBusinessLoginSuccess();
                    // Routing happens after the success notices. LoginManager is then told of the
                    // login with the activity's identity, or null if the activity was collected.
                    RouterHelper.routePoi(commonResponse.data, getActivity(), true, mainDataUri);
                    Activity mainActivity = activityRef.get();
                    LoginManager.notifyChange(mainActivity != null ? ObjectIdentity.identityOf(mainActivity) : null, commonResponse.data, LoginManager.ChangeTypeEnum.LOGIN);
                    AppLogger.logInfo(TAG, "[AccountFlow][Login] goMain: login flow complete");
                }

            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> responseWrapper) {
                super.handleError(responseWrapper);
                Map<String, Object> params = new HashMap<String, Object>();
                Babel.log(new Log.Builder("")
                        .tag("login.onError")
                        .value(1L)
                        .optional(params)
                        .generalChannelStatus(true)
                        .build());
                AppLogger.logInfo(TAG, "login request onErrorResponse  singlePoi" + singlePoi);
                final LoginContract.LoginPresenter loginView = getView();
                if (getActivity() == null || getActivity().isFinishing() || loginView == null) {
                    return;
                }

                loginView.hideProgressBar();
                loginView.showSinglePoiError();
            }
        });
    }

    //Flutter 请求成功后的处理
    private void finishFlutterSignIn(User user, Poi poi) {
        if (UserCenter2.isPoiChanged(poi) && AccountServices.getPoiChanger() != null) {
            AccountServices.getPoiChanger().onPoiChanged();
        }
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        if (AccountServices.getAccountDepend() != null) {
            AccountServices.getAccountDepend().initAccount(activity);
        }
        AppLogger.logDebug(TAG, "Login getPoiInfo success!! (flutter)");
        AccountManager2.getInstance().notifyLoginSuccess(UserCenter2.getUser());
        notifyBusinessLoginSuccess();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        RouterHelper.routePoi(poiInfo, getActivity(), true, mainDataUri);
        Activity mainActivity = activityRef.get();
        LoginManager.notifyChange(mainActivity != null ? ObjectIdentity.identityOf(mainActivity) : null, poiInfo, LoginManager.ChangeTypeEnum.LOGIN);
    }

    private boolean isVerifying() {
        return verifying;
    }

    private void setMainDataUri(@Nullable Uri mainDataUri) {
        this.mainDataUri = mainDataUri;
    }

    // 供同包监听器访问
    public static void notifyLoginFailure(LoginPresenter presenter) {
        presenter.notifyBusinessLoginFailure();
    }

    public static Activity activityOf(LoginPresenter presenter) {
        return presenter.getActivity();
    }

    public static LoginCallback callbackOf(LoginPresenter presenter) {
        return presenter.callback;
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setVerifying(LoginPresenter presenter, boolean verifying) {
        presenter.verifying = verifying;
        return verifying;
    }

}
