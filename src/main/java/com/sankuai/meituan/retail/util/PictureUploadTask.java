/*
 * Runs one picture upload off the main thread: doInBackground resolves the URL through the shared
 * network client, decodes and recompresses each image path, then streams the text fields and
 * compressed files as one multipart/form-data POST. Progress is throttled before publishing, and
 * onProgressUpdate and onPostExecute pass it, with taskId, to the UploadCallback on the main
 * thread. The static RUNNING_TASKS list gains each task in onPreExecute and drops it in
 * onPostExecute or onCancelled. uploadFailed, set during the upload, decides in onPostExecute
 * whether the callback gets onFailure or onSuccess, and compressedFile is deleted afterwards.
 */
package com.sankuai.meituan.retail.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.sankuai.meituan.wmnetwork.SslConfig;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.PictureCompressor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Compresses pictures and uploads them as a multipart form request.
 */
public final class PictureUploadTask extends AsyncTask<HashMap<String, String>, Float, String> {

    public static final String TAG = "retailUpload";

    public static final int MAX_WIDTH = 1080;

    public static final int MAX_HEIGHT = 1920;

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, used as the decode limit, as the compression target and
     * as the pixel-memory threshold in decodeSampledBitmap.
     */
    public static final int MAX_BYTES = 5 * 1024 * 1024;

    public static final int QUALITY = 80;

    public static final int MAX_QUALITY = 100;

    public static final boolean ENABLED = true;

    public UploadCallback callback;

    public long taskId;

    // 保存最终上传的压缩图片
    public File compressedFile;

    /**
     * Time of the last published progress; uploadMultipart resets it at start and
     * shouldReportProgress moves it forward.
     */
    public long lastProgressTime;

    /**
     * Shared by all instances; changed only in onPreExecute, onCancelled and onPostExecute, and
     * iterated by cancelAllTasks.
     */
    public static List<AsyncTask> RUNNING_TASKS = new ArrayList<>();

    /**
     * Set by uploadMultipart on a non-200 response or an exception and cleared on 200;
     * onPostExecute reads it to choose the callback.
     */
    public boolean uploadFailed;

    public PictureUploadTask() {}

    private PictureUploadTask(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * callback must be non-null before progress or results arrive, since onProgressUpdate and
     * onPostExecute call it without a check; the no-argument constructor leaves it null.
     */
    public PictureUploadTask(UploadCallback callback, long taskId) {
        this(callback);
        this.taskId = taskId;
    }

    @Override
    public final void onPreExecute() {
        RUNNING_TASKS.add(this);
        AppLogger.logInfo(TAG, "onPreExecute() called");
    }

    @SafeVarargs
    @Override
    public final String doInBackground(HashMap<String, String>... params) {
        AppLogger.logInfo(TAG, "doInBackground(Params... params) calledupload url :" + params[0].get("url") + " params.length" + params.length);
        // params needs at least three maps in this order: index 0 holds the relative URL under the
        // key url, index 1 the text fields, index 2 the field-name to image-path map; fewer maps
        // throw ArrayIndexOutOfBoundsException.
        String url = resolveUrl(params[0].get("url"));
        HashMap<String, String> postParams = params[1];
        HashMap<String, String> fileParams = params[2];
        // Swaps the original paths for compressed files, so only images that decoded are uploaded.
        fileParams = compressImages(fileParams);
        return uploadMultipart(url, postParams, fileParams);
    }

    private String resolveUrl(String url) {
        return WMNetwork.getInstance().getFullUrl(url);
    }

    /**
     * Builds a new map with the same keys; an entry whose bitmap decodes to null is logged and
     * left out, not uploaded in its original form.
     */
    private HashMap<String, String> compressImages(HashMap<String, String> files) {
        HashMap<String, String> tmp = new HashMap<>();
        for (Map.Entry<String, String> entry : files.entrySet()) {
            String key = entry.getKey();
            String imgpath = entry.getValue();
            AppLogger.logInfo(TAG, "decodeFiles: entry.getKey(): " + entry.getKey() + " - entry.getValue(): " + entry.getValue());
            File imgFile = new File(imgpath);
            String filePath = imgFile.getAbsolutePath();
            Bitmap bitmap = ImageUtil2.decodeFileLimited(filePath, MAX_BYTES);

            if (bitmap != null) {
                // The field holds the most recent compressed file, and the map gets its path
                // string.
                compressedFile = ImageUtil2.compressAndSave(bitmap, MAX_BYTES);
                tmp.put(key, compressedFile.toString());
            } else {
                AppLogger.logInfo("decodeBitmap null - imgpath = " + filePath + ". img size = " + imgFile.length() + "img file name = " + imgFile.getName());
            }
        }
        return tmp;
    }

    private static void cancelAllTasks() {
        for (AsyncTask task : RUNNING_TASKS) {
            task.cancel(true);
        }
    }

    @Override
    public final void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after a cancel, so the task must leave the
        // registry here too.
        RUNNING_TASKS.remove(this);
    }

