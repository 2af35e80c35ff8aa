/*
 * Sends multipart uploads through one shared OkHttp client and delivers their progress and results
 * to an UploadCallback on the main thread. upload checks the builder, lazily builds the client,
 * and assembles fixed account fields, the builder's parameters and one streamed FileRequestBody
 * part per file. It then enqueues the request and maps network failure, a non-200 status, a parse
 * error or success to the callback, posting each through mainHandler. The client, the current call
 * and the cancelled flag are shared by every upload made through the singleton, so cancel reaches
 * only the most recent call, and a new upload clears the flag.
 */
package com.sankuai.wme.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.SslConfig;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UploadManager {
    /**
     * Bound to the main looper; every callback invocation is posted here, so UploadCallback
     * methods run on the main thread while OkHttp delivers events on its own threads.
     */
    public static final Handler mainHandler;

    public static final UploadManager INSTANCE;

    public OkHttpClient client;
    /**
     * Holds only the call from the latest upload; each upload overwrites it.
     */
    public Call call;

    /**
     * Reset to false at the start of each upload. It is checked before progress, network-failure
     * and success callbacks, but not on the non-200 or exception paths.
     */
    public boolean cancelled;

    public final static int TIMEOUT_SECONDS = 60;
    /**
     * Sent as the "appType" form field, as the string "4".
     */
    public static final int APP_TYPE = 4;

    static {
        Paladin.record(-4721913040061585957L);

        INSTANCE = new UploadManager();
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public final static UploadManager getInstance() {
        return INSTANCE;
    }

    public UploadManager() {
    }

    public final UploadBuilder newBuilder() {
        return new UploadBuilder();
    }

    /**
     * Throws IllegalArgumentException before any network work if the builder is null or has no
     * files.
     */
    public final <T> void upload(final UploadBuilder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("NO data, please check WMEUploadManager !!!");
        }

        Map<String, File> files = builder.getFiles();
        if (files.isEmpty()) {
            throw new IllegalArgumentException("NO File, File not empty !!!");
        }

        // The client is built once and reused by every later upload. The custom SSL factory is
        // applied only when both it and its trust manager are non-null; otherwise OkHttp's default
        // is used. All three timeouts are 60 seconds.
        if (client == null) {
            OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
            SslConfig sslConfig = WMNetwork.getInstance().getSslConfig();
            final SSLSocketFactory sslSocketFactory =
                    sslConfig == null ? null : sslConfig.getSslSocketFactory();
            if (sslSocketFactory != null) {
                X509TrustManager trustManager = sslConfig.getTrustManager();
                if (trustManager != null) {
                    builder1.sslSocketFactory(sslSocketFactory, trustManager);
                }
            }
            client = builder1.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        cancelled = false;

        // Account fields come first, then the builder's parameters. A parameter with the same name
        // as a fixed field is added as an extra part and does not replace it.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("appType", APP_TYPE + "")
                .addFormDataPart("token", UserCenter2.getAccessToken())
                .addFormDataPart("wmPoiId", UserCenter2.getPoiId())
                .addFormDataPart("acctId", UserCenter2.getAcctId())
                .setType(MultipartBody.FORM);

        for (Map.Entry<String, String> entry : builder.getParams().entrySet()) {
            multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : builder.getFiles().entrySet()) {
            final File file = entry.getValue();
            // A null or missing file aborts the whole upload: the return leaves upload before any
            // request is made, and the callback receives code 4 with the file-not-found text.
            if (file == null || !file.exists()) {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        String absolutePath = file == null ? "null" : file.getAbsolutePath();
                        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2",
                                "modules_video_upload",
                                "TYPE_UPLOAD_FAIL_NOT_FOUND",
                                AppEnv.getAppContext().getString(R.string.file_not_found)
                                        + absolutePath + builder.url + " " + builder.tag));
                        if (builder.callback != null) {
                            builder.callback.onFailure(4, AppEnv.getAppContext().getString(R.string.file_not_found));
                        }
                    }
                });
                return;
            }

            // Every file is sent as application/octet-stream, with its own name as the part's
            // filename.
            MediaType type = MediaType.parse("application/octet-stream");
            FileRequestBody fileRequestBody = new FileRequestBody(file, type,
                    new FileRequestBody.ProgressListener() {
                        @Override
                        public final void onProgress(final long total, final long current) {
                            // Runs on OkHttp's writing thread. The percentage is computed in long
                            // before the cast: for 2048 of 8192 bytes, 204800 / 8192 gives 25.
                            if (builder.callback == null || isCancelled()) {
                                return;
                            }

                            AppLogger.logDebug("WMEUploadManager: onUploadProgress", ((int) ((100 * current) / total)) + "%");
                            getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    builder.callback.onProgress(total, current);
                                }
                            });
                        }
                    });
            multipartBuilder.addFormDataPart(entry.getKey(), file.getName(), fileRequestBody);

        }

        MultipartBody requestBody = multipartBuilder.build();

        Request request = new Request.Builder().post(requestBody).url(builder.url).build();
        // The call is kept so that cancel can stop it.
        call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public final void onFailure(Call call, final IOException e) {
                // A call stopped by cancel also fails here; the cancelled flag and
                // call.isCanceled() keep that from reaching the callback as an error. Other I/O
                // errors are reported as code 499 with the exception message.
                if (builder.callback != null && !isCancelled() && !call.isCanceled()) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2",
                                    "modules_video_upload",
                                    "TYPE_UPLOAD_FAIL_NET_CODE_499",
                                    "CODE 499" + builder.url + " " + builder.tag + e.getMessage()));
                            builder.callback.onFailure(499, e.getMessage());
                        }
                    });
                }
            }

            @Override
            public final void onResponse(Call call, final Response response) throws IOException {
                // Any status other than 200, including other 2xx codes, becomes a failure carrying
                // the HTTP code and message. The response is closed right away, and the posted
                // task reads only its code and message.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2",
                                    "modules_video_upload",
                                    "TYPE_UPLOAD_FAIL_NET_CODE_NOT_200",
                                    "CODE NOT 200" + builder.url + " " + builder.tag
                                            + " response:" + response.message()));
                            if (builder.callback != null) {
                                builder.callback.onFailure(response.code(), response.message());
                            }
                        }
                    });
                    response.close();
                    return;
                }

                ResponseBody body = null;
                try {
                    body = response.body();
                    // string() reads the whole body into memory, and Gson turns it into the type
                    // captured by the callback's constructor. Read and parse errors fall into the
                    // catch block.
                    String bodyString = body.string();

                    final Gson gson = new Gson();
                    final Type responseType = builder.callback.responseType;
                    final T t = gson.fromJson(bodyString, responseType);

                    AppLogger.logDebug("WMEUploadManager: onResponse", bodyString + " - responseType: " + responseType + " - T:" + t);

                    // A parsed response is still dropped if cancel ran in the meantime.
                    if (builder.callback != null && !isCancelled()) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_basic_function2",
                                        "modules_video_upload",
                                        "TYPE_UPLOAD_SUCCESS", ""));
                                builder.callback.onSuccess(t);
                            }
                        });
                    }

                } catch (final Exception e) {
                    if (builder.callback == null) {
                        return;
                    }
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2",
                                    "modules_video_upload",
                                    "TYPE_UPLOAD_FAIL_EXCEPTION",
                                    "upload Exception" + builder.url + " " + builder.tag + "Exception:"
                                            + e.getMessage()));
                            // On this path the status was 200, so onFailure receives code 200 with
                            // the exception message.
                            builder.callback.onFailure(response.code(), e.getMessage());
                        }
                    });
                } finally {
                    // Closes the body on both the success and the exception paths; the non-200
                    // path already closed the response.
                    if (body != null) {
                        body.close();
                    }
                }

            }
        });
    }

    /**
     * The flag is set before the call is cancelled, so progress or failure events that arrive
     * during cancellation are already filtered. Tasks posted to mainHandler before this point
     * still run.
     */
    public final void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    private boolean isCancelled() {
        return cancelled;
    }
}
