package com.sankuai.meituan.retail.modules.exfood;

import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.service.GetSpuByIdService;
import com.sankuai.meituan.retail.service.GetSpuBySpIdService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

/**
 * Product requests of RetailEditFoodActivity, sent under the screen's network tag. The choice
 * between loading by spu id and by sp id is the one ProductAuditPresenter.submitProduct makes.
 */
public final class EditFoodPresenterImpl implements ExfoodListenerHolder.EditFoodPresenter {

    private final ExfoodListenerHolder.ExfoodListener view;

    public EditFoodPresenterImpl(ExfoodListenerHolder.ExfoodListener view) {
        this.view = view;
    }

    @Override
    public void requestProduct(long productId, long spId, ResponseCallback callback) {
        if (productId > 0 || spId <= 0) {
            WMNetwork.request(WMNetwork.getService(GetSpuByIdService.class).getSpuById(productId), callback, view.getNetWorkTag());
        } else {
            WMNetwork.request(WMNetwork.getService(GetSpuBySpIdService.class).doPost(0L, 0L, spId), callback, view.getNetWorkTag());
        }
    }

    @Override
    public void deleteFromTag(long productId, long tagId, ResponseCallback<StringResponse> callback) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).deleteSpuByCategory(productId, tagId), callback, view.getNetWorkTag());
    }

    @Override
    public void deleteProducts(String productIds, ResponseCallback callback) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).batchDeleteSpu(productIds), callback, view.getNetWorkTag());
    }
}