    @Override
    public final void onProgressUpdate(Float... values) {
        float pro = values[0];
        AppLogger.logInfo(TAG, "upload progress = " + pro);
        // Values arrive throttled to roughly one per 200 ms by shouldReportProgress.
        callback.onProgress(pro, this.taskId);
    }

    @Override
    public final void onPostExecute(String result) {
        AppLogger.logInfo(TAG, result);
        // Failure wins; otherwise success is reported only for a non-empty body, so an empty 200
        // response reaches neither callback.
        if (uploadFailed) {
            callback.onFailure(result, this.taskId);
        } else if (!TextUtils.isEmpty(result)) {
            callback.onSuccess(result, this.taskId);
        }
        // Removes the compressed temporary file once the callback has run.
        if (compressedFile != null && compressedFile.exists()) {
            compressedFile.delete();
        }
        RUNNING_TASKS.remove(this);
    }

    /**
     * Returns the response body on HTTP 200, the error stream text on other codes, or the
     * exception message on failure, and an empty string when cancelled after the body is written.
     */
    private String uploadMultipart(String url, HashMap<String, String> textParams, HashMap<String, String> fileParams) {
        String resultData = "";
        HttpURLConnection connection = null;
        lastProgressTime = System.currentTimeMillis();
        try {
            URL target = new URL(url);
            // The client's socket factory is applied only when HTTPS is enabled globally and the
            // URL scheme is https; a null config or factory keeps the platform default.
            if (isHttpsEnabled() && target.getProtocol().toLowerCase().equals("https")) {
                connection = (HttpsURLConnection) target.openConnection();
                SslConfig sslConfig = getSslConfig();
                SSLSocketFactory sslSocketFactory = sslConfig == null ? null : sslConfig.getSslSocketFactory();
                if (sslSocketFactory != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
                }
            } else {
                connection = (HttpURLConnection) target.openConnection();
            }
            // 5 s to connect and 30 s per read; a timeout throws and the catch turns it into a
            // failure.
            connection.setConnectTimeout(5 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setDoOutput(true); // allow output
            connection.setDoInput(true); // allow inputs
            connection.setUseCaches(false); // disallow cached
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");
            // 设置边界
            String prefix = "--";
            String end = "\r\n";
            String boundaryStr = "---------------------------123821742118716";
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundaryStr);
            connection.setAllowUserInteraction(false);
            // Chunked streaming with 20 KB chunks sends the body without knowing its length first,
            // so the connection does not buffer whole files before sending.
            connection.setChunkedStreamingMode(20 * 1024);
            BufferedOutputStream output = new BufferedOutputStream(connection.getOutputStream(), 20 * 1024);
            // 写入String参数
            if (textParams != null) {
                StringBuffer sb = new StringBuffer();
                for (Map.Entry<String, String> entry : textParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Null values are skipped so no part carries the text null.
                    if (value == null) {
                        continue;
                    }
                    // Each part starts with CRLF, two dashes and the boundary, then its header and
                    // a blank line; the CRLF before the next delimiter ends the previous value.
                    sb.append(end);
                    sb.append(prefix);
                    sb.append(boundaryStr);
                    sb.append(end);
                    sb.append("Content-Disposition: form-data; name=\"" + key + "\"" + end + end);
                    sb.append(value);
                }
                output.write(sb.toString().getBytes("utf-8"));
            }

            // 写入文件参数
            if (fileParams != null) {
                for (Map.Entry<String, String> entry : fileParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    File file = new File(value);
                    String fileName = file.getName();

                    String contentType = null;
                    // The type follows the file name suffix, case-sensitive: photo.jpeg gives
                    // image/jpeg, while photo.JPG or photo.webp fall through to
                    // application/octet-stream.
                    if (fileName.endsWith(".png")) {
                        contentType = "image/png";
                    } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
                        contentType = "image/jpeg";
                    } else if (fileName.endsWith(".gif")) {
                        contentType = "image/gif";
                    }
                    if (TextUtils.isEmpty(contentType)) {
                        contentType = "application/octet-stream";
                    }
                    StringBuffer sb = new StringBuffer();
                    sb.append(end);
                    sb.append(prefix);
                    sb.append(boundaryStr);
                    sb.append(end);
                    // replaceAll takes a regular expression, so the leading dot matches any
                    // character followed by wjq, and each match becomes .jpg in the sent file
                    // name.
                    sb.append(("Content-Disposition: form-data; name=\"" + key
                            + "\"; filename=\"" + fileName.replaceAll(".wjq", ".jpg") + "\"" + end));
                    sb.append("Content-Type:" + contentType + end + end);
                    output.write(sb.toString().getBytes("utf-8"));

                    DataInputStream in = new DataInputStream(new FileInputStream(file));
                    try {
                    long uploadSize = 0;
                    long totalSize = file.length();
                    // Copies 1 KB at a time; a cancel stops the copy partway through the file, and
                    // the closing boundary is still written afterwards.
                    byte[] buffer = new byte[1024];
                    int bytes = 0;
                    while (-1 != (bytes = in.read(buffer))) {
                        if (isCancelled()) {
                            break;
                        }
                        output.write(buffer, 0, bytes);
                        uploadSize += bytes;
                        // Fraction of this file only: 512,000 of 1,024,000 bytes gives 0.5, and
                        // with several files it starts again near 0 for each one.
                        float progress = (float) uploadSize / totalSize;
                        if (shouldReportProgress()) {
                            publishProgress(progress);
                        }
                    }
                    } finally {
                        in.close();
                    }
                }
            }
            // 写入结束标记
            output.write((end + prefix + boundaryStr + prefix + end).getBytes());
            // The body was just closed with CRLF--boundary--CRLF; flushing and closing the stream
            // finishes the chunked request before the response is read.
            output.flush();
            output.close();

            // A cancelled task skips the response; AsyncTask then hands the empty result to
            // onCancelled, not onPostExecute.
            if (isCancelled()) {
                return "";
            }
            // get response
            long s = System.currentTimeMillis();
            int responseCode = connection.getResponseCode();
            AppLogger.logInfo("upload task ,uploadToServer() time  = " + (System.currentTimeMillis() - s) + "millis");
            if (responseCode == HttpURLConnection.HTTP_OK) {
                uploadFailed = false;
                StringBuffer sb = new StringBuffer();
                // A newline follows each line read, so a non-empty result always ends in a
                // newline.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                resultData = sb.toString();
                reader.close();
            } else {
                InputStream errorStream = connection.getErrorStream();
                StringBuffer sb = new StringBuffer();
                int len = -1;
                byte[] buffer = new byte[1024];
                while ((len = errorStream.read(buffer)) != -1) {
                    // Error bytes are decoded with the platform default charset, 1 KB read at a
                    // time.
                    sb.append(new String(buffer, 0, len));
                }
                uploadFailed = true;
                resultData = sb.toString();
                AppLogger.logError(resultData);
                logEvent("error", "picture_upload_error", resultData);
            }
        } catch (Exception e) {
            // Any exception here, such as a malformed URL, a timeout or an IO error, becomes a
            // failure whose message is the result, even when that message is null.
            resultData = e.getMessage();
            uploadFailed = true;
            logEvent("error", "picture_upload_exception", resultData);
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return after a cancel.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return resultData;
    }

