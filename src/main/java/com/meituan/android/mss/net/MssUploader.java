/*
 * Sends one file per call to object storage over Retrofit, using one of two protocols chosen by
 * the config's request type. Venus uploads post a multipart form and decide success by parsing the
 * response body. Other uploads PUT the raw file and decide success by HTTP status through
 * ResponseCallback. Both paths report file progress, store the pending Call on the UploadCell, and
 * report exactly one success or error to a TransferCallback that may be null.
 */
package com.meituan.android.mss.net;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.converterxml.XmlConverterFactory;
import com.meituan.android.mss.model.ApiResponse2;
import com.meituan.android.mss.model.Bucket;
import com.meituan.android.mss.model.ClientConfig;
import com.meituan.android.mss.net.MssBaseRequest.RequestType;
import com.meituan.android.mss.net.error.ClientException;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.net.error.ServiceException;
import com.meituan.android.mss.upload.UploadCell;
import com.meituan.android.mss.upload.UploadResult;
import com.meituan.android.mss.utils.FileUtils2;
import com.meituan.android.mss.utils.UrlUtils2;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.ag;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.w;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class MssUploader {

    public static final String TAG = "MssRetrofitTunnel";
    public Context context;
    public Retrofit retrofit;
    public ClientConfig config;

    static {
        Paladin.record(243127091949064364L);
    }

    /**
     * Private constructor; instances come from create, which passes the application context.
     */
    private MssUploader(Context context, w signInterceptor, ClientConfig config) {
        this.context = context;
        this.config = config;

        com.sankuai.meituan.kernel.net.BaseRequestOptions requestOptions = new com.sankuai.meituan.kernel.net.BaseRequestOptions() {
            @Override
            public void customizeClient(@NonNull OkHttpClient.Builder builder) {
                // Custom connect, write and read timeouts apply only when checkpointing is
                // enabled; otherwise the client keeps its own defaults.
                if (MssConfig.isCheckpointEnabled()) {
                    builder.connectTimeout(MssConfig.connectTimeout, TimeUnit.SECONDS)
                            .writeTimeout(MssConfig.writeTimeout, TimeUnit.SECONDS)
                            .readTimeout(MssConfig.readTimeout, TimeUnit.SECONDS);
                }
            }

            @Override
            public boolean isRetryable() {
                // The injected call factory does not retry, so a failed upload reaches the
                // callback once instead of being resent.
                return false;
            }
        };
        Retrofit.Builder builder = new Retrofit
                .Builder()
                .baseUrl("https://s3plus.example")
                .addConverterFactory(XmlConverterFactory.create())
                .callFactoryWithInjector(requestOptions);
        // With a null interceptor, requests go out without any signing headers.
        if (signInterceptor != null) {
            builder.addInterceptor(signInterceptor);
        }
        this.retrofit = builder.build();
    }

    private Retrofit getRetrofit() {
        return retrofit;
    }

    private ClientConfig getConfig() {
        return config;
    }

    /**
     * Returns the config's name field, not the Retrofit base URL.
     */
    public String getBaseUrl() {
        return getConfig().name;
    }

    public static MssUploader create(Context context, w interceptor, ClientConfig config) {
        return new MssUploader(context.getApplicationContext(), interceptor, config);
    }


    /**
     * The target URL, headers and transport come from the cell and config; the request is
     * asynchronous, so this method returns before any callback fires.
     */
    public void upload(UploadCell cell, final TransferCallback callback) {
        String filePath = cell.filePath;
        // The body streams the file from disk and calls back with current and total counts as it
        // is written; these are forwarded to onProgress.
        RequestBody requestBody = al.a(new File(filePath), FileUtils2.guessContentType(filePath), (current, total) -> {
            notifyProgress(callback, current, total);
        });

        if (getConfig().requestType == RequestType.Venus) {
            // The part is named "file". Its filename is the decimal hash code of the local file
            // name, so the real name is not sent in the part.
            ag.b part = ag.b.a("file", String.valueOf(new File(filePath).getName().hashCode()), requestBody);
            // For example, base "<base>" and bucket "b" give "<base>/b?isHttps=true", plus an
            // encoded filename parameter when an object key is set.
            Uri.Builder uriBuilder = Uri.parse(getConfig().uploader.getUrl(RequestType.Venus) + "/" + cell.bucket)
                    .buildUpon()
                    .appendQueryParameter("isHttps", "true");
            if (!UrlUtils2.isEmpty(cell.objectKey)) {
                uriBuilder.appendQueryParameter("filename", UrlUtils2.encode(cell.objectKey, false));
            }
            String url = uriBuilder.build().toString();
            Call _call = this.retrofit.create(IVenusService.class).uploadVenus(url, part, cell.headers);
            // The Call is stored on the cell before it is enqueued, so the cell holds the
            // in-flight request.
            cell.call = _call;
            _call.enqueue(new com.sankuai.meituan.retrofit2.f<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    try {
                        InputStream is = response.body().source();
                        byte[] buffer = new byte[1024];
                        int len;
                        // The loop copies until read returns 0 or -1. If an IOException occurs,
                        // parsing still runs on whatever bytes were copied, possibly none.
                        while ((len = is.read(buffer, 0, buffer.length)) > 0) {
                            bos.write(buffer, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ApiResponse2 apiResponse2 = ApiResponse2.parse(bos.toByteArray());
                    // Venus success depends on the parsed body, not on the HTTP status.
                    if (apiResponse2.success) {
                        if (callback != null) {
                            callback.onSuccess(new UploadResult(apiResponse2));
                        }
                    } else {
                        ErrorWrapper error =
                                new ErrorWrapper(null, new ServiceException(0, apiResponse2.errorType));
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure becomes a ClientException with code 0 and a null service
                    // side.
                    ErrorWrapper error =
                            new ErrorWrapper(new ClientException(0, t), null);
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });

        } else {
            // For example, bucket "b" and key "a/c.jpg" give "<base>/b/a/c.jpg"; the key is
            // appended as given.
            String url = getConfig().uploader.getUrl(RequestType.S3Plus) + "/" + cell.bucket + "/" + cell.objectKey;
            Call _call = this.retrofit.create(IMssService.class).putObject(url, requestBody, cell.headers);
            cell.call = _call;
            // ResponseCallback turns statuses 200, 204, 205 and 206 into onSuccess and anything
            // else into onError.
            _call.enqueue(new ResponseCallback<Void>() {
                @Override
                public void onSuccess(Response<Void> response) {
                    Bucket result = new Bucket();
                    // A PUT returns no body, so the result carries only the request URL as its
                    // name.
                    result.name = response.url();
                    if (callback != null) {
                        callback.onSuccess(new UploadResult(result));
                    }
                }

                @Override
                public void onError(ClientException clientException, ServiceException serviceException) {
                    ErrorWrapper error = new ErrorWrapper(clientException, serviceException);
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        }

    }


    /**
     * Forwards progress only when a callback exists.
     */
    private static void notifyProgress(final TransferCallback callback, final long current, final long total) {
        if (callback != null) {
            callback.onProgress(current, total);
        }
    }
}
