/*
 * Runs a chain of operators over a feature and reports the outcome to a listener on the given
 * executor. runOperators starts the first OperatorCall. One shared callback then advances an index
 * after each non-null result and feeds that result to the next call, until the list ends.
 * runOperator picks the operator by call.target from OperatorManager and wraps the caller's
 * callback so each step's outcome is posted back through the executor. With no operators, the
 * feature passes straight through only if it is a Number or a list matching Number.
 */
package com.sankuai.waimai.alita.core.mlmodel.preprocess;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCall;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCallback;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorListener;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorManager;
import com.sankuai.waimai.alita.core.mlmodel.operator.util.OperatorCallbacks;
import com.sankuai.waimai.alita.core.mlmodel.operator.util.OperatorTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 根据算子配置依次处理特征，回调在传入的 Executor 中执行
 */
public final class FeatureProcessor {

    /**
     * 对特征数据依次执行算子列表中的算子
     * @param executor  执行回调的 Executor
     * @param feature   特征输入，算子列表为空时需为 Number 或 Number 列表
     * @param results  预测结果，可以通过key-value来传入一些其他的额外信息
     * @param operatorCalls  算子列表
     * @param listener  算子执行完成后的回调，在 executor 中调用
     */
    public static void runOperators(@NonNull final Executor executor,
                                    @NonNull final Object feature,
                                    @NonNull final Map<String, Object> results,
                                    @Nullable final List<OperatorCall> operatorCalls,
                                    @Nullable final OperatorListener listener) {
        // Null and empty operator lists are treated alike: the feature is checked and returned
        // without change, and the listener is still notified on the executor.
        if (operatorCalls == null || operatorCalls.isEmpty()) {
            if (feature instanceof Number) {
                // A bare Number is wrapped so both success branches hand the listener a list, e.g.
                // 5 becomes [5].
                List<Number> targetFeature = new ArrayList<>();
                targetFeature.add((Number) feature);
                deliverListenerSuccess(executor, listener, targetFeature);
            } else if (feature instanceof List && OperatorTypes.matchesType(feature,
                    List.class, Number.class)) {
                deliverListenerSuccess(executor, listener, feature);
            } else {
                deliverListenerError(executor, listener, new Exception("feature type is not Number"));
            }
            // Return here so no operator lookup is tried for an empty chain.
            return;
        }

        final int size = operatorCalls.size();
        // A one-element array lets the anonymous callback change the counter; it holds the
        // position of the call now running.
        final int[] index = {0};

        // This one callback is passed as this to every step, so the index is shared across the
        // whole chain.
        OperatorCallback callback = new OperatorCallback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                // A null result stops the chain as an error instead of being fed to the next
                // operator.
                if (result != null) {
                    index[0]++;

                    // Example with three calls: the results of steps 0 and 1 raise the index to 1
                    // and 2 and start the next call. Step 2's result raises it to 3, which equals
                    // size, so that result goes to the listener.
                    if (index[0] < size) {
                        OperatorCall nextCall = operatorCalls.get(index[0]);
                        runOperator(executor, result, results, nextCall, this);
                    } else {
                        deliverListenerSuccess(executor, listener, result);
                    }
                } else {
                    this.onError(new Exception("operate result is null"));
                }
            }

            @Override
            public void onError(@Nullable Exception e) {
                // An error from any step ends the chain, and the remaining operators are not run.
                deliverListenerError(executor, listener, e);
            }
        };

        OperatorCall fistCall = operatorCalls.get(index[0]);

        // The original feature is the input only for the first call; each later call receives the
        // previous step's result.
        runOperator(executor, feature, results, fistCall, callback);
    }

    public static void runOperator(@NonNull final Executor executor,
                                   @NonNull Object feature,
                                   @NonNull Map<String, Object> results,
                                   @NonNull OperatorCall call,
                                   @Nullable final OperatorCallback callback) {
        // Because this wrapper re-posts to the executor, the chained onSuccess in runOperators
        // runs on the executor, and so does the start of the next operator.
        OperatorCallback operatorCallback = new OperatorCallback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                deliverSuccess(executor, callback, result);
            }

            @Override
            public void onError(@Nullable Exception e) {
                deliverError(executor, callback, e);
            }
        };

        // The operator gets the feature, the shared results map and the call itself, which carries
        // its configuration.
        OperatorManager.getInstance().getOperator(call.target).execute(feature, results, call, operatorCallback);
    }

    /**
     * Posts a step's success to an OperatorCallback through OperatorCallbacks on the executor;
     * deliverError does the same for failures.
     */
    public static void deliverSuccess(final Executor executor, final OperatorCallback callback, final Object result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OperatorCallbacks.notifySuccess(callback, result);
            }
        });
    }

    public static void deliverError(final Executor executor, final OperatorCallback callback, final Exception e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OperatorCallbacks.notifyError(callback, e);
            }
        });
    }

    /**
     * Listener counterparts that report the end of a whole chain rather than a single step.
     */
    public static void deliverListenerSuccess(@NonNull final Executor executor,
                                              @Nullable final OperatorListener listener,
                                              @Nullable final Object result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OperatorCallbacks.notifySuccess(listener, result);
            }
        });
    }

    public static void deliverListenerError(@NonNull final Executor executor,
                                            @Nullable final OperatorListener listener,
                                            @Nullable final Exception e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OperatorCallbacks.notifyError(listener, e);
            }
        });
    }

    /**
     * Posts through the executor the same way deliverSuccess does, but is private.
     */
    private static void postSuccess(@NonNull final Executor executor,
                                    @Nullable final OperatorCallback callback,
                                    @Nullable final Object result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OperatorCallbacks.notifySuccess(callback, result);
            }
        });
    }

    private static void postError(@NonNull final Executor executor,
                                  @Nullable final OperatorCallback callback,
                                  @Nullable final Exception e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OperatorCallbacks.notifyError(callback, e);
            }
        });
    }
}
