/*
 * Resumes a failed login in recommend mode by sending the user to an H5 page and waiting for that
 * page's broadcast. errorResume acts only on a CODE_101301 error with non-empty data: it parses
 * the data, picks the unlock, success or bind-phone page, opens it with query parameters from
 * buildParams, and registers a one-shot receiver callback. It returns resultSubject, which
 * completes once a BIND_MOBILE_ACTION broadcast is handled. handleH5Result then acts on the
 * broadcast's bindPhoneType or refreshUserState. Outside recommend mode, and for any other error,
 * the exception is returned unchanged as an Observable error.
 */
package com.meituan.passport.handler.resume.recommend;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.ErrorCodes;
import com.meituan.passport.ReceiverCallbackRegistry;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.api.webapi.WebUrls;
import com.meituan.passport.api.webapi.YodaUnlockUrl;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.handler.resume.ActivityHandler;
import com.meituan.passport.handler.resume.recommend.data.BindPhoneH5Result;
import com.meituan.passport.handler.resume.recommend.data.NotBindPhoneErrorData;
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.meituan.passport.pojo.User;
import com.meituan.passport.recommend.RecommendLoginManager;
import com.meituan.passport.recommend.UserIdBindMobileBroadcastReceiver;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class NotBindPhoneErrorResumeHandler<T> extends ActivityHandler<T> {

    /**
     * Sent as sceneType to the unlock or success page; RECOMMEND_LOGIN_SCENE is sent to the
     * bind-phone page, and buildParams adds extra keys only for that scene.
     */
    public static final String NO_BIND_PHONE_SCENE = "noBindPhone";
    public static final String RECOMMEND_LOGIN_SCENE = "recommendLogin";
    /**
     * Only a broadcast with exactly this action is parsed and passed to handleH5Result; any other
     * intent just removes the callback.
     */
    public static final String BIND_MOBILE_ACTION = "KNB.Channel.Account.RecommendLogin.BindMobile";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to LoginUtils.login after a successful bind; the value 200 sends success to
     * DynamicAccountLoginFragment.LoginResultHelper instead of resumeCallback.
     */
    public int resumeScene;
    public SuccessCallback resumeCallback;
    /**
     * Returned to the caller while the H5 page is open; this class never emits an item on it and
     * only calls onCompleted after a matching broadcast is handled.
     */
    public PublishSubject<T> resultSubject;
    /**
     * Read from the recommend bean only when the handler is built in recommend mode, otherwise it
     * stays 0; used to delete the recommended user on 101307 or 101309.
     */
    public long userId;
    /**
     * Written by errorResume before buildParams runs, which sends it as preferStatus.
     */
    public String previousToken;

    static {
        Paladin.record(-2682720750139479141L);
    }

    /**
     * Leaves resumeScene, resumeCallback and userId at their defaults; only the subject is
     * created.
     */
    private NotBindPhoneErrorResumeHandler(FragmentActivity activity) {
        super(activity);
        // If a replacement implementation is registered for this constructor, the call is
        // forwarded and the body below, including creation of the subject, is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "17d0465226e3c4a5dd67bdb1b9ee0f5f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "17d0465226e3c4a5dd67bdb1b9ee0f5f");
            return;
        }
        resultSubject = PublishSubject.create();
    }

    public NotBindPhoneErrorResumeHandler(FragmentActivity activity, int scene, SuccessCallback callback) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, scene, callback}, this, changeQuickRedirect, false, "e7eb1ef81b0d7540902834152bc4d462", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, scene, callback}, this, changeQuickRedirect, false, "e7eb1ef81b0d7540902834152bc4d462");
            return;
        }
        resultSubject = PublishSubject.create();
        resumeScene = scene;
        resumeCallback = callback;
        if (RecommendHelper.getInstance().isRecommendMode()) {
            userId = RecommendHelper.getInstance().recommendBean.userId;
        }
    }

    @Override
    public Observable<T> errorResume(final ApiException exception, FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{exception, activity}, this, changeQuickRedirect, false, "55d79a06e3bedf29d948c7b19282027d", 4611686018427387904L)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{exception, activity}, this, changeQuickRedirect, false, "55d79a06e3bedf29d948c7b19282027d");
        }
        LogUtils3.log(
                "NotBindPhoneErrorResumeHandler.errorResume",
                "exception = " + (exception != null ? exception.toString() : ""),
                "isMainThread = " + Utils.isMainThread());
        // Outside recommend mode the handler never opens a page and passes the error on untouched.
        if (!RecommendHelper.getInstance().isRecommendMode()) {
            return Observable.error(exception);
        }

        // Must run before buildParams, which reads previousToken into the preferStatus parameter.
        previousToken = LoadingHelper.getInstance().getPreferStatus();
        // Only this code with non-empty data starts the H5 flow; a null exception or any other
        // code goes straight to the error at the end.
        if (exception != null && exception.code == ErrorCodes.CODE_101301 && !TextUtils.isEmpty(exception.data)) {
            LoadingHelper.getInstance().onBindPhoneStart(activity);
            String baseUrl = "";
            NotBindPhoneErrorData data = Utils.parseErrorData(exception, NotBindPhoneErrorData.class);
            // For example, userstatus 100 with needVerify true opens the unlock URL with sceneType
            // noBindPhone, and with needVerify false the success URL; userstatus 5 opens the
            // bind-phone URL with sceneType recommendLogin.
            if (data.userstatus == 100
                    || data.userstatus == 128) {
                baseUrl = data.needVerify ? YodaUnlockUrl.getUnlockUrl() : WebUrls.getSuccessUrl();
                Utils.openWebPage(activity, baseUrl, buildParams(NO_BIND_PHONE_SCENE, data));
            } else {
                baseUrl = WebUrls.getBindPhoneUrl();
                Utils.openWebPage(activity, baseUrl, buildParams(RECOMMEND_LOGIN_SCENE, data));
            }
            LogUtils3.log("NotBindPhoneErrorResumeHandler.errorResume", "baseUrl=" + baseUrl, "");
            // Registering first sets up the receiver field that is read on the next line and used
            // as the key for the callback.
            RecommendLoginManager.getInstance().register(activity);
            UserIdBindMobileBroadcastReceiver receiver = RecommendLoginManager.getInstance().receiver;
            // Waits for the H5 page to broadcast the bind-phone result
            ReceiverCallbackRegistry.getInstance().setCallback(receiver, new ReceiverCallbackRegistry.ReceiverCallback() {
                @Override
                public void onIntentReceived(Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "bdd2529de92038dba3bced33f188e01e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "bdd2529de92038dba3bced33f188e01e");
                        return;
                    }

                    LogUtils3.log("NotBindPhoneErrorResumeHandler.onReceive", "ACTION_PASSPORT_RECOMMEND_BIND_MOBILE".toString(), "");
                    if (intent != null
                            && intent.getAction() != null
                            && BIND_MOBILE_ACTION.equals(intent.getAction())) {
                            BindPhoneH5Result result = null;
                            // If the extras, the "data" key or the JSON are missing or invalid,
                            // the result falls back to an empty BindPhoneH5Result, so
                            // handleH5Result still runs and the subject still completes.
                            try {
                                String data = intent.getExtras().get("data").toString();
                                result = new Gson().fromJson(data, BindPhoneH5Result.class);
                            } catch (Throwable e) {
                                result = new BindPhoneH5Result();
                                LogUtils3.log("NotBindPhoneErrorResumeHandler.onReceive", "e = " + e.getMessage(), "");
                            }
                            LogUtils3.log("NotBindPhoneErrorResumeHandler.onReceive", result.toString(), "");
                            // The result is handled before completion, so whatever subscribes to
                            // the subject finishes only after navigation or login has started.
                            handleH5Result(activity, result, exception);
                            resultSubject.onCompleted();
                    }

                    // Runs for every intent, matching or not, so the callback fires at most once.
                    ReceiverCallbackRegistry.getInstance().clearCallback(receiver, this);
                }

                @Override
                public void onIntentHandled(Intent intent) {

                }
            });

            ProgressDialogFragment.dismiss(activity.getSupportFragmentManager());
            // When the subject exists, the caller waits on it instead of getting the error.
            if (resultSubject != null) {
                return resultSubject.asObservable();
            }
        }

        return Observable.error(exception);
    }

    private void handleH5Result(FragmentActivity activity, BindPhoneH5Result result, ApiException exception) {
        if (PatchProxy.isSupport(new Object[]{activity, result, exception}, this, changeQuickRedirect, false, "b3797d592889dbb69a9147647499cdfb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, result, exception}, this, changeQuickRedirect, false, "b3797d592889dbb69a9147647499cdfb");
            return;
        }
        // bindPhoneType is checked before refreshUserState, and refreshUserState is read only when
        // bindPhoneType is empty; if both are empty, or result is null, nothing happens.
        if (result != null && !TextUtils.isEmpty(result.bindPhoneType)) {
            BabelLogger.addSecondaryLog(result.bindPhoneType);
            if (TextUtils.equals(result.bindPhoneType, String.valueOf(ErrorCodes.CODE_NEED_NORMAL_LOGIN))) {
                RecommendHelper.getInstance().jumpToNormalLogin(activity);
            } else if (TextUtils.equals(result.bindPhoneType, String.valueOf(ErrorCodes.CODE_101304))){
                LoginUtils.showNoPhoneDialog(activity, exception);
            } else if (TextUtils.equals(result.bindPhoneType, String.valueOf(101000))){
                RecommendHelper.getInstance().handleServerError(activity);
            } else if (TextUtils.equals(result.bindPhoneType, String.valueOf(ErrorCodes.CODE_101307))
                    || TextUtils.equals(result.bindPhoneType, String.valueOf(ErrorCodes.CODE_101309))) {
                RecommendHelper.getInstance().handleServerError(activity);
                RecommendUserManager.getInstance().deleteRecommendUser(userId);
            } else if (TextUtils.equals(result.bindPhoneType, "bindPhoneSuccess")){
                LoadingHelper.getInstance().onBindPhoneSuccess(activity);
                User user = result.user;
                if (resumeCallback != null) {
                    try {
                        // needCheck is cleared before onSuccess is called, so the callback runs
                        // with that check turned off.
                        if (resumeCallback instanceof BaseSuccessCallback) {
                            ((BaseSuccessCallback) resumeCallback).needCheck = false;
                        }
                        if (resumeScene == 200) {
                            DynamicAccountLoginFragment.LoginResultHelper.handleResult(2, activity, true);
                        } else {
                            resumeCallback.onSuccess(user);
                        }
                    } catch (Throwable t) {
                        LogUtils3.log("NotBindPhoneErrorResumeHandler.copeWithH5Result", "throwable = " + t.getMessage(), "");
                    }
                }

                // Runs on every bindPhoneSuccess, even when resumeCallback is null, using the user
                // that the H5 page returned.
                LoginUtils.login(user, activity, resumeScene, 900, true);
            }
        } else if (result != null && !TextUtils.isEmpty(result.refreshUserState)) {
            BabelLogger.addSecondaryLog(result.refreshUserState);
            if (TextUtils.equals(result.refreshUserState, String.valueOf(101000))){
                RecommendHelper.getInstance().handleServerError(activity);
            } else if (TextUtils.equals(result.refreshUserState, String.valueOf(ErrorCodes.CODE_101307))
                    || TextUtils.equals(result.refreshUserState, String.valueOf(ErrorCodes.CODE_101309))) {
                RecommendHelper.getInstance().handleServerError(activity);
                RecommendUserManager.getInstance().deleteRecommendUser(userId);
            }
        }
    }

    /**
     * For example, sceneType recommendLogin with needVerify true and userstatus 0 gives sceneType,
     * notitlebar=1, needVerify=true, unlockType=0, request_code, bindMobileLoginTicket and
     * preferStatus.
     */
    private Map<String, String> buildParams(String sceneType, NotBindPhoneErrorData errorData) {
        if (PatchProxy.isSupport(new Object[]{sceneType, errorData}, this, changeQuickRedirect, false, "b647a943a6189ff936c8edbf8c19fb14", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{sceneType, errorData}, this, changeQuickRedirect, false, "b647a943a6189ff936c8edbf8c19fb14");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("sceneType", sceneType);
        if (TextUtils.equals(sceneType, RECOMMEND_LOGIN_SCENE)) {
            params.put("notitlebar", "1");
            params.put("needVerify", String.valueOf(errorData.needVerify));
        }
        params.put("unlockType", String.valueOf(errorData.userstatus));
        // request_code is added only when verification is needed, for either scene.
        if (errorData.needVerify) {
            params.put("request_code", errorData.requestCode);
        }
        // userstatus 0 sends bindMobileLoginTicket; any other status sends ticket, so exactly one
        // of the two keys is present.
        if (errorData.userstatus == 0) {
            params.put("bindMobileLoginTicket", errorData.bindMobileLoginTicket);
        } else {
            params.put("ticket", errorData.ticket);
        }
        params.put("preferStatus", previousToken);
        return params;
    }
}
