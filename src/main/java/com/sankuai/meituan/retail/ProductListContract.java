/*
 * Extends the shared exfood presenter and view for a product picking list: the presenter selects
 * or deselects products by sp_id, and the view receives each fetched list of SpProductDetail and a
 * notice when the list end is reached. Every call carries an isLR flag.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.contract.ExfoodContract;

import java.util.List;

public interface ProductListContract {

    /**
     * Presenter对象的接口
     */
    interface ProductListPresenter extends ExfoodContract.ExfoodPresenter {
        //选择商品
        void selectProduct(long sp_id, boolean isLR);

        //取消选择某个商品
        void deselectProduct(long sp_id, boolean isLR);
    }

    /**
     * View对象的接口
     */
    interface ProductListView extends ExfoodContract.ExfoodView {

        //获得商品列表后的回调函数
        void onGetProductList(List<SpProductDetail> sps, boolean isLR);

        //显示到列表尾部
        void onLoadPageEnd(boolean isLR);
    }
}
