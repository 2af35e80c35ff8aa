/*
 * Runs one card-recognition request against the server. process encodes the inherited bitmap to
 * JPEG, builds a verify request from the scanner-wide config, and sends it through a per-task
 * network client as an Rx stream unwrapped by ResponseTransformer. A non-null body is mapped into
 * a RecognizeResult and handed straight to the callback. Encoding failures, null bodies and stream
 * errors go through postError, which runs the callback on the main looper. Every server outcome
 * reports its round-trip time with success and code tags, and the kept subscription lets cancel
 * stop a pending request.
 */
package com.meituan.android.edfu.cardscanner.recognize;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.AppContextHolder;
import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.netservice.CardVerifyClient;
import com.meituan.android.edfu.cardscanner.netservice.VerifyRequestFactory;
import com.meituan.android.edfu.cardscanner.netservice.entity.BaseResult;
import com.meituan.android.edfu.cardscanner.netservice.entity.ImageVerifyRequest;
import com.meituan.android.edfu.cardscanner.rx.ResponseTransformer;
import com.meituan.android.edfu.cardscanner.rx.ServerException;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.cardscanner.utils.ImageCodec;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;

public final class RecognizeTask2 extends RecognizeTask {
    public static final String TAG = "ScanTask";
    /**
     * Reference to the CardScanner config object held at construction; the request fields and the
     * result type are read from it.
     */
    public RecognizeConfig scanConfig;
    /**
     * Assigned by process and read by cancel; it stays null until process has subscribed.
     */
    public Subscription subscription;
    public CardVerifyClient netService;

    static {
        Paladin.record(7005699279003075219L);
    }

    public RecognizeTask2(int id, RecognizeCallback callback) {
        super(id, callback);
        scanConfig = CardScanner.getInstance().config;
        CardVerifyClient.ClientBuilder builder = new CardVerifyClient.ClientBuilder();
        // The client targets the test endpoint whenever scanConfig.autoCapture is true, and the
        // production endpoint otherwise.
        builder.useTestUrl = scanConfig.autoCapture;
        builder.productionUrl = "https://ar.service.example/";
        builder.testUrl = "http://ar.test.service.example/";
        netService = builder.build();
        netService.init(AppContextHolder.appContext);
    }

    /**
     * No setup is needed here because all work, including encoding, happens in process.
     */
    @Override
    public final void prepare() {

    }

    @Override
    public final void process() {
        byte[] jpegBytes;
        try {
            // Any Throwable from encoding is reported as BITMAP_TO_STREAM_ERROR (1000 + 9 = 1009)
            // on the main thread, and no request is sent.
            jpegBytes = ImageCodec.bitmapToJpeg(image, scanConfig.jpegQuality);
        } catch (Throwable e) {
            e.printStackTrace();
            postError(Error.BITMAP_TO_STREAM_ERROR, "param error");
            return;
        }

        //向服务器发起查询
        String cardType = scanConfig.cardType + "";
        // cardType is sent as its decimal string, and businessId is shifted down by 20000, so
        // 20003 is sent as 3; the returned result uses the unshifted id.
        ImageVerifyRequest request = VerifyRequestFactory.buildVerifyRequest(cardType,
                "edfucardscanner",
                jpegBytes,
                scanConfig.businessId - 20000,
                scanConfig.sceneTag,
                null);

        // Captured before subscribing; onNext, onError and onCompleted all measure elapsed time
        // from it.
        long startTime = System.currentTimeMillis();
        EdfuLogWrapper.logTagged(TAG, "Remote processImage call verifyImage");

        // The transformer delivers successful HTTP bodies to onNext and turns non-success statuses
        // into a ServerException in onError.
        subscription = netService.verifyImage(request)
                .compose(ResponseTransformer.unwrapResponse())
                .subscribe(new Observer<BaseResult>() {
                    // A null body gives REQUEST_FAILED (204). A nonzero server code is overwritten
                    // with RECOGNITION_ERROR but is still delivered as a result, so server code 5
                    // yields tags SUCCEED 0 and CODE 101, and the callback sees code 101. Code 0
                    // gives SUCCEED 1 and CODE 200.
                    private void handleResult(BaseResult result) {
                        long costTime = System.currentTimeMillis() - startTime;
                        EdfuLogWrapper.logRaw(TAG, " costTime:" + costTime);
                        int code = Error.SUCCESS;
                        boolean isSucceed;
                        if (result == null) {
                            isSucceed = false;
                            code = Error.REQUEST_FAILED;
                        } else {
                            if (result.getCode() != 0) {
                                result.setCode(Error.RECOGNITION_ERROR);
                                isSucceed = false;
                                code = Error.RECOGNITION_ERROR;
                            } else {
                                isSucceed = true;
                            }
                        }

                        HashMap<String, String> tags = new HashMap<>();
                        tags.put("SUCCEED", String.valueOf(isSucceed ? 1 : 0));
                        tags.put("CODE", String.valueOf(code));
                        // The metric is reported before the callback, so it is recorded even if
                        // the callback throws.
                        MetricReporter.getInstance().reportMetricWithTags("cardscanner_server_time", costTime, tags);
                        // A null result goes through postError; otherwise this calls the callback
                        // directly on the observer's thread, without posting to the main looper.
                        if (result == null) {
                            failTask(RecognizeTask2.this, code, null);
                        } else {
                            notifyResult(RecognizeTask2.this, result);
                        }
                    }

                    @Override
                    public final void onNext(BaseResult res) {
                        handleResult(res);
                    }

                    @Override
                    public final void onCompleted() {
                        // This only logs; results are delivered in onNext and do not wait for
                        // completion.
                        EdfuLogWrapper.logRaw(TAG, "onCompleted costTime: " + (System.currentTimeMillis() - startTime));
                    }

                    @Override
                    public final void onError(Throwable e) {
                        long costTime = System.currentTimeMillis() - startTime;
                        int code = Error.REQUEST_ERROR;
                        EdfuLogWrapper.logRaw(TAG, "onError costTime: " + costTime + " error:" + e.getLocalizedMessage());
                        // For an HTTP failure the code is the status itself, for example 500. Any
                        // other Throwable keeps REQUEST_ERROR (1199).
                        if (e instanceof ServerException) {
                            ServerException es = (ServerException) e;
                            code = es.getHttpCode();
                        }
                        HashMap<String, String> tags = new HashMap<>();
                        tags.put("SUCCEED", String.valueOf(0));
                        tags.put("CODE", String.valueOf(code));
                        MetricReporter.getInstance().reportMetricWithTags("cardscanner_server_time", costTime, tags);
                        failTask(RecognizeTask2.this, code, e.getMessage());
                    }
                });
    }

