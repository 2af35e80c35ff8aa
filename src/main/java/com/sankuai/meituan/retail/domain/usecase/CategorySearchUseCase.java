/*
 * Searches categories by keyword and reports the matching tree to the presenter callback.
 * onRequest casts to SearchRequest and calls searchCategory, which ignores a null request and
 * otherwise builds a SearchCallback. It then sends the keyword through
 * ProductCategorySearchService via WMNetwork.request, labelled with the request's tag. Before
 * sending, it checks PatchProxy against CategoryTreeManager's redirect field with the manager as
 * target, and a redirect there dispatches and returns without issuing the request. The subscriber
 * forwards a successful body as a SearchResult through onResult, or on failure runs base error
 * handling followed by onComplete. getRequest builds a fixed in-memory result without touching the
 * network.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryTreeManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeBySearchValue;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.domain.service.ProductCategorySearchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;

public final class CategorySearchUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6532153768789851891L);
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to the enclosing use case; that
     * is why the redirect arguments include CategorySearchUseCase.this and why it is created from
     * inside SearchCallback.
     */
    public final class SearchResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds whatever data the response carried, which may be null.
         */
        public CategoryTreeBySearchValue result;

        public SearchResult(CategoryTreeBySearchValue categoryTreeBySearchValue) {
            Object[] objArr = {CategorySearchUseCase.this, categoryTreeBySearchValue};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09addb340f832182d71b4b0be0352a67", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09addb340f832182d71b4b0be0352a67");
                return;
            }
            this.result = categoryTreeBySearchValue;
        }
    }

    /**
     * Can be built only through of, because the constructor is private; tag labels the network
     * request and keyword is the search text sent to the service.
     */
    public static final class SearchRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String tag;
        public final String keyword;

        private SearchRequest(String str, String str2) {
            this.tag = str;
            this.keyword = str2;
        }

        public static SearchRequest of(String str, String str2) {
            Object[] objArr = {str, str2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // As a static method, the redirect check gets null as its target and true as its
            // static flag, and a redirect's return value replaces the new instance.
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "02769ca6d16220dc18e52c444d58bbe4", 4611686018427387904L)) {
                return (SearchRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "02769ca6d16220dc18e52c444d58bbe4");
            }
            return new SearchRequest(str, str2);
        }
    }

    /**
     * One subscriber per search; it reads the enclosing use case's callback once, in its
     * constructor.
     */
    private final class SearchCallback extends ResponseSubscriber<BaseResponse<CategoryTreeBySearchValue>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<SearchResult> callback;

        private SearchCallback() {
            Object[] objArr = {CategorySearchUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0175b20c713709f29c6140ed163473bf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0175b20c713709f29c6140ed163473bf");
            } else {
                // Snapshot of the reference: a callback set on the use case after this point is
                // not seen by this search, and a null here means nothing is delivered.
                this.callback = CategorySearchUseCase.this.callback;
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<CategoryTreeBySearchValue> baseResponse) {
            Object[] objArr = {baseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac6aaa768d846f179ce502c1ed799741", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac6aaa768d846f179ce502c1ed799741");
                return;
            }
            if (this.callback != null) {
                // No null check on data; a missing body reaches the listener as a SearchResult
                // whose result is null.
                this.callback.onResult(new SearchResult(baseResponse.data));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<CategoryTreeBySearchValue>> responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b572dc848d257e045028d67531439d4b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b572dc848d257e045028d67531439d4b");
                return;
            }
            // Base handling runs first, then onComplete; the failure path never calls onResult,
            // and the success path never calls onComplete in this class.
            super.handleError(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request2) {
        Object[] objArr = {request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2019f8b55976baefb53f3439a7329f2", 4611686018427387904L)) {
            // A request of another Request2 type fails the cast with ClassCastException, while
            // null passes through and is then ignored by searchCategory.
            searchCategory((SearchRequest) request2);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2019f8b55976baefb53f3439a7329f2");
        }
    }

    private void searchCategory(@Nullable SearchRequest searchRequest) {
        Object[] objArr = {searchRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2019f8b55976baefb53f3439a7329f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2019f8b55976baefb53f3439a7329f2");
        } else if (searchRequest != null) {
            String str = searchRequest.keyword;
            String str2 = searchRequest.tag;
            CategoryTreeManager instance = CategoryTreeManager.getInstance();
            SearchCallback searchCallback = new SearchCallback();
            Object[] objArr2 = {str2, str, searchCallback};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryTreeManager.changeQuickRedirect;
            // This check uses the manager's redirect field with the manager as target, so a
            // redirect registered there takes over sending the search, and the method returns
            // without reaching WMNetwork.request.
            if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect3, false, "f2771d3d3c26f4dbb0fc791997f0ecc2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect3, false, "f2771d3d3c26f4dbb0fc791997f0ecc2");
                return;
            }
            // The keyword goes into the service call and the tag is the third argument to request;
            // the subscriber receives the typed BaseResponse of CategoryTreeBySearchValue.
            WMNetwork.request(WMNetwork.getService(ProductCategorySearchService.class).searchCategoryByWord(str), searchCallback, str2);
        }
    }

    // Builds a fixed sample search result with test categories.
    private CategoryTreeBySearchValue getRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d16854d60568a7661a086e1bdc7d1c0a", 4611686018427387904L)) {
            return (CategoryTreeBySearchValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d16854d60568a7661a086e1bdc7d1c0a");
        }
        // A single CategoryTreeValue object is added to both searchList and suggestList, so a
        // change to it shows in both lists.
        CategoryTreeBySearchValue categoryTreeBySearchValue = new CategoryTreeBySearchValue();
        ArrayList<CategoryTreeValue> arrayList = new ArrayList<>();
        CategoryTreeValue categoryTreeValue = new CategoryTreeValue();
        categoryTreeValue.name = "测试分类1";
        categoryTreeValue.namePath = "测试分类1,测试分类2";
        arrayList.add(categoryTreeValue);
        categoryTreeBySearchValue.searchList = arrayList;
        categoryTreeBySearchValue.suggestList = new ArrayList<>();
        categoryTreeBySearchValue.suggestList.add(categoryTreeValue);
        return categoryTreeBySearchValue;
    }
}
