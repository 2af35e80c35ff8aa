/*
 * Drives the tag edit screen by issuing two network calls and reporting their outcome to the view
 * held by BaseObtainPresenter. loadTagDetail posts a tag id through EditService and hands the
 * returned GetTagDetailRespData to onGetTagDetail. saveFoodCategory converts a TagValue with
 * SaleTimeUtil.toTimeZoneJson, posts it through CategoryService and then calls onSaveFoodCategory.
 * Each call shows a progress message first, sends the request under the view's network tag and
 * hides the progress from its subscriber, while errors go to the inherited handleResponse.
 */
package com.sankuai.meituan.retail.modules.exfood.categoryman.contract;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.contract.BaseObtainPresenter;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.net.api.service.CategoryService;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class TagEditPresenter extends BaseObtainPresenter<TagEditContract.View> implements TagEditContract.Presenter {
    /**
     * Null unless PatchProxy installs a redirect; each guarded method checks it before running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6989868791214171092L);
    }

    public TagEditPresenter(TagEditContract.View view) {
        // Java requires the super call first, so the view is stored by the base class before the
        // PatchProxy check and no redirect can skip it.
        super(view);
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "584ed7238426cb26c257495fce6a1932", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "584ed7238426cb26c257495fce6a1932");
        }
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.categoryman.contract.TagEditContract.Presenter
    public final void loadTagDetail(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect installed through PatchProxy replaces the whole request, including the
        // progress display.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dadc9a1e97ac929c026a8d35e603f4ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dadc9a1e97ac929c026a8d35e603f4ab");
            return;
        }
        // Shown before the request goes out; the subscriber below hides it again on success and on
        // completion.
        view.showProgress(R.string.commonutil_data_loading);
        // The request goes out through WMNetwork with the view's network tag, and the anonymous
        // subscriber routes each outcome back to this presenter's view.
        WMNetwork.sendRequest(WMNetwork.getService(EditService.class).getTagDetail(str), new ResponseSubscriber<EditResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void handleError(@NonNull ResponseWrapper<EditResponse> responseWrapper) {
                Object[] objArr2 = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "e8628fc7ed04bc4ac265a0d90c3f583b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "e8628fc7ed04bc4ac265a0d90c3f583b");
                    return;
                }
                // The base ResponseSubscriber handling runs first, then the presenter's inherited
                // handleResponse gets the same wrapper.
                super.handleError(responseWrapper);
                TagEditPresenter.this.handleResponse(responseWrapper);
            }

            @Override // rx.Observer
            public final void onCompleted() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0d6ee7ae36f7e2fef58fe4fb741d553a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0d6ee7ae36f7e2fef58fe4fb741d553a");
                    return;
                }
                super.onCompleted();
                // Hides the progress when the stream completes; onSuccess hides it too, so the
                // view sees hideProgress from both callbacks.
                TagEditPresenter.this.view.hideProgress();
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void onSuccess(@NonNull EditResponse editResponse) {
                EditResponse editResponse2 = editResponse;
                Object[] objArr2 = {editResponse2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "604e20d0a85c1b4b5f80c4d8e4f33051", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "604e20d0a85c1b4b5f80c4d8e4f33051");
                    return;
                }
                // Progress is dismissed before the detail reaches the view, so onGetTagDetail runs
                // with no loading message on screen.
                TagEditPresenter.this.view.hideProgress();
                TagEditPresenter.this.view.onGetTagDetail(editResponse2.data);
            }
        }, view.getNetWorkTag());
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.categoryman.contract.TagEditContract.Presenter
    public final void saveFoodCategory(TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0067e94c56ba450d0f64564deaa4d61d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0067e94c56ba450d0f64564deaa4d61d");
            return;
        }
        // Uses the save message rather than the loading one shown by loadTagDetail.
        view.showProgress(R.string.retail_save_data);
        // SaleTimeUtil.toTimeZoneJson turns the TagValue into the request body before
        // CategoryService.saveFoodCategory sends it. The reply is read only as a plain
        // BaseResponse, since onSuccess uses none of its data.
        WMNetwork.sendRequest(WMNetwork.getService(CategoryService.class).saveFoodCategory(SaleTimeUtil.toTimeZoneJson(tagValue)), new ResponseSubscriber<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
                // Same order as in loadTagDetail: base handling, then the inherited
                // handleResponse; this callback and onSuccess run with no PatchProxy check.
                super.handleError(responseWrapper);
                TagEditPresenter.this.handleResponse(responseWrapper);
            }

            @Override // rx.Observer
            public final void onCompleted() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b1954d223ed6d602cccdf31fa2cc6c89", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b1954d223ed6d602cccdf31fa2cc6c89");
                    return;
                }
                super.onCompleted();
                // Hides the progress when the stream completes, matching the hide in onSuccess.
                TagEditPresenter.this.view.hideProgress();
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                TagEditPresenter.this.view.hideProgress();
                // Only tells the view that the save went through; nothing from the response body
                // is passed on.
                TagEditPresenter.this.view.onSaveFoodCategory();
            }
        }, view.getNetWorkTag());
    }
}
