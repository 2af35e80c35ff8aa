/*
 * Sends a delete request for one category, identified by id and position, and reports the outcome
 * through the inherited callback. onRequest reads a DeleteCategoryParams and builds a request
 * manager with this presenter's tag. It then sends the delete call with a subscriber that turns
 * success into an EmptyResponse2 result and failure into onComplete. PatchProxy is checked in the
 * constructor, in onRequest, and again just before the network call; wherever a replacement takes
 * over, nothing more is sent from here.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;
import com.sankuai.meituan.retail.net.api.service.CategoryService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 删除指定菜品类目
 */
public final class DeleteCategoryUseCase extends TaggedPresenter {
    static {
        Paladin.record(-3379873784032005900L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public DeleteCategoryUseCase(String tag) {
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The check runs after super(tag), so the tag is already set whether or not a dispatch
        // happens.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55c5346eba725187646fa7df16cb0cf4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55c5346eba725187646fa7df16cb0cf4");
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 params) {
        // The cast runs before the null check, so params must be null or a DeleteCategoryParams;
        // any other type throws ClassCastException here.
        Object[] objArr = {(DeleteCategoryParams) params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d0949a65406c83c83f6fee53ea77849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d0949a65406c83c83f6fee53ea77849");
        } else if (params != null) {
            // The manager gets this presenter's tag, and its requestTag is what the network
            // request is filed under.
            CategoryRequestManager categoryRequestManager = new CategoryRequestManager(this.tag);
            long categoryId = ((DeleteCategoryParams) params).categoryId;
            int position = ((DeleteCategoryParams) params).position;
            ResponseSubscriber<BaseResponse> subscriber = new ResponseSubscriber<BaseResponse>() {

                @Override
                public final void onSuccess(@NonNull BaseResponse response) {
                    // The response body is not read; success delivers only an empty result. With
                    // no callback the outcome is dropped.
                    if (callback != null) {
                        callback.onResult(new EmptyResponse2());
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse> error) {
                    // The base error handling runs first. The callback then gets onComplete but no
                    // onResult, so a caller sees failure as onComplete arriving without a result.
                    super.handleError(error);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            };
            Object[] objArr2 = {new Long(categoryId), new Integer(position), subscriber};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryRequestManager.changeQuickRedirect;
            // This is the request manager's own hook, checked as if its delete method were called;
            // when it dispatches, this method returns without sending the request below.
            if (PatchProxy.isSupport(objArr2, categoryRequestManager, changeQuickRedirect3, false, "374337304448455983c8230403a6109c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, categoryRequestManager, changeQuickRedirect3, false, "374337304448455983c8230403a6109c");
                return;
            }
            // Both the category id and the position are sent to the service, and the request is
            // tagged with the manager's requestTag.
            WMNetwork.request(WMNetwork.getService(CategoryService.class).deleteCategory(categoryId, position), subscriber, categoryRequestManager.requestTag);
        }
    }

    public static final class DeleteCategoryParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 类目 ID
         */
        public final long categoryId;
        public final int position;

        public DeleteCategoryParams(long categoryId, int position) {
            this.categoryId = categoryId;
            this.position = position;
        }
    }
}
