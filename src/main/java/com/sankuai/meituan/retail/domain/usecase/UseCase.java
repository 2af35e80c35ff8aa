/*
 * Loads a page of SPUs together with a top count in two chained network calls and reports the
 * result to the presenter callback inherited from BasePresenter3. onRequest builds an Observable
 * through the overridable execute, whose default is getSpuAndTopCount. It subscribes that
 * Observable through WMNetwork with a SpuAndTopCountCallback and the instance tag.
 * getSpuAndTopCount first asks SpuNetworkService for the store's top count and substitutes a
 * fallback response if that call fails. It then raises the count to at least 20 and requests the
 * SPU page with it. The callback wraps the reply in a SpuTopCountUseCase.SpuTopCountResponse on
 * success and calls onComplete on error.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.domain.bean.TopCountBean;
import com.sankuai.meituan.retail.domain.service.SpuNetworkService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;
import rx.functions.Func1;

public class UseCase<R extends UseCase.UseCaseRequestValues> extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matches the floor of 20 that normalizeTopCount and the top-count step of getSpuAndTopCount
     * apply as a literal.
     */
    public static final int MIN_TOP_COUNT = 20;
    /**
     * Created once per instance in the constructor and shared by both network calls of every
     * request.
     */
    public SpuNetworkService sortDataSource;
    /**
     * Passed unchanged to WMNetwork.subscribe for each request sent by this instance.
     */
    public String tag;

    static {
        Paladin.record(4108915456503556455L);
    }

    @Override
    public final void onRequest(@Nullable Request2 request2) {
        Object[] objArr = {request2};
        ChangeQuickRedirect changeQuickRedirect = UseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d65440463aae3ba242f117b738af977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d65440463aae3ba242f117b738af977");
        } else {
            // With the default execute the request must be non-null, since getSpuAndTopCount reads
            // its storeId and paging fields.
            WMNetwork.subscribe(execute((R) request2), new SpuAndTopCountCallback(), this.tag);
        }
    }

    private void sendRequest(@Nullable R r) {
        Object[] objArr = {r};
        ChangeQuickRedirect changeQuickRedirect = UseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d65440463aae3ba242f117b738af977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d65440463aae3ba242f117b738af977");
        } else {
            WMNetwork.subscribe(execute(r), new SpuAndTopCountCallback(), this.tag);
        }
    }

    /**
     * Clamps the count to a minimum of 20: 5 and 20 both give 20, while 35 stays 35.
     */
    private int normalizeTopCount(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = UseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b276ee2703b147d20ae86abdbab86308", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b276ee2703b147d20ae86abdbab86308")).intValue();
        }
        if (i <= 20) {
            return 20;
        }
        return i;
    }

    public static class UseCaseRequestValues implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int pageIndex;
        public final int pageSize;
        public final long storeId;

        /**
         * Arguments come in the order pageIndex, storeId, pageSize, not the order the fields are
         * declared in.
         */
        public UseCaseRequestValues(int i, long j, int i2) {
            this.pageIndex = i;
            this.storeId = j;
            this.pageSize = i2;
        }
    }

    private final class SpuAndTopCountCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SpuAndTopCountCallback() {
            Object[] objArr = {UseCase.this};
            ChangeQuickRedirect changeQuickRedirect = SpuAndTopCountCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b93d0391eb31a8f91ab66754a866599e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b93d0391eb31a8f91ab66754a866599e");
            }
        }

        private void dispatchResponse(@NonNull GetSpuAndTopCountResponse getSpuAndTopCountResponse) {
            SpuTopCountUseCase.SpuTopCountResponse spuTopCountResponse = new SpuTopCountUseCase.SpuTopCountResponse();
            spuTopCountResponse.spuAndTopCount = getSpuAndTopCountResponse.data;
            if (UseCase.this.callback != null) {
                UseCase.this.callback.onResult(spuTopCountResponse);
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // After the base error handling, listeners get onComplete and no result.
            super.handleError(responseWrapper);
            if (UseCase.this.callback != null) {
                UseCase.this.callback.onComplete();
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            // The reply's data is wrapped without a null check, so a response with null data still
            // reaches onResult; the callback is read from the use case at delivery time, not
            // captured when the request starts.
            GetSpuAndTopCountResponse getSpuAndTopCountResponse = (GetSpuAndTopCountResponse) baseResponse;
            SpuTopCountUseCase.SpuTopCountResponse spuTopCountResponse = new SpuTopCountUseCase.SpuTopCountResponse();
            spuTopCountResponse.spuAndTopCount = getSpuAndTopCountResponse.data;
            if (UseCase.this.callback != null) {
                UseCase.this.callback.onResult(spuTopCountResponse);
            }
        }
    }

    public UseCase(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = UseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b5343f045ca886ae1a93448b54aefb31", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b5343f045ca886ae1a93448b54aefb31");
            return;
        }
        // These assignments run only when no patch redirect handles the constructor; otherwise
        // sortDataSource and tag are not set here.
        this.sortDataSource = new SpuNetworkService();
        this.tag = str;
    }

    /**
     * Subclasses can override this hook to build a different Observable; the default delegates to
     * getSpuAndTopCount.
     */
    public Observable<GetSpuAndTopCountResponse> execute(R r) {
        Object[] objArr = {r};
        ChangeQuickRedirect changeQuickRedirect = UseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "af9061c668c0a018910bd34a320d78ea", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "af9061c668c0a018910bd34a320d78ea");
        }
        return getSpuAndTopCount(r);
    }

    public final Observable<GetSpuAndTopCountResponse> getSpuAndTopCount(R r) {
        Object[] objArr = {r};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76c225ed686f67940d2acdbcbef5d586", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76c225ed686f67940d2acdbcbef5d586");
        }
        // onErrorReturn sits before flatMap, so it only covers the top-count lookup; a failure in
        // the SPU page request propagates to the subscriber.
        return this.sortDataSource.observeIntelligentSeq(r.storeId).onErrorReturn(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A failed top count lookup falls back to a default top count response.
            @Override // rx.functions.Func1
            public final Object call(Object obj) {
                Object[] objArr = {(Throwable) obj};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dffb956e7fc1237bb1abce7eb594e2ab", 4611686018427387904L)) {
                    return (BaseResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dffb956e7fc1237bb1abce7eb594e2ab");
                }
                BaseResponse baseResponse = new BaseResponse();
                // Code 0 with a TopCountBean for the same store lets the flatMap step run as if
                // the lookup had succeeded.
                baseResponse.code = 0;
                baseResponse.data = new TopCountBean(r.storeId, 0, 1);
                return baseResponse;
            }
        }).flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public final Object call(Object obj) {
                BaseResponse baseResponse = (BaseResponse) obj;
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbe8919bff6b860a6242118c2334ffa9", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbe8919bff6b860a6242118c2334ffa9");
                }
                int i = 20;
                // The count defaults to 20 when the response or its data is null or the reported
                // topCount is 20 or less; for example 35 gives 35 and 12 gives 20. Data is cast to
                // TopCountBean, so any other data type throws here.
                if (!(baseResponse == null || baseResponse.data == null || ((TopCountBean) baseResponse.data).topCount <= 20)) {
                    i = ((TopCountBean) baseResponse.data).topCount;
                }
                // The SPU request gets the store id, a fixed 0, the caller's page index and size,
                // and the top count; i is already at least 20 here, so normalizeTopCount returns
                // it unchanged.
                return UseCase.this.sortDataSource.observeSpuAndTopCount(r.storeId, 0, r.pageIndex, r.pageSize, UseCase.this.normalizeTopCount(i));
            }
        });
    }
}
