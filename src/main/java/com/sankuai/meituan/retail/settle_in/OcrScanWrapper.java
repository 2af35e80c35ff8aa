/*
 * Connects a Flutter method-channel request to the card scanner and then to an image upload, and
 * answers Flutter with a ScanFlutterResult serialized as JSON. startRecognize configures and
 * starts a scan. The scanner's callback either replies with the scanner's error code or passes the
 * recognized image to uploadImage, which writes it as a JPEG into the activity's cache directory
 * and queues a multipart upload. The upload response, joined with the recognition code and text,
 * becomes the reply, and each failure along the way replies with an empty result instead.
 * preloadModel only preloads the scanner library, and one lazily created singleton holds the
 * upload service.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.sankuai.meituan.retail.settle_in.model.ImageUploadResponse;
import com.sankuai.meituan.retail.settle_in.model.ScanFlutterResult;
import com.sankuai.meituan.retail.settle_in.network.SettleImageUpload;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

/**
 * Wraps the card scanner ocr sdk
 *
 */
public final class OcrScanWrapper {

    public static final String LOG_TAG = "RetailOcrWrapper";

    public static final String SOURCE_BIZ = "waimai_ixvoza";

    /**
     * Passed to the scanner as scanOverTime on every startRecognize call.
     */
    public static final int SCAN_TIMEOUT = 15;

    /**
     * Built once in the private constructor from the shared Retrofit instance and used only by
     * uploadImage.
     */
    public final SettleImageUpload imageUploadService;

