/*
 * Runs one network request per execute call and turns its outcome into callback events. execute
 * stores the request and callback in the inherited fields, gets an Observable from
 * createObservable, and hands it to WMNetwork.request with a new ResponseSubscriber and the tag.
 * The subscriber judges each response through isSuccess. On success it passes the transform result
 * to deliver and reports to the ApiReporter and, when present, the SnifferReporter. On error it
 * runs shouldReport, onBefore, onFailure and failure reporting in that order. handleRequest,
 * setCallback, onRequest and the other execute overloads all end in the two-argument execute,
 * reusing whichever stored value they do not supply.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.quality.ApiReporter;
import com.sankuai.meituan.retail.common.quality.SnifferReporter;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

/**
 * Use case that sends a network request and converts the {@link BaseResponse} into a result,
 * reporting success and failure of the request.
 */
public abstract class UseCaseWithResponse<Req extends BasePresenter3.Request2, Res extends BasePresenter3.Response2, T> extends TaggedPresenter<Req, Res> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "UseCaseWithResponse";

    /**
     * Built in both constructors from getClass(), so it is given the concrete subclass rather than
     * UseCaseWithResponse.
     */
    @NonNull
    public ApiReporter logger;
    /**
     * Set only by the two-argument constructor; while it is null, the RetailSniffer success log
     * and the SnifferReporter failure report are both skipped.
     */
    @Nullable
    public SnifferReporter qualityTracker;

    public UseCaseWithResponse(String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "95991109bf30bb903d151907cfec417f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "95991109bf30bb903d151907cfec417f");
            return;
        }
        logger = new ApiReporter(getClass());
    }

    public UseCaseWithResponse(String tag, String apiQualityLoggerName) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag, apiQualityLoggerName}, this, changeQuickRedirect, false, "b4daaf6ccac16b9185ad9d2218be7261", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag, apiQualityLoggerName}, this, changeQuickRedirect, false, "b4daaf6ccac16b9185ad9d2218be7261");
            return;
        }
        logger = new ApiReporter(getClass());
        qualityTracker = new SnifferReporter(apiQualityLoggerName);
    }

    /**
     * 可重写本方法自定义请求是否成功的判断，默认使用全局的判断
     */
    public boolean isSuccess(BaseResponse<T> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5a5691fbf80d418215bcac0038f7914c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5a5691fbf80d418215bcac0038f7914c");
        }
        // Uses the global response checker on the response's code and msg, so the response must be
        // non-null.
        return com.sankuai.meituan.wmnetwork.WMNetwork.getResponseChecker().isSuccessCode(response.code, response.msg);
    }

    @SuppressWarnings("unchecked")
    public final void execute(@Nullable Req request, @Nullable BasePresenter3.PresenterCallback<Res> callback) {
        if (PatchProxy.isSupport(new Object[]{request, callback}, this, changeQuickRedirect, false, "b49f2279314ea14c847abe5427cf4bc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request, callback}, this, changeQuickRedirect, false, "b49f2279314ea14c847abe5427cf4bc8");
            return;
        }
        // Both values are stored before the observable is built, so even when createObservable
        // returns null they stay in place for later calls through handleRequest, setCallback or
        // executeCurrent.
        this.callback = callback;
        this.request = request;
        Observable<BaseResponse<T>> observable = createObservable(request);
        // A null observable ends the call with no request sent, and the callback gets neither a
        // result nor an error.
        if (observable == null) {
            return;
        }
        // Each call gets a new subscriber holding this observable, which it later passes to the
        // ApiReporter along with the outcome.
        ResponseSubscriber rps = new ResponseSubscriber(observable);
        WMNetwork.request(observable, rps, tag);
    }

    /**
     * Creates the observable of the request; returning null skips the request.
     */
    @Nullable
    public abstract Observable<BaseResponse<T>> createObservable(@Nullable Req request);

    /**
     * Converts a successful `BaseResponse` into the result; null delivers nothing.
     */
    @Nullable
    public abstract Res transform(@NonNull BaseResponse<T> response);

    /**
     * Called on error, before {@code onFailure}
     */
    public void onBefore(@NonNull ResponseWrapper<BaseResponse<T>> wrapper) {
    }

    /**
     * Should the subscriber's default error handling run?
     *
     * @return `true` to run the default error handling
     */
    public boolean shouldReport(ResponseWrapper<BaseResponse<T>> wrapper) {
        return true;
    }

    /**
     * Called on error, after {@code onBefore}; hands the failure to the callback through
     * dispatchError.
     */
    public void onFailure(@NonNull ResponseWrapper<BaseResponse<T>> wrapper) {
        // Wraps the server response when one arrived and the error otherwise, so the callback
        // receives one or the other.
        dispatchError(wrapper.response != null
                ? new com.sankuai.meituan.wmnetwork.response.b<BaseResponse<T>>(wrapper.response)
                : new com.sankuai.meituan.wmnetwork.response.b<BaseResponse<T>>(wrapper.error));
    }

    private void executeCurrent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fbd693c49d1d36bfdca9cb52a5dd99b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fbd693c49d1d36bfdca9cb52a5dd99b");
        } else {
            // Re-sends using the request and callback stored by the last execute.
            execute(request, callback);
        }
    }

    public final void handleRequest(@Nullable Req request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "b287d878719884329f48ebd1371ae770", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "b287d878719884329f48ebd1371ae770");
        } else {
            // Replaces the request but keeps the stored callback.
            execute(request, callback);
        }
    }

    public final void setCallback(@Nullable BasePresenter3.PresenterCallback<Res> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "d52b14bca5d84f4c70754d8ef831ca89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "d52b14bca5d84f4c70754d8ef831ca89");
        } else {
            // Swapping the callback also re-sends the stored request, which is null until a
            // request has been set by an earlier call.
            execute(request, callback);
        }
    }

    public final void execute(@Nullable LifecycleResponseCallback<Res, BaseResponse<T>> executor) {
        if (PatchProxy.isSupport(new Object[]{executor}, this, changeQuickRedirect, false, "f7e278100fa0341c2a39ae414be2943a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{executor}, this, changeQuickRedirect, false, "f7e278100fa0341c2a39ae414be2943a");
        } else {
            execute(request, executor);
        }
    }

    public final void execute(@Nullable Req request, @Nullable LifecycleResponseCallback<Res, BaseResponse<T>> executor) {
        if (PatchProxy.isSupport(new Object[]{request, executor}, this, changeQuickRedirect, false, "6a772ab3dea70377de66c27937db1cdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request, executor}, this, changeQuickRedirect, false, "6a772ab3dea70377de66c27937db1cdf");
        } else {
            // LifecycleResponseCallback is a PresenterCallback, so it goes the usual way.
            execute(request, (BasePresenter3.PresenterCallback) executor);
        }
    }

    /**
     * Routed through handleRequest, so a request arriving here reuses the callback from the last
     * execute or setCallback.
     */
    @Override
    @SuppressWarnings("WeakerAccess")
    public final void onRequest(@Nullable Req request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "55c7c204649bfb48fde00d287a7a3b6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "55c7c204649bfb48fde00d287a7a3b6a");
        } else {
            handleRequest(request);
        }
    }

    /**
     * 将请求结果交给用例，并上报请求质量
     */
    private final class ResponseSubscriber extends RetailSubscriber<BaseResponse<T>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Kept only so that the ApiReporter receives it with each success or failure report.
         */
        @NonNull
        public Observable<BaseResponse<T>> observable;

        public ResponseSubscriber(@NonNull Observable<BaseResponse<T>> observable) {
            if (PatchProxy.isSupport(new Object[]{UseCaseWithResponse.this, observable}, this, changeQuickRedirect, false, "77812d44da19b6ba0d6b55e22cfaf1ee", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{UseCaseWithResponse.this, observable}, this, changeQuickRedirect, false, "77812d44da19b6ba0d6b55e22cfaf1ee");
                return;
            }
            this.observable = observable;
        }

        @Override
        public final boolean isValidResponse(@NonNull BaseResponse<T> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "773f4c951e04a823a7bec12cdbbf5bfa", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "773f4c951e04a823a7bec12cdbbf5bfa");
            }
            // Lets a subclass override of isSuccess decide which responses count as valid for the
            // subscriber.
            return isSuccess(response);
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<T> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "67904e37a97af0aafbe62120a0f08f7a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "67904e37a97af0aafbe62120a0f08f7a");
                return;
            }
            // transform runs before any reporting, so if it throws, the success reports below are
            // skipped.
            Res res = transform(response);
            if (res != null) {
                UseCaseWithResponse.this.deliver(res);
            }
            // The success is reported even when transform returned null and nothing was delivered.
            handleSuccess(response);
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<T>> wrapper) {
            if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "c863b632a698c9bdb4ccb4403050557c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "c863b632a698c9bdb4ccb4403050557c");
                return;
            }
            // shouldReport gates only the subscriber's default error handling; onBefore, onFailure
            // and the failure reports run whatever it returns.
            boolean send = UseCaseWithResponse.this.shouldReport(wrapper);
            if (send) {
                super.handleError(wrapper);
            }
            UseCaseWithResponse.this.onBefore(wrapper);
            UseCaseWithResponse.this.onFailure(wrapper);
            // Reporting comes last, after onFailure has already dispatched the error to the
            // callback.
            handleFailure(wrapper);
        }

        /**
         * Reports a successful request
         */
        private void handleSuccess(@NonNull BaseResponse<T> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "301332e82a785f2834fa0f878a837f4b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "301332e82a785f2834fa0f878a837f4b");
            } else {
                if (qualityTracker != null) {
                    // Logs the success under the tracker's module name.
                    RetailSniffer.normal("waimai_b_retail_common",
                            qualityTracker.getModuleName(), "success");
                }
                logger.reportSuccess(observable, response.data);
            }
        }

        private void handleFailure(@NonNull ResponseWrapper<BaseResponse<T>> wrapper) {
            if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "1f96e3068dc5f92647cbfea454bd4456", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "1f96e3068dc5f92647cbfea454bd4456");
            } else {
                if (qualityTracker != null) {
                    // The tracker gets the whole wrapper, holding either the failed response or
                    // the error.
                    qualityTracker.failure(wrapper);
                }
                // Reported for every failure, whether or not a quality tracker is set.
                logger.reportFailure(observable, wrapper);

            }
        }
    }

}
