/*
 * Post-processes raw model output. process first requires a non-empty operator list in the config
 * and output that is a List of InputItem. It then hands the output to
 * FeatureProcessor.runOperators and turns the chain's outcome into a BackListCallback call posted
 * on the executor. The static notify helpers forward to an instance's private dispatch methods,
 * which is how the anonymous listener reaches them.
 */
package com.sankuai.waimai.alita.core.mlmodel.preprocess;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.core.dataupload.UploadRecord.DataUploadContext;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCall;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorListener;
import com.sankuai.waimai.alita.core.mlmodel.operator.util.OperatorTypes;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.InputItem;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorInfo.PredictorConfig;
import com.sankuai.waimai.alita.core.utils.IoUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 根据算子配置进行后处理的处理器，回调在传入的 Executor 中执行
 */
public final class PostProcessor {

    /**
     * Static bridges to the private dispatch methods; the listener in process calls them with
     * PostProcessor.this.
     */
    public static void notifyError(PostProcessor processor, Executor executor, BackListCallback callback, Exception e) {
        processor.dispatchError(executor, callback, e);
    }

    public static void notifySuccess(PostProcessor processor, Executor executor, BackListCallback callback,
                                     Object result) {
        processor.dispatchSuccess(executor, callback, result);
    }

    /**
     * 对模型输出的原始结果进行算子后处理
     * @param executor  执行回调的 Executor
     * @param modelOutput  模型的原始输出
     * @param results  预测结果，可以通过key-value来传入一些其他的额外信息
     * @param predictorConfig  一个PredictorConfig实现类，在这里只会使用operators这个算子列表
     * @param callback  后处理完成后的监听器
     */
    public final void process(@NonNull Executor executor,
                              @Nullable Object modelOutput,
                              @NonNull Map<String, Object> results,
                              @NonNull PredictorConfig predictorConfig,
                              @NonNull DataUploadContext dataUploadContext,
                              @Nullable BackListCallback callback) {
        List<OperatorCall> operatorCalls = predictorConfig.operators;

        // Unlike FeatureProcessor.runOperators, an empty operator list is an error here, so raw
        // output is never passed on without processing.
        if (IoUtils.isEmpty(operatorCalls)) {
            dispatchError(executor, callback, new Exception("operator list is empty"));
            return;
        }

        // Output must be non-null and, as judged by OperatorTypes.matchesType, a List of
        // InputItem; otherwise the callback gets an error and no operator runs.
        if (modelOutput == null || !OperatorTypes.matchesType(modelOutput, List.class, InputItem.class)) {
            dispatchError(executor, callback, new Exception("post process failed: invalid input or config."));
            return;
        }

        // The listener already runs on the executor, and the notify helpers post again, so the
        // final callback reaches the executor in a second hop.
        FeatureProcessor.runOperators(executor, modelOutput, results, operatorCalls, new OperatorListener() {
            @Override
            public void onSuccess(@Nullable Object result) {
                // Null becomes an error, so BackListCallback.onSuccess is reached from process
                // only with a non-null value.
                if (result != null) {
                    notifySuccess(PostProcessor.this, executor, callback, result);
                } else {
                    this.onError(new Exception("result is null"));
                }
            }

            @Override
            public void onError(@Nullable Exception e) {
                notifyError(PostProcessor.this, executor, callback, e);
            }
        });
    }

    private void dispatchSuccess(@NonNull Executor executor, @Nullable BackListCallback callback,
                                 @Nullable Object result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null callback makes the task do nothing, though it is still queued on the
                // executor.
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private void dispatchError(@NonNull Executor executor, @Nullable BackListCallback callback,
                               @Nullable Exception e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Receives the final post-processed result, or the failure that stopped it, on the executor
     * passed to process.
     */
    public interface BackListCallback {
        void onSuccess(@Nullable Object result);

        void onError(@Nullable Exception e);
    }
}
