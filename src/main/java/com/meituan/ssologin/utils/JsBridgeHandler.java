package com.meituan.ssologin.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.ssologin.biz.impl.LoginBizImpl;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.entity.request.CheckTodoRequest;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.YodaCodeResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.activity.CommonWebViewActivity;
import com.meituan.ssologin.view.activity.JTLoginActivity;
import com.meituan.ssologin.view.activity.VerifyAccountAndPhoneActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridgeHandler {

    /**
     * Supplies the risk context for requests and receives toasts and setResult calls; once it is
     * finishing, invokeJs stops posting scripts.
     */
    public CommonWebViewActivity activity;
    public WebView webView;
    /**
     * Every request adds its subscription here in onStart.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    public static final String SCHEME = "mtsso";
    public static String HOST = "www.sso.example";
    public static String SCHEME_SEPARATOR = "://";

    public static String BASE_URL = SCHEME + SCHEME_SEPARATOR + HOST + File.separator;
    public static final String CLOSE_URL = BASE_URL + "close";
    public static final String VERIFY_YODA_URL = BASE_URL + "verify/yoda";
    public static final String ASSOCIATE_ASSIST_URL = BASE_URL + "associate/assist";
    public static final String CHECK_TODO_URL = BASE_URL + "check/todo";
    public static final String PASSPORT_LOGIN_URL = BASE_URL + "passport/login";

    public String CALLBACK_PARAM = "cb";

    public JsBridgeHandler(CommonWebViewActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * @param url 拦截到的url
     * @return 是否拦截
     */
    public final boolean handleUrl(String url) {
        boolean intercept = false;
        try {
            String path = url.split("\\?")[0];
            Uri uri = Uri.parse(url);
            if (VERIFY_YODA_URL.equals(path)) {
                String account = uri.getQueryParameter("account");
                // Start time for the timing report sent with each outcome, taken from the uptime
                // clock so wall-clock changes do not skew it.
                final long startTime = SystemClock.uptimeMillis();
                new LoginBizImpl().getYodaCode(account, CommonUtils.getRiskRuleLoginContext(activity))
                        .compose(RxHelper.singleModeThread(activity))
                        .subscribe(new KNetObserver<YodaCodeResponse>() {
                            @Override
                            public void onStart(io.reactivex.disposables.Disposable d) {
                                // Registering the subscription lets disposeAll cancel it; once
                                // disposables has been disposed, RxJava disposes any subscription
                                // added afterwards immediately.
                                disposables.add(d);
                            }

                            @Override
                            public void onResult(YodaCodeResponse data) {
                                handleResponse(data);
                            }

                            @Override
                            public void onFailure(String message) {
                                // A network failure reports the fixed value 3 where handleResponse
                                // reports the server code, and the page still gets a FAILURE reply
                                // with a fixed message.
                                LoginEventTracker.reportTiming("sso_get_request_code", 3, startTime);
                                invokeJs(getCallbackName(url), buildResponseWithMsg(ApiCodes.ResultCode.FAILURE, "\u7f51\u7edc\u5f02\u5e38", null));
                            }

                            private void handleResponse(YodaCodeResponse response) {
                                LoginEventTracker.reportTiming("sso_get_request_code", response.getCode(), startTime);
                                // Only CODE_OK goes on to the confirmation, which starts with the
                                // request code from the response data; each of its callbacks
                                // answers the cb callback taken from the original URL.
                                if (response.getCode() == ApiCodes.CODE_OK) {
                                    try {
                                        YodaConfirm.getInstance(activity, new YodaResponseListener() {

                                            @Override
                                            public void onYodaResponse(String requestCode, String result) {
                                                // With requestCode r and result x, the reply holds
                                                // requestCode r, responseCode x and rescode 1, the
                                                // last added by buildResponseWithObject; if a put
                                                // throws, the reply is still sent with whatever keys
                                                // were already added.
                                                JSONObject object = new JSONObject();
                                                try {
                                                    object.put("requestCode", requestCode);
                                                    object.put("responseCode", result);
                                                } catch (Exception e) {
                                                    CommonUtils.logException(e);
                                                }
                                                invokeJs(getCallbackName(url), buildResponseWithObject(ApiCodes.ResultCode.SUCCESS, object));
                                                CommonUtils.logMessage("JsBridge", "onYodaResponse:" + requestCode + "-" + result);
                                                CommonUtils.logMessage("JsBridge", "onYodaResponse:" + requestCode + "-" + result);
                                            }

                                            @Override
                                            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                                                // error.message may be null, in which case putOpt
                                                // leaves msg out and the page sees only rescode -1.
                                                invokeJs(getCallbackName(url), buildResponseWithMsg(ApiCodes.ResultCode.FAILURE, error.message, null));
                                                CommonUtils.logMessage("JsBridge", "onError:" + requestCode + "---" + error.message);
                                                CommonUtils.logMessage("JsBridge", "onError:" + requestCode + "---" + error.message);
                                            }

                                            @Override
                                            public void onCancel(String requestCode) {
                                                invokeJs(getCallbackName(url), buildResponseWithMsg(ApiCodes.ResultCode.FAILURE, "\u5df2\u53d6\u6d88", null));
                                                CommonUtils.logMessage("JsBridge", "onCancel:" + requestCode);
                                                CommonUtils.logMessage("JsBridge", "onCancel:" + requestCode);
                                            }
                                        }).startConfirm(response.getData().getRequestCode());
                                    } catch (Exception e) {
                                        // Any exception while starting the confirmation, including
                                        // a missing data object, is reported with the fixed value
                                        // 2 after the server-code report above, so this path is
                                        // timed twice; the page gets FAILURE with the exception
                                        // message.
                                        LoginEventTracker.reportTiming("sso_get_request_code", 2, startTime);
                                        CommonUtils.logException(e);
                                        invokeJs(getCallbackName(url), buildResponseWithMsg(ApiCodes.ResultCode.FAILURE, e.getMessage(), null));
                                    }
                                } else {
                                    invokeJs(getCallbackName(url), buildResponseWithMsg(ApiCodes.ResultCode.FAILURE, response.getMsg(), null));
                                    CommonUtils.logMessage("JsBridge", "getYodaCode code=" + response.getCode());
                                    CommonUtils.logMessage("JsBridge", "getYodaCode code=" + response.getCode());
                                }
                            }
                        });
                // Set as soon as the request is subscribed; the reply reaches the page later
                // through invokeJs, after handleUrl has already returned true.
                intercept = true;
            } else if (ASSOCIATE_ASSIST_URL.equals(path)) {
                try {
                    String status = uri.getQueryParameter("status");
                    String msg = uri.getQueryParameter("msg");
                    // With status 1 and no assist info, the activity returns RESULT_OK with the
                    // status extra and finishes. With status 1 and assist info present,
                    // startAsistLogin runs and control still falls through to RESULT_CANCELED and
                    // finish below. Any other or missing status only shows msg, when it is
                    // non-empty, before the same cancel.
                    if ("1".equals(status)) {
                        if (activity.getAsistInfo() == null) {
                            Intent intent = new Intent();
                            intent.putExtra("status", status);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            return true;
                        }
                        activity.startAsistLogin();
                    } else {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.showToast(activity, msg, Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
                // Reached on every path except the early return, including after exceptions caught
                // above, so an error still cancels and finishes the activity.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                intercept = true;
            } else if (PASSPORT_LOGIN_URL.equals(path)) {
                try {
                    String status = uri.getQueryParameter("status");
                    String msg = uri.getQueryParameter("msg");
                    String token = uri.getQueryParameter("token");
                    // Only status 1 returns RESULT_OK, carrying the token extra as read, which is
                    // null if the URL has no token; any other status shows msg and falls through
                    // to the cancel below.
                    if ("1".equals(status)) {
                        Intent intent = new Intent();
                        intent.putExtra("token", token);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        return true;
                    } else {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.showToast(activity, msg, Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                intercept = true;
            } else if (CHECK_TODO_URL.equals(path)) {
                try {
                    String status = uri.getQueryParameter("status");
                    CommonUtils.logMessage("JsBridge", "CHECK_TODO status=" + status);
                    String msg = uri.getQueryParameter("msg");
                    String lt = uri.getQueryParameter("lt");
                    String st = uri.getQueryParameter("st");
                    if ("1".equals(status)) {
                        final long startTime = SystemClock.uptimeMillis();
                        CheckTodoRequest request = new CheckTodoRequest(lt, st, CommonUtils.getRiskRuleLoginContext(activity));
                        new LoginBizImpl().checkTodo(request)
                                .compose(RxHelper.singleModeThread(activity))
                                .subscribe(new KNetObserver<LoginResponse>() {
                                    @Override
                                    public void onStart(io.reactivex.disposables.Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onResult(final LoginResponse response) {
                                        handleResponse(response);
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        LoginEventTracker.reportTiming("sso_get_token_by_code", 3, startTime);
                                        ToastUtils2.showToast(activity, message, Toast.LENGTH_LONG);
                                    }

                                    private void handleResponse(final LoginResponse response) {
                                        // On CODE_OK the login data is serialized to JSON and
                                        // handed to SsoLoginUtils.startLogin; otherwise the server
                                        // msg is shown.
                                        LoginEventTracker.reportTiming("sso_get_token_by_code", response.getCode(), startTime);
                                        try {
                                            CommonUtils.logMessage("JsBridge", "checkTodoLogin code=" + response.getCode());
                                            if (response.getCode() == ApiCodes.CODE_OK) {
                                                String loginData = SsoLoginUtils.loginDataToJson(response.getData());
                                                SsoLoginUtils.startLogin(activity, loginData);
                                            } else {
                                                ToastUtils2.showToast(activity, response.getMsg(), Toast.LENGTH_LONG);
                                            }
                                        } catch (Exception e) {
                                            // An exception during serialization or startLogin is
                                            // reported a second time, with 2, and shows the server
                                            // msg.
                                            LoginEventTracker.reportTiming("sso_get_token_by_code", 2, startTime);
                                            CommonUtils.logException(e);
                                            ToastUtils2.showToast(activity, response.getMsg(), Toast.LENGTH_LONG);
                                        }
                                    }
                                });
                    } else {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.showToast(activity, msg, Toast.LENGTH_LONG);
                        }
                        // After the msg toast, SSOConfig.getToastStyle() picks the next screen: 1
                        // opens JTLoginActivity, 2 opens the SMS login of
                        // VerifyAccountAndPhoneActivity, and any other value opens nothing.
                        if (SSOConfig.getToastStyle() == 1) {
                            JTLoginActivity.startLogin(activity, "");
                        } else if (SSOConfig.getToastStyle() == 2) {
                            VerifyAccountAndPhoneActivity.startSmsLogin2(activity, "");
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
                intercept = true;
            }
        } catch (Throwable e) {
            // Catches anything the branches let through, such as a throw while building or
            // subscribing the yoda request, and returns intercept as it stood, which is false if
            // the branch had not reached its assignment.
            CommonUtils.logException(e);
        }
        return intercept;
    }

    /**
     * 清除所有网络请求
     */
    private void disposeAll() {
        if (disposables != null) {
            // After this the container cannot be reused: RxJava disposes any later addition at
            // once, so requests made afterwards are cancelled in onStart.
            disposables.dispose();
        }
    }

    public final String getCallbackName(String url) {
        try {
            // Returns null when cb is absent or parsing throws; invokeJs then returns without
            // posting, so the page receives no reply.
            return Uri.parse(url).getQueryParameter("cb");
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return null;
    }

    private String buildResponseWithMsg(int rescode, String msg, JSONObject jsonobj) {
        try {
            // Adds rescode and msg to jsonobj, or to a new object when it is null, changing the
            // object passed in. putOpt skips a null msg, so (-1, null, null) gives only rescode
            // -1, while (-1, x, null) gives rescode -1 and msg x.
            if (jsonobj == null) jsonobj = new JSONObject();
            jsonobj.putOpt("rescode", rescode);
            jsonobj.putOpt("msg", msg);
            return jsonobj.toString();
        } catch (JSONException e) {
            CommonUtils.logException(e);
        }
        return String.format("{\"rescode\":%d}", ApiCodes.ResultCode.FAILURE);
    }

    private String buildResponseWithObject(int rescode, JSONObject jsonobj) {
        try {
            if (jsonobj == null) jsonobj = new JSONObject();
            jsonobj.putOpt("rescode", rescode);
            return jsonobj.toString();
        } catch (JSONException e) {
            CommonUtils.logException(e);
        }
        return String.format("{\"rescode\":%d}", ApiCodes.ResultCode.FAILURE);
    }

    public final void invokeJs(final String name, final String result) {
        CommonUtils.logMessage("JsBridge", "++++++" + result);
        // 结果作为转义后的字符串字面量传入，避免拼接进脚本
        final String script = "javascript:" + name + "(" + JSONObject.quote(result) + ")";
        if (activity.isFinishing()) return;
        if (TextUtils.isEmpty(name)) return;
        // The name must start with a letter, _ or $ and continue with word characters, $ or dots,
        // so onCode and app.cb pass while fn() or 1cb are dropped without a reply. The finishing
        // check runs at call time, not when the posted task runs.
        if (!name.matches("[A-Za-z_$][\\w$.]*")) return;
        // Posting queues loadUrl on the WebView's thread, so invokeJs can be called from the Yoda
        // callbacks or any other thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl(script);
                } catch (Exception e) {
                    CommonUtils.logMessage("JsBridge", "invokeJs error message:" + e.getMessage());
                    CommonUtils.logException(e);
                }
            }
        });
    }

}
