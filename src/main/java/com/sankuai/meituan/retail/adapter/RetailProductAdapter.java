package com.sankuai.meituan.retail.adapter;

import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

/**
 * Product list adapter of the product list page. Only the callback contracts its hosts implement
 * are here so far; ProductListViewBlock implements all three.
 */
public class RetailProductAdapter {

    /**
     * A product card asks for the product's detail (edit) page.
     */
    public interface ProductEventCallback {
        void onProductDetailClick(boolean isNewEdit, long spuId);
    }

    /**
     * A status row of the list switches the list to another sell status.
     */
    public interface ProductStatusCallback {
        void setSellStatus(int sellStatus);
    }

    /**
     * A product item was clicked.
     */
    public interface ProductEventListener {
        void onProductItemClick(int position, WmProductSpuVo vo);
    }
}
