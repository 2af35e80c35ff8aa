package com.meituan.peisong.paotui.thirdparty.b;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.net.utils.CommonInterceptor;
import com.meituan.peisong.paotui.capture.AppEnvironment;
import com.meituan.peisong.paotui.capture.ReportAlarmService;
import com.meituan.peisong.paotui.capture.ServerConfig;
import com.meituan.peisong.paotui.capture.quick.ApiResponse;
import com.meituan.peisong.paotui.capture.quick.BaseHttpClient;
import com.meituan.peisong.paotui.capture.quick.CheckLoginResult;
import com.meituan.peisong.paotui.capture.quick.LoginResult;
import com.meituan.peisong.paotui.capture.quick.NetworkException;
import com.meituan.peisong.paotui.capture.quick.NotLoggedInException;
import com.meituan.peisong.paotui.capture.quick.OrderListResult;
import com.meituan.peisong.paotui.capture.quick.QuickInterceptor;
import com.meituan.peisong.paotui.capture.quick.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

public class BaiduHttp extends BaseHttpClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BaiduHttp instance;
    private OkHttpClient httpClient;
    private Map<String, Object> deviceParams;
    private String cachedDeviceId;
    private Context appContext;
    private static SimpleDateFormat DATE_FORMAT;
    private DateFormat dateFormat;
    public SimpleDateFormat dayFormat;
    private BaiduOrderApi orderApi;
    private BaiduAccountApi accountApi;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "249d5982a4e20bd45d04d37196c5d381", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "249d5982a4e20bd45d04d37196c5d381", new Class[0], Void.TYPE);
        } else {
            DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    }

    private static <T> T parseResponse(Call call, Response<T> response) {
        if (PatchProxy.isSupport(new Object[]{call, response}, null, changeQuickRedirect, true, "7f0b72016577469a029d17a3971d8bf8", 4611686018427387904L, new Class[]{Call.class, Response.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{call, response}, null, changeQuickRedirect, true, "7f0b72016577469a029d17a3971d8bf8", new Class[]{Call.class, Response.class}, Object.class);
        }
        if (!response.isSuccessful() || response.body() == null) {
            AppLog.error("BHttp", call.request().url().toString(), "http code=>" + response.code());
            throw new NetworkException("网路请求失败，请稍后重试");
        }
        T body = response.body();
        if (body instanceof ApiResponse) {
            reportIfNeeded(call, (ApiResponse) body);
        }
        return response.body();
    }

    private BaiduHttp(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "69cddbdfa0bb487ff071b4d4fcf7c1fc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "69cddbdfa0bb487ff071b4d4fcf7c1fc", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.dayFormat = new SimpleDateFormat("yyyyMMdd");
        this.appContext = context.getApplicationContext();
        this.dateFormat = DATE_FORMAT;
    }

    public static BaiduHttp getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f153ea51b6cff1e0f4aa516a9538c74e", 4611686018427387904L, new Class[]{Context.class}, BaiduHttp.class)) {
            return (BaiduHttp) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f153ea51b6cff1e0f4aa516a9538c74e", new Class[]{Context.class}, BaiduHttp.class);
        }
        if (instance == null) {
            instance = new BaiduHttp(context);
        }
        return instance;
    }

    // Built once and reused as the query parameters of order list requests.
    private Map<String, Object> deviceParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3600837ee6c00470c7d72bac67c69a8", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3600837ee6c00470c7d72bac67c69a8", new Class[0], Map.class);
        }
        if (this.deviceParams == null || this.deviceParams.isEmpty()) {
            this.deviceParams = new LinkedHashMap();
            this.deviceParams.put("cuid", UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "") + "|" + cuid());
            this.deviceParams.put("os_ver", Build.VERSION.RELEASE);
            this.deviceParams.put("device_id", deviceId(this.appContext));
            this.deviceParams.put("display", "json");
            this.deviceParams.put("app_ver", "2.9.7");
            this.deviceParams.put("channel", "mobile");
            this.deviceParams.put("serv_ver", "2.9.7");
            this.deviceParams.put("from", "android");
            this.deviceParams.put("platform", Build.DEVICE.replace(" ", "_"));
        }
        return this.deviceParams;
    }

    private BaiduOrderApi orderApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d8bf6e0fe9636cd596d8ef241cef0f1", 4611686018427387904L, new Class[0], BaiduOrderApi.class)) {
            return (BaiduOrderApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d8bf6e0fe9636cd596d8ef241cef0f1", new Class[0], BaiduOrderApi.class);
        }
        if (this.orderApi == null) {
            String baseUrl = ServerConfig.getInstance().getOrderBaseUrl();
            if (TextUtils.isEmpty(baseUrl)) {
                throw new NotLoggedInException();
            }
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new BaiduTypeAdapterFactory()).create();
            this.orderApi = new Retrofit.Builder().callFactory(OkHttp3CallFactory.create(okHttpClient())).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).addInterceptor(CommonInterceptor.getInstance()).build().create(BaiduOrderApi.class);
        }
        return this.orderApi;
    }

    private BaiduAccountApi accountApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cfd7e49a4135d4b147bc491e3e6064b", 4611686018427387904L, new Class[0], BaiduAccountApi.class)) {
            return (BaiduAccountApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cfd7e49a4135d4b147bc491e3e6064b", new Class[0], BaiduAccountApi.class);
        }
        if (this.accountApi == null) {
            String baseUrl = ServerConfig.getInstance().getAccountBaseUrl();
            if (TextUtils.isEmpty(baseUrl)) {
                throw new NotLoggedInException();
            }
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new BaiduTypeAdapterFactory()).create();
            this.accountApi = new Retrofit.Builder().callFactory(OkHttp3CallFactory.create(okHttpClient())).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).addInterceptor(CommonInterceptor.getInstance()).build().create(BaiduAccountApi.class);
        }
        return this.accountApi;
    }

    private Map<String, Object> commonParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5713e9507f41fd6f89ee781de59e51f", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5713e9507f41fd6f89ee781de59e51f", new Class[0], Map.class);
        }
        Map<String, Object> linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("cuid", cuid());
        linkedHashMap.put("platform", "crm");
        linkedHashMap.put("channel", "android");
        linkedHashMap.put("os", Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT);
        linkedHashMap.put("sv", "1.3.0");
        linkedHashMap.put("av", "3.1.3, 313");
        linkedHashMap.put("model", Build.MODEL.replace(' ', '_'));
        linkedHashMap.put("screen", ScreenUtils.getScreenWidth(this.appContext) + "*" + ScreenUtils.getScreenHeight(this.appContext));
        return linkedHashMap;
    }

    private Map<String, Object> baseParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98d273a44e45544dceda9434b5e5a88e", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98d273a44e45544dceda9434b5e5a88e", new Class[0], Map.class);
        }
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("cuid", randomCuid());
        hashMap.put("os_ver", Build.VERSION.RELEASE);
        hashMap.put("device_id", deviceId(this.appContext));
        hashMap.put("display", "json");
        hashMap.put("app_ver", "2.9.7");
        hashMap.put("channel", "mobile");
        hashMap.put("serv_ver", "2.9.7");
        hashMap.put("from", "android");
        hashMap.put("platform", Build.DEVICE.replace(" ", "_"));
        return hashMap;
    }

    // Base64-encodes the password and reverses the result.
    private String encodePassword(String password) {
        if (PatchProxy.isSupport(new Object[]{password}, this, changeQuickRedirect, false, "9eeab91b7b947e9101b06ac3b450a283", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{password}, this, changeQuickRedirect, false, "9eeab91b7b947e9101b06ac3b450a283", new Class[]{String.class}, String.class);
        }
        try {
            if (TextUtils.isEmpty(password)) {
                return "";
            }
            String encodeToString = Base64.encodeToString(password.getBytes("utf-8"), 1);
            StringBuilder stringBuilder = new StringBuilder();
            for (int length = encodeToString.length() - 1; length >= 0; length--) {
                stringBuilder.append(encodeToString.charAt(length));
            }
            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Returns the stored 15-digit cuid, creating and saving one on first use.
    private String cuid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d5bdf025714b322091b6d0f4c294bca", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d5bdf025714b322091b6d0f4c294bca", new Class[0], String.class);
        }
        SharedPreferences preferences = AppEnvironment.getPreferences();
        String string = preferences.getString("SP_KEY_CUID", null);
        if (TextUtils.isEmpty(string)) {
            StringBuilder stringBuilder = new StringBuilder();
            Random random = new Random();
            for (int i = 0; i < 15; i++) {
                stringBuilder.append(random.nextInt(10));
            }
            string = stringBuilder.toString();
            preferences.edit().putString("SP_KEY_CUID", string).apply();
        }
        return string;
    }

    private String randomCuid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa7e46d1ee830ea702aebba10bf77277", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa7e46d1ee830ea702aebba10bf77277", new Class[0], String.class);
        }
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "") + "|" + cuid();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private String deviceId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ac2afc3c6c74bb63e9d3b398f7e1ee38", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ac2afc3c6c74bb63e9d3b398f7e1ee38", new Class[]{Context.class}, String.class);
        } else if (this.cachedDeviceId != null) {
            return this.cachedDeviceId;
        } else {
            String str = "unknown";
            try {
                this.cachedDeviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
                return this.cachedDeviceId == null ? str : this.cachedDeviceId;
            } catch (Exception e) {
                return str;
            }
        }
    }

    // Reports responses whose non-zero code is not one of the known codes.
    private static void reportIfNeeded(Call call, ApiResponse apiResponse) {
        if (PatchProxy.isSupport(new Object[]{call, apiResponse}, null, changeQuickRedirect, true, "94e195388103ee516d68c02d5c15bdf4", 4611686018427387904L, new Class[]{Call.class, ApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, apiResponse}, null, changeQuickRedirect, true, "94e195388103ee516d68c02d5c15bdf4", new Class[]{Call.class, ApiResponse.class}, Void.TYPE);
        } else if (apiResponse.code != 0) {
            Object matched = null;
            for (int i : BackKeyListener.codes) {
                if (apiResponse.code == i) {
                    matched = 1;
                    break;
                }
            }
            if (matched == null) {
                ReportAlarmService.getInstance().report(call, apiResponse.toString());
            }
        }
    }

    private Observable<ApiResponse<OrderListResult>> orderList(final int pageSize, final int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(20), new Integer(page)}, this, changeQuickRedirect, false, "978b218219632bde348de3e479ac2520", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(20), new Integer(page)}, this, changeQuickRedirect, false, "978b218219632bde348de3e479ac2520", new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        final int size = 20;
        return Observable.create(new Observable.OnSubscribe<ApiResponse<OrderListResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Subscriber<? super ApiResponse<OrderListResult>> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "4aceeb24ba6c0b5f52ec8edeb1ca2025", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "4aceeb24ba6c0b5f52ec8edeb1ca2025", new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                Map<String, Object> linkedHashMap = new LinkedHashMap();
                Calendar instance = Calendar.getInstance();
                instance.add(5, -1);
                linkedHashMap.put("start_time", BaiduHttp.this.dateFormat.format(instance.getTime()));
                linkedHashMap.put("is_asap", "");
                linkedHashMap.put("end_time", BaiduHttp.this.dateFormat.format(new Date()));
                linkedHashMap.put("cancel_reason_status", "");
                linkedHashMap.put("ak", "");
                linkedHashMap.put("pay_type", "");
                linkedHashMap.put("sn", "");
                if (!AppEnvironment.debug) {
                    linkedHashMap.put("order_status", "5");
                }
                linkedHashMap.put("keyword", "");
                linkedHashMap.put("page_size", Integer.valueOf(size));
                linkedHashMap.put("page", Integer.valueOf(page));
                Call<ApiResponse<OrderListResult>> orderList = BaiduHttp.this.orderApi().getOrderList(linkedHashMap, BaiduHttp.this.deviceParams());
                Response response = BaiduHttp.this.execute(orderList);
                Object parseResponse = BaiduHttp.parseResponse(orderList, response);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext((ApiResponse<OrderListResult>) parseResponse);
                }
            }
        });
    }

    public final Observable<ApiResponse<CheckLoginResult>> checkLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b6978ad483e32c1586a602edd40ff2d", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b6978ad483e32c1586a602edd40ff2d", new Class[0], Observable.class);
        }
        return Observable.create(new Observable.OnSubscribe<ApiResponse<CheckLoginResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Subscriber<? super ApiResponse<CheckLoginResult>> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "45ca3d4f8dbffb645c2bc676721bd0f2", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "45ca3d4f8dbffb645c2bc676721bd0f2", new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                Call<ApiResponse<CheckLoginResult>> checkLogin = BaiduHttp.this.orderApi().checkLogin(BaiduHttp.this.baseParams());
                Response response = BaiduHttp.this.execute(checkLogin);
                Object parseResponse = BaiduHttp.parseResponse(checkLogin, response);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext((ApiResponse<CheckLoginResult>) parseResponse);
                }
            }
        });
    }

    private Observable<ApiResponse<LoginResult>> loginRequest(final String account, final String password, final String captcha, final String token) {
        if (PatchProxy.isSupport(new Object[]{account, password, captcha, token}, this, changeQuickRedirect, false, "79907da93da341305a8f0930357d876b", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{account, password, captcha, token}, this, changeQuickRedirect, false, "79907da93da341305a8f0930357d876b", new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        }
        return Observable.create(new Observable.OnSubscribe<ApiResponse<LoginResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Subscriber<? super ApiResponse<LoginResult>> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "d66d45de41652669b6dc4b99c953b1f2", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "d66d45de41652669b6dc4b99c953b1f2", new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                Map<String, Object> linkedHashMap = new LinkedHashMap();
                linkedHashMap.putAll(BaiduHttp.this.commonParams());
                linkedHashMap.put("account", account);
                linkedHashMap.put("upass", BaiduHttp.this.encodePassword(password));
                linkedHashMap.put("vcode", "");
                linkedHashMap.put("captcha", captcha == null ? "" : captcha);
                linkedHashMap.put("token", token);
                linkedHashMap.put("type", "1");
                Call<ApiResponse<LoginResult>> login = BaiduHttp.this.accountApi().login(linkedHashMap);
                Response response = BaiduHttp.this.execute(login);
                Object parseResponse = BaiduHttp.parseResponse(login, response);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext((ApiResponse<LoginResult>) parseResponse);
                }
            }
        });
    }

    private Observable<Bitmap> captchaBitmap(final String token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, "7e2693e261034609e6cfd8a359326167", 4611686018427387904L, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, "7e2693e261034609e6cfd8a359326167", new Class[]{String.class}, Observable.class);
        }
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Subscriber<? super Bitmap> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "c10813855d327bc7e52b9b7d2065d350", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "c10813855d327bc7e52b9b7d2065d350", new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                Map<String, Object> hashMap = new HashMap();
                hashMap.putAll(BaiduHttp.this.commonParams());
                hashMap.put("token", token);
                Call<ResponseBody> captcha = BaiduHttp.this.accountApi().captcha(hashMap);
                ResponseBody parseResponse = (ResponseBody) BaiduHttp.parseResponse(captcha, BaiduHttp.this.execute(captcha));
                Bitmap decodeStream = BitmapFactory.decodeStream(parseResponse.source());
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(decodeStream);
                }
            }
        });
    }

    private OkHttpClient okHttpClient() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73652f7476b0ced59903fce16cff9103", 4611686018427387904L, new Class[0], OkHttpClient.class)) {
            return (OkHttpClient) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73652f7476b0ced59903fce16cff9103", new Class[0], OkHttpClient.class);
        }
        if (this.httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            com.meituan.metrics.traffic.reflection.c_2.a(builder);
            if (AppEnvironment.debug) {
                builder.sslSocketFactory(AppEnvironment.getSslSocketFactory(), AppEnvironment.getTrustManager());
            }
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.cookieJar(new BaiduCookieJar()).addInterceptor(new CancelListener()).addInterceptor(new QuickInterceptor()).dispatcher(new Dispatcher(AppEnvironment.getExecutor()));
            this.httpClient = builder.build();
        }
        return this.httpClient;
    }

    interface BaiduAccountApi {
        @FormUrlEncoded
        @POST("api/getcaptcha")
        Call<ResponseBody> captcha(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("api/login")
        Call<ApiResponse<LoginResult>> login(@FieldMap Map<String, Object> map);
    }

    interface BaiduOrderApi {
        @Headers({"Cookie2: $Version=1"})
        @POST("crmmobileui/account/v1/checklogin")
        Call<ApiResponse<CheckLoginResult>> checkLogin(@QueryMap Map<String, Object> map);

        @FormUrlEncoded
        @Headers({"Cookie2: $Version=1"})
        @POST("crmmobileui/order/v1/orderlist")
        Call<ApiResponse<OrderListResult>> getOrderList(@FieldMap Map<String, Object> map, @QueryMap Map<String, Object> map2);
    }
}
