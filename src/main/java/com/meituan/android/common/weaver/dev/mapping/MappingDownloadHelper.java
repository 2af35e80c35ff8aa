/*
 * Fetches the ProGuard mapping for one APK hash in the background and hands a reader over it to
 * the callback. start runs download on an executor. download asks a build-service endpoint for the
 * task matching apkHash and reads the mapping archive URL from the JSON reply. It then downloads
 * that zip, positions it at the first entry and passes a MappingReader over it to onFetchReader.
 * Any Throwable on the way, including one thrown by onFetchReader, is reported through onError
 * with code -2.
 */
package com.meituan.android.common.weaver.dev.mapping;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.android.jarvis.Jarvis;

import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * util: 通过 hpx 接口获取对应的 ProGuard Mapping
 */
public class MappingDownloadHelper {
    public String apkHash;
    public ResultCallback callback;

    public MappingDownloadHelper(@NonNull String apkHash, @NonNull ResultCallback callback) {
        this.apkHash = apkHash;
        this.callback = callback;
    }

    /**
     * Only checks that a fixed host name resolves through DNS; no connection is opened.
     */
    public boolean isMeiTuanNet() {
        try {
            Inet4Address.getByName("build-platform.example");
            return true;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void start() {
        // Each start call creates a new executor, and both callback methods run on its thread.
        Executor executor = Jarvis.newSingleThreadExecutor("xxx");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                } catch (Throwable e) {
                    failed(e);
                }
            }
        });
    }

    private void failed(final Throwable e) {
        e.printStackTrace();
        callback.onError(-2, e);
    }

    private void download() throws IOException {
        // A null or empty hash returns without calling either callback method.
        if (apkHash == null || "".equals(apkHash)) {
            System.out.println("FFP: download apkHash is NULL. ignore");
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();

        String url = "https://build-platform.example/api/open/getTaskByApkHash?apkHash=" + apkHash + "&showPackageInfo=true";
        Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        System.out.println("FFP: download mapping: " + url);
        Response response = call.execute();
        if (response.code() != 200) {
            response.close();
            throw new IOException("code=" + response.code());
        }
        JsonObject jsonObject = new JsonParser().parse(Objects.requireNonNull(response.body()).string())
                .getAsJsonObject();

        response.body().close();

        // getAsJsonObject returns null for an absent member, so a missing key surfaces as a
        // NullPointerException caught in start.
        JsonElement dataElement = jsonObject.getAsJsonObject("data");
        JsonObject packageInfo = dataElement.getAsJsonObject().getAsJsonObject("packageInfo");
        JsonObject artifactInfo = packageInfo.getAsJsonObject("artifactInfo");
        JsonObject downloadUrl = artifactInfo.getAsJsonObject("archives_download_url");
        JsonElement proguard_mapping = downloadUrl.get("proguard_mapping");
        String mappingUrl = proguard_mapping.getAsString();
        System.out.println("FFP: mappingUrl=" + mappingUrl);

        Request getMapping = new Request.Builder().url(mappingUrl).get().build();
        Response mappingResponse = okHttpClient.newCall(getMapping).execute();
        if (mappingResponse.code() != 200) {
            mappingResponse.close();
            throw new IOException("code=" + mappingResponse.code());
        }
        InputStream inputStream = Objects.requireNonNull(mappingResponse.body()).byteStream();
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        // Only the first zip entry is read, and the return value is not checked.
        zipInputStream.getNextEntry();

        MappingReader mappingReader = new MappingReader(zipInputStream);
        try {
            callback.onFetchReader(mappingReader);
        } finally {
            // The stream closes as soon as onFetchReader returns, so the reader must be consumed
            // inside that call.
            zipInputStream.closeEntry();
            zipInputStream.close();
            zipInputStream.close();
        }
    }

    /**
     * Exactly one method is called per successful or failed download, except for an empty hash,
     * which calls neither.
     */
    public interface ResultCallback {
        void onError(int code, Throwable throwable);

        /**
         * 这里拿到的 MappingReader，外面可以用后就不 close，内部会自动 close
         */
        void onFetchReader(@NonNull MappingReader reader);
    }
}
