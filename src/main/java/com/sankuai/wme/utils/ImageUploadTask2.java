/*
 * Uploads local image files and form fields to a server as one multipart/form-data POST on an
 * AsyncTask, reporting progress, success and errors through UploadCallback. The background flow
 * runs doInBackground, then compressFiles unless the request's fileName ends in .gif, then
 * signUrl, then uploadToServer, which may also recompress large files through compressImage before
 * streaming them. Along the way compressFiles can push a Base64 JPEG thumbnail to Base64Listener.
 * Results are judged from the shared hasError flag in onPostExecute, which also deletes the files
 * listed in compressedFiles. The static runningTasks list tracks live tasks so cancelAll can
 * cancel them together.
 */
package com.sankuai.wme.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.sniffer.Sniffer;
import com.sankuai.meituan.wmnetwork.SslConfig;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;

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
 * The three maps passed to execute are read by position: the first holds url, imgSize and
 * fileName, the second the plain form fields, and the third maps form field names to local file
 * paths.
 */
public class ImageUploadTask2 extends AsyncTask<HashMap<String, String>, Float, String> {
    public static final String LOG_TAG = "upload";
    /**
     * Byte limit (8 MiB) handed to ImageUtil2.decodeFileLimited when compressFiles decodes each
     * image.
     */
    public static final int MAX_BITMAP_BYTES = 1024 * 1024 * 8;
    /**
     * Written by uploadToServer on the background thread and read by onPostExecute to pick onError
     * over onSuccess.
     */
    public boolean hasError;
    public long lastProgressTime;
    /**
     * Dereferenced without a null check in onProgressUpdate and onPostExecute, so it has to be set
     * before the task runs.
     */
    public UploadCallback callback;
    /**
     * Turns on the second, per-file recompression inside uploadToServer for non-gif files over 200
     * KB; it does not affect compressFiles.
     */
    public boolean compress;
    /**
     * Files written by ImageUtil2.compressAndSave in compressFiles; onPostExecute deletes each one
     * still present.
     */
    private final List<File> compressedFiles = new ArrayList<>();
    /**
     * Handed back unchanged with every callback so a caller can match events to one upload.
     */
    public long uploadId;

    /**
     * Only onPreExecute, onPostExecute and onCancelled change this list, and AsyncTask runs those
     * on the main thread.
     */
    public static List<AsyncTask> runningTasks = new ArrayList<>();
    //压缩时回传缩略图的base64编码
    public Base64Listener base64Listener;

    public boolean skipCompress = false; //为true时，若压缩开关关闭则直接上传原图；为false时总是上传压缩图

    @Override
    public void onPreExecute() {
        // Registering here lets cancelAll reach this task; onPostExecute or onCancelled removes it
        // again.
        runningTasks.add(this);
        AppLogger.logInfo("upload", "onPreExecute() called");
    }

    @SafeVarargs
    @Override
    public final String doInBackground(HashMap<String, String>... params) {
        // At least three maps must be passed, since params[1] and params[2] are read below; fewer
        // throws ArrayIndexOutOfBoundsException.
        String url = params[0].get("url");
        AppLogger.logInfo("upload", "doInBackground(Params... params) calledupload url :" + url
                + " params.length" + params.length);
        // Target size for compressFiles; empty means 512000, and a non-numeric value makes
        // Integer.parseInt throw out of this method.
        String imgSize = params[0].get("imgSize");
        String fileName = params[0].get("fileName");

        //非gif图片上传前先做一次压缩
        HashMap<String, String> postParams, imgParams;

        // Form fields are posted as given; only the file map may be replaced by compressFiles.
        postParams = params[1];
        imgParams = params[2];

        // A null fileName also takes the compression path; only a name ending in .gif skips it, so
        // animated images are sent as they are.
        if (fileName == null || !fileName.endsWith(".gif")) {
            imgParams = compressFiles(imgSize, params[2]);
        }

        // The URL is signed through WMNetwork before the request is built.
        return uploadToServer(signUrl(url), postParams, imgParams);
    }

    @Override
    public void onProgressUpdate(Float... progress) {
        AppLogger.logInfo(LOG_TAG, "upload progress = " + progress[0]);
        // Called only when shouldPublishProgress let an update through, so updates arrive at most
        // every 200 ms.
        callback.onProgress(progress[0], uploadId);
    }

