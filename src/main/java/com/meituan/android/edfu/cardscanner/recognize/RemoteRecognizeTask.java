/*
 * Sends the task's bitmap to a remote verification service and reports the outcome through the
 * callback. The constructor builds a CardVerifyClient whose URL choice follows the shared scanner
 * config. process encodes image as JPEG, wraps it with the config fields and rect into an
 * ImageVerifyRequest, and subscribes to the response, keeping the Subscription so cancel can drop
 * it. A non-null response goes to the callback through notifyResult. Encoding failures, transport
 * errors and null responses go through postError, which delivers on the main looper. Each response
 * or error also reports the elapsed time as a tagged cardscanner_server_time metric.
 */
package com.meituan.android.edfu.cardscanner.recognize;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.edfu.cardscanner.AppContextHolder;
import com.meituan.android.edfu.cardscanner.CardScanner;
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

public final class RemoteRecognizeTask extends RecognizeTask {
    public static final String TAG = "RemoteTask";
    public final CardVerifyClient netService;
    public Subscription subscription;
    /**
     * Read once per task from the scanner singleton, so config changes made later do not affect an
     * existing task.
     */
    public final RecognizeConfig config = CardScanner.getInstance().config;

    static {
        Paladin.record(5210114557696887132L);
    }

    public RemoteRecognizeTask(int type, RecognizeCallback callback) {
        super(type, callback);
        CardVerifyClient.ClientBuilder builder = new CardVerifyClient
                .ClientBuilder();
        // Test-versus-production URL selection is driven by the autoCapture setting, not by a
        // separate flag.
        builder.useTestUrl = this.config.autoCapture;
        builder.productionUrl = "https://ar.service.example/";
        builder.testUrl = "http://ar.test.service.example/";
        this.netService = builder.build();
        // The client is initialized with the application context, so the task holds no activity
        // reference.
        this.netService.init(AppContextHolder.appContext);
    }

