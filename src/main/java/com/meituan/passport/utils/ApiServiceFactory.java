package com.meituan.passport.utils;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.BaseData;
import com.meituan.passport.pojo.ChangeMobileCheckData;
import com.meituan.passport.pojo.ResetTokenData;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.pojo.response.FaceLoginApplyResult;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Stand-in for the passport sign-in server API. The sign-in servers are not part of this build,
 * so no endpoint is called: every call of the returned services fails with an IOException
 * "sign-in service unavailable", which reaches the callers through their failure path
 * (Callback.onFailure, execute() throwing, or Observable.error).
 */
public final class ApiServiceFactory {

    /** Account calls of the passport server. */
    public interface PassportApi {
        Call<YodaResult> bindGetMobile(Map<String, Object> fields, String uuid, String token, String ticket);

        Call<User> verifyLoginCall(Map<String, Object> fields, String authCode, String userName, String verifyCode,
                                   Map<String, Object> commonParam);

        Call<ChangeMobileCheckData> checkChangeMobile(String token, String scene);

        Call<BaseData> clickChangeMobileWindowBtn(String token, String intention, String scene);

        Call<ResetTokenData> reportLogoutInfo(String token, String deviceId, Map<String, Object> fields);
    }

    /** Operator (one-key) logins of the passport server. */
    public interface OneKeyApi {
        Observable<User> chinamobileLogin(String phone, String onekeyPlatform, String platform, String token,
                                          String yodaCode, String yodaConfirmResult, String validateData,
                                          Map<String, Object> fields);

        Observable<User> chinatelecomLogin(String phone, String onekeyPlatform, String platform, String token,
                                           String yodaCode, String yodaConfirmResult, String validateData,
                                           Map<String, Object> fields);

        Observable<User> chinaunicomLoginV2(String phone, String ticket, String encryptedPhone, String onekeyPlatform,
                                            String platform, String token, String yodaCode, String yodaConfirmResult,
                                            String validateData, Map<String, Object> fields);
    }

    /** Face login of the passport server. */
    public interface FaceApi {
        Call<FaceLoginApplyResult> faceLoginApply(Map<String, Object> fields, String token, String name, String idcard,
                                                  Map<String, Object> extraParam);

        Call<User> faceLogin(Map<String, Object> fields, String token, String name, String idcard,
                             Map<String, Object> extraParam);
    }

    private static PassportApi apiService;
    private static OneKeyApi service;
    private static FaceApi faceApi;

    private ApiServiceFactory() {
    }

    public static synchronized PassportApi getApiService() {
        if (apiService == null) {
            apiService = create(PassportApi.class);
        }
        return apiService;
    }

    public static synchronized OneKeyApi getService() {
        if (service == null) {
            service = create(OneKeyApi.class);
        }
        return service;
    }

    public static synchronized FaceApi getFaceApi() {
        if (faceApi == null) {
            faceApi = create(FaceApi.class);
        }
        return faceApi;
    }

    public static String getUuid() {
        return GetUUID.getInstance().getUUID(ContextHolder.getContext());
    }

    /** The device is known to the server by the app's uuid. */
    public static String getDeviceId() {
        return getUuid();
    }

    /** The alias that the push (Pike) channel registers under: the device's uuid. */
    public static String getAlias() {
        return getUuid();
    }

    public static String getToken() {
        return UserCenter.getInstance(ContextHolder.getContext()).getToken();
    }

    /** Parameters that every passport request carries. */
    public static Map<String, Object> getCommonParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", getUuid());
        return params;
    }

    public static Map<String, Object> getExtraParam() {
        return getCommonParam();
    }

    @SuppressWarnings("unchecked")
    private static <S> S create(final Class<S> api) {
        return (S) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return api.getSimpleName() + "(stand-in)";
                    }
                }
                String name = method.getName();
                if (method.getReturnType() == Observable.class) {
                    return Observable.error(unavailable(name));
                }
                return new UnavailableCall<>(name);
            }
        });
    }

    /** The failure a sign-in call that the absent server would answer reports to its callback. */
    public static ApiException unavailableError(String name) {
        return new ApiException("sign-in service unavailable (" + name + ")", ApiErrors.CODE_ERROR, ApiErrors.TYPE_NO_TYPE);
    }

    private static IOException unavailable(String name) {
        return new IOException("sign-in service unavailable (" + name + ")");
    }

    /** A call that the absent server never answers: it fails on execute() and on enqueue(). */
    private static final class UnavailableCall<T> implements Call<T> {
        private final String name;
        private boolean executed;
        private volatile boolean canceled;

        UnavailableCall(String name) {
            this.name = name;
        }

        @Override
        public Response<T> execute() throws IOException {
            markExecuted();
            throw unavailable(name);
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            if (callback == null) {
                throw new NullPointerException("callback == null");
            }
            markExecuted();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(UnavailableCall.this, unavailable(name));
                }
            });
        }

        private synchronized void markExecuted() {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new UnavailableCall<>(name);
        }

        /** No request is ever built for the absent server. */
        @Override
        public Request request() {
            return null;
        }
    }
}
