/*
 * A React Native bridge module that gives JavaScript two promise-based operations: uploading a
 * local file to an MSS bucket, and compressing a video. The upload path checks its arguments,
 * picks the test or online MSS endpoint, and builds a client. That client's signature provider
 * blocks its calling thread while a server endpoint returns a signature. Compression runs on an IO
 * thread, and its outcome is reported from the UI thread. The string constants are the reject
 * codes and result keys that JavaScript sees.
 */
package com.sankuai.meituan.retail.mrn.bridge;

import android.app.Application;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.MssClient;
import com.meituan.android.mss.utils.MssEndpoint;
import com.meituan.android.mss.SignatureProvider;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.upload.MultipartUpload;
import com.meituan.android.mss.upload.UploadResult;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.imvideo.CachedVideo;
import com.sankuai.meituan.retail.imvideo.VideoCompressManager;
import com.sankuai.meituan.retail.util.s3.NormalUploadSignModel;
import com.sankuai.meituan.retail.util.s3.RetailS3Service;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.RequestTagUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;

public class RetailMediaModule extends ReactContextBaseJavaModule {
    /**
     * The name JavaScript uses to reach this module; getName returns it.
     */
    public static final String MODULE_NAME = "RetailMediaBridge";

    /**
     * Reject codes passed to promise.reject, so JavaScript callers can branch on the failure kind.
     */
    public static final String COMPRESS_RESULT_ERROR = "CompressResultError";
    public static final String COMPRESSED_FILE_NO_EXIST = "CompressedFileNoExist";
    public static final String FILE_PATH_ERROR = "FilePathError";
    public static final String INVALID_FILE_PATH_ERROR = "InvalidFilePathError";
    public static final String BUCKET_NAME_ERROR = "BucketNameError";
    public static final String BUCKET_URL_ERROR = "BucketUrlError";
    public static final String UPLOAD_SIGN_URL_ERROR = "UploadSignUrlError";
    public static final String OBJECT_NAME_ERROR = "ObjectNameError";

    /**
     * Keys from VIDEO_PATH to VIDEO_SIZE name the fields of the map that compressVideo resolves
     * with.
     */
    public static final String SOURCE_PATH_EMPTY_ERROR = "SourcePathEmptyError";
    public static final String VIDEO_PATH = "videoPath";
    public static final String VIDEO_DURATION = "videoDuration";
    public static final String VIDEO_WIDTH = "videoWidth";
    public static final String VIDEO_HEIGHT = "videoHeight";
    public static final String VIDEO_SIZE = "videoSize";
    public static final String AUTHENTICATION_FAIL_ERROR = "AuthenticationFailError";
    public static final String RESPONSE_URL_EMPTY_ERROR = "ResponseUrlEmptyError";
    /**
     * Prefix of the authorization value built in getNormalUploadSignSync, in the form "AWS
     * <keyId>:<signature>".
     */
    public static final String SIGN_PREFIX = "AWS ";
    /**
     * Body key that carries the MSS string-to-sign to the signing endpoint.
     */
    public static final String PARAMS_STRING_TO_SIGN = "stringToSign";

    public final String TAG = RetailMediaModule.class.getSimpleName();

    public RetailMediaModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Resolves with the name from the upload response body. Arguments are checked in a fixed
     * order, and the first failing check decides the reject code.
     */
    @ReactMethod
    public void uploadFile2S3(
            final String bucketName,
            final String bucketUrl,
            final String filePath,
            final String uploadSignUrl,
            final ReadableMap params,
            final Promise promise) {
        if (StringUtil.isEmpty(bucketName)) {
            promise.reject(BUCKET_NAME_ERROR, "Bucket name is null or empty.");
            return;
        }

        if (StringUtil.isEmpty(bucketUrl)) {
            promise.reject(BUCKET_URL_ERROR, "Bucket url is null or empty.");
            return;
        }

        if (StringUtil.isEmpty(filePath)) {
            promise.reject(FILE_PATH_ERROR, "File local URL is null or empty.");
            return;
        }

        if (StringUtil.isEmpty(uploadSignUrl)) {
            promise.reject(UPLOAD_SIGN_URL_ERROR, "Upload sign URL is null or empty.");
            return;
        }

        // The file must exist and be a regular file; a directory path is rejected here.
        if (!isValidFilePath(filePath)) {
            promise.reject(INVALID_FILE_PATH_ERROR, "File path is not an existing file.");
            return;
        }

        // The MSS endpoint environment is set globally before each client is created, so it
        // follows the app's current test/online setting.
        if (AppEnv.isEnvTest()) {
            MssEndpoint.setEnvironment(MssEndpoint.ENV_TEST);
        } else {
            MssEndpoint.setEnvironment(MssEndpoint.ENV_ONLINE);
        }

        // MssClient calls sign whenever it needs an authorization value; each call makes a
        // blocking network round trip through getNormalUploadSignSync.
        MssClient client = MssClient.create(this.getReactApplicationContext(), new SignatureProvider() {
            @Override
            public final String sign(String stringToSign) {
                //AWS ACCESS KEY ID:SIGNATURE
                return getNormalUploadSignSync(stringToSign, uploadSignUrl, params);
            }
        });
        client.setEndpoint(bucketUrl);
        // The object name is the text after the last slash, for example "/sdcard/a/video.mp4"
        // gives "video.mp4". With no slash, lastIndexOf returns -1 and the whole path is used.
        String objectName = filePath.substring(filePath.lastIndexOf('/') + 1);

        // A path ending in '/' yields an empty name, which is rejected before any upload starts.
        if (StringUtil.isEmpty(objectName)) {
            promise.reject(OBJECT_NAME_ERROR, "objectName is null or empty.");
            return;
        }

        client.uploadFile(new MultipartUpload(bucketName, objectName), filePath, new MssCallback() {
            @Override
            public final void onSuccess(Object o) {
                UploadResult uploadResult = (UploadResult) o;
                // A missing body or empty name counts as failure even though the upload callback
                // reported success.
                if (uploadResult.body == null || StringUtil.isEmpty(uploadResult.body.name)) {
                    promise.reject(RESPONSE_URL_EMPTY_ERROR, "response url is empty");
                    return;
                }
                promise.resolve(uploadResult.body.name);
            }

            @Override
            public final void onFailure(Object o) {
                // Every upload failure is reported under AUTHENTICATION_FAIL_ERROR, with the
                // wrapper's text as the message.
                ErrorWrapper errorWrapper = (ErrorWrapper) o;
                promise.reject(AUTHENTICATION_FAIL_ERROR, errorWrapper.toString());
            }
        });
    }