    private void logEvent(String event, String label, String value) {
        AppLogger.logInfo(String.format("%s", event + label + value));
    }

    /**
     * Returns true at most once per 200 ms and moves the window forward; with lastProgressTime at
     * 1000, a call at 1150 returns false and one at 1201 returns true.
     */
    private boolean shouldReportProgress() {
        if (System.currentTimeMillis() - lastProgressTime > 200) {
            lastProgressTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private boolean isHttpsEnabled() {
        return WMNetwork.getInstance().isHttpsEnabled();
    }

    private SslConfig getSslConfig() {
        return WMNetwork.getInstance().getSslConfig();
    }

    /**
     * Decodes a memory-bounded bitmap and passes it to PictureCompressor with quality 80 and the
     * 1080x1920 limits; returns null when decoding fails or gives a zero dimension.
     */
    private static File compressToFile(String path, File file) {
        Bitmap bitmap = decodeSampledBitmap(path, MAX_WIDTH, MAX_HEIGHT);
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            return PictureCompressor.compress(path, bitmap, file, QUALITY, true, MAX_WIDTH, MAX_HEIGHT);
        }
        return null;
    }

    // Only samples the bitmap down when its ARGB size would exceed MAX_BYTES
    private static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only the dimensions in options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: 4000x3000 at 4 bytes per pixel is 48,000,000, above 5,242,880, so a sample size
        // from reqWidth and reqHeight is set; 1000x1000 gives 4,000,000 and decodes at full size.
        if (options.outHeight * options.outWidth * 4 > MAX_BYTES) {
            options.inSampleSize = ImageUtil2.calculateInSampleSize(options, reqWidth, reqHeight);
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Called on the main thread from onProgressUpdate and onPostExecute, each time with the taskId
     * given at construction.
     */
    public interface UploadCallback {

        void onSuccess(String picData, long taskId);

        void onFailure(String msg, long taskId);

        void onProgress(float progress, long taskId);
    }

}