    @Override
    public void onPostExecute(String result) {
        // 请求结束了 在这里面做接口回掉 返回result
        AppLogger.logInfo(LOG_TAG, result);
        // hasError wins even when result is non-empty, because a non-200 reply carries the
        // server's error body as result.
        if (hasError) {
            callback.onError(result, uploadId);
            Sniffer.smell("business_basic_function2", "module_upload_task", "type_upload_error", "上传错误" + uploadId, result);
        } else if (!TextUtils.isEmpty(result)) {
            callback.onSuccess(result, uploadId);
            Sniffer.normal("business_basic_function2", "module_upload_task", "TYPE_UPLOAD_SUCCESS");
        }
        // Every file produced by compressFiles is tracked here.
        for (File file : compressedFiles) {
            // Files are removed after the upload, whichever branch ran, so cached compressed
            // copies do not pile up.
            if (file.exists()) {
                file.delete();
            }
        }
        runningTasks.remove(this);
    }

    @Override
    public void onCancelled() {
        // AsyncTask calls this instead of onPostExecute once cancel has been requested, so files
        // in compressedFiles are not deleted on this path.
        runningTasks.remove(this);
    }

    public interface UploadCallback {
        void onSuccess(String response, long uploadId);

        void onError(String errorMsg, long uploadId);

        void onProgress(float percent, long uploadId);
    }

    public ImageUploadTask2() {
    }

    //构造函数
    private ImageUploadTask2(UploadCallback callback) {
        // Compression of large files is on by default for this constructor.
        this.callback = callback;
        compress = true;
    }


    /**
     * @param compress 是否在上传前压缩大于200k的图片
     */
    public ImageUploadTask2(UploadCallback callback, boolean compress) {
        // The callback is kept for every event; compress only affects the per-file step in
        // uploadToServer.
        this.callback = callback;
        this.compress = compress;
    }

    /*
     *   通过入参判断是否压缩
     * */
    public ImageUploadTask2(UploadCallback callback, boolean compress, long uploadId) {
        // Chains to the two-argument constructor so callback and compress are set in one place.
        this(callback, compress);
        this.uploadId = uploadId;
    }

    /**
     * base64Listener gets one thumbnail per decoded image; skipCompress decides together with the
     * compress switch which file map is uploaded.
     */
    public ImageUploadTask2(UploadCallback callback, Base64Listener base64Listener, boolean compress, long uploadId, boolean skipCompress) {
        this(callback, compress, uploadId);
        this.base64Listener = base64Listener;
        this.skipCompress = skipCompress;
    }

    /**
     * Decodes each file, optionally emits a thumbnail, and writes a compressed copy, building a
     * new map from the same keys to the copy paths.
     */
    private HashMap<String, String> compressFiles(String imgSize, HashMap<String, String> files) {
        HashMap<String, String> compressedImages = new HashMap<>();
        for (Map.Entry<String, String> stringStringEntry : files.entrySet()) {
            String key = stringStringEntry.getKey();

            String imgpath = stringStringEntry.getValue();
            AppLogger.logInfo(LOG_TAG, "decodeFiles: entry.getKey(): "
                    + stringStringEntry.getKey()
                    + " - entry.getValue(): " + stringStringEntry.getValue());

            // Parsed once per entry from the same imgSize, so every file in one task shares the
            // target size.
            int targetSize = TextUtils.isEmpty(imgSize) ? 512000 : Integer.parseInt(imgSize);
            File img = new File(imgpath);
            String imgFilePath = img.getAbsolutePath();
            // A file that cannot be decoded within the byte limit comes back as null.
            Bitmap bitmap = ImageUtil2.decodeFileLimited(imgFilePath, MAX_BITMAP_BYTES);

            // Skipping here leaves this key out of compressedImages, so when that map is returned
            // the file is not uploaded.
            if (bitmap == null) {
                //防止unable解码图片的时候使用
                AppLogger.logInfo("decodeBitmap null - imgpath = " + imgFilePath + ". img size = " + img.length() + "img file name = " + img.getName());
                continue;
            }
            // The thumbnail is built before compression, so the listener sees an image derived
            // from the decoded original.
            Bitmap scaledBitmap = scaleBitmap(bitmap);
            if (scaledBitmap != null && base64Listener != null) {
                base64Listener.onEncoded(encodeBitmap(scaledBitmap));
            }

            //压缩，按位图
            File compressedFile = ImageUtil2.compressAndSave(bitmap, targetSize);
            // With no compressed copy the key is also absent from compressedImages.
            if (compressedFile != null) {
                compressedFiles.add(compressedFile);
//                生成了压缩图，将原图的路径替换为压缩图的路径
                compressedImages.put(key, compressedFile.toString());
            }
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }
        }

