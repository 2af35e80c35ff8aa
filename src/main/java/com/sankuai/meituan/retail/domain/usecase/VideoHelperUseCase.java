/*
 * Fetches the list of video helper entries from ProductVideoHelperModel and hands each emitted
 * list to the presenter callback as a VideoHelperResult. onRequest passes its request only to a
 * PatchProxy redirect. It then gets the model singleton and subscribes a new
 * VideoHelperSubscriber, which copies the use case's callback when it is constructed. Errors end
 * in onComplete, while normal completion of the stream forwards nothing.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.ProductVideoHelperModel;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.VideoHelperBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class VideoHelperUseCase extends BasePresenter3<BasePresenter3.Request2, VideoHelperUseCase.VideoHelperResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the list exactly as it was emitted, assigned by reference, so later changes to that
     * list are visible through the result.
     */
    public static final class VideoHelperResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<VideoHelperBean> videoHelpers;
    }

    static {
        Paladin.record(-3089747840226038286L);
    }

    /**
     * Raw Subscriber, so onNext receives an Object and casts it to List; an emission of any other
     * type throws ClassCastException.
     */
    private final class VideoHelperSubscriber extends Subscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<VideoHelperResult> callback;

        private VideoHelperSubscriber() {
            Object[] objArr = {VideoHelperUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b5325f86df9fe81ed703d141ac66265", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b5325f86df9fe81ed703d141ac66265");
                return;
            }
            // The callback is read once here. onNext and onError call it without a null check, so
            // the use case's callback must be set before onRequest, or a NullPointerException
            // follows.
            this.callback = VideoHelperUseCase.this.callback;
        }

        /**
         * Has the same body and PatchProxy key as onNext, so a redirect registered for this key
         * replaces both.
         */
        private void dispatchVideoHelpers(List<VideoHelperBean> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86416d92bfe4b5d396b9770040e9f166", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86416d92bfe4b5d396b9770040e9f166");
                return;
            }
            VideoHelperResult videoHelperResult = new VideoHelperResult();
            videoHelperResult.videoHelpers = list;
            this.callback.onResult(videoHelperResult);
        }

        /**
         * Completion of the stream is not forwarded, so the presenter gets onComplete only from
         * onError.
         */
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(Throwable th) {
            Object[] objArr = {th};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8097ddd608caa909d52d64d440dd2b1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8097ddd608caa909d52d64d440dd2b1");
            } else {
                this.callback.onComplete();
            }
        }

        @Override
        public final void onNext(Object obj) {
            // Each emitted list becomes its own VideoHelperResult, so a stream that emits twice
            // produces two onResult calls.
            List list = (List) obj;
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86416d92bfe4b5d396b9770040e9f166", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86416d92bfe4b5d396b9770040e9f166");
                return;
            }
            VideoHelperResult videoHelperResult = new VideoHelperResult();
            videoHelperResult.videoHelpers = list;
            this.callback.onResult(videoHelperResult);
        }
    }

    public VideoHelperUseCase() {
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable Request2 request2) {
        Object[] objArr = {request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a76185e9be08699b4e1f4369cc04e478", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a76185e9be08699b4e1f4369cc04e478");
            return;
        }
        // request2 may be null, because it is passed only to the redirect and the local body never
        // reads it.
        ProductVideoHelperModel instance = ProductVideoHelperModel.getInstance();
        // A fresh subscriber per request captures the callback that is current at this call.
        VideoHelperSubscriber videoHelperSubscriber = new VideoHelperSubscriber();
        // The model builds the helper list on the io scheduler and delivers it on the Android
        // main thread, so the callback may touch views.
        instance.subscribeHelperList(videoHelperSubscriber);
    }
}
