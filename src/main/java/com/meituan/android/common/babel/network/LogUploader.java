/*
 * Compresses a string with gzip and POSTs it as an application/octet-stream body through a
 * Retrofit service built on a URL-connection call factory, retrying only while the HTTP code is
 * not 200. The class is also its own NetStrategy: retryTimes and retryDuration supply 3 attempts
 * and 200 ms between them unless setStrategy has installed another strategy, which then supplies
 * both values. An upload counts as successful only when the HTTP code and the status field of the
 * JSON reply are both 200.
 */
package com.meituan.android.common.babel.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.babel.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class LogUploader implements NetStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setStrategy is called; while null, obtainRetryTimes and sleepForNext fall back to
     * this class's own defaults.
     */
    private NetStrategy strategy;
    private final LogUploadService retrofitService;
    private static final String BASEURL = "http://report.example/";

    public void setStrategy(NetStrategy strategy) {
        this.strategy = strategy;
    }

    public LogUploader() {
        // 使用urlconnection请求机
        UrlConnectionCallFactory callFactory = UrlConnectionCallFactory.create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .callFactory(callFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofitService = retrofit.create(LogUploadService.class);
    }

    public boolean triggerNetOpt(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 3596, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 3596, new Class[]{String.class}, Boolean.TYPE);
        }

        boolean isSuccess = false;
        if (TextUtils.isEmpty(content)) {
            return isSuccess;
        }
        byte[] bytes = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        GZIPOutputStream gos = null;
        try {
            gos = new GZIPOutputStream(outStream);
            gos.write(content.getBytes("UTF-8"));
            gos.flush();
            // Closing the gzip stream writes its trailer into outStream, so the bytes are only
            // complete after this call; on any failure bytes stays null and the method returns
            // false.
            gos.close();
            outStream.close();
            bytes = outStream.toByteArray();
        } catch (Throwable e) {

        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (gos != null) {
                    gos.close();
                }
            } catch (IOException e) {

            }
        }
        if (bytes == null) {
            return isSuccess;
        }

        RequestBody requestBody = RequestBodyBuilder.build(bytes, "application/octet-stream");
        Call<ReportResponse> call = retrofitService.postLogData(requestBody);
        if (call == null) {
            return isSuccess;
        }

        // Worked example with the default 3: each non-200 reply decrements this to 2, 1, 0, giving
        // three attempts, each followed by a sleep, before the loop stops. A value of 0 or less
        // still allows one attempt.
        int retryTimes = obtainRetryTimes();
        int httpcode = -1;
        int statusCode = -1;
        // 只有http code不是200时才重试
        while (true) {
            try {
                // Each attempt executes a clone, which leaves the original call unexecuted so it
                // can be cloned again.
                Response<ReportResponse> response = call.clone().execute();
                if (response == null) {
                    sleepForNext();
                    return isSuccess;
                }
                httpcode = response.code();
                Logw.d("BABEL_DEBUG","loguploader url:"+response.url());
                Logw.d("BABEL_DEBUG","loguploader httpCode:"+httpcode);
                Logw.d("BABEL_DEBUG","loguploader message:"+response.message());
                if (httpcode == 200) {
                    if (response.body() != null) {
                        statusCode = response.body().status;
                        Logw.d("BABEL_DEBUG","loguploader statusCode:"+statusCode);
                    } else {
                        sleepForNext();
                        return isSuccess;
                    }
                    // httpcode is already 200 here; with status 200 this is success, and any other
                    // status ends the loop after one sleep without a retry.
                    if (httpcode == 200 && statusCode == 200) {
                        break;
                    }
                    sleepForNext();
                    break;
                }
            } catch (Throwable e) {
                // An exception ends the upload as failed; it sleeps first unless both codes had
                // already reached 200.
                if (!(httpcode == 200 && statusCode == 200)) {
                    sleepForNext();
                }
                return isSuccess;
            }
            retryTimes--;
            sleepForNext();
            // An interrupt caught in sleepForNext restores the thread's interrupted flag, and this
            // check reads that flag to stop retrying early.
            if (retryTimes <= 0 || Thread.currentThread().isInterrupted()) {
                break;
            }
        }

        // 只有http code == 200 && business code == 200 都一致才算真的上报成功了
        if (httpcode == 200 && statusCode == 200) {
            isSuccess = true;
        }

        return isSuccess;
    }

    private int obtainRetryTimes() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3597, new Class[]{}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 3597, new Class[]{}, Integer.TYPE);
        }

        if (strategy != null) {
            return strategy.retryTimes();
        } else {
            return retryTimes();
        }
    }

    private void sleepForNext() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3598, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 3598, new Class[]{}, Void.TYPE);
            return;
        }

        try {
            Thread.sleep(strategy != null ? strategy.retryDuration() : retryDuration());
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restoring the flag lets the retry loop in triggerNetOpt see the interrupt; later
            // Thread.sleep calls on this thread then throw at once instead of waiting.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public int retryTimes() {
        return 3;
    }

    @Override
    public long retryDuration() {
        return 200;
    }

    /**
     * status starts at -1, so a reply whose JSON lacks the status field is never taken as success.
     */
    static class ReportResponse {
        @SerializedName("status")
        int status = -1;
    }
}
