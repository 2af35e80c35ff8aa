/*
 * Fetches the list of search tags from WorkbenchService and wraps it for the presenter framework.
 * createObservable ignores its EmptyRequest and returns the getSearchTags call. transform turns
 * the returned BaseResponse into a SearchTagsResult whose tags field is the response data. The
 * private pair requestSearchTags and mapSearchTags repeat these two steps with typed signatures
 * and use the same dispatch strings.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.model.NamedCode;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public final class SearchTagsUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6706209845739529503L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // Unlike the void methods in the other files, a redirected call here returns the value
        // from PatchProxy.accessDispatch, cast to the expected type.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                "cc90bf4357d480600f4e6fecd0f619b5", 4611686018427387904L)) {
            return (SearchTagsResult) PatchProxy.accessDispatch(new Object[]{response},
                    this, changeQuickRedirect, false, "cc90bf4357d480600f4e6fecd0f619b5");
        }
        SearchTagsResult searchTagsResult = new SearchTagsResult();
        // The raw cast is unchecked against the element type. Data that is not a List throws
        // ClassCastException, and null data gives a null tags list.
        searchTagsResult.tags = (List) response.data;
        return searchTagsResult;
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The request is cast but never used. Null passes, and any other Request2 type throws
        // ClassCastException.
        EmptyRequest emptyRequest = (EmptyRequest) request;
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect,
                false, "ec6dd6609d79b205bf386c37d8d7be7b", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{emptyRequest},
                    this, changeQuickRedirect, false, "ec6dd6609d79b205bf386c37d8d7be7b");
        }
        // The request takes no parameters, so every call asks for the same tag list.
        return WMNetwork.getService(WorkbenchService.class)
                .getSearchTags();
    }

    public SearchTagsUseCase(String tag) {
        super(tag);
        // super(tag) runs before this guard under Java's rules, so UseCaseWithResponse receives
        // the tag even when the body is redirected.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect,
                false, "67324816d2d8e76ed6533d16bf4f036e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect,
                    false, "67324816d2d8e76ed6533d16bf4f036e");
            return;
        }
    }

    @Nullable
    private SearchTagsResult mapSearchTags(@NonNull final BaseResponse<List<NamedCode>> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                "cc90bf4357d480600f4e6fecd0f619b5", 4611686018427387904L)) {
            return (SearchTagsResult) PatchProxy.accessDispatch(new Object[]{response},
                    this, changeQuickRedirect, false, "cc90bf4357d480600f4e6fecd0f619b5");
        }
        SearchTagsResult searchTagsResult = new SearchTagsResult();
        searchTagsResult.tags = response.data;
        return searchTagsResult;
    }

    @Nullable
    private Observable<BaseResponse<List<NamedCode>>> requestSearchTags(@Nullable EmptyRequest emptyRequest) {
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect,
                false, "ec6dd6609d79b205bf386c37d8d7be7b", 4611686018427387904L)) {
            return (Observable<BaseResponse<List<NamedCode>>>) PatchProxy.accessDispatch(new Object[]{emptyRequest},
                    this, changeQuickRedirect, false, "ec6dd6609d79b205bf386c37d8d7be7b");
        }
        return WMNetwork.getService(WorkbenchService.class)
                .getSearchTags();
    }

    /**
     * tags holds the response data as given and is null when the response carried no data, so
     * readers must check it before use.
     */
    public static final class SearchTagsResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public List<NamedCode> tags;
    }
}
