/*
 * Searches products by keyword and reports the matching SPUs as one flat list. onRequest reads the
 * keyword and request tag from a SearchSpuParams and sends ApiService.searchSpu through WMNetwork
 * with a SearchSpuCallback. That inner handler merges the SPUs of every returned search group and
 * passes them to the presenter's callback as a SpuListResult. On error it lets the
 * ResponseSubscriber base handle the response, then calls onComplete. Unlike the audit use cases,
 * the tag comes from the request rather than from this object, and results go to callback rather
 * than errorCallback.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RetailApiRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

public final class SearchSpuUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4677051924785085388L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        SearchSpuParams searchSpuParams = (SearchSpuParams) request;
        Object[] args = {searchSpuParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch for this key replaces the whole request, including the repository step below.
        if (PatchProxy.isSupport(args, this, redirect, false, "f1c34615e6f52a799f918491daaec7c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f1c34615e6f52a799f918491daaec7c3");
            return;
        }
        // The RetailApiRepository instance serves only as the target of its own patch check. The
        // unpatched path sends the request directly.
        RetailApiRepository repository = RetailApiRepository.getInstance();
        String keyword = searchSpuParams.keyword;
        // The tag is taken from the params, so each caller chooses the tag for its own request.
        String tag = searchSpuParams.requestTag;
        SearchSpuCallback searchSpuCallback = new SearchSpuCallback();
        Object[] repositoryArgs = {keyword, tag, searchSpuCallback};
        ChangeQuickRedirect repositoryRedirect = RetailApiRepository.changeQuickRedirect;
        if (!PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "7f14013b8245f476b5b31c45942258bc", 4611686018427387904L)) {
            WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).searchSpu(keyword, String.valueOf(-1), keyword), searchSpuCallback, tag);
        } else {
            PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "7f14013b8245f476b5b31c45942258bc");
        }
    }

    /**
     * Does the same work as onRequest under the same patch key. Its repository branch tests the
     * condition the other way round but takes the same path.
     */
    private void fetchSpu(@Nullable SearchSpuParams searchSpuParams) {
        Object[] args = {searchSpuParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f1c34615e6f52a799f918491daaec7c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f1c34615e6f52a799f918491daaec7c3");
            return;
        }
        RetailApiRepository repository = RetailApiRepository.getInstance();
        String keyword = searchSpuParams.keyword;
        String tag = searchSpuParams.requestTag;
        SearchSpuCallback searchSpuCallback = new SearchSpuCallback();
        Object[] repositoryArgs = {keyword, tag, searchSpuCallback};
        ChangeQuickRedirect repositoryRedirect = RetailApiRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "7f14013b8245f476b5b31c45942258bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "7f14013b8245f476b5b31c45942258bc");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).searchSpu(keyword, String.valueOf(-1), keyword), searchSpuCallback, tag);
        }
    }

    /**
     * An inner class, so it reads the enclosing use case's callback when the response arrives.
     * Each request gets its own instance.
     */
    private final class SearchSpuCallback extends ResponseSubscriber<BaseResponse<List<WmProductSearchVo>>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SearchSpuCallback() {
            Object[] args = {SearchSpuUseCase.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "377bd3d7093fe74143676a19e3dd3c13", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "377bd3d7093fe74143676a19e3dd3c13");
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<List<WmProductSearchVo>> baseResponse) {
            Object[] args = {baseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (!PatchProxy.isSupport(args, this, redirect, false, "54596d875c56f947c5396a8280d142ba", 4611686018427387904L)) {
                // A null response or null data ends here without calling onResult or onComplete,
                // so the presenter is not notified at all.
                if (baseResponse != null && baseResponse.data != null) {
                    // Flatten the SPUs of every search result group into one list
                    ArrayList<WmProductSpuVo> spuList = new ArrayList<>();
                    // For two groups holding 2 and 3 SPUs the list has 5 entries, with the first
                    // group's entries first. Duplicates across groups are kept, and an empty data
                    // list still yields onResult with an empty list.
                    for (WmProductSearchVo searchVo : baseResponse.data) {
                        spuList.addAll(searchVo.spuVos);
                    }
                    // On success only onResult is called. onComplete is reached only on the error
                    // path.
                    SearchSpuUseCase.this.callback.onResult(new SpuListResult(spuList));
                }
            } else {
                PatchProxy.accessDispatch(args, this, redirect, false, "54596d875c56f947c5396a8280d142ba");
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<WmProductSearchVo>>> response) {
            Object[] args = {response};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6d421df8673feca8751f09c96b128110", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "6d421df8673feca8751f09c96b128110");
                return;
            }
            // The base error handling runs before onComplete, and no error code is passed to
            // callback itself.
            super.handleError(response);
            SearchSpuUseCase.this.callback.onComplete();
        }
    }

    /**
     * The constructor takes requestTag before keyword, so swapping the two arguments sends the tag
     * as the search text.
     */
    public static final class SearchSpuParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String keyword;
        public String requestTag;

        public SearchSpuParams(String requestTag, String keyword) {
            this.requestTag = requestTag;
            this.keyword = keyword;
        }
    }
}