    @Override
    public final void cancel() {
        // This does nothing before process has subscribed or once the stream has ended. After it
        // unsubscribes, no observer callback runs for this request.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Builds a RecognizeResult from the server result, the config's businessId and the task image,
     * then calls the callback on the calling thread.
     */
    private void handleResult(BaseResult<Object> result) {
        RecognizeResult imgResult = new RecognizeResult();
        String resultStr = result.getCode() + " : " + result.getMessage();
        EdfuLogWrapper.logTagged(TAG, " 服务返回结果：" + resultStr);
        EdfuLogWrapper.logRaw(TAG, "imageResult.getResult(): " + result.getResult());
        imgResult.type = scanConfig.businessId;
        imgResult.code = result.getCode();
        imgResult.message = result.getMessage();
        imgResult.recResult = result.getResult();
        imgResult.image = image;

        callback.onRecognize(imgResult);
    }

    /**
     * Creates a fresh main-looper Handler per call, so the error callback runs later on the main
     * thread, after the caller has returned.
     */
    private void postError(final int code, final String message) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            deliverError(code, message);
        });
    }

    /**
     * Error results carry only code, message and image; type and recResult keep their default
     * values.
     */
    private void deliverError(final int code, final String message) {
        RecognizeResult result = new RecognizeResult();
        result.code = code;
        result.message = message;
        result.image = image;
        callback.onRecognize(result);
    }

    /**
     * These codes share one int space with the HTTP statuses taken from ServerException, so 204
     * can mean either a null body or an HTTP 204.
     */
    private static class Error {
        static final int SUCCESS = 200;

        static final int R_INTERNAL = 1000;
        static final int BITMAP_TO_STREAM_ERROR = R_INTERNAL + 9;

        static final int RECOGNITION_ERROR = 101;

        static final int REQUEST_FAILED = 204;
        static final int REQUEST_ERROR = 1199;
    }

    /**
     * Static entry for the anonymous observer; it always defers to the main looper through
     * postError.
     */
    private static void failTask(RecognizeTask2 task, final int code, final String message) {
        task.postError(code, message);
    }

    /**
     * Same mapping as the instance handleResult, reached through the task reference from inside
     * the observer.
     */
    private static void notifyResult(RecognizeTask2 task, BaseResult result) {
        RecognizeResult imgResult = new RecognizeResult();
        String resultStr = result.getCode() + " : " + result.getMessage();
        EdfuLogWrapper.logTagged(TAG, " 服务返回结果：" + resultStr);
        EdfuLogWrapper.logRaw(TAG, "imageResult.getResult(): " + result.getResult());
        imgResult.type = task.scanConfig.businessId;
        imgResult.code = result.getCode();
        imgResult.message = result.getMessage();
        imgResult.recResult = result.getResult();
        imgResult.image = task.image;
        task.callback.onRecognize(imgResult);
    }

}
