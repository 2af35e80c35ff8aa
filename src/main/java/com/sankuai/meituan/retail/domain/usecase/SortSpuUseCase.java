/*
 * Saves a shop's new product order. onRequest copies SortParams.spuList into a fresh list and
 * passes it through three flatMap stages: getRequest (identity by default, public so subclasses
 * can replace it), SpuIdsMapper to build an id string, and SaveSpuSeqFunc to send it. It then
 * subscribes through WMNetwork under requestTag. SaveSpuSeqFunc reads shop and indices from the
 * inherited request field, not from the params given to onRequest, so that field must hold a
 * SortParams by the time the save step runs. SortSubscriber reports back through callback, and
 * null params end at once with onComplete. The private helpers repeat onRequest's steps under the
 * same patch keys.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.service.SpuNetworkService;
import com.sankuai.meituan.retail.domain.service.SortService;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 刷新商品排列序号
 */
public abstract class SortSpuUseCase<Request extends SortSpuUseCase.SortParams> extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Marker passed to callback.onResult after a successful save. It carries no data, so listeners
     * learn only that the order was stored.
     */
    public static final class SortSuccessEvent implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Input for one sort-and-save run. spuList feeds the id string, while shopId, fromIndex and
     * toIndex go straight into the save request.
     */
    public static class SortParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 商品所属门店id
         */
        public long shopId;

        /**
         * 商品列表，需要确保此列表是新顺序的
         */
        public List<WmProductSpuVo> spuList;

        /**
         * 需要排列的商品开始序号
         */
        public int fromIndex;

        /**
         * 需要排列的商品结束序号
         */
        public int toIndex;

        /**
         * 请求标识
         */
        public String requestTag;
    }

    /**
     * Turns the network outcome into callback calls: onResult on success, onComplete on error.
     */
    private final class SortSubscriber extends ResponseSubscriber<BaseResponse<String>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SortSubscriber() {
            // Only gives a patch the chance to run. Construction continues whether or not it does.
            if (PatchProxy.isSupport(new Object[]{SortSpuUseCase.this}, this, changeQuickRedirect, false, "b940016a5dd6528fa4404bad1ac820b7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SortSpuUseCase.this}, this, changeQuickRedirect, false, "b940016a5dd6528fa4404bad1ac820b7");
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void onSuccess(@NonNull BaseResponse<String> baseResponse) {
            // With no callback set, a success is dropped silently.
            if (SortSpuUseCase.this.callback != null) {
                SortSpuUseCase.this.callback.onResult(new SortSuccessEvent());
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<String>> responseWrapper) {
            // Runs the base class's error handling before the callback is told.
            super.handleError(responseWrapper);
            if (SortSpuUseCase.this.callback != null) {
                // Failure ends with onComplete and no SortSuccessEvent, which is how a caller
                // tells it apart from success.
                SortSpuUseCase.this.callback.onComplete();
            }
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable BasePresenter3.Request2 params) {
        // A Request2 of another type throws ClassCastException here. Null passes the cast and is
        // caught by the check below.
        SortParams sortParams = (SortParams) params;
        if (PatchProxy.isSupport(new Object[]{sortParams}, this, changeQuickRedirect, false, "3d26bb88a55b00992a10fcacb0d6369c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sortParams}, this, changeQuickRedirect, false, "3d26bb88a55b00992a10fcacb0d6369c");
            return;
        }
        // With a patch, the dispatched dispatchError result is negated; without one, params are
        // tested for null. Either way, true means nothing is sent and the callback only gets
        // onComplete.
        if (PatchProxy.isSupport(new Object[]{sortParams}, this, changeQuickRedirect, false, "033197c909780279773f1ed8ec0c10de", 4611686018427387904L) ? !((Boolean) PatchProxy.accessDispatch(new Object[]{sortParams}, this, changeQuickRedirect, false, "033197c909780279773f1ed8ec0c10de")).booleanValue() : sortParams == null) {
            if (this.callback != null) {
                this.callback.onComplete();
                return;
            }
            return;
        }
        // Built fresh on every request. The three functions are chained in this order below.
        Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>> request = getRequest();
        Func1<List<WmProductSpuVo>, Observable<String>> callback = getCallback();
        Func1<String, Observable<BaseResponse<String>>> createSaveSeqFunc = createSaveSeqFunc();
        Observable<List<WmProductSpuVo>> observable;
        if (PatchProxy.isSupport(new Object[]{sortParams}, this, changeQuickRedirect, false, "28b37992b8a9d033ddab992b2af77c0f", 4611686018427387904L)) {
            observable = (Observable) PatchProxy.accessDispatch(new Object[]{sortParams}, this, changeQuickRedirect, false, "28b37992b8a9d033ddab992b2af77c0f");
        } else {
            // Copying keeps later stages from reordering the caller's spuList. A null list becomes
            // an empty one, which still goes through id mapping and the save request.
            observable = sortParams.spuList == null ? Observable.just(new ArrayList()) : Observable.just(new ArrayList(sortParams.spuList));
        }
        // Data flows list → list → id string → response. Errors from any stage reach
        // SortSubscriber.handleError.
        WMNetwork.subscribe(observable.flatMap(request).flatMap(callback).flatMap(createSaveSeqFunc), new SortSubscriber(), sortParams.requestTag);
    }

    /**
     * Same steps as onRequest, typed by Request. It builds the mapper and saver inline under the
     * same patch keys that getCallback and createSaveSeqFunc use.
     */
    private void sortSpus(@Nullable Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "3d26bb88a55b00992a10fcacb0d6369c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "3d26bb88a55b00992a10fcacb0d6369c");
            return;
        }
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "033197c909780279773f1ed8ec0c10de", 4611686018427387904L) ? !((Boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "033197c909780279773f1ed8ec0c10de")).booleanValue() : request == null) {
            if (this.callback != null) {
                this.callback.onComplete();
                return;
            }
            return;
        }
        Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>> sortFunc = getRequest();
        // Raw Func1 types drop the generic checks, so the stage order in the chain below is not
        // verified by the compiler.
        Func1 spuIdsFunc = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31cb23498e16f8b44ef88fdf9af66f84", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31cb23498e16f8b44ef88fdf9af66f84") : new SpuIdsMapper(this);
        Func1 saveSeqFunc = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa1ecf1fb1047397a4a52a4971fdb4f2", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa1ecf1fb1047397a4a52a4971fdb4f2") : new SaveSpuSeqFunc(this);
        Observable<List<WmProductSpuVo>> observable;
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "28b37992b8a9d033ddab992b2af77c0f", 4611686018427387904L)) {
            observable = (Observable) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "28b37992b8a9d033ddab992b2af77c0f");
        } else {
            observable = request.spuList == null ? Observable.just(new ArrayList()) : Observable.just(new ArrayList(request.spuList));
        }
        WMNetwork.subscribe(observable.flatMap(sortFunc).flatMap(spuIdsFunc).flatMap(saveSeqFunc), new SortSubscriber(), request.requestTag);
    }

    /**
     * The list-copy step on its own, under the same patch key as the inline copies in onRequest
     * and sortSpus. A null spuList gives an empty list.
     */
    private Observable<List<WmProductSpuVo>> loadSpuList(Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "28b37992b8a9d033ddab992b2af77c0f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "28b37992b8a9d033ddab992b2af77c0f");
        }
        return request.spuList == null ? Observable.just(new ArrayList()) : Observable.just(new ArrayList(request.spuList));
    }

    /**
     * Stage that may reorder the copied list before ids are taken. A subclass can override it to
     * supply the new order.
     */
    public Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>> getRequest() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3d768064f289730bc1c534cd2354184", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3d768064f289730bc1c534cd2354184") : new Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public final Observable<List<WmProductSpuVo>> call(List<WmProductSpuVo> list) {
                // Default passes the list on unchanged as a one-item observable.
                return PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "73ec37d0329528a905fa2cdaf28ee33a", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "73ec37d0329528a905fa2cdaf28ee33a") : Observable.just(list);
            }
        };
    }

    /**
     * Builds the SpuIdsMapper stage bound to this use case.
     */
    private Func1<List<WmProductSpuVo>, Observable<String>> getCallback() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31cb23498e16f8b44ef88fdf9af66f84", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31cb23498e16f8b44ef88fdf9af66f84") : new SpuIdsMapper(this);
    }

    /**
     * Builds the SaveSpuSeqFunc stage, which reads this use case's request field when it runs.
     */
    private Func1<String, Observable<BaseResponse<String>>> createSaveSeqFunc() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa1ecf1fb1047397a4a52a4971fdb4f2", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa1ecf1fb1047397a4a52a4971fdb4f2") : new SaveSpuSeqFunc(this);
    }

    /**
     * The save request built from an explicit request rather than the field. SaveSpuSeqFunc checks
     * this method's patch key before doing the same work itself.
     */
    private Observable<BaseResponse<String>> saveSpuSeq(Request request, String str) {
        if (PatchProxy.isSupport(new Object[]{request, str}, this, changeQuickRedirect, false, "c5f8a955c6c8ebf300e6fe72cf9dba07", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request, str}, this, changeQuickRedirect, false, "c5f8a955c6c8ebf300e6fe72cf9dba07");
        }
        String shopId = String.valueOf(request.shopId);
        int fromIndex = request.fromIndex;
        int toIndex = request.toIndex;
        SpuNetworkService sortApi = new SpuNetworkService();
        // fromIndex and toIndex are boxed only to fill the patch argument array.
        if (PatchProxy.isSupport(new Object[]{shopId, new Integer(fromIndex), new Integer(toIndex), str}, sortApi, SpuNetworkService.changeQuickRedirect, false, "f3670f66038da4be28266ef41eeb5c7a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{shopId, new Integer(fromIndex), new Integer(toIndex), str}, sortApi, SpuNetworkService.changeQuickRedirect, false, "f3670f66038da4be28266ef41eeb5c7a");
        }
        return WMNetwork.getService(SortService.class).saveSpuSeq2(shopId, fromIndex, toIndex, str);
    }

    // 请求参数非空时返回 true
    private boolean dispatchError(Request request) {
        // onRequest and sortSpus negate this result, so true lets the sort go ahead.
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "033197c909780279773f1ed8ec0c10de", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "033197c909780279773f1ed8ec0c10de")).booleanValue();
        }
        return request != null;
    }
}
