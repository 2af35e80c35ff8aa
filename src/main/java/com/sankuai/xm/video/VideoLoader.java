/*
 * Uploads a local video file to a fixed HTTP endpoint with PUT, and downloads a video by URL into
 * a local .mp4 file, reporting progress, success and failure through callbacks. upload and
 * download pass their arguments as strings to AsyncTask subclasses that run the transfer off the
 * calling thread. uploadSyn runs the same uploadVideo routine on the caller's thread and also
 * returns its outcome. Each transfer fills a traffic statistics object, closes its streams and
 * disconnects in finally, and reports failure with a VideoRes code and a message. Every method
 * first asks PatchProxy and, when a patch is registered, hands the call to it instead of running
 * its own body.
 */
package com.sankuai.xm.video;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.IOUtils;
import com.sankuai.xm.monitor.TrafficStatisticsContext;
import com.sankuai.xm.recorder.VideoLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoLoader implements IVideoLoader {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1786889781463231309L);
    }

    /**
     * Read by uploadVideo on each call rather than captured once, so assigning a new value after
     * construction redirects later uploads.
     */
    public String UPLOAD_URL;

    public VideoLoader() {
        this.UPLOAD_URL = "https://mv.video.example/1/mv/upload.json";
    }

    /**
     * Returns at once. The numbers become strings because AsyncTask.execute takes one varargs
     * type, and uploadVideo parses them back. Callbacks fire on the task's worker thread, and the
     * UploadVideoResult is not passed back to the caller.
     */
    @Override
    public void upload(String token, String path, long duration, long bitRate, int width, int height, UploadCallback callback) {
        Object[] objArr = {token, path, new Long(duration), new Long(bitRate), new Integer(width), new Integer(height), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call goes to the patch and the body
        // below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6bb978df4bee488765c0c134cdb8095", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6bb978df4bee488765c0c134cdb8095");
        } else {
            new UploadVideoTask(callback).execute(token, path, String.valueOf(duration), String.valueOf(bitRate), String.valueOf(width), String.valueOf(height));
        }
    }

    /**
     * Blocking form of upload: the whole transfer runs on the calling thread, which must not be
     * the main thread for network I/O. It both invokes the callback and returns the result.
     */
    @Override
    public UploadVideoResult uploadSyn(String token, String path, long duration, long bitRate, int width, int height, UploadCallback callback) {
        Object[] objArr = {token, path, new Long(duration), new Long(bitRate), new Integer(width), new Integer(height), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be5ee8ba6addeb2725a4761c98ef7229", 6917529027641081856L)) {
            return (UploadVideoResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be5ee8ba6addeb2725a4761c98ef7229");
        }
        return uploadVideo(token, path, String.valueOf(duration), String.valueOf(bitRate), String.valueOf(width), String.valueOf(height), callback);
    }

    /**
     * localFilePath is a prefix: the last URL path segment and ".mp4" are appended to it, so it is
     * not a full file name.
     */
    @Override
    public void download(String url, String localFilePath, DownloadCallback callback) {
        Object[] objArr = {url, localFilePath, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b900f5ba73c6e5b21771c13c459ab7d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b900f5ba73c6e5b21771c13c459ab7d7");
        } else {
            new DownloadVideoTask(callback).execute(url, localFilePath);
        }
    }

    /**
     * Reads the stream to its end, decoded with the platform default charset. After an
     * IOException it returns null.
     */
    private String dealResponseResult(InputStream inputStream) {
        Object[] objArr = {inputStream};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27e5cfb5db00ec1c68c8906e4bf0aed3", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27e5cfb5db00ec1c68c8906e4bf0aed3");
        }
        String result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        try {
            // Copies the stream in 1024-byte chunks until read returns -1. A stream that ends at
            // once yields an empty string, not null, so uploadVideo can treat null as a read
            // failure only.
            for (int len = 0; (len = inputStream.read(buffer)) != -1; ) {
                baos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        result = new String(baos.toByteArray());
        return result;
    }

    /**
     * Runs uploadVideo on the AsyncTask worker thread; its six strings must arrive in the order
     * that upload passes them.
     */
    private class UploadVideoTask extends AsyncTask<String, Integer, Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public UploadCallback callback;

        public UploadVideoTask(UploadCallback callback) {
            Object[] objArr = {VideoLoader.this, callback};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "439d80729ce899db5910caf03662bdbd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "439d80729ce899db5910caf03662bdbd");
            } else {
                this.callback = callback;
            }
        }

        @Override
        public Boolean doInBackground(String... strings) {

            // The UploadVideoResult is dropped and true is returned even on failure, so outcomes
            // reach the caller only through the callback.
            uploadVideo(strings[0],strings[1],strings[2],strings[3],strings[4],strings[5],callback);
            return true;
        }
    }

    /**
     * Downloads params[0] into a file named from params[1] and reports through the callback from
     * the worker thread. It returns true only when the byte count matches Content-Length.
     */
    private class DownloadVideoTask extends AsyncTask<String,Integer,Boolean>{
        public static ChangeQuickRedirect changeQuickRedirect;
        public DownloadCallback callback;
        public DownloadVideoTask(DownloadCallback callback){
            Object[] objArr = {VideoLoader.this, callback};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ab52d157df1965fa7f47030e8e5b4a0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ab52d157df1965fa7f47030e8e5b4a0");
            } else {
                this.callback = callback;
            }
        }

        @Override
        public Boolean doInBackground(String... params) {
            String msg = "小视频下载失败";
            HttpURLConnection connection = null;
            String path = params[1]+params[0].substring(params[0].lastIndexOf('/'))+".mp4";
            BufferedInputStream in = null;
            OutputStream out = null;
            TrafficStatisticsContext.TrafficStatistics statistics = TrafficStatisticsContext.TrafficStatistics.create();
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Charset", "UTF-8");
                statistics.setURL(connection.getURL()).setRequestHeader(connection.getRequestProperties());
                connection.connect();

                // The Content-Length header value serves both as the progress denominator and as
                // the completeness check after the loop.
                int contentLength = connection.getContentLength();
                in = new BufferedInputStream(connection.getInputStream());
                out = FileUtils.outputStream(path);
                byte[] data = new byte[1024];
                int length = 0;//每次读取的byte数
                int total = 0;//总共读取的byte数
                int percent = 0;
                int lastPercent = 0;
                while ((length = in.read(data)) != -1) {
                    total += length;
                    out.write(data,0,length);
                    // Progress is reported only when the integer percent rises, so there are at
                    // most about 100 calls. Long math keeps total*100 from overflowing.
                    percent = (int) ((long) total*100 / contentLength);
                    if (percent>lastPercent){
                        if (null!=callback){
                            callback.onProgress(percent);
                        }
                        lastPercent = percent;
                    }
                }
                in.close();
                out.close();
                statistics.setConnectType(102).setResponseHeader(connection.getHeaderFields()).setResponseBodyLength(total).endTraffic();
                // A body shorter than Content-Length skips this return and falls through to the
                // failure report with the default message.
                if (total==contentLength){
                    if (null!=callback){
                        callback.onSuccess(VideoRes.RES_SUCCESS, path);
                    }
                    return true;
                }
            } catch (MalformedURLException e){
                VideoLog.e(e.getMessage());
                msg = "下载异常";
            } catch (IOException e) {
                VideoLog.e(e.getMessage());
                msg = "本地保存失败";
            } finally {
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(out);
                if (null!=connection){
                    connection.disconnect();
                }
            }
            // Reached after either caught exception or an incomplete download; msg tells which
            // case occurred.
            VideoLog.e("VideoLoader.DownloadVideoTask,downloadFailure," + "res=" + VideoRes.RES_FAIL + ",msg=" + msg);
            if (null!=callback){
                callback.onFailure(VideoRes.RES_FAIL, msg);
            }

            return false;
        }
    }

    /**
     * Shared upload routine for the async and blocking paths. It builds the Base64 mvinfo header,
     * streams the file with PUT, parses the JSON reply, and calls the callback before returning a
     * success or failure result.
     */
    private UploadVideoResult uploadVideo(String token,String path,String durationStr,String bitRateStr,String widthStr,String heightStr,UploadCallback callback) {
        Object[] objArr = {token, path, durationStr, bitRateStr, widthStr, heightStr, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9260d6904f958a649cd0b38e56004740", 6917529027641081856L)) {
            return (UploadVideoResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9260d6904f958a649cd0b38e56004740");
        }
        String result = "";
        String msg = "小视频上传失败";
        // stays at the failure code unless the server's rescode was read
        int res = VideoRes.RES_FAIL;
        JSONObject jsonObject = new JSONObject();
        String userMVInfo = "";
        long length = 0;
        HttpURLConnection connection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        long curLength = 0;
        int percent = 0;
        int lastPercent = 0;
        JSONObject resp = null;
        TrafficStatisticsContext.TrafficStatistics statistics = TrafficStatisticsContext.TrafficStatistics.create();
        try {
            jsonObject.put("path", path);
            // The numeric strings are parsed back here. A non-numeric value throws
            // NumberFormatException, which lands in the generic Exception catch.
            jsonObject.put("duration", Long.valueOf(durationStr));
            jsonObject.put("bitRate", Long.valueOf(bitRateStr));
            jsonObject.put("width", Integer.valueOf(widthStr));
            jsonObject.put("height", Integer.valueOf(heightStr));
            // NO_WRAP keeps the Base64 text on one line, because a header value cannot contain
            // line breaks.
            userMVInfo = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
            // The file length is sent as Content-length, used as the fixed streaming length, and
            // bounds the read loop below.
            length = FileUtils.length(path);

            URL url = new URL(UPLOAD_URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Connection","Keep-Alive");//服务器和客户端的连接方式
            connection.setRequestProperty("Content-Type","video/mpeg");//传送内容类型
            connection.setRequestProperty("mvinfo",userMVInfo);//视频文件其他描述信息：duration,bitRate,width,height
            connection.setRequestProperty("Content-length",String.valueOf(length));
            connection.setRequestProperty("token",token);
            connection.setRequestMethod("PUT");
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);//向服务器传东西需要设置setDoOutput(true);从服务器拿东西需要设置setDoInput(true)
            // setFixedLengthStreamingMode(long) exists only from API 19. Older devices use chunked
            // mode, where 0 selects the default chunk size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                connection.setChunkedStreamingMode(0);
            }

            out = new BufferedOutputStream(connection.getOutputStream());
            in = new BufferedInputStream(FileUtils.inputStream(path));
            byte[] data = new byte[1024];
            // Stops once the file's full length has been sent, or when read returns 0 or -1.
            // Example: a 2048-byte file reports 50 after the first chunk and 100 after the second.
            while (true){
                int bytes = in.read(data,0,1024);
                if (bytes>0){
                    out.write(data,0,bytes);
                    curLength += bytes;
                    percent = (int) (curLength*100/length);
                    if (percent>lastPercent){
                        if (null!=callback){
                            callback.onProgress(percent);
                        }
                        lastPercent = percent;
                    }

                    if (curLength==length){
                        break;
                    }
                } else {
                    break;
                }

            }
            out.flush();
            in.close();
            out.close();
            // The request statistics are filled in only after the body is sent, with curLength as
            // the body size.
            statistics.setURL(connection.getURL()).setRequestHeader(connection.getRequestProperties()).setRequestBodyLength(curLength);
            // Opening the response stream waits for the server's reply. dealResponseResult returns
            // null only when reading it fails.
            result = dealResponseResult(connection.getInputStream());
            statistics.setConnectType(102).setResponseHeader(connection.getHeaderFields()).setResponseBodyLength(null!=result?result.getBytes().length:0L).endTraffic();
            if (null==result){
                res =  VideoRes.RES_FAIL;
                msg = "小视频上传失败 IO异常";
            } else {
                resp = new JSONObject(result);
                // getInt throws when rescode is absent, before res is assigned, so res keeps the
                // failure code.
                res =  resp.getInt("rescode");
                if (res==VideoRes.RES_SUCCESS){
                    // getJSONObject and getString throw when a key is missing. A success rescode
                    // without URLs is then reported as the JSON failure with the failure code.
                    JSONObject data1 = resp.getJSONObject("data");
                    if (null != data1) {
                        String videoUrl = data1.getString("videoUrl");
                        String staticPicUrl = data1.getString("staticPicUrl");
                        if (null!=callback){
                            callback.onSuccess(res,videoUrl,staticPicUrl);
                        }
                        return new UploadVideoResult(videoUrl,staticPicUrl);
                    }
                } else {
                    // For a non-success rescode, the server's message replaces the default text,
                    // and res keeps the server's code for the failure report.
                    JSONObject data2 = resp.getJSONObject("data");
                    if (null != data2) {
                        msg = data2.getString("message");
                    }
                }
            }
        } catch (JSONException e) {
            msg = "小视频上传失败 服务器JSON异常";
            // A success rescode that came with an unusable data block becomes the failure code, so
            // the caller never gets success together with a failure message. Any other server code
            // is kept.
            if (res==VideoRes.RES_SUCCESS){
                res = VideoRes.RES_FAIL;
            }
            VideoLog.e(e.toString());
        } catch (IOException e) {
            msg = "小视频上传失败 IO异常";
            VideoLog.e(e.toString());
        } catch (Exception e) {
            msg = "小视频上传失败";
            VideoLog.e(e.toString());
        } finally{
            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(in);
            if (null!=connection){
                connection.disconnect();
            }
        }
        // Every failure route ends here: the failure is logged, the callback is called, then a
        // result carrying res and msg is returned.
        VideoLog.e("VideoLoader.UploadVideoTask,uploadFailure,"+"res="+res+",msg="+msg);
        if (null!=callback){
            callback.onFailure(res,msg);
        }
        return new UploadVideoResult(res,msg);
    }
}
