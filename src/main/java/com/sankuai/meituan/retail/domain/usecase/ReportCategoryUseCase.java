/*
 * Reports a category name and id to CategoryReportService and tells the presenter callback the
 * outcome. onRequest casts the request to ReportCategoryParam and, if it is non-null, builds a
 * ResponseSubscriber. It then sends reportCategory(category, id) through WMNetwork.request,
 * passing the param's tag. Success delivers an EmptyResponse2 through callback.onResult. An error
 * runs the default handleError and then callback.onComplete, so on failure the callback sees
 * onComplete but no onResult. The inherited callback field is read when the response arrives, not
 * when the request is made, so whichever callback is set at that moment is the one notified.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryTreeManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.domain.service.CategoryReportService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Keeps no state beyond the inherited callback; each onRequest call sends one independent request.
 */
public final class ReportCategoryUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReportCategoryUseCase() {

    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The reassigning cast throws ClassCastException for a Request2 of another type. A null
        // passes through and ends as a no-op below.
        request = (ReportCategoryParam) request;

        Object[] objArr = new Object[1];
        objArr[0] = request;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect for this key takes over the whole request, so nothing below runs and no
        // network call is made here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "872bc30430424f48eb45db1fbec65613", 4611686018427387904L)) {
            Object[] objArr2 = new Object[1];
            objArr2[0] = request;
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "872bc30430424f48eb45db1fbec65613");
        } else if (request != null) {
            CategoryTreeManager categoryTreeManager = CategoryTreeManager.getInstance();
            String category = ((ReportCategoryParam) request).category;
            long id = ((ReportCategoryParam) request).id;
            String tag = ((ReportCategoryParam) request).tag;

            // The anonymous subscriber captures the enclosing use case, which stays reachable
            // until the response is handled.
            ResponseSubscriber subscriber = new ResponseSubscriber<BaseResponse<Object>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<Object> data) {
                    // The callback may be unset by the time the response arrives; a null callback
                    // drops the result.
                    if (ReportCategoryUseCase.this.callback == null) {
                        return;
                    }
                    ReportCategoryUseCase.this.callback.onResult(new EmptyResponse2());
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<Object>> responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    // A redirected error path skips both super.handleError and onComplete.
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b16b4ecde1a0dea56d0de9f58f90d23", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b16b4ecde1a0dea56d0de9f58f90d23");
                        return;
                    } super.handleError(responseWrapper);
                    if (ReportCategoryUseCase.this.callback != null) {
                        ReportCategoryUseCase.this.callback.onComplete();
                    }
                }
            };
            // The id is boxed to fit the argument array. The redirect consulted is
            // CategoryTreeManager's, with the manager instance as target, so a redirect there can
            // replace the network call.
            Object[] objArr2 = {category, new Long(id), tag, subscriber};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryTreeManager.changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr2, categoryTreeManager, changeQuickRedirect3, false, "d429c159958d0be9b1082bf84e4f3551", 4611686018427387904L)) {
                // Only category and id go into reportCategory; tag is handed separately to
                // WMNetwork.request. The raw cast lets the subscriber fit that method's parameter
                // type.
                WMNetwork.request(WMNetwork.getService(CategoryReportService.class).reportCategory(category, id), (ResponseSubscriber<BaseResponse>) subscriber, tag);
            } else {
                Object[] objArr3 = {category, new Long(id), tag, subscriber};
                PatchProxy.accessDispatch(objArr3, categoryTreeManager, changeQuickRedirect3, false, "d429c159958d0be9b1082bf84e4f3551");
            }
        }
    }

    /**
     * Takes the same steps as onRequest, with the same redirect keys and callback handling, for an
     * already typed param.
     */
    private void report(@Nullable ReportCategoryParam param) {

        Object[] objArr = new Object[1];
        objArr[0] = param;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "872bc30430424f48eb45db1fbec65613", 4611686018427387904L)) {
            Object[] objArr2 = new Object[1];
            objArr2[0] = param;
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "872bc30430424f48eb45db1fbec65613");
            return;
        }
        // Null param: nothing is sent and the callback is left untouched.
        if (param == null) {
            return;
        }

        // 类目上报
        CategoryTreeManager categoryTreeManager = CategoryTreeManager.getInstance();
        String category = param.category;
        long id = param.id;
        String tag = param.tag;

        ResponseSubscriber subscriber = new ResponseSubscriber<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<Object> data) {
                if (ReportCategoryUseCase.this.callback == null) {
                    return;
                }
                ReportCategoryUseCase.this.callback.onResult(new EmptyResponse2());
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<Object>> response) {

                Object[] objArr = {response};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // The order matches onRequest's subscriber: default error handling runs first,
                // then onComplete if a callback is set.
                if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b16b4ecde1a0dea56d0de9f58f90d23", 4611686018427387904L)) {
                    super.handleError(response);
                    if (ReportCategoryUseCase.this.callback != null) {
                        ReportCategoryUseCase.this.callback.onComplete();
                    }
                } else {
                    Object[] objArr2 = {response};
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "8b16b4ecde1a0dea56d0de9f58f90d23");
                }
            }
        };
        Object[] objArr3 = new Object[4];
        objArr3[0] = category;
        objArr3[1] = new Long(id);
        objArr3[2] = tag;
        objArr3[3] = subscriber;
        ChangeQuickRedirect changeQuickRedirect3 = CategoryTreeManager.changeQuickRedirect;
        // A redirect on CategoryTreeManager's key replaces the request, and the early return keeps
        // it from being sent twice.
        if (PatchProxy.isSupport(objArr3, categoryTreeManager, changeQuickRedirect3, false, "d429c159958d0be9b1082bf84e4f3551", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, categoryTreeManager, changeQuickRedirect3, false, "d429c159958d0be9b1082bf84e4f3551");
            return;
        }
        WMNetwork.request(WMNetwork.getService(CategoryReportService.class).reportCategory(category, id), (ResponseSubscriber<BaseResponse>) subscriber, tag);
    }

    static {
        Paladin.record(-7798446109888179704L);
    }

    /**
     * Immutable request carrying everything one report needs. The same tag is passed to
     * WMNetwork.request with the call.
     */
    public static final class ReportCategoryParam implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String category;
        public final long id;
        public final String tag;

        public ReportCategoryParam(String category, long id, String tag) {
            String categoryValue = category;
            long idValue = id;
            this.category = categoryValue;
            this.id = idValue;
            this.tag = tag;
        }
    }
}