    public static OcrScanWrapper getInstance() {
        return OcrWrapperHolder.getInstance();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first initialized, on the first
     * getInstance call, and class initialization makes that creation thread-safe.
     */
    private static final class OcrWrapperHolder {
        public static final OcrScanWrapper INSTANCE = new OcrScanWrapper();

        public static OcrScanWrapper getInstance(){
            return INSTANCE;
        }
    }

    private OcrScanWrapper() {
        imageUploadService = RetrofitFactory.getRetrofit().create(SettleImageUpload.class);
    }

    private void init() {
    }

    /**
     * Only preloads the scanner library; no scan is started. Both configs are built on every call
     * and differ only in businessId, but at most one of them is used.
     */
    private void startCardScan(String sceneTag, int businessId) {
        RecognizeConfig.RecognizeConfigBuilder regularBuilder = new RecognizeConfig.RecognizeConfigBuilder();
        regularBuilder.businessId = 1;
        regularBuilder.cardType = 15;
        regularBuilder.autoCapture = AppEnv.isDebugMode();
        regularBuilder.sceneTag = sceneTag;
        RecognizeConfig regularConfig = regularBuilder.build();

        RecognizeConfig.RecognizeConfigBuilder multiLangBuilder = new RecognizeConfig.RecognizeConfigBuilder();
        multiLangBuilder.businessId = 4;
        multiLangBuilder.cardType = 15;
        multiLangBuilder.autoCapture = AppEnv.isDebugMode();
        multiLangBuilder.sceneTag = sceneTag;
        RecognizeConfig multiLangConfig = multiLangBuilder.build();
        // For example, businessId 4 preloads the config whose businessId is 4, while a value such
        // as 2 preloads nothing.
        if (1 == businessId) {
            CardScanner.getInstance().preloadLibrary(regularConfig, null);
        } else if (4 == businessId) {
            CardScanner.getInstance().preloadLibrary(multiLangConfig, null);
        }
    }

    /**
     * The result fields are filled only when the upload body has data with a non-empty url.
     * Otherwise the reply is the same as replyEmptyResult. Either way success is called once, so
     * Flutter always gets an answer.
     */
    private void replyUploadResult(RecognizeResult recognizeResult, BaseResponse<ImageUploadResponse.UrlData> uploadResponse, @NonNull MethodChannel.Result replyResult) {
        ScanFlutterResult scanFlutterResult = new ScanFlutterResult();
        if (uploadResponse != null && uploadResponse.data != null && !TextUtils.isEmpty(uploadResponse.data.url)) {
            scanFlutterResult.url = uploadResponse.data.url;
            scanFlutterResult.tempUrl = uploadResponse.data.tempUrl;
            scanFlutterResult.resultInfo = recognizeResult.recResult;
            scanFlutterResult.resultCode = recognizeResult.code;
        }
        replyResult.success(GsonProvider2.getGson().toJson(scanFlutterResult));
    }

    /**
     * Starts a card scan for the Flutter page; type is the scanner's business id and the reply goes
     * to replyResult. The scan mode is the scanner's own (3), so mode is not passed on.
     */
    public final void startRecognize(String sceneTag, Integer type, Integer mode, Activity context, @NonNull MethodChannel.Result replyResult) {
        // type is unboxed here, so a null type throws NullPointerException before any scan starts.
        startScanWithParams(sceneTag, type, SCAN_TIMEOUT, context, replyResult);
    }

    /**
     * Preloads the scanner library for business id type (1 or 4); other or missing types do nothing.
     */
    public final void preloadModel(String sceneTag, Integer type) {
        // A null type is ignored; startCardScan itself ignores values other than 1 and 4.
        if (type != null) {
            startCardScan(sceneTag, type);
        }
    }

    /**
     * Failures go to Flutter through success with a default-constructed result, not through the
     * channel's error path.
     */
    public final void replyEmptyResult(@NonNull MethodChannel.Result replyResult) {
        ScanFlutterResult scanFlutterResult = new ScanFlutterResult();
        replyResult.success(GsonProvider2.getGson().toJson(scanFlutterResult));
    }

    private void replyErrorCode(@NonNull MethodChannel.Result replyResult, int errorCode) {
        // The scanner's error code is carried in the result built by this constructor.
        ScanFlutterResult scanFlutterResult = new ScanFlutterResult(errorCode);
        replyResult.success(GsonProvider2.getGson().toJson(scanFlutterResult));
    }

    /**
     * Convert Bitmap To File
     *
     * @param context         activity context
     * @param recognizeResult recognize result holding the image Bitmap
     * @return File
     */
    private File saveBitmapToCacheFile(Activity context, RecognizeResult recognizeResult) {
        // uploadImage has already checked that this bitmap is non-null.
        Bitmap imgBitmap = recognizeResult.image;
        File file = null;
        // 文件名：日期 + uuid + .jpg
        String filename = String.format("%s-%s.jpg", android.text.format.DateFormat.format("yyyy-MM-dd", new Date()), UUID.randomUUID());
        file = new File(context.getCacheDir(), filename);
        try {
            file.createNewFile();
            // 实例化ByteArrayOutputStream对象
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 将bitmap对象压缩到ByteArrayOutputStream中
            imgBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            // 转化成byte[]
            byte[] buffer = baos.toByteArray();
            //保存文件
            FileOutputStream fos = new FileOutputStream(file);
            // The inner finally closes the stream even when write or flush throws. That
            // IOException then reaches the catch below, which returns null.
            try {
                //写入数据
                fos.write(buffer);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so its catch must come first or
            // the second handler would make it unreachable.
            Log.e(LOG_TAG, "convertBitmapToFile image failed: FileNotFoundException ");
            return null;
        } catch (IOException ie) {
            Log.e(LOG_TAG, "convertBitmapToFile image failed: IOException ");
            return null;
        }
        // null is returned if creating or writing the file threw, so the caller's null check
        // catches a file whose JPEG bytes were not fully written.
        return file;
    }

    /**
     * Upload Image file
     *
     * @param context     activity context
     * @param resultInfo  recognize result
     * @param replyResult send result
     */
    private void uploadImage(Activity context, RecognizeResult resultInfo, @NonNull MethodChannel.Result replyResult) {
        // A scan without an image replies empty at once and writes nothing to disk.
        if (resultInfo.image == null) {
            Log.e(LOG_TAG, "upload image failed: image is null ");
            replyEmptyResult(replyResult);
            return;
        }
        // Any exception from writing the file or building the request ends in an empty reply, so
        // the Flutter call is never left unanswered.
        try {
            File imageFile = saveBitmapToCacheFile(context, resultInfo);
            // Checks both a null return from saveBitmapToCacheFile and a file that does not exist
            // on disk.
            if (imageFile == null || !imageFile.exists()) {
                Log.e(LOG_TAG, "upload image failed: file created failed ");
                replyEmptyResult(replyResult);
                return;
            }
            RequestBody requestFile =
                    RequestBodyBuilder.build(imageFile, "multipart/form-data");

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

            // enqueue returns at once, and the reply is sent later from one of the two callbacks
            // below.
            Call<BaseResponse<ImageUploadResponse.UrlData>> call = imageUploadService.uploadToMTCloud(body);
            call.enqueue(new Callback<BaseResponse<ImageUploadResponse.UrlData>>() {
                @Override
                public void onResponse(Call<BaseResponse<ImageUploadResponse.UrlData>> call, Response<BaseResponse<ImageUploadResponse.UrlData>> response) {
                    // A non-successful HTTP status replies empty. A successful one with a null
                    // body still goes to replyUploadResult, whose null check also gives an empty
                    // result.
                    if (response.isSuccessful()) {
                        BaseResponse<ImageUploadResponse.UrlData> res = response.body();
                        replyUploadResult(resultInfo, res, replyResult);
                    } else {
                        replyEmptyResult(replyResult);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<ImageUploadResponse.UrlData>> call, Throwable t) {
                    // Guards against a null Throwable so the log line itself cannot throw.
                    Log.e(LOG_TAG, "upload image failed: network error--\n " + (t == null ? "" : t.getMessage()));
                    replyEmptyResult(replyResult);
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, "upload image failed: FileNotFoundException " + e.getMessage());
            replyEmptyResult(replyResult);
        }
    }

    /**
     * Start Scan with parameters
     *
     * @param sceneTag      sceneTag
     * @param businessId    businessId
     * @param timeout       timeout
     * @param context       activity
     * @param replyResult   reply
     */
    private void startScanWithParams(String sceneTag, int businessId, int timeout, Activity context, @NonNull MethodChannel.Result replyResult) {
        // 设置参数
        RecognizeConfig.RecognizeConfigBuilder builder = new RecognizeConfig.RecognizeConfigBuilder();
        // Unlike startCardScan, any business id from Flutter is passed straight through here.
        builder.businessId = businessId; // 业务id
        builder.cardType = 15; // 卡种类
        builder.autoCapture = AppEnv.isDebugMode();
        builder.mode = 3; // 扫描模式
        builder.sceneTag = sceneTag; // 业务id之外的附加参数
        builder.scanOverTime = timeout;
        RecognizeConfig config = builder.build();
        // The scanner's callback is one shared field on its singleton, and it is assigned after
        // start. A newer scan replaces the callback, so only the latest replyResult is answered.
        CardScanner.getInstance().start(context, config);

        CardScanner.getInstance().callback = new CardScanner.ScanCallback2() {

            @Override
            public void onResult(int code, RecognizeResult result) {
                // The full recognition result is logged only in the dev environment.
                if (AppEnv.isEnvDev()) {
                    Log.e(LOG_TAG, "onProcessResult: " + GsonProvider2.getGson().toJson(result));
                }
                // The upload is asynchronous, so clearing the callback right after this call does
                // not affect it. Clearing in both paths drops the references to the activity and
                // replyResult.
                uploadImage(context, result, replyResult);
                // 清理引用
                CardScanner.getInstance().callback = null;
            }

            @Override
            public void onError(int code, String cause) {
                Log.e(LOG_TAG, "startScan onError: " + cause);
                replyErrorCode(replyResult, code);
                // 清理引用
                CardScanner.getInstance().callback = null;
            }


        };
    }
}