    @Override
    public final void process() {
        byte[] body;
        // Any failure while encoding, including a null image, ends the task with code 1009 before
        // any request is sent.
        try {
            body = ImageCodec.bitmapToJpeg(this.image, this.config.jpegQuality);
        }
        catch (Throwable e) {
            e.printStackTrace();
            postError(1009, "param error");
            return;
        }
        // Concatenating with the empty string turns the numeric cardType into the string field the
        // request expects.
        ImageVerifyRequest request = VerifyRequestFactory.buildVerifyRequest("" + this
                .config.cardType, "edfucardscanner", body, this.config.businessId,
                this.config.sceneTag, this.rect);
        // The start time is captured by the observer below, so each callback measures elapsed time
        // from just before the request.
        long tic = System.currentTimeMillis();
        EdfuLogWrapper.logTagged(TAG, "Remote processImage call verifyImage");
        // Stored so cancel can unsubscribe; after unsubscribing, none of the observer methods
        // below deliver anything.
        this.subscription = netService.verifyImage(request)
                .compose(ResponseTransformer.unwrapResponse())
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onCompleted() {
                        long toc = System.currentTimeMillis();
                        EdfuLogWrapper.logRaw(TAG, "onCompleted costTime: " + (toc -
                                tic));
                    }

                    @Override
                    public void onError(Throwable e) {
                        long toc = System.currentTimeMillis();
                        EdfuLogWrapper.logRaw(TAG, "onError costTime: " + (toc - tic) +
                                " error:" + e.getLocalizedMessage());
                        // Used when the error is not a ServerException and therefore carries no
                        // HTTP status.
                        int httpCode = 1199;
                        if (e instanceof ServerException) {
                            httpCode = ((ServerException)e).getHttpCode();
                        }
                        HashMap<String, String> tags = new HashMap<>();
                        tags.put("SUCCEED", String.valueOf(0));
                        tags.put("CODE", String.valueOf(httpCode));
                        MetricReporter.getInstance().reportMetricWithTags(
                                "cardscanner_server_time", toc - tic, tags);
                        // Error delivery is always posted to the main looper, whatever thread the
                        // observable reports on.
                        RemoteRecognizeTask.notifyError(RemoteRecognizeTask.this, httpCode,
                                e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        long costTime = System.currentTimeMillis() - tic;
                        EdfuLogWrapper.logRaw(TAG, " costTime:" + costTime);
                        int resultCode;
                        byte flag;
                        // A non-zero server code is overwritten with 101 on the result object
                        // itself, so the callback also sees 101. For example, server code 7 yields
                        // metric CODE=101, SUCCEED=0, and the callback gets code 101. Code 0 is
                        // tagged 200 with SUCCEED=1 but still reaches the callback as 0.
                        if (result != null) {
                            if (result.getCode() != 0) {
                                result.setCode(101);
                                resultCode = 101;
                                flag = 0;
                            } else {
                                resultCode = 200;
                                flag = 1;
                            }
                        }
                        else {
                            resultCode = 204;
                            flag = 0;
                        }
                        HashMap<String, String> tags = new HashMap<>();
                        tags.put("SUCCEED", String.valueOf(flag));
                        tags.put("CODE", String.valueOf(resultCode));
                        MetricReporter.getInstance().reportMetricWithTags(
                                "cardscanner_server_time", costTime, tags);
                        // A null response is reported as error 204 with message "empty result",
                        // after the metric has already been recorded.
                        if (result == null) {
                            RemoteRecognizeTask.notifyError(RemoteRecognizeTask.this, resultCode,
                                    "empty result");
                            return;
                        }
                        // Unlike errors, successful and rewritten results are handed to the
                        // callback on the observer's current thread, without posting to the main
                        // looper.
                        RemoteRecognizeTask.notifyResult(RemoteRecognizeTask.this, result);
                    }

                });
    }

    /**
     * Static bridge so code outside the instance can reach the private postError.
     */
    public static void notifyError(RemoteRecognizeTask task, int code,
                                    String message) {
        task.postError(code, message);
    }

    @Override
    public final void cancel() {
        // Guarded so a cancel before process, or a second cancel, does nothing.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final void prepare() {}

    /**
     * Builds the same RecognizeResult as notifyResult, taking type from config.businessId rather
     * than the task's own type field.
     */
    private void handleResult(BaseResult<Object> result) {
        RecognizeResult recognizeResult = new RecognizeResult();
        String msg = result.getCode() + " : " + result.getMessage();
        EdfuLogWrapper.logTagged(TAG, " 服务返回结果：" + msg);
        EdfuLogWrapper.logRaw(TAG, "imageResult.getResult(): " + result.getResult());

        recognizeResult.type = this.config.businessId;
        recognizeResult.code = result.getCode();
        recognizeResult.message = result.getMessage();
        recognizeResult.recResult = result.getResult();
        recognizeResult.image = this.image;
        this.callback.onRecognize(recognizeResult);
    }

    /**
     * Copies code, message and payload from the response and attaches the task's bitmap. type
     * carries the configured businessId rather than the type passed at construction.
     */
    public static void notifyResult(RemoteRecognizeTask task, BaseResult result) {
        RecognizeResult recognizeResult = new RecognizeResult();
        String msg = result.getCode() + " : " + result.getMessage();
        EdfuLogWrapper.logTagged(TAG, " 服务返回结果：" + msg);
        EdfuLogWrapper.logRaw(TAG, "imageResult.getResult(): " + result.getResult());

        recognizeResult.type = task.config.businessId;
        recognizeResult.code = result.getCode();
        recognizeResult.message = result.getMessage();
        recognizeResult.recResult = result.getResult();
        recognizeResult.image = task.image;
        task.callback.onRecognize(recognizeResult);
    }

    /**
     * A new main-looper Handler per call makes delivery asynchronous: the callback runs after the
     * current main-thread work, even when called from the main thread.
     */
    private void postError(int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> this
                .deliverError(code, message));
    }

    /**
     * Only code, message and image are set, so the callback receives type 0 and a null recResult
     * for every error.
     */
    private void deliverError(int code, String message) {
        RecognizeResult result = new RecognizeResult();
        result.code = code;
        result.message = message;
        result.image = this.image;
        this.callback.onRecognize(result);
    }
}
