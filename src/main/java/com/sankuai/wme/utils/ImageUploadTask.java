/*
 * Decodes and downsizes local images, then sends them with form fields as a multipart HTTP POST on
 * an AsyncTask background thread, reporting progress, success and error to an UploadCallback. The
 * static upload method builds three positional maps (request settings, form fields, file paths)
 * and executes a task. doInBackground resolves the URL, runs encodeImageFiles to decode, scale and
 * optionally Base64-encode each image, then postMultipart streams the fields and files and reads
 * the reply. The failed flag set in postMultipart decides in onResult whether onError or onSuccess
 * fires. The shared static runningTasks list gains each task in onPreExecute and loses it in
 * onResult or onCancelled.
 */
package com.sankuai.wme.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.SslConfig;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.PictureUploader;
import com.sankuai.wme.host.HostHelper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片压缩 ->> 上传
 */

@SuppressWarnings("deprecation")
public final class ImageUploadTask extends AsyncTask<HashMap<String, String>, Float, String> {
    public static final String LOG_TAG = "upload";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by postMultipart: false after an HTTP 200 reply, true after any other status or any
     * exception. onResult reads it to pick between onError and onSuccess.
     */
    public boolean failed;

    /**
     * Receives progress, success and error for this task. publishProgressValue and onResult call
     * it without a null check, so it must be set before execute.
     */
    public UploadCallback callback;

    /**
     * When true, postMultipart re-encodes files above 204800 bytes through saveCompressedImage
     * before sending them; upload passes false.
     */
    public boolean compress;

    /**
     * Time in milliseconds of the last published progress; postMultipart resets it at the start,
     * so the first report comes only after 200 ms have passed.
     */
    public long lastProgressTime;

    /**
     * Holds the last file processed by encodeImageFiles; onResult deletes it if it still exists.
     */
    public File tempFile;
    /**
     * Byte limit passed to ImageUtil2.decodeFileLimited: 8 * 1048576 = 8388608 bytes.
     */
    public static final int MAX_DECODE_BYTES = 8 * 1048576;

    /**
     * When set, receives a Base64 JPEG of each scaled bitmap while encodeImageFiles runs.
     */
    public EncodedImageCallback encodeCallback;
    /**
     * Created lazily on first use and then shared by saveCompressedImage and buildCacheFileName
     * across all tasks.
     */
    public static Md5Hasher hasher;
    /**
     * Passed back with every callback invocation so a caller can tell tasks apart; upload always
     * uses 1.
     */
    public long taskId;
    /**
     * Together with the compression switch being off, makes encodeImageFiles return its input path
     * map instead of the rebuilt one.
     */
    public boolean skipCompression = false;

    /**
     * Tasks between onPreExecute and onResult or onCancelled; cancelAll walks this list. AsyncTask
     * runs those three callbacks on the main thread, which is where the list is changed.
     */
    public static List<AsyncTask> runningTasks;

    static {
        Paladin.record(-3394894762531752723L);
        // Created once per class load, so every instance shares the same list.
        runningTasks = new ArrayList<>();
    }

    /**
     * Leaves callback null and compress false, so callback must be assigned before execute.
     */
    public ImageUploadTask() {
    }

