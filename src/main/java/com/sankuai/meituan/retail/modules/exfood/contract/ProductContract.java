/*
 * Declares the presenter–view pair for a product list screen. The presenter starts loads of audit
 * status, categories, products and valid arguments. The view receives the results, toggles its
 * content and empty panes and is told when loading ends.
 */
package com.sankuai.meituan.retail.modules.exfood.contract;

import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.mvpbase.LoadingView2;
import com.sankuai.meituan.retail.mvpbase.ViewMarker;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

public interface ProductContract {

    interface Presenter extends ViewMarker {

        void loadAuditStatus();

        void loadCategories(int tagType);

        void loadProducts(String keywords, TagValue selectedTagValue, int spuType, final int page, int pageSize, final boolean keywordChanged);

        void loadValidArgs(String keywords);
    }

    interface View2 extends LoadingView2<ProductContract.Presenter> {

        void clearProducts();

        void finishLoading();

        void setContentVisibility(int i);

        void setEmptyVisibility(int i);

        void showAuditStatus(WmAuditStatus wmAuditStatus);

        void showCategories(ArrayList<TagValue> arrayList);

        void showEmptyState();

        /**
         * Takes the page number, the loaded products and whether the keyword changed, in the order
         * the presenter passes them.
         */
        void showProducts(int i, ArrayList<WmProductSpuVo> arrayList, boolean z);

        void showSelectedTag(TagValue tagValue);
    }
}
