/*
 * Handles a JavaScript bridge call that picks an alternative login route by its "loginType"
 * argument: "face" runs a face login, "loginOther" hands a result back to the hosting activity and
 * finishes it, and any other value is reported to the page as an error. The face route chains
 * three steps: faceLoginApply sends an apply request, doWithFaceLoginApplyResult opens a Yoda
 * verification with the returned requestCode, and faceLogin trades the apply ticket and the
 * verification result for a User that loginSuccess completes. exec stores the host activity in a
 * weak reference, and every later step re-reads it and stops if it is gone. Failures reach the
 * page through baseCallbackError, which also resets the LoadingHelper flow name.
 */
package com.meituan.passport.otherlogintype;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.YodaSdkConfig;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.exception.skyeyemonitor.module.FaceLoginApplyReport;
import com.meituan.passport.exception.skyeyemonitor.module.FaceLoginReport;
import com.meituan.passport.exception.skyeyemonitor.module.FaceVerificationReport;
import com.meituan.passport.handler.LoginHandler;
import com.meituan.passport.handler.YodaConfirmHelper;
import com.meituan.passport.interfaces.PassportVerifyCallback;
import com.meituan.passport.network.RequestBuilder;
import com.meituan.passport.pojo.SceneInfo;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.RequestBase;
import com.meituan.passport.pojo.response.FaceLoginApplyResult;
import com.meituan.passport.utils.ApiServiceFactory;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.YodaStyleUtils;
import com.sankuai.meituan.android.knb.bean.KNBJsErrorInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OtherTypeLoginJsHandler extends BaseJsHandler {
    /**
     * Intent extra key put on the activity result before finishing; its value is one of the two
     * constants below, depending on which path finished the activity.
     */
    public static final String KEY_NEXT_FOR_WHAT = "next_for_what";

    //让账号输入框碎片退栈
    public static final String VALUE_SHOULD_POP_BACK_DYNA_ACC_FRAGMENT = "should_pop_back_dynamic_account_fragment";

    //需要关闭掉登录页
    public static final String VALUE_SHOULD_CLOSE_LOGIN_ACTIVITY = "should_close_login_activity";

    /**
     * Written by exec; a weak reference does not keep the activity from being collected, so each
     * asynchronous step reads it through getActivity and returns early on null.
     */
    public WeakReference<FragmentActivity> activityWeakRef;

    static {
        Paladin.record(6303871557261543477L);
    }

    @Override
    public String getSignature() {
        return "SdbPPNg/sTubrRJEBv2Xq17JBcrI2kWtg/xJ5Wqw9i5p+ppXRSCLWOYvP4DQB8VdM50z0SYNZWqibF2+LU1tpw==";
    }

    /**
     * Returns null both before exec has stored a reference and after the referenced activity has
     * been collected.
     */
    public FragmentActivity getActivity() {
        if (null == activityWeakRef) {
            return null;
        }
        return activityWeakRef.get();
    }

    @Override
    public void exec() {
        // A FragmentActivity is required because both request flows take its support fragment
        // manager; if any check fails the page gets code -999 and nothing else runs.
        if (jsHost() == null || !(jsHost().getActivity() instanceof FragmentActivity) || jsHost().getContext() == null) {
            baseCallbackError(-999, "context is null");
            LogUtils3.log("OtherTypeLoginJsHandler.exec", "context is null", "");
            return;
        }

        FragmentActivity fragmentActivity = (FragmentActivity) jsHost().getActivity();
        activityWeakRef = new WeakReference<>(fragmentActivity);


        // A missing loginType becomes the empty string, which matches neither branch and ends in
        // the -2 error below.
        String loginType = jsBean().argsJson.optString("loginType", "");

        if (TextUtils.equals(loginType, "face")) {

            //人脸逻辑
            LoadingHelper.getInstance().setFlowName("无法接收验证码流程");
            // Starts LoadingHelper's login tracking under a flow name; loginSuccess and
            // baseCallbackError later set the flow name back to null, so each face attempt ends by
            // clearing it.
            LoadingHelper.getInstance().startLogin(fragmentActivity, true, "人脸登录");
            LoadingHelper.getInstance().reportAction(fragmentActivity, "face_login", "login");

            SceneInfo sceneInfo = new SceneInfo("face_login", "login");
            // Name and id card start empty; if the apply request needs verification, onYodaSuccess
            // re-sends it with the token, name and id card Yoda returns.
            faceLoginApply(OtherLoginManager.getInstance().token, "", "", sceneInfo);

        } else if (TextUtils.equals(loginType, "loginOther")) {

            //记录一个参数，尝试关闭掉碎片
            Intent intent = new Intent();
            intent.putExtra(KEY_NEXT_FOR_WHAT, VALUE_SHOULD_POP_BACK_DYNA_ACC_FRAGMENT);
            // RESULT_OK with the pop-back extra is set before finish so the result is delivered
            // with it; this branch sends no JS callback.
            fragmentActivity.setResult(Activity.RESULT_OK, intent);
            fragmentActivity.finish();

        } else {
            baseCallbackError(-2, "login types must be wrong");
            LogUtils3.log("meituan.otherLoginType", "loginType 参数错误：" + loginType, "");
        }
    }

    /**
     * Used by the LoginHandler started in faceLogin's onYodaSuccess; a User goes to loginSuccess,
     * and only ApiException failures are reported to the page.
     */
    public ICallbackBase<User> ticketLoginCallback = new ICallbackBase<User>() {
        @Override
        public void onSuccess(User user) {
            loginWithUser(user);
        }

        private void loginWithUser(User user) {
            loginSuccess(user);
        }

        @Override
        public void onFailed(Throwable throwable) {
            if (throwable instanceof ApiException) {
                callbackError((ApiException) throwable);
            }
        }

    };

    /**
     * First step of the face flow: a successful response hands the apply result on to the Yoda
     * verification, while every error path reports to the page.
     */
    private void faceLoginApply(final String token, String name, String idcard, final SceneInfo sceneInfo) {
        FragmentActivity fragmentActivity = getActivity();
        if (null == fragmentActivity) {
            return;
        }
        RequestBase requestBase = new RequestBase();
        // The request carries the common RequestBase fields, the token, name, id card and the
        // factory's extra parameters.
        Call<FaceLoginApplyResult> call = ApiServiceFactory.getFaceApi().faceLoginApply(requestBase.getFieldMap(), token, name, idcard, ApiServiceFactory.getExtraParam());

        final FragmentActivity finalFragmentActivity = fragmentActivity;
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.call = call;
        requestBuilder.fragmentManager = fragmentActivity.getSupportFragmentManager();
        requestBuilder.listener = new PassportVerifyCallback<FaceLoginApplyResult>(fragmentActivity, sceneInfo) {
            @Override
            public void onVerifyResponse(Call<FaceLoginApplyResult> call, Response<FaceLoginApplyResult> response) {
                // Success needs a non-null, successful response with a body; anything else is
                // reported as an empty-response error.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    FaceLoginApplyResult faceLoginApplyResult = response.body();
                    //通过requestCode走后续流程
                    doWithFaceLoginApplyResult(faceLoginApplyResult, sceneInfo);
                    FaceLoginApplyReport.reportFaceLoginApplySuccess();
                } else {
                    ApiException apiException = ApiErrors.createEmptyResponseError();
                    FaceLoginApplyReport.reportFaceLoginApplyFailed(apiException);
                    callbackError(apiException);
                }
            }

            @Override
            public void showError(Call<FaceLoginApplyResult> call, @NonNull ApiException e) {
                callbackError(e);
                // showError both sends the error to the page and shows its message in a toast.
                ToastUtils2.show(null, finalFragmentActivity, e.getMessage());
                FaceLoginApplyReport.reportFaceLoginApplyFailed(e);

            }

            @Override
            public void onApiError(Call<FaceLoginApplyResult> call, @NonNull ApiException e) {
                // Only human-verify codes are passed to LoadingHelper here; the superclass still
                // handles every code afterwards.
                if (ApiErrors.isHumanVerifyCode(e.code)) {
                    LoadingHelper.getInstance().reportResult(finalFragmentActivity, e.code, "face_login", "login");
                }
                super.onApiError(call, e);
            }

            @Override
            public void onYodaSuccess(@NonNull ApiException e, String modifyName1, String modifyIdcard1, String modifyToken1) {
                // Re-runs the apply request with the values Yoda returned, so this step repeats
                // until it succeeds or fails.
                faceLoginApply(modifyToken1, modifyName1, modifyIdcard1, sceneInfo);
            }

            @Override
            public void onYodaError(@NonNull ApiException e, String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                super.onYodaError(e, requestCode, error);
                // When Yoda gives no error object, the page receives -999 with "unKnow_exception".
                baseCallbackError(error != null ? error.code : -999, error != null ? error.message : "unKnow_exception");
            }

            @Override
            public void onFail(@NonNull ApiException e) {
                super.onFail(e);
                // onFail wraps the exception as a cancel error before reporting it.
                ApiException exception = ApiErrors.createCancelError(e);
                callbackError(exception);
            }
        };
        requestBuilder.execute();
    }

    /**
     * Second step: runs the Yoda confirmation for the apply result and, on any response, continues
     * to faceLogin; cancel and error end the flow with a JS error.
     */
    private void doWithFaceLoginApplyResult(final FaceLoginApplyResult faceLoginApplyResult, final SceneInfo sceneInfo) {

        final FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }

        // LoadingHelper goes to state 2 during verification; the response handler sets 1 and the
        // error handler sets the error code.
        LoadingHelper.getInstance().updateState(activity, 2);

        //通过requestCode走后续流程
        JSONObject yodaAbility = new JSONObject();
        try {
            // The ignoreFaceGuide ability is passed to Yoda through the config below; an exception
            // here is only printed and the config is still built.
            yodaAbility.put("ignoreFaceGuide", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YodaConfirmHelper yodaConfirmHelper = new YodaConfirmHelper(activity);

        final YodaSdkConfig yodaSdkConfig = YodaSdkConfig.create().setAbility(yodaAbility);
        yodaSdkConfig.title = activity.getResources().getString(R.string.passport_confirm_title);

        // getYodaStyle returns -1 when no style applies, in which case the config keeps its
        // default style.
        int resourceId = YodaStyleUtils.getYodaStyle(activity, 2);
        if (resourceId != -1) {
            yodaSdkConfig.style = resourceId;
        }
        yodaConfirmHelper.businessUIConfig = yodaSdkConfig;

        yodaConfirmHelper.confirm(faceLoginApplyResult.requestCode, new YodaResponseListener() {

            @Override
            public void onYodaResponse(final String action, final String requestCode) {
                LoadingHelper.getInstance().updateState(activity, 1);

                //过验证回来再发起登录
                if (!TextUtils.isEmpty(requestCode)) {
                    FaceVerificationReport.reportFaceVerificationSuccess();
                } else {
                    FaceVerificationReport.reportFaceVerificationFailed(-999, "人脸验证无responseCode", "face_verification_no_response_code");
                }

                // The ticket from the apply result becomes faceLogin's token, while action and
                // requestCode fill its name and id-card parameters.
                faceLogin(faceLoginApplyResult.ticket, action, requestCode, sceneInfo);
            }

            @Override
            public void onCancel(String action) {
                // Cancelling is reported to the page with code 0.
                FaceVerificationReport.reportFaceVerificationFailed(0, "人脸验证取消", "face_verification_cancel");
                baseCallbackError(0, "人脸验证取消");
                BabelLogger.addLog("人脸验证取消");
            }

            @Override
            public void onError(String error, com.meituan.android.yoda.retrofit.Error error1) {
                // Without an error object the code falls back to -999 and the message to the
                // default text.
                int errorCode = error1 != null ? error1.code : -999;
                String errorMsg = error1 != null ? error1.message : "人脸验证失败";
                LoadingHelper.getInstance().updateState(activity, errorCode);

                FaceVerificationReport.reportFaceVerificationFailed(errorCode, errorMsg, "face_verification_failed");
                baseCallbackError(errorCode, errorMsg);
                BabelLogger.addLog("人脸验证失败" + errorCode);
            }
        });
    }

    /**
     * Last step: exchanges the ticket and verification values for a User; success goes to
     * loginSuccess and the other paths report to the page.
     */
    private void faceLogin(final String token, String name, String idcard, final SceneInfo sceneInfo) {
        FragmentActivity fragmentActivity = getActivity();
        if (null == fragmentActivity) {
            return;
        }
        RequestBase requestBase = new RequestBase();
        Call<User> call = ApiServiceFactory.getFaceApi().faceLogin(requestBase.getFieldMap(), token, name, idcard, ApiServiceFactory.getExtraParam());

        final FragmentActivity finalFragmentActivity = fragmentActivity;
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.call = call;
        requestBuilder.fragmentManager = fragmentActivity.getSupportFragmentManager();
        requestBuilder.listener = new PassportVerifyCallback<User>(fragmentActivity, sceneInfo) {
            @Override
            public void onVerifyResponse(Call<User> call, Response<User> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {

                    // Both LoadingHelper reports get result 1 before the login is completed.
                    LoadingHelper.getInstance().reportResult(finalFragmentActivity, 1, "face_login", "login");
                    LoadingHelper.getInstance().reportLoginResult(finalFragmentActivity, "face_login", "login", 1);
                    FaceLoginReport.reportFaceLoginSuccess();

                    loginSuccess(response.body());
                } else {
                    // An empty or unsuccessful response is reported as -999 to both LoadingHelper
                    // reports and as an empty-response error to the page.
                    LoadingHelper.getInstance().reportResult(finalFragmentActivity, -999, "face_login", "login");
                    LoadingHelper.getInstance().reportLoginResult(finalFragmentActivity, "face_login", "login", -999);
                    ApiException apiException = ApiErrors.createEmptyResponseError();
                    //直接失败，不弹toast提示
                    FaceLoginReport.reportFaceLoginFailed(apiException);
                    callbackError(apiException);
                }
            }

            @Override
            public void showError(Call<User> call, @NonNull ApiException e) {
                callbackError(e);
                ToastUtils2.show(null, finalFragmentActivity, e.getMessage());
                FaceLoginReport.reportFaceLoginFailed(e);
            }

            @Override
            public void onApiError(Call<User> call, @NonNull ApiException e) {

                int loginCode;
                // Only the login-result report treats 101157 as 1; reportResult still gets the raw
                // code. For example, code 101157 gives reportResult(101157) and
                // reportLoginResult(1), while any other code c is passed as c to both.
                if (e.code == 101157) {    //这个特殊处理了，不算失败
                    loginCode = 1;
                } else {
                    loginCode = e.code;
                }
                LoadingHelper.getInstance().reportResult(finalFragmentActivity, e.code, "face_login", "login");
                LoadingHelper.getInstance().reportLoginResult(finalFragmentActivity, "face_login", "login", loginCode);
                super.onApiError(call, e);

            }

            @Override
            public void onYodaSuccess(@NonNull ApiException e, String modifyName, String modifyIdCard, String modifyToken) {
                // Only code 101157 continues after Yoda: LoginHandler.verifyLogin runs with the
                // returned token, name and id card, and its result arrives in ticketLoginCallback.
                // Other codes do nothing here.
                if (e.code == 101157) {
                    //验证通过后再发起登录
                    LoginHandler loginHandler = new LoginHandler(getActivity(), ticketLoginCallback);
                    loginHandler.verifyLogin(modifyToken, modifyName, modifyIdCard);
                }
            }

            @Override
            public void onYodaError(@NonNull ApiException e, String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                super.onYodaError(e, requestCode, error);
                baseCallbackError(error != null ? error.code : -999, error != null ? error.message : "unKnow_exception");
            }

            @Override
            public void onFail(@NonNull ApiException e) {
                super.onFail(e);
                ApiException exception = ApiErrors.createCancelError(e);
                callbackError(exception);
            }
        };
        requestBuilder.execute();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 is handled; other codes go to the superclass alone.
        if (requestCode == 10001) {
            Activity activity = getActivity();
            if (null == activity) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra(KEY_NEXT_FOR_WHAT, VALUE_SHOULD_CLOSE_LOGIN_ACTIVITY);
            activity.setResult(Activity.RESULT_OK, intent);

            //清掉token
            OtherLoginManager.getInstance().clear();
            activity.finish();
        }
    }

    /**
     * Shared end of both login routes: faceLogin's direct success and ticketLoginCallback.
     */
    private void loginSuccess(@NonNull User user) {
        FragmentActivity fragmentActivity = getActivity();
        if (null == fragmentActivity) {
            return;
        }

        LoadingHelper.getInstance().setFlowName((String) null);

        LoginUtils.login(user, fragmentActivity, 800, 800, false);

        User user1 = user;
        Map<String, String> urlParams = new HashMap<>();
        // The ticket from the logged-in user and a closekey of "loginSuccess" are passed with the
        // URL below.
        urlParams.put("ticket", user1.ticket);
        urlParams.put("closekey", "loginSuccess");

        // The JS success callback is sent before Utils.a is called with the activity, the URL and
        // these parameters.
        jsCallback();
        Utils.a(fragmentActivity, "https://mtaccount.meituan.com/user/other-login", urlParams);

    }


    /**
     * Sends the exception's code and message to the page through baseCallbackError.
     */
    private void callbackError(@NonNull ApiException e) {
        baseCallbackError(e.code, e.getMessage());
    }

    /**
     * Every error path in this handler ends here, so the LoadingHelper flow name is reset before
     * the JS error is sent.
     */
    private void baseCallbackError(int code, String message) {
        LoadingHelper.getInstance().setFlowName((String) null);

        KNBJsErrorInfo error = new KNBJsErrorInfo(code, message);
        jsCallbackError(error);
    }
}