    /**
     * Turns the asynchronous WMNetwork request into a synchronous return value. The calling thread
     * waits on a one-count latch until either callback stores the result and counts down. An empty
     * string is returned on a missing data field, a request error or an interruption.
     */
    public String getNormalUploadSignSync(String stringToSign, String uploadPath, ReadableMap params) {
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous callback write a value the enclosing method can
        // read after the latch opens.
        final String[] result = new String[1];
        Map<String, String> body = new HashMap<>();
        body.put(PARAMS_STRING_TO_SIGN, stringToSign);
        // Entries from params are added after stringToSign, so a params key of that same name
        // replaces the value to sign.
        if (null != params) {
            ReadableMapKeySetIterator iterator = params.keySetIterator();
            while (iterator.hasNextKey()) {
                String nextKey = iterator.nextKey();
                body.put(nextKey, params.getString(nextKey));
            }
        }
        WMNetwork.request(WMNetwork.getService(RetailS3Service.class).getNormalUploadSign(uploadPath,
                body), new ResponseCallback<RetailBaseResponse<NormalUploadSignModel>>() {
            @Override
            public final void onSuccess(@NotNull RetailBaseResponse<NormalUploadSignModel> data) {
                if (data.data != null) {
                    NormalUploadSignModel signModel = data.data;
                    // For example, key id "K" and signature "S" give "AWS K:S"; trim removes only
                    // trailing whitespace, because the prefix starts with a letter.
                    String sign = SIGN_PREFIX + signModel.AWSAccessKeyId + ":" + signModel.signature;
                    result[0] = sign.trim();
                } else {
                    result[0] = "";
                }
                latch.countDown();
            }

            @Override
            public final void onError(@NonNull ResponseError response) {
                LogUtil.error(TAG, response.toString());
                result[0] = "";
                latch.countDown();
            }
        }, RequestTagUtil.getTag(this.getReactApplicationContext()));

        // Waits with no timeout, so the method returns only after a callback fires or the thread
        // is interrupted.
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
            LogUtil.warn(TAG, e.getMessage());
            return "";
        }
        return result[0];
    }

    public boolean isValidFilePath(String filePath) {
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        return true;
    }

    /**
     * 将原始视频文件做压缩处理，生成到压缩文件中。
     */
    @ReactMethod
    public void compressVideo(final String sourcePath, final Promise promise) {
        // Only emptiness is checked here; whether the file exists is left to CachedVideo and the
        // compressor.
        if (StringUtil.isEmpty(sourcePath)) {
            promise.reject(SOURCE_PATH_EMPTY_ERROR, "");
            return;
        }

        // Compression runs on the IO thread so the bridge call returns at once, and the promise
        // settles later.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                //1、准备待压缩数据
                final CachedVideo cachedVideo = new CachedVideo(new File(sourcePath));
                Application application = AppEnv.getApplication();
                //2、压缩
                int resultCode = new VideoCompressManager().compressVideo(application, cachedVideo);
                // A resultCode of 0 means success; any other value is rejected in
                // handleCompressResult.
                handleCompressResult(resultCode, cachedVideo, promise);
            }
        });
    }

    /**
     * Posts to the UI thread and settles the promise there. The result code is checked before the
     * output file, so a failed compression is never reported as a missing file.
     */
    private static void handleCompressResult(final int resultCode,
                                             final CachedVideo cachedVideo,
                                             final Promise promise) {
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                WritableMap map = Arguments.createMap();
                File compressedFile = cachedVideo.cacheFile;
                if (resultCode != 0) {
                    promise.reject(COMPRESS_RESULT_ERROR, "");
                    return;
                }
                // A success code alone is not enough; the cache file must also exist on disk.
                if (compressedFile == null || !compressedFile.exists()) {

                    promise.reject(COMPRESSED_FILE_NO_EXIST, "");
                    return;
                }
                // The resolved map holds the compressed file's absolute path and four numeric
                // fields taken from the CachedVideo.
                map.putString(VIDEO_PATH, compressedFile.getAbsolutePath());
                map.putDouble(VIDEO_DURATION, cachedVideo.getDurationSeconds());
                map.putDouble(VIDEO_WIDTH, cachedVideo.accessTime);
                map.putDouble(VIDEO_HEIGHT, cachedVideo.createdTime);
                map.putDouble(VIDEO_SIZE, cachedVideo.expireTime);
                promise.resolve(map);
            }
        });
    }
}