    /**
     * Chains through the (callback, compress, taskId) constructor, then adds encodeCallback and
     * skipCompression. When PatchProxy.isSupport reports a handler for this signature,
     * accessDispatch takes the call and the assignments below are skipped; booleans travel in the
     * argument array as Byte 1 or 0.
     */
    private ImageUploadTask(UploadCallback callback, EncodedImageCallback encodeCallback, boolean compress, long taskId, boolean skipCompression) {
        this(callback, compress, taskId);
        if (PatchProxy.isSupport(new Object[]{callback, encodeCallback, new Byte(compress ? (byte) 1 : (byte) 0), taskId, new Byte(skipCompression ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c849a03e71ed9a52de6edb0246c061f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback, encodeCallback, new Byte(compress ? (byte) 1 : (byte) 0), taskId, new Byte(skipCompression ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c849a03e71ed9a52de6edb0246c061f");
            return;
        }
        this.encodeCallback = encodeCallback;
        this.skipCompression = skipCompression;
    }

    /**
     * Chains to the (callback, compress) constructor and then stores taskId, unless PatchProxy
     * dispatches the call instead.
     */
    private ImageUploadTask(UploadCallback callback, boolean compress, long taskId) {
        this(callback, compress);
        if (PatchProxy.isSupport(new Object[]{callback, new Byte(compress ? (byte) 1 : (byte) 0), taskId}, this, changeQuickRedirect, false, "604aeee1bd563b94dd40077496da243e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback, new Byte(compress ? (byte) 1 : (byte) 0), taskId}, this, changeQuickRedirect, false, "604aeee1bd563b94dd40077496da243e");
            return;
        }
        this.taskId = taskId;
    }

    /**
     * Stores callback and compress unless PatchProxy dispatches the call, in which case both keep
     * their defaults.
     */
    private ImageUploadTask(UploadCallback callback, boolean compress) {
        if (PatchProxy.isSupport(new Object[]{callback, new Byte(compress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "517ce21c0acda39928b3d292c20479c1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback, new Byte(compress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "517ce21c0acda39928b3d292c20479c1");
            return;
        }
        this.callback = callback;
        this.compress = compress;
    }

    /**
     * Same as the two-argument form but with compress fixed to true.
     */
    private ImageUploadTask(UploadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "1295823a666bb35bc5d131062cb5e054", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "1295823a666bb35bc5d131062cb5e054");
            return;
        }
        this.callback = callback;
        this.compress = true;
    }

    /**
     * Delegates to upload with the same arguments.
     */
    public static void uploadImage(final String tag, final File imgFile, @NonNull final PictureUploader.UploadCallback uploadCallback) {
        upload(tag, imgFile, uploadCallback);
    }

    /**
     * Entry point: wraps the caller's callback, fills the three parameter maps and starts a task
     * with compress false and taskId 1. imgFile must be non-null, since its length is read first.
     */
    public static void upload(final String tag, final File imgFile, @NonNull final PictureUploader.UploadCallback uploadCallback) {
        if (PatchProxy.isSupport(new Object[]{tag, imgFile, uploadCallback}, null, changeQuickRedirect, true, "a9af44fa63a39946365fabc3ab1c7bb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, imgFile, uploadCallback}, null, changeQuickRedirect, true, "a9af44fa63a39946365fabc3ab1c7bb8");
            return;
        }
        AppLogger.logDebug(tag, "imgFile length = " + imgFile.length());
        // Adapter from this class's callback to PictureUploader.UploadCallback; only onSuccess
        // adds logic, turning the server JSON into a URL or an error.
        ImageUploadTask.UploadCallback o = new ImageUploadTask.UploadCallback() {
            @Override
            public final void onProgress(float progress, long taskId) {
                uploadCallback.onProgress(progress, taskId);
            }

            @Override
            public final void onError(String json, long taskId) {
                AppLogger.logDebug(tag, "upload image error ,json = " + json + "id = " + taskId);
                uploadCallback.onError(json, taskId);
            }

            @Override
            public final void onSuccess(String json, long taskId) {
                AppLogger.logDebug(tag, "upload img success,result = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt returns 0 when "code" is absent, so a body without a code is handled
                    // as success and the URL is read from data.url.
                    if (jsonObject.optInt("code") == 0) {
                        String url = jsonObject.optJSONObject("data").optString("url");
                        uploadCallback.onSuccess(url);
                    } else {
                        // A non-zero code sends the server's msg text through this adapter's own
                        // onError, which logs it and forwards it.
                        onError(jsonObject.optString("msg"), taskId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON is forwarded unchanged as the error text.
                    onError(json, taskId);
                }

            }
        };
        ImageUploadTask task = new ImageUploadTask(o, false, 1);
        HashMap<String, String> params = new HashMap<>();
        // The endpoint path is appended to the host base URL; doInBackground later passes it
        // through WMNetwork.processUrl.
        String url = HostHelper.getRealBaseUrl() + "api/system/picture/upload";
        params.put("url", url);
        AppLogger.logInfo("UploadTask url: " + url);
        // 2097152 = 2 * 1024 * 1024 bytes, sent as imgSize in the first map.
        params.put("imgSize", String.valueOf(2097152));
        params.put("fileName", imgFile.getName().toLowerCase());
        // Copies the user parameters into a new map so that adding "type" changes only this
        // request's fields.
        HashMap<String, String> replacePair = new HashMap<>(UserParams.getInstance());
        replacePair.put("type", "4");
        HashMap<String, String> files = null;
        // The file map stays null when the path string is empty.
        if (!TextUtils.isEmpty(imgFile.toString())) {
            files = new HashMap<>();
            files.put("imageFile", imgFile.toString());
        }
        // doInBackground reads the maps by position: settings at index 0, form fields at 1, files
        // at 2, so this order must be kept.
        task.execute(params, replacePair, files);
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground, so the task is listed for cancelAll
        // before any network work starts.
        runningTasks.add(this);
        AppLogger.logInfo(LOG_TAG, "onPreExecute() called");
    }

    /**
     * @param params
     * one:post url, imgSize and fileName of the pic,
     * two:other post data,
     * three:image files to upload
     *
     * @return result of webservice
     */
    @Override
    @SafeVarargs
    public final String doInBackground(final HashMap<String, String>... params) {
        AppLogger.logInfo(LOG_TAG, "doInBackground(Params... params) called" + "upload url :" + params[0].get("url") + " params.length" + params.length);
        String imgSize = params[0].get("imgSize");
        String imgName = params[0].get("fileName");
        String stringUrl = params[0].get("url");
        HashMap<String, String> replacePair = params[1];
        HashMap<String, String> files = params[2];
        // The raw URL from the first map is rewritten by WMNetwork before use.
        String url = resolveUrl(stringUrl);
        if (!TextUtils.isEmpty(imgName)) {
            // GIF names are checked but take the same path as other images
            imgName.endsWith(".gif");
        }
        // From here on the file map holds what encodeImageFiles returns, which may drop images
        // that failed to decode.
        files = encodeImageFiles(imgSize, files);
        // The result is the response body on HTTP 200, the error-stream text on other statuses,
        // the exception message on failure, or "" if cancelled.
        String result = postMultipart(url, replacePair, files);
        return result;
    }


    @Override
    public final void onProgressUpdate(Float... progress) {
        // Runs on the main thread for each publishProgress call from postMultipart.
        publishProgressValue(progress);
    }

    /**
     * Every method also receives the task's taskId so one callback can serve several tasks.
     */
    public interface UploadCallback {
        /**
         * @param json        return msg
         */
        void onSuccess(String json, long taskId);

        void onError(String json, long taskId);

        void onProgress(float percent, long taskId);
    }

    /**
     * Lets WMNetwork rewrite the URL before the connection is opened.
     */
    private String resolveUrl(String stringUrl) {
        return WMNetwork.getInstance().processUrl(stringUrl);
    }

    /**
     * Custom SSL setup in postMultipart applies only when this is true and the URL scheme is
     * https.
     */
    private boolean useHttps() {
        return WMNetwork.getInstance().isHttpsEnabled();
    }

    private SslConfig getSslConfig() {
        return WMNetwork.getInstance().getSslConfig();
    }

    /**
     * Receives one Base64 JPEG string per decoded image from encodeImageFiles.
     */
    public interface EncodedImageCallback {
        void onEncoded(String data);
    }

    private boolean isCompressionEnabled() {
        return CompressSwitch.isEnabled();
    }

    /**
     * Cancels each listed task with interruption; postMultipart checks isCancelled in its copy
     * loop and before reading the reply, and each task removes itself in onCancelled.
     */
    private static void cancelAll() {
        for (AsyncTask task : runningTasks) {
            task.cancel(true);
        }
    }

    /**
     * For each file entry: decode within MAX_DECODE_BYTES, scale, optionally hand a Base64 copy to
     * encodeCallback, then record the original path under the same key. The input map holds field
     * name to file path, despite its parameter name.
     */
    private HashMap<String, String> encodeImageFiles(String imgSize, HashMap<String, String> replacePair) {
        HashMap<String, String> fileMap = new HashMap<>();
        for (Map.Entry<String, String> pair : replacePair.entrySet()) {
            final String key = pair.getKey();
            String imgPath = pair.getValue();
            AppLogger.logInfo(LOG_TAG, "decodeFiles: " +
                    "entry.getKey(): " + pair.getKey() + " - entry.getValue(): " + pair.getValue());


            if (!TextUtils.isEmpty(imgSize)) {
                Integer.parseInt(imgSize);
            }
            File imgfile = new File(imgPath);
            imgPath = imgfile.getAbsolutePath();
            Bitmap bitmap = ImageUtil2.decodeFileLimited(imgPath, MAX_DECODE_BYTES);
            // A file that cannot be decoded is left out of the rebuilt map, so it is not uploaded
            // unless the early return below hands back the input map.
            if (bitmap == null) {
                AppLogger.logInfo("decodeBitmap null" + " - imgpath = " + imgPath +
                        ". img size = " + imgfile.length() + "img file name = " + imgfile.getName());
                continue;
            }
            // The scaled copy feeds only encodeCallback; the uploaded file is still the original
            // on disk.
            Bitmap scaledBitmap = scaleBitmap(bitmap);

            if (scaledBitmap != null && encodeCallback != null) {
                String path = encodeBitmapToBase64(scaledBitmap);
                encodeCallback.onEncoded(path);
            }

            // Overwritten on every decoded entry, so after the loop it names the last one;
            // onResult deletes that file.
            tempFile = imgfile;
            if (tempFile != null) {
                fileMap.put(key, tempFile.toString());
            }
            // Frees the scaled copy's pixels once its Base64 form, if any, has been produced.
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }
        }
        // Example: skipCompression true and the switch off returns the input map, including
        // entries that failed to decode; any other combination returns the rebuilt map.
        if (skipCompression && !isCompressionEnabled()) {
            return replacePair;
        }
        replacePair = fileMap;
        return replacePair;
    }

    /**
     * @param img bitmap to encode
     */
    private String encodeBitmapToBase64(Bitmap img) {
        // Encodes at JPEG quality 100; Base64.DEFAULT inserts line breaks into the output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        img.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    private void publishProgressValue(Float... progress) {
        // Only the first value is read; postMultipart always publishes one float per call.
        float value = progress[0];
        AppLogger.logInfo(LOG_TAG, "upload progress = " + value);
        callback.onProgress(value, taskId);
    }

    /**
     * @param result upload result
     */
    @Override
    public final void onPostExecute(final String result) {
        // AsyncTask runs this on the main thread after doInBackground finishes, and does not run
        // it for a cancelled task.
        onResult(result);
    }

    private void onResult(String result) {
        AppLogger.logInfo(LOG_TAG, result);
        // failed true sends the result text, which may be an error body or an exception message,
        // to onError and reports it to Sniffer.
        if (failed) {
            callback.onError(result, taskId);
            Sniffer.smell("business_basic_function2", "module_upload_task",
                    "type_upload_error", "\u4e0a\u4f20\u9519\u8bef" + taskId, result);
        } else {
            // With failed false, an empty result fires no callback at all, for example an HTTP 200
            // reply with an empty body.
            if (!TextUtils.isEmpty(result)) {
                this.callback.onSuccess(result, taskId);
                Sniffer.normal("business_basic_function2", "module_upload_task", "TYPE_UPLOAD_SUCCESS");
            }
        }

        // The file is deleted whether the upload succeeded or failed.
        if (tempFile != null) {
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        // Removal comes last, so the task stays listed until its callbacks have run.
        runningTasks.remove(this);
    }

    @Override
    public final void onCancelled() {
        // A cancelled task only leaves the list: no callback fires and tempFile is not deleted.
        runningTasks.remove(this);
    }

    /**
     * 上传服务器
     */
    private String postMultipart(String realUrl, HashMap<String, String> replacePair, HashMap<String, String> files) {
        // Resets the throttle so progress reports start 200 ms after this call.
        lastProgressTime = System.currentTimeMillis();
        // The same boundary is used in the Content-Type header, before every part and in the
        // closing delimiter.
        String boundary = "---------------------------123821742118716"; // 分界线
        String result;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(realUrl);

            // The custom SSLSocketFactory is set only when HTTPS is enabled, the scheme is https
            // and SslConfig supplies a factory; otherwise the connection keeps its default
            // factory.
            if (useHttps() && url.getProtocol().toLowerCase().equals("https")) {
                conn = (HttpsURLConnection) url.openConnection();
                SslConfig sslConfig = getSslConfig();
                SSLSocketFactory factory = sslConfig == null ? null : sslConfig.getSslSocketFactory();
                if (factory != null) {
                    ((HttpsURLConnection) conn).setSSLSocketFactory(factory);
                }
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            // Waits up to 5 s to connect and 30 s for each read.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);// 允许连接提交信息
            conn.setDoInput(true);
            conn.setUseCaches(false);// 不允许使用缓存
            conn.setRequestMethod("POST");// 网页提交方式”GET“，”POST“
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");// 设置编码
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // 无交互行为
            conn.setAllowUserInteraction(false);
            // Chunked streaming with 20480-byte chunks sends the body without a known length; it
            // must be set before getOutputStream is called.
            conn.setChunkedStreamingMode(4096 * 5);
            BufferedOutputStream out = new BufferedOutputStream(conn.getOutputStream(), 4096 * 5);
            // Each field part starts with CRLF and "--boundary"; all fields are gathered first and
            // written as one UTF-8 block.
            if (replacePair != null) {
                StringBuffer strBuf = new StringBuffer();
                for (Map.Entry<String, String> entry : replacePair.entrySet()) {
                    String inputName = entry.getKey();
                    String inputValue = entry.getValue();
                    if (inputValue == null) {
                        continue;
                    }
                    strBuf.append("\r\n").append("--").append(boundary).append("\r\n");
                    strBuf.append("Content-Disposition: form-data; name=\"" + inputName + "\"\r\n\r\n");
                    strBuf.append(inputValue);
                }
                out.write(strBuf.toString().getBytes("utf-8"));
            }


            if (files != null) {
                long size = 0;
                for (Map.Entry<String, String> file : files.entrySet()) {
                    String inputName = file.getKey();
                    String filename = file.getValue();
                    // Entries with an empty path are skipped, so they add no part.
                    if (TextUtils.isEmpty(filename)) {
                        continue;
                    }

                    File uploadFile = new File(filename);
                    if (compress) {
                        long fileSize = uploadFile.length();
                        // 10 * 20 * 1024 = 204800 bytes. quality = size / 3072: 600000 bytes gives
                        // 195, capped to 90; 300000 gives 97, kept; 250000 gives 81, kept; 204801
                        // gives 66, raised to 70.
                        if (fileSize > 10 * 20 * 1024) {
                            long quality = fileSize / (3 * 1024);
                            if (quality > 100) {
                                quality = 90;
                            } else if (quality < 70) {
                                quality = 70;
                            }
                            // PNG output is chosen when the path ends in ".png"; passing false
                            // lets an earlier cached file with the same source path be reused.
                            File compressImages = saveCompressedImage(filename,
                                    (int) quality, replacePair, filename.endsWith(".png"), false);
                            // If re-encoding fails the original file is sent instead.
                            if (compressImages != null) {
                                uploadFile = compressImages;
                            }
                        }
                    }

                    // The ".wjq" to ".jpg" change applies only to the filename header; the content
                    // type below is chosen from the unchanged name.
                    String name = uploadFile.getName();
                    String strBuf = "\r\n" + "--" + boundary + "\r\n" +
                            "Content-Disposition: form-data; name=\"" + inputName + "\"; " +
                            "filename=\"" + name.replaceAll(".wjq", ".jpg") + "\"\r\n" +
                            "Content-Type:";
                    // MIME type by case-sensitive extension; anything else, including names with
                    // upper-case extensions, is sent as application/octet-stream.
                    String type = null;
                    if (name.endsWith(".png")) {
                        type = "image/png";
                    } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                        type = "image/jpeg";
                    } else if (name.endsWith(".gif")) {
                        type = "image/gif";
                    }

                    if (TextUtils.isEmpty(type)) {
                        type = "application/octet-stream";
                    }
                    strBuf = strBuf + type + "\r\n\r\n";
                    out.write(strBuf.getBytes("utf-8"));
                    // Closed in the finally block even if a write to the connection throws.
                    DataInputStream in = new DataInputStream(
                            new FileInputStream(uploadFile));
                    try {
                    // Progress is per file: size is reset to 0 for each file, so 1024 of 4096
                    // bytes sent reports 0.25.
                    long totalSize = uploadFile.length();
                    int bytes;
                    byte[] bufferOut = new byte[1024];
                    size = 0;
                    boolean shouldPublish;
                    float progress;
                    // Stops early when cancelled, leaving a partial part; the isCancelled check
                    // after the closing delimiter then returns "".
                    while ((bytes = in.read(bufferOut)) != -1 && !isCancelled()) {
                        out.write(bufferOut, 0, bytes);
                        size += bytes;
                        // At most one report per 200 ms, so the final 1.0 may never be published.
                        shouldPublish = shouldReportProgress();
                        progress = (float) size / totalSize;
                        if (shouldPublish) {
                            publishProgress(progress);
                        }
                    }
                    } finally {
                        in.close();
                    }
                }
            }

            // The closing delimiter adds "--" after the boundary to end the multipart body.
            byte[] endData = ("\r\n--" + boundary + "--\r\n").getBytes();
            out.write(endData);
            out.flush();
            out.close();
            // A cancelled task returns "" without reading the reply and leaves failed unchanged.
            if (isCancelled()) {
                return "";
            }

            long begin = System.currentTimeMillis();
            // Blocks until the server replies; the wait is logged in milliseconds.
            int resultStatus = conn.getResponseCode(); // 从Web服务器读取响应
            long end = System.currentTimeMillis();
            AppLogger.logInfo("upload task ,uploadToServer() time  = " + (end - begin) + "millis");
            // Only 200 counts as success; any other status, 201 included, takes the error branch.
            // Each body line is rejoined with '\n', so the result ends with a newline.
            if (resultStatus == HttpURLConnection.HTTP_OK) {
                failed = false;
                StringBuffer strBuf = new StringBuffer();
                String data;
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((data = in.readLine()) != null) {
                    strBuf.append(data).append("\n");
                }
                result = strBuf.toString();
                in.close();
            } else {
                // The error body is read in 1024-byte blocks and decoded with the platform default
                // charset.
                InputStream errorStream = conn.getErrorStream();
                int len;
                StringBuffer stringBuffer = new StringBuffer();
                byte[] bytes = new byte[1024];
                while ((len = errorStream.read(bytes)) != -1) {
                    stringBuffer.append(new String(bytes, 0, len));
                }
                result = stringBuffer.toString();
                AppLogger.logError(result);
                failed = true;
                reportError("error", "picture_upload_error", result);
            }
        } catch (Exception e) {
            this.failed = true;
            // Any exception marks the task failed; the result becomes the exception message, which
            // can be null.
            result = e.getMessage();
            reportError("error", "picture_upload_exception", result);
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return for cancellation.
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }
        return result;
    }

    /**
     * Only logs the three strings joined; no report leaves the device from here.
     */
    private void reportError(String error, final String type, String t) {
        AppLogger.logInfo(String.format("%s", error + type + t));
    }

    /**
     * Same throttled publish as the copy loop in postMultipart.
     */
    private void reportProgress(float progress) {
        boolean shouldPublish;
        shouldPublish = shouldReportProgress();
        if (shouldPublish) {
            publishProgress(progress);
        }
    }

    /**
     * Returns true at most once per 200 ms and moves the timestamp only then. Example: last report
     * at 1000 ms, call at 1150 returns false, call at 1250 returns true and stores 1250.
     */
    private boolean shouldReportProgress() {
        if (System.currentTimeMillis() - lastProgressTime > 200) {
            lastProgressTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Divides both sides by an integer factor of shorter side / 500, at least 1. Example:
     * 3000x4000 gives factor 6 and 500x666; 1200x800 gives factor 1 and keeps its size. The input
     * bitmap is not recycled here.
     */
    private Bitmap scaleBitmap(Bitmap origin) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        int w = width > height ? height : width;
        int scale = w / 500;
        if (scale < 1) {
            scale = 1;
        }
        return Bitmap.createScaledBitmap(origin, width / scale, height / scale, true);
    }

    /**
     * Writes a downsampled, EXIF-corrected copy to the cache directory and returns it, or null on
     * failure. options selects PNG over JPEG, sum forces a rewrite of an existing cache file, and
     * a non-null map receives an "extendInformation" JSON entry.
     */
    private static File saveCompressedImage(String mfileUri,
                                            int quality,
                                            Map<String, String> map,
                                            boolean options,
                                            boolean sum) {
        if (TextUtils.isEmpty(mfileUri)) {
            return null;
        }
        // 获取全局ApplicationContext.
        File cacheDir = AppEnv.getAppContext().getExternalCacheDir();
        String cacheDirPath;
        if (cacheDir != null) {
            cacheDirPath = cacheDir.getAbsolutePath();
        } else {
            cacheDirPath = AppEnv.getAppContext().getCacheDir().getAbsolutePath();
        }

        if (TextUtils.isEmpty(cacheDirPath)) {
            return null;
        }

        if (hasher == null) {
            hasher = new Md5Hasher();
        }
        // The name is a fixed prefix plus the base-36 MD5 of the source path, so one source path
        // always maps to the same cache file.
        String cacheImageFilePath = cacheDirPath + "/" + String.format("%1$s_%2$s%3$s", "amaya", hasher.hashToBase36(mfileUri), ".jpg");
        if (options) {
            cacheImageFilePath = cacheImageFilePath.replace(".jpg", ".png");
        }

        //检查cache机制留着
        File file = new File(cacheImageFilePath);
        // With sum false an existing file is returned as is, even if it was written at a different
        // quality.
        if (!sum && file.exists()) {
            return file;
        }

        // Orientation is read from the source before decoding, as decoded pixels carry no EXIF
        // data.
        int[] ints = readExifRotation(mfileUri);
        int rotation = ints[0];
        int mirrobk = ints[1];

        try {
            /*** 获得原图与经需要缩放比例后的图的宽度和高度 ***/
            BitmapFactory.Options optionsx = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels.
            optionsx.inJustDecodeBounds = true;
            optionsx.inPreferredConfig = Bitmap.Config.ARGB_8888;
            ImageUtil2.decodeFileWithOptions(mfileUri, optionsx);
            /** 缩放比例通过横向比例和竖向比例确定, 保证图片等比例缩放, 保证缩放后的宽和高不大于预期值, 取横向比例和竖向比例的最大值 ***/
            int newdimen = 600;
            // Example: 4000x3000 gives max 4000, ratio 6.67 and inSampleSize 7; the decoder rounds
            // that down to 4, giving a 1000x750 bitmap.
            int max = Math.max(optionsx.outHeight, optionsx.outWidth);
            float scaleRatio = (float) max / newdimen;

            /*** 根据获取到的原图的宽度高度和缩放比例获得缩小后图片的宽度和高度 ***/
            if (scaleRatio > 1) {
                optionsx.outWidth = (int) (optionsx.outWidth / scaleRatio);
                optionsx.outHeight = (int) (optionsx.outHeight / scaleRatio);
                optionsx.inSampleSize = (int) Math.ceil(scaleRatio);
            }

            /*** 直接根据计算的缩放比例获得缩放后的Bitmap对象, 加载缩小的bitmap ***/
            optionsx.inJustDecodeBounds = false;
            // Second pass decodes real pixels using the sample size chosen above.
            Bitmap sicksick = ImageUtil2.decodeFileWithOptions(mfileUri, optionsx);

            // The decoded bitmap is recycled inside rotateAndFlip when a new one is produced.
            Bitmap bitmap = rotateAndFlip(sicksick, rotation, mirrobk);

            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            ExifInterface exifInterface = null;
            // Records the EXIF date and GPS fields plus the final bitmap's width and height;
            // JSONObject.put drops a key whose value is null, so missing EXIF tags are left out.
            if (map != null) {
                exifInterface = new ExifInterface(mfileUri);
                String exifStr = null;
                try {
                    JSONObject info = new JSONObject();
                    info.put("DateTime", exifInterface.getAttribute("DateTime"));
                    info.put("Width", bitmap.getWidth());
                    info.put("Height", bitmap.getHeight());
                    info.put("GPSTimeStamp", exifInterface.getAttribute("GPSTimeStamp"));
                    info.put("GPSDateStamp", exifInterface.getAttribute("GPSDateStamp"));
                    info.put("GPSLongitude", exifInterface.getAttribute("GPSLongitude"));
                    info.put("GPSLatitude", exifInterface.getAttribute("GPSLatitude"));
                    exifStr = info.toString();
                    map.put("extendInformation", exifStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            FileOutputStream fos = new FileOutputStream(file);
            try {
                // PNG is lossless, so quality has effect only for JPEG output.
                bitmap.compress(options ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, fos);
            } finally {
                fos.close();
            }
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same directory choice as inside saveCompressedImage: external cache first, internal cache
     * otherwise.
     */
    private static String getCacheDirPath() {
        File baseUrl = AppEnv.getAppContext().getExternalCacheDir();
        String s;
        if (baseUrl != null) {
            s = baseUrl.getAbsolutePath();
        } else {
            s = AppEnv.getAppContext().getCacheDir().getAbsolutePath();
        }
        return s;
    }

    /**
     * Builds the same prefix, hash and ".jpg" name that saveCompressedImage computes inline.
     */
    private static String buildCacheFileName(String mfileUri) {
        if (hasher == null) {
            hasher = new Md5Hasher();
        }
        return String.format("%1$s_%2$s%3$s",
                "amaya", hasher.hashToBase36(mfileUri), ".jpg");
    }

    /**
     * Returns {rotation, mirror}: degrees 0, 90, 180 or 270 and a flag 0 or 1. An unreadable file
     * or an unlisted orientation gives {0, 0}; for example TRANSVERSE gives {90, 1}.
     */
    private static int[] readExifRotation(String mfileUri) {
        int rotation = 0;
        int mirror = 0;
        try {//图片旋转
            ExifInterface exif = new ExifInterface(mfileUri);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    mirror = 1;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotation = 90;
                    mirror = 1;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotation = 270;
                    mirror = 1;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotation = 180;
                    mirror = 1;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new int[]{rotation, mirror};
    }

    /**
     * postScale then postRotate means the horizontal flip is applied first and the rotation
     * second. The source bitmap is recycled only when createBitmap returns a different instance.
     */
    private static Bitmap rotateAndFlip(Bitmap origin, int rotation, int mirrobk) {
        Matrix matrix = new Matrix();
        if (mirrobk != 0) {
            matrix.postScale(-1, 1); // 镜像水平翻转
        }

        if (rotation != 0) {
            matrix.postRotate(rotation);
        }

        Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        if (bitmap != origin) {
            origin.recycle();
        }
        return bitmap;
    }

    /**
     * Turns a string into a short, stable file-name token from its MD5 digest.
     */
    public static final class Md5Hasher {
        public static final String ALGORITHM = "MD5";
        public static final int RADIX = 36;

        public final String hashToBase36(String source) {
            // The 16 digest bytes are read as a signed number, made non-negative and written in
            // base 36 with digits 0-9 and a-z; getBytes uses the platform default charset.
            return new BigInteger(md5Digest(source.getBytes())).abs().toString(RADIX);
        }

        /**
         * Returns null if the platform has no MD5 implementation, after printing the stack trace.
         */
        private byte[] md5Digest(byte[] bytes) {
            byte[] result = null;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
                messageDigest.update(bytes);
                result = messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
