/*
 * Carries out the SDK's HTTP requests through RetrofitManager2. post and get build a request from
 * default parameters plus the caller's, send it asynchronously and report through one callback:
 * parsed JSON on success, otherwise a throwable for an HTTP error, parse error or transport
 * failure. createService prefers a service from the extras provider and falls back to
 * RetrofitManager2 when there is no provider or it returns null.
 */
package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.http.IHttpService;
import com.meituan.android.pin.bosswifi.http.KiaRequest;
import com.meituan.android.pin.bosswifi.http.RetrofitManager2;
import com.meituan.android.pin.bosswifi.provider.ExtraProviderManager;
import com.meituan.android.pin.bosswifi.spi.model.IHttpCallback;
import com.meituan.android.pin.bosswifi.spi.model.SpiRequest;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.f;

import org.json.JSONObject;

public class RetrofitSpiImpl implements IRetrofitSpi {
    /**
     * Tag for the request logs written by post and get.
     */
    public static final String LOG_TAG = "dexdrive";

    static {
        Paladin.record(-7499778679783337066L);
    }

    @Override
    public void post(String pathNoQS, SpiRequest parameters, final IHttpCallback httpCallback) {
        // Starts from KiaRequest's default parameters, then adds the caller's; how clashing keys
        // resolve depends on KiaRequest.putAll.
        KiaRequest request = KiaRequest.getDefault();
        request.putAll(parameters);
        LogUtils2.error(LOG_TAG, "post request = " + GsonUtils2.toJson(parameters));
        final String url = pathNoQS;
        RetrofitManager2.getInstance().createService(IHttpService.class)
                .post(url, request).enqueue(new f<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject;
                    // A successful body must be a JSON object; an array, a non-JSON body or a null
                    // body throws, lands in the catch below and reaches onFailure.
                    if (response.isSuccessful()) {
                        jsonObject = new JSONObject(response.body().string());
                        if (httpCallback != null) {
                            // onSuccess runs inside the try, so an exception thrown by the
                            // callback itself is caught and the same callback then also gets
                            // onFailure.
                            httpCallback.onSuccess(jsonObject);
                        }
                        return;
                    }
                    // Non-success responses become a ResponseException carrying the status code
                    // and raw error body, for example a 404 with its page text; a null errorBody
                    // makes the NullPointerException go to onFailure instead.
                    int code = response.code();
                    response.message();
                    String errorBody = response.errorBody().string();
                    if (httpCallback != null) {
                        httpCallback.onFailure(new IHttpCallback.ResponseException(code, errorBody));
                    }
                } catch (Throwable e) {
                    // Catching Throwable rather than Exception means errors such as
                    // OutOfMemoryError while reading the body also reach onFailure.
                    if (httpCallback != null) {
                        httpCallback.onFailure(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Called when no response was produced, such as on a network error; the throwable
                // is passed on unchanged.
                if (httpCallback != null) {
                    httpCallback.onFailure(throwable);
                }
            }
        });
    }

    @Override
    public void get(String pathNoQS, SpiRequest parameters, final IHttpCallback httpCallback) {
        // Same flow as post, differing only in calling the service's get, so changes to response
        // handling need making in both.
        final KiaRequest request = KiaRequest.getDefault();
        request.putAll(parameters);
        LogUtils2.error(LOG_TAG, "get request = " + GsonUtils2.toJson(parameters));
        final String url = pathNoQS;
        RetrofitManager2.getInstance().createService(IHttpService.class)
                .get(url, request).enqueue(new f<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject;
                    if (response.isSuccessful()) {
                        jsonObject = new JSONObject(response.body().string());
                        if (httpCallback != null) {
                            httpCallback.onSuccess(jsonObject);
                        }
                        return;
                    }
                    int code = response.code();
                    response.message();
                    String errorBody = response.errorBody().string();
                    if (httpCallback != null) {
                        httpCallback.onFailure(new IHttpCallback.ResponseException(code, errorBody));
                    }
                } catch (Throwable e) {
                    if (httpCallback != null) {
                        httpCallback.onFailure(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (httpCallback != null) {
                    httpCallback.onFailure(throwable);
                }
            }
        });
    }

    @Override
    public <T> T createService(Class<T> serviceClass, String url) {
        // The extras provider gets the first chance to build the service; a missing provider or a
        // null result falls back to RetrofitManager2 for the given url.
        if (ExtraProviderManager.getInstance().extraProvider != null) {
            T createService = ExtraProviderManager.getInstance().extraProvider.createService(serviceClass, url);
            if (createService != null) {
                return createService;
            }
        }
        return RetrofitManager2.getInstance().createServiceForUrl(serviceClass, url);
    }

    @Override
    public <T> T createService(Class<T> serviceClass, String url, String callUrl) {
        if (ExtraProviderManager.getInstance().extraProvider != null) {
            T createService = ExtraProviderManager.getInstance().extraProvider.createService(serviceClass, url, callUrl);
            if (createService != null) {
                return createService;
            }
        }
        // Same fallback order as above; here the fallback passes an empty string as the third
        // argument.
        return RetrofitManager2.getInstance().createServiceWithCallUrl(serviceClass, url, "", callUrl);
    }

}
