package com.dianping.imagemanager.utils.uploadfile;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads one local file to {host}/{bucket} under remotePath as an S3-style POST form signed by the
 * caller's policy: key, AWSAccessKeyId, policy and signature fields, then the file. The listener in
 * the config hears start, progress, and success, failure or cancel. Run it directly (fireUpload
 * blocks) or on an executor.
 */
public class MSSUploadTask implements Runnable {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final int PROGRESS_CHUNK = 8192;

    public final String localPath;
    public final String remotePath;
    public final MSSUploadConfig config;
    private volatile boolean canceled;
    private volatile Call call;

    public MSSUploadTask(String localPath, String remotePath, MSSUploadConfig config) {
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.config = config;
    }

    @Override
    public void run() {
        fireUpload();
    }

    /** Stops the upload; the listener hears onUploadCanceled. */
    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public MSSUploadResult fireUpload() {
        MSSUploadNotifyCenter notifyCenter = MSSUploadNotifyCenter.getInstance();
        if (config == null) {
            return new MSSUploadResult(-1, "no upload config");
        }
        if (!config.isValid() || TextUtils.isEmpty(config.host)) {
            MSSUploadResult result = new MSSUploadResult(-1, "invalid upload config");
            notifyCenter.notifyFailed(this, result, config);
            return result;
        }
        final File file = new File(localPath == null ? "" : localPath);
        if (!file.isFile()) {
            MSSUploadResult result = new MSSUploadResult(-1, "file not exist: " + localPath);
            notifyCenter.notifyFailed(this, result, config);
            return result;
        }
        if (canceled) {
            notifyCenter.notifyCanceled(this, config);
            return new MSSUploadResult(-1, "canceled");
        }
        notifyCenter.notifyStarted(this, config);
        final long total = file.length();
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    long uploaded = 0;
                    long read;
                    while ((read = source.read(sink.buffer(), PROGRESS_CHUNK)) != -1) {
                        sink.flush();
                        uploaded += read;
                        MSSUploadNotifyCenter.getInstance().notifyProgress(MSSUploadTask.this, total, uploaded, config);
                    }
                }
            }
        };
        String host = config.host.startsWith("http") ? config.host : "https://" + config.host;
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", remotePath == null ? file.getName() : remotePath)
                .addFormDataPart("AWSAccessKeyId", config.accessKey)
                .addFormDataPart("policy", config.policy)
                .addFormDataPart("signature", config.signature)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(host + "/" + config.bucket).post(body).build();
        call = CLIENT.newCall(request);
        if (canceled) {
            call.cancel();
        }
        try (Response response = call.execute()) {
            MSSUploadResult result = new MSSUploadResult(response.code(), response.message());
            if (result.isSuccess()) {
                notifyCenter.notifySucceed(this, result, config);
            } else {
                notifyCenter.notifyFailed(this, result, config);
            }
            return result;
        } catch (IOException e) {
            if (canceled) {
                notifyCenter.notifyCanceled(this, config);
                return new MSSUploadResult(-1, "canceled");
            }
            MSSUploadResult result = new MSSUploadResult(-1, e.getMessage());
            notifyCenter.notifyFailed(this, result, config);
            return result;
        }
    }
}
