/*
 * An image processor for the gallery library that compresses a picked image, uploads it, and
 * returns the URL that the server reports. process compresses with the 720 and 1280 width and
 * height limits, then wraps the upload in a FutureTask that runs on the calling thread. Byte
 * progress is scaled to 0–95 and passed to the callback, the JSON reply is parsed for data.url,
 * and 100 is reported only when a URL is found. release cancels any task still held in
 * uploadFuture. The type given at construction is passed to ImageUploader with every upload.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.api.ImageProcessor;
import com.sankuai.waimai.gallery.util.ProcessCallback;
import com.sankuai.wme.utils.AppLogger;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于上传图片
 */

public final class ImageUploadTask implements ImageProcessor {

    public static final String TAG = "ImageUploadTask";

    public static ChangeQuickRedirect changeQuickRedirect;

    //压缩后文件大小不超过
    public static final int MAX_FILE_SIZE_KB = 1000;
    //压缩后图片宽
    public static final int MAX_IMAGE_WIDTH = 720;
    //压缩后图片高
    public static final int MAX_IMAGE_HEIGHT = 1280;
    //压缩后图片质量
    public static final int JPEG_QUALITY = 100;
    //进度
    public static final int PROGRESS_START = 1;
    /**
     * PROGRESS_DONE is also the total sent with every progress report, so the callback always sees
     * progress out of 100.
     */
    public static final int PROGRESS_DONE = 100;

    // 图片上传的地址
    public static final String UPLOAD_PATH = "api/product/upload";

    public final int type;
    /**
     * Holds the current upload so that release can cancel it. It is null before the first upload
     * and after a successful one.
     */
    public FutureTask<String> uploadFuture;

    static {
        Paladin.record(5130156867106779813L);
    }

    public ImageUploadTask(int _type){
        type = _type;
    }

    @Override
    public final String process(@NonNull Context context, String imagePath, @NonNull ProcessCallback callback) throws Exception {
        if (PatchProxy.isSupport(new Object[]{context, imagePath, callback}, this, changeQuickRedirect, false, "280f062c67e708daf7087d29b90d2f53", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, imagePath, callback}, this, changeQuickRedirect, false, "280f062c67e708daf7087d29b90d2f53");
        }
        // 压缩图片为字节数组
        byte[] data = ImageCompressor.compressToBytes(imagePath, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT);
        CallbackHttpEntity.ProgressListener progressListener = new CallbackHttpEntity.ProgressListener() {
            @Override
            public final void onProgress(long sent, long total) {
                if (PatchProxy.isSupport(new Object[]{sent, total}, this, changeQuickRedirect, false, "4f3638ca14c3a1b6544ff5b8a7ec14f5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{sent, total}, this, changeQuickRedirect, false, "4f3638ca14c3a1b6544ff5b8a7ec14f5");
                    return;
                }
                // Scaling stops at 95 so that 100 comes only after the reply is parsed: sent 512
                // of total 1024 gives 95*512/1024 = 47. The multiply is done in long before the
                // divide, and a total of 0 would throw ArithmeticException.
                int progress = (int) (95 * sent / total);
                // Logs only at multiples of ten, such as 0, 10 and 90. The same percentage can
                // come up on several calls and be logged each time.
                if (progress % 10 == 0) {
                    AppLogger.logInfo(TAG, "uploadImage progress : [" + progress + "%]");
                }
                callback.onProgress(progress, PROGRESS_DONE);
            }
        };
        // The task captures the listener, and through it the gallery callback, so progress is
        // reported from whichever thread runs the task; here that is the caller's thread.
        UploadTask2 uploadTask = new UploadTask2(UPLOAD_PATH, data, progressListener);
        // 在当前线程同步执行上传任务
        uploadFuture = new FutureTask<>(uploadTask);
        String uploadResponse;
        try {
            // run() executes the Callable on this thread, so get() returns at once with its result
            // or rethrows its failure wrapped in ExecutionException. If release cancelled the
            // task, get throws CancellationException instead.
            uploadFuture.run();
            uploadResponse = uploadFuture.get();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            // Every upload failure or cancellation becomes a null response, which
            // parseUploadResponse turns into a null result.
            uploadResponse = null;
        }
        // 解析返回 JSON 中的 data.url
        String urlResponse = parseUploadResponse(uploadResponse);
        // A null result covers an empty reply, an error code with a message, and a missing url. A
        // reply that is not JSON throws JSONException out of process instead.
        if (urlResponse == null) {
            return null;
        }
        // The final 100 is reported only here, once a usable URL has been found.
        callback.onProgress(PROGRESS_DONE, PROGRESS_DONE);
        // Cleared only on success, so a later release has nothing to cancel. After a failed parse
        // the finished future stays set, and release skips it because it is done.
        uploadFuture = null;
        return urlResponse;
    }


    @Nullable
    private String parseUploadResponse(String response) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5134d98b82b04a4816f672b93e6c1bf9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5134d98b82b04a4816f672b93e6c1bf9");
        }
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(response);
        // optInt gives 0 when code is missing, so a reply without code is treated like success and
        // judged by data.url.
        int code = jsonObject.optInt("code");
        String msg = jsonObject.optString("msg");
        // Rejection needs both a non-zero code and a non-empty message: {"code":1,"msg":""} falls
        // through and is judged by data.url alone.
        if (code != 0 && !TextUtils.isEmpty(msg)) {
            return null;
        } else {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                return null;
            } else {
                String url = data.optString("url");
                // optString returns "" for a missing url. That is mapped to null, so callers only
                // have to test for null.
                return TextUtils.isEmpty(url) ? null : url;
            }
        }
    }

    @Override
    public final void release() {
        AppLogger.logInfo(TAG, "cleanUp : [" + type + "]");
        // 取消尚未完成的上传任务
        FutureTask<String> future = uploadFuture;
        // Only a task that is neither cancelled nor done gets cancelled. cancel(true) interrupts
        // the thread running it, which is the thread inside process.
        if (future != null && !future.isCancelled() && !future.isDone()) {
            AppLogger.logInfo(TAG, "abort upload task. type:[" + type + "]");
            future.cancel(true);
        }
        // Cleared even when nothing was cancelled, so a second release does nothing.
        uploadFuture = null;
    }

    /**
     * 上传任务，返回服务端响应字符串
     */
    final class UploadTask2 implements Callable {
        public String apiPath;
        public byte[] imageBytes;
        public CallbackHttpEntity.ProgressListener progressListener;

        public UploadTask2(String _apiPath, byte[] _uploadData, CallbackHttpEntity.ProgressListener _progressListener) {
            if (PatchProxy.isSupport(new Object[]{ImageUploadTask.this, _apiPath, _uploadData, _progressListener}, this, changeQuickRedirect, false, "efa12f642e09e0055c10400a951bb1a3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ImageUploadTask.this, _apiPath, _uploadData, _progressListener}, this, changeQuickRedirect, false, "efa12f642e09e0055c10400a951bb1a3");
                return;
            }
            // These fields are set once here and read by call on the thread that runs the task.
            apiPath = _apiPath;
            progressListener = _progressListener;
            imageBytes = _uploadData;
        }

        private String doUpload() throws Exception {
            return ImageUploader.uploadPicture(apiPath, imageBytes, type, progressListener);
        }

        @Override
        public final Object call() throws Exception {
            // The interface is used raw, so call returns Object. The value is the reply String
            // from uploadPicture, sent with the outer instance's type, and FutureTask<String>.get
            // hands it back.
            return ImageUploader.uploadPicture(apiPath, imageBytes, type, progressListener);
        }
    }
}
