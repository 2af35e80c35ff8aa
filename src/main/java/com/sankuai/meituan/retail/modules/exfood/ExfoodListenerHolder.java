package com.sankuai.meituan.retail.modules.exfood;

import com.sankuai.meituan.retail.contract.ExfoodContract;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

/**
 * Contracts between RetailEditFoodActivity and its product presenter.
 */
public interface ExfoodListenerHolder {

    /**
     * The screen side: progress, toasts and the network tag the requests run under.
     */
    interface ExfoodListener extends ExfoodContract.ExfoodView {
    }

    /**
     * Loads and deletes the product the screen edits. Every reply goes to the given callback.
     */
    interface EditFoodPresenter {

        /**
         * Loads the product by its spu id, or by its sp id when it has no spu id yet.
         */
        void requestProduct(long productId, long spId, ResponseCallback callback);

        /**
         * Removes the product from one shop category only.
         */
        void deleteFromTag(long productId, long tagId, ResponseCallback<StringResponse> callback);

        /**
         * Deletes the products completely; productIds as built by FoodUtil.createProductSpuIdStrs.
         */
        void deleteProducts(String productIds, ResponseCallback callback);
    }
}
