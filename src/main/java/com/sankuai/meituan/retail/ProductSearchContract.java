/*
 * Declares the contract for a product search page. The view supplies the search keyword, its
 * lifecycle owner and its activity, and it is told whether sending is allowed. The presenter
 * clears the listed products or shows the products the user has selected.
 */
package com.sankuai.meituan.retail;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

public interface ProductSearchContract {

    interface View2 extends ViewHost {

        /**
         * 获取搜索关键词
         *
         * @return 搜索关键词
         */
        String getSearchContent();

        LifecycleOwner getPageLifecycleOwner();

        /**
         * Reports in one call whether the send button is enabled, together with the products
         * currently chosen.
         */
        void onSendBtnEnable(boolean enable, ArrayList<WmProductSpuVo> spuRows);

        /**
         * 获取Activity
         *
         * @return 返回 Activity
         */
        FragmentActivity getFragmentActivity();
    }

    interface Presenter extends MarkerInterface {

        /**
         * 清空商品数据
         */
        void clearProducts();

        /**
         * 展示用户选择的商品
         * @param selectedProducts
         */
        void showProducts(ArrayList<WmProductSpuVo> selectedProducts);
    }
}