        // The original map is returned only when skipCompress is true and the switch is off; for
        // example skipCompress=false always yields the compressed paths. Compressed copies are
        // made in every case and still deleted in onPostExecute.
        if (!skipCompress || getCompressSwitch()) {
            return compressedImages;
        }
        return files;
    }

    private String encodeBitmap(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 JPEG; Base64.DEFAULT inserts line breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public String signUrl(String url) {
        // Delegates to the shared WMNetwork instance; the returned URL is what uploadToServer
        // opens.
        return WMNetwork.getInstance().signUrl(url);
    }

    /**
     * 以multipart/form-data方式上传参数和文件，返回服务端响应内容
     */
    private String uploadToServer(String url, HashMap<String, String> postParams, HashMap<String, String> files) {
        // The same boundary string must appear in the Content-Type header, every part header and
        // the closing line.
        String boundary = "---------------------------123821742118716"; //数据分隔线
        String end = "\r\n";
        String twoHyphens = "--";

        String fileName, filePath;

        HttpURLConnection httpConn = null;
        String response;
        // Starting the throttle clock here means the first progress event can come no sooner than
        // 200 ms after the upload starts.
        lastProgressTime = System.currentTimeMillis();

        try {
            URL myUrl = new URL(url);
            // The custom SSL socket factory is applied only when secure mode is on and the URL is
            // https; otherwise the default connection is used.
            if (isSecureEnabled() && myUrl.getProtocol().toLowerCase().equals("https")) {
                httpConn = (HttpsURLConnection) myUrl.openConnection();
                SslConfig sslConfig = getSslConfig();
                if (sslConfig != null) {
                    SSLSocketFactory socketFactory = sslConfig.getSslSocketFactory();
                    if (socketFactory != null) {
                        ((HttpsURLConnection) httpConn).setSSLSocketFactory(socketFactory);
                    }
                }
            } else {
                httpConn = (HttpURLConnection) myUrl.openConnection();
            }

            // 5 s to connect and 30 s for each read of the response.
            httpConn.setConnectTimeout(5000);
            httpConn.setReadTimeout(30 * 1000); // 30 seconds
            httpConn.setDoOutput(true);
            httpConn.setDoInput(true);
            httpConn.setUseCaches(false);
            httpConn.setRequestMethod("POST");
//          如果是post请求就可以设置keep-alive，若前后两次请求的URL相同表示可以同一个长连接，通常设置长连接是一个不错的选择
            httpConn.setRequestProperty("Connection", "Keep-Alive");
            httpConn.setRequestProperty("Charset", "UTF-8");
            httpConn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");
            httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            httpConn.setAllowUserInteraction(false);
            // Chunked streaming avoids buffering the whole body to learn its length, which lets
            // progress reflect bytes sent as they go.
            httpConn.setChunkedStreamingMode(20 * 1024); // 20kb per buffer

            long byteTotal = 0;

            long byteSent = 0;
            int status = 0;
            // Writes are buffered in 20 KB blocks, matching the chunk size set above.
            BufferedOutputStream outputStream = new BufferedOutputStream(httpConn.getOutputStream(), 20 * 1024);

            // post body
            if (postParams != null) {
                // All form fields are gathered into one string and written in a single UTF-8 write
                // before any file part.
                StringBuffer sbDebug = new StringBuffer();
                for (Map.Entry<String, String> item : postParams.entrySet()) {
                    String key = item.getKey();
                    String value = item.getValue();
                    if (value == null) {
                        // 没有值直接跳过这次
                        continue;
                    }
                    // Each part opens with CRLF, two hyphens and the boundary; fields with a null
                    // value get no part at all.
                    sbDebug.append(end).append(twoHyphens).append(boundary).append(end);
                    String postKey, postVal;
                    postKey = "Content-Disposition: form-data; name=\"" + key + "\"" + end + end;
                    postVal = value;
                    sbDebug.append(postKey + postVal);
                }
                String post = sbDebug.toString();
                outputStream.write(post.getBytes("utf-8"));
            }

            // file
            if(files!=null)
            {
                // Each entry becomes one file part named by the map key; empty paths are skipped.
                for(Map.Entry<String,String>item : files.entrySet())
                {
                    String key =  item.getKey();
                    String value = item.getValue();
                    if (TextUtils.isEmpty(value))
                    {
                        continue;
                    }
                    filePath = value;
                    File f = new File(filePath); // 创建文件
                    // Only when compress is set, the file is larger than 200 KB and is not a gif
                    // does it get recompressed here.
                    if (compress && f.length() > 200 * 1024 && !value.endsWith(".gif")) {
                        // Quality is size divided by 3 KB and clamped: a 250 KB file (256000
                        // bytes) gives 83, 210 KB gives 70, anything below that gives 70, and 400
                        // KB gives 133, which becomes 90.
                        long q = f.length() / (3 * 1024);
                        if (q > 100) {
                            q = 90;
                        } else if (q < 70) {
                            q = 70;
                        }
                        //如果压缩完成
                        File compressFile = compressImage(value, (int) q, postParams, value.endsWith(".png"), false);
                        // If compressImage returns null the original file is sent unchanged.
                        if (null != compressFile) {
                            f = compressFile;
                        }
                    }
                    fileName = f.getName();
                    String contentType = null;
                    // The part's content type comes from the extension of the file actually sent,
                    // falling back to application/octet-stream.
                    if (fileName.endsWith(".png")) {
                        contentType = "image/png";
                    } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
                        contentType = "image/jpeg";
                    } else if(fileName.endsWith(".gif")){
                        contentType = "image/gif";
                    }
                    if (contentType == null || contentType.equals("")) {
                        contentType = "application/octet-stream";
                    }
                    //防止后缀名被改成.wjq，在此处为.jpg
                    fileName = fileName.replaceAll(".wjq", ".jpg");
                    // The .wjq rename only changes the filename shown in the part header; bytes
                    // are still read from f.
                    StringBuffer sb = new StringBuffer();
                    sb.append(end).append( twoHyphens + boundary + end);
                    sb.append("Content-Disposition: form-data; name=\"" + key+"\"; filename=\"" + fileName + "\"" + end);
                    sb.append("Content-Type:" + contentType + end+end);
                    outputStream.write(sb.toString().getBytes("utf-8"));

                    DataInputStream in = new DataInputStream(new FileInputStream(f));// 打开文件流
                    try {
                    byteTotal = f.length(); // 读取文件长度
                    // Counters restart per file, so progress runs from 0 to 1 for each file rather
                    // than across all files.
                    byteSent = 0;
                    byte[] buf = new byte[1024]; // 缓冲区大小为1kb
                    status = 0;
                    int ofs = 0;

                    while ((ofs = in.read(buf)) != -1) {
                        // Cancellation stops reading this file, but the loop over remaining files
                        // and the closing boundary still run.
                        if (isCancelled())
                        {
                            break;
                        }
                        outputStream.write(buf, 0, ofs);
                        byteSent += ofs;
                        // Dividing by the length of the file being read; an empty file never
                        // enters the loop, so no division by zero occurs.
                        updateProgress(((float) byteSent) / byteTotal);
                    }
                    } finally {
                        in.close();
                    }

                }

            }
            // end sending file

            String end_data = end + twoHyphens + boundary + twoHyphens + end;
            // The closing boundary has two trailing hyphens, which ends the multipart body.
            outputStream.write(end_data.getBytes());

            outputStream.flush();
            outputStream.close();

            // Returning an empty string after a cancel avoids waiting for the server's response.
            if (isCancelled()) {
                // 不继续运行
                return "";
            }

            long startTimeMillis = System.currentTimeMillis();
            status = httpConn.getResponseCode();

            long elapseTimeMillis = System.currentTimeMillis() - startTimeMillis;
            AppLogger.logInfo("upload task ,uploadToServer() time  = " + elapseTimeMillis + "millis");

            // Only status 200 counts as success; each line of the body is joined with a newline.
            if (status == HttpURLConnection.HTTP_OK) {
                hasError = false;
                StringBuffer sb = new StringBuffer();

                BufferedReader br = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
                String subLine;
                while ((subLine = br.readLine()) != null) {
                    sb.append(subLine + "\n");
                }
                response = sb.toString();
                br.close();
            } else {
                // For any other status the error stream is read as the response and hasError is
                // set, so onPostExecute reports it through onError.
                InputStream errorStream = httpConn.getErrorStream();
                byte[] buf = new byte[1024];
                StringBuffer errorMsg = new StringBuffer();
                int errorLen;
                while (-1 != (errorLen = errorStream.read(buf))) {
                    errorMsg.append(new String(buf, 0, errorLen));
                }
                response = errorMsg.toString();
                hasError = true;
                AppLogger.logError(response);
                logEvent("error", "picture_upload_error", response);
            }
        } catch (Exception e) {
            // Any exception, including a failed connect or read, becomes an error whose result is
            // the exception message, which may be null.
            hasError = true;
            response = e.getMessage();
            logEvent("error", "picture_upload_exception", response);
            e.printStackTrace();
        } finally {
            // The connection is released on every path, including after an exception.
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return response;
    }

    private void logEvent(String action, String label, String value) {
        // Concatenates action, label and value with no separators before logging them.
        AppLogger.logInfo(String.format("%s", action + label + value));
    }

    /**
     * Cancels with interruption; each task removes itself from runningTasks later in onCancelled.
     */
    public static void cancelAll() {
        for (AsyncTask task : runningTasks) {
            task.cancel(true);
        }
    }

    // 最多每200毫秒发布一次进度
    private void updateProgress(float progress) {
        if (shouldPublishProgress()) {
            publishProgress(progress);
        }
    }

    /**
     * Updates lastProgressTime only when it returns true, so the gap is measured from the last
     * published event.
     */
    private boolean shouldPublishProgress() {
        if (System.currentTimeMillis() - lastProgressTime > 200) {
            lastProgressTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private boolean isSecureEnabled() {
        return WMNetwork.getInstance().isSecureEnabled();
    }

    private SslConfig getSslConfig() {
        return WMNetwork.getInstance().getSslConfig();
    }

    /**
     * 按短边每500像素为一级等比缩小位图，用于生成base64缩略图
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {

        if (null == bitmap) {
            return null;
        }
        // 计算压缩的简单方法
        final int minSideLength = (bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth()) / 500;
        // Downscale factor is the short side divided by 500, at least 1: 3000x2000 gives 4 and a
        // 750x500 result, while 800x600 gives 1 and keeps the size.
        int insampleSize = minSideLength < 1 ? 1 : minSideLength;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        w /= insampleSize;
        h /= insampleSize;

        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * 压缩图片
     *
     * @param quality  压缩质量
     */
    private static File compressImage(String filePath, int quality, final Map<String, String> params, final boolean png, final boolean force) {
        // Returns null for an empty path or when no cache directory path is available, and the
        // caller then sends the original file.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        String fileName = getCacheDirPath();
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // The output name is built from a hash of the source path, so the same source path always
        // maps to the same cache file.
        fileName = fileName + "/" + buildFileName(filePath);

        // PNG sources keep a .png name so they are re-encoded as PNG and keep their transparency.
        if (png) {
            fileName = fileName.replace(".jpg", ".png");
        }

        File out = new File(fileName);
        // Without force an existing cached file is returned as is, with no decode or metadata
        // step.
        if (!force && out.exists()) {
            return out;
        }
        // Orientation is read before decoding so the decoded pixels can be turned upright.
        int[] exifInfo = readExifOrientation(filePath);
        int layoutWidth = 600;
        float scale;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            //设置图片格式为ARGB_8888,png的话背景才透明
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            ImageUtil2.decodeFileWithOptions(filePath, opts);
            // Bounds-only decode first; scale is the long side over 600, so a 4000x3000 image
            // gives about 6.67 and inSampleSize 7.
            scale = Math.max(opts.outHeight, opts.outWidth)
                    / (float) layoutWidth;
            if (scale > 1.0) {
                opts.outWidth = (int) (opts.outWidth / scale);
                opts.outHeight = (int) (opts.outHeight / scale);
                opts.inSampleSize = (int) Math.ceil(scale);
            }

            // Second decode reads the pixels using the sample size set above.
            opts.inJustDecodeBounds = false;
            Bitmap bmp = ImageUtil2.decodeFileWithOptions(filePath, opts);
            //角度调整
            bmp = rotateBitmap(bmp, exifInfo[0], exifInfo[1]);
            // 处理是否需要新建文件夹
            File f = new File(fileName);
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            if (!f.exists()) {
                f.createNewFile();
            }

            // 获取到图片路径和宽高之后保存到参数中去
            if (null != params) {
                // EXIF values are read from the source file; Width and Height come from the
                // rotated bitmap.
                ExifInterface exifInterface = new ExifInterface(filePath);
                JSONObject extendInformation = new JSONObject();
                try {
                    String DateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                    // org.json drops a key whose value is null, so missing EXIF tags are simply
                    // absent from the JSON.
                    extendInformation.put("DateTime", DateTime);
                    extendInformation.put("Width", bmp.getWidth());
                    extendInformation.put("Height", bmp.getHeight());
                    String GPSTimeStamp = exifInterface.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
                    extendInformation.put("GPSTimeStamp", GPSTimeStamp);
                    String GPSDateStamp = exifInterface.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);
                    extendInformation.put("GPSDateStamp", GPSDateStamp);
                    String GPSLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                    extendInformation.put("GPSLongitude", GPSLongitude);
                    String GPSLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                    extendInformation.put("GPSLatitude", GPSLatitude);
                    // The JSON is stored in the caller's params map under extendInformation.
                    params.put("extendInformation", extendInformation.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 创建文件输出流
            FileOutputStream fos = new FileOutputStream(f);
            try {
                //如果是PNG图片，把透明背景压缩成png
                bmp.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, fos);
            } finally {
                // The stream is closed even if compress throws.
                fos.close();
            }

            // out and f point to the same path, so this is the file just written.
            return out;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after a FileNotFoundException or IOException.
        return null;
    }

    /**
     * Prefers the external cache directory and falls back to the internal one when the external
     * one is unavailable.
     */
    private static String getCacheDirPath() {
        File f = AppEnv.getAppContext().getExternalCacheDir();
        if (f != null) {
            return f.getAbsolutePath();
        } else {
            return AppEnv.getAppContext().getCacheDir().getAbsolutePath();
        }
    }

    private static String buildFileName(String filePath) {
        if (hasher == null) {
            hasher = new Md5Hasher();
        }
        // Name is amaya_ plus the base-36 MD5 of the path plus .jpg; the hasher is created lazily
        // on first use.
        return String.format("%1$s_%2$s%3$s", "amaya", hasher.hash(filePath), ".jpg");
    }

    /**
     * Returns {rotation in degrees, flip 0 or 1}; an IOException or an unknown tag leaves both at
     * 0.
     */
    private static int[] readExifOrientation(String path) {
        int exifRotation = 0;
        int rotation = 0;
        int flip = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            exifRotation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations are expressed as a horizontal flip followed by a rotation,
            // matching the order used in rotateBitmap.
            switch (exifRotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flip = 1;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotation = 180;
                    flip = 1;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotation = 270;
                    flip = 1;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotation = 90;
                    flip = 1;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new int[]{rotation, flip};
    }

    /**
     * Applies the flip first and then the rotation, producing a new bitmap when the matrix changes
     * anything.
     */
    private static Bitmap rotateBitmap(Bitmap bmp, int rotation, int flip) {
        Matrix matrix = new Matrix();
        if (flip != 0)
            matrix.postScale(-1, 1);
        if (rotation != 0)
            matrix.postRotate(rotation);
        Bitmap ret = Bitmap
                .createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                        matrix, true);
        // The source is recycled only when a new bitmap was made, so the returned bitmap is always
        // usable.
        if (ret != bmp)
            bmp.recycle();
        return ret;
    }

    /**
     * Shared by all tasks and set on the first call to buildFileName.
     */
    public static Md5Hasher hasher;

    /**
     * A md5 hasher.
     */
    public static final class Md5Hasher {

        public static final String ALGORITHM = "MD5";

        public static final int RADIX = 10 + 26; // 10 digits + 26 letters

        public String hash(String data) {
            // Hashes the platform-default encoding of the string.
            final byte[] bytes = digest(data.getBytes());
            // The digest is read as a signed number and its absolute value is printed in base 36,
            // digits then letters.
            final BigInteger integer = new BigInteger(bytes);
            return integer.abs().toString(RADIX);
        }

        /**
         * Returns null when MD5 is unavailable, which hash then passes to BigInteger.
         */
        private byte[] digest(byte[] data) {
            byte[] hash = null;
            try {
                MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
                digest.update(data);
                hash = digest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return hash;
        }
    }

    /**
     * Receives a Base64 JPEG of each scaled thumbnail; it is called from compressFiles on the
     * background thread.
     */
    public interface Base64Listener {
        void onEncoded(String imageBase64);
    }

    /**
     * Read by compressFiles; when skipCompress is true this switch decides whether compressed or
     * original files are uploaded.
     */
    public boolean getCompressSwitch() {
        return CompressSwitch.isEnabled();
    }
}
