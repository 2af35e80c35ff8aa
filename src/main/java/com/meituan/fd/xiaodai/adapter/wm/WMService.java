/*
 * Adapts a Retrofit HTTP client to the IService request interface. The constructor builds one
 * Retrofit instance on a URL-connection call factory, with a Gson converter and the given
 * interceptors, then creates the Service proxy that each request method uses. POST, GET and upload
 * calls expect an ApiResponseExtend wrapper around a JSON object, and all three go through
 * customReq, which turns the data field into the caller's class or reports an error. Downloads
 * skip that wrapper and hand the raw body stream to the callback. Each callback is dropped when
 * the activity is null or finishing.
 */
package com.meituan.fd.xiaodai.adapter.wm;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.fd.xiaodai.adapter.CallBack;
import com.meituan.fd.xiaodai.adapter.IService;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class WMService implements IService {

    //host
    private String host;
    //log tag
    private String TAG = getClass().getSimpleName();
    //gson
    private Gson gson = new Gson();
    /**
     * Both fields are public, and service is built from retrofit, so service is only usable once
     * initRetrofit has run.
     */
    public Service service = null;
    public Retrofit retrofit = null;

    public WMService(String host,
                     List<Interceptor> interceptors) {
        this.host = host;
        // The order matters: createService reads the retrofit field, so calling it before
        // initRetrofit would use a null retrofit.
        initRetrofit(host, interceptors);
        service = createService(Service.class);
    }

    private void initRetrofit(String host, List<Interceptor> interceptors) {
        // 创建 Retrofit 对象（基于 UrlConnection）
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .callFactory(UrlConnectionCallFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptors(interceptors)
                .build();
    }

    /**
     * common request
     *
     * @param activity life cycle
     */
    public <T> void customReq(FragmentActivity activity, final Class<T> clazz
            , Call<ApiResponseExtend<JsonObject>> call, @NonNull final CallBack<T> callback) {
        // The call is enqueued, so none of the callback methods below run before customReq
        // returns.
        call.enqueue(new Callback<ApiResponseExtend<JsonObject>>() {

            @Override
            public void onResponse(Call<ApiResponseExtend<JsonObject>> call,
                                   Response<ApiResponseExtend<JsonObject>> response) {
                // A response that arrives after the activity is gone or finishing is discarded, so
                // in that case the callback is never called at all.
                if (activity == null || activity.isFinishing())
                    return;

                ApiResponseExtend<JsonObject> extend;
                extend = response.body();
                // An absent body is reported the same way as a network failure, with a null error
                // payload.
                if (extend == null) {
                    callback.onResponseErrorData(null);
                    return;
                }
                if (extend.isSuccess()) {
                    try {
                        // The data JsonObject is mapped onto clazz; any exception here is logged
                        // and reported as an error with a null payload, which callers cannot tell
                        // apart from a transport failure.
                        T t = gson.fromJson(extend.data, clazz);
                        callback.onResponseSuccessData(t);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String err = e.getMessage();
                        if (!TextUtils.isEmpty(err))
                            Log.d(TAG, err);
                        callback.onResponseErrorData(null);
                    }
                } else {
                    // On a failed result, the error object is serialized back to a JSON string and
                    // passed as the payload, so callers get the server's error details instead of
                    // null.
                    ApiResponseExtend.Error error = extend.getError();
                    String json = gson.toJson(error);
                    callback.onResponseErrorData(json);
                }
            }

            @Override
            public void onFailure(Call<ApiResponseExtend<JsonObject>> call, Throwable throwable) {
                if (activity == null || activity.isFinishing())
                    return;
                callback.onResponseErrorData(null);
            }
        });

    }

    @Override
    public <T> void commonPostReq(FragmentActivity activity, final Class<T> clazz, String url
            , Map<String, String> params, @NonNull final CallBack<T> back) {
        // The url is passed on each call and is resolved by Retrofit against the host given to the
        // constructor.
        Call<ApiResponseExtend<JsonObject>> call = service.post(url, params);
        customReq(activity, clazz, call, back);
    }

    @Override
    public <T> void commonGetReq(FragmentActivity activity, final Class<T> clazz, String url
            , Map<String, String> params, @NonNull final CallBack<T> back) {
        Call<ApiResponseExtend<JsonObject>> call = service.get(url, params);
        customReq(activity, clazz, call, back);
    }


    @Override
    public <T> void commonFileUploadReq(FragmentActivity activity, final Class<T> clazz, String url, String uploaFile, @NonNull final CallBack<T> back) {
        // uploaFile is a file path; the part always declares the image/jpg type and is sent under
        // the form key "file".
        File file = new File(uploaFile);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody fileBody = RequestBodyBuilder.build(file, "image/jpg");
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // A second multipart body holding the bytes of "1" is passed as the third argument of
        // upload.
        RequestBody attributes = RequestBodyBuilder.build("1".getBytes(), "multipart/form-data");
        Call<ApiResponseExtend<JsonObject>> call = service.upload(url, filePart, attributes);
        customReq(activity, clazz, call, back);
    }

    @Override
    public void commonFileDownloadReq(FragmentActivity activity, final Class<InputStream> clazz, String url, Map<String, String> params, @NonNull final CallBack<InputStream> callBack) {
        // The download goes straight to ResponseBody instead of the ApiResponseExtend wrapper, so
        // it cannot reuse customReq.
        Call<ResponseBody> call = service.downloadFileWithUrl(url, params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                if (activity == null || activity.isFinishing())
                    return;
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        /*meituan retrofit*/
                        InputStream inputStream = body.source();
                        // The success path returns early, so the error call below only runs for an
                        // unsuccessful HTTP status or a null body.
                        callBack.onResponseSuccessData(inputStream);
                        return;
                    }
                }
                callBack.onResponseErrorData(null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (activity == null || activity.isFinishing())
                    return;
                callBack.onResponseErrorData(null);
            }
        });
    }

    @Override
    public <T> T createService(final Class<T> service) {
        // Returns a Retrofit proxy for the given interface, and depends on initRetrofit having set
        // retrofit first.
        return retrofit.create(service);
    }
}
