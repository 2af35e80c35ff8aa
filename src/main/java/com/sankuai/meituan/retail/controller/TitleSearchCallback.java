/*
 * Receives the title search reply for one keyword. It stores the reply on the controller, sends
 * the search-result exposure event, and then, only if the field still shows that keyword, filters
 * out the origin title and shows the results or dismisses them.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.api.response.TitleSearchResponse;
import com.sankuai.meituan.retail.bean.TitleSearchRequestValue;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public final class TitleSearchCallback extends ResponseSubscriber<BaseResponse<TitleSearchResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductTitleController controller;
    /**
     * The keyword this request was sent for, used to drop replies that no longer match the typed
     * text.
     */
    public final String requestTitle;

    public TitleSearchCallback(ProductTitleController productTitleController, String title) {
        this.controller = productTitleController;
        this.requestTitle = title;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<TitleSearchResponse> baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c170da93b811f5f2e63f8108408f6d98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c170da93b811f5f2e63f8108408f6d98");
        } else if (baseResponse.data != null) {
            // The response is stored before reporting, because the report and the later checks
            // read it back from the controller.
            ProductTitleController.setSearchResponse(this.controller, baseResponse.data);
            ProductTitleController productTitleController = this.controller;
            TitleSearchRequestValue searchRequest = ProductTitleController.getSearchRequest(productTitleController);
            TitleSearchResponse searchResponse = ProductTitleController.getSearchResponse(this.controller);
            // This block mirrors the controller's reportSearchResult, including the same redirect
            // check under its id, but is run inline against the controller.
            Object[] reportArgs = {searchRequest, searchResponse};
            ChangeQuickRedirect controllerRedirect = ProductTitleController.changeQuickRedirect;
            if (PatchProxy.isSupport(reportArgs, productTitleController, controllerRedirect, false, "2093a15c4685abcf00094211ff9d73c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(reportArgs, productTitleController, controllerRedirect, false, "2093a15c4685abcf00094211ff9d73c2");
            } else if (searchRequest != null) {
                if (searchResponse == null || (!searchResponse.hasTitles() && !searchResponse.hasProducts())) {
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_s8uw5nos_mv").addParam("has_result", Integer.valueOf(0)).addParam("query", searchRequest.getKeyword()).addParam("list", "null").addParam("show_type", "null").addParam("spu_id", "null").addParam("upc_code", "null").addParam("sku_spec", "null").addParam("weight", "null").addParam("brand_name", "null").addParam("brand_id", "null").addParam("sku_attr", "null").addParam("sku_attr_id", "null").sendView();
                } else {
                    AnalyticsHelper.EventBuilder createBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_s8uw5nos_mv");
                    searchRequest.addOceanParams(createBuilder, productTitleController.getActivity().isEditMode());
                    createBuilder.addParam("has_result", Integer.valueOf(1)).addParam("query", searchRequest.getKeyword()).addParam("list", searchResponse.getOceanList()).addParam("show_type", Integer.valueOf(searchResponse.getOceanShowType())).sendView();
                }
            }
            // Replies for an older keyword are stored and reported, but never change the view. For
            // example, a reply for "app" arriving after the text became "apple" is ignored here.
            if (TextUtils.equals(this.requestTitle, this.controller.mDynamicView.getTitleText())) {
                // Filtering happens before the emptiness check, so a reply whose only title was
                // the origin title is treated as no data.
                ProductTitleController.filterOutCurrentTitle(this.controller, ProductTitleController.getSearchResponse(this.controller));
                if (ProductTitleController.hasSearchData(this.controller)) {
                    // Once results are shown, shouldRefresh is cleared, so later dismissals in
                    // searchTitle and below no longer refresh the view.
                    ProductTitleController.setShouldRefresh(this.controller, false);
                    this.controller.mDynamicView.dismissNameConfigPopup();
                    // The runnable opens the full search page when the user asks for more.
                    this.controller.mDynamicView.showSearchResult(ProductTitleController.getSearchRequest(this.controller), ProductTitleController.getSearchResponse(this.controller), new SearchResultRunnable(this));
                    return;
                }
                // With no usable data, any old result list is closed, and the view refreshes only
                // while shouldRefresh is still true.
                this.controller.mDynamicView.dismissTitleSearchResult();
                if (ProductTitleController.isShouldRefresh(this.controller)) {
                    this.controller.mDynamicView.refresh();
                }
            }
        }
    }
}
