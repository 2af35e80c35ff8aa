package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.sankuai.meituan.retail.domain.bean.ModifyCategorySpuData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product_list.ProductListContract;
import com.sankuai.meituan.retail.view.adapter.SelectableProductAdapter;

import java.util.List;

/**
 * Contract for the SPU product list, including edit mode, paging and moving products between
 * categories.
 */
public interface ProductSpuListContract {
    /**
     * The presenter is also an AdapterProvider for the shared product list base.
     */
    interface ProductSpuListPresenter extends ProductListContract.AdapterProvider  {

        /**
         * @return selection view for edit mode.
         */
        SelectableProductAdapter getView();

        ItemTouchHelper getItemTouchHelper();

        /**
         * 数据发生变化时刷新列表
         */
        void onDataChanged();

        void getState();

        /**
         * Both this and updateModifiedSpu take the result of moving SPUs to another category.
         */
        void showModifyCategoryResult(ModifyCategorySpuData result);

        void updateModifiedSpu(ModifyCategorySpuData spus);

        void setLoading(boolean b);

        void refresh();

        void setRefreshing(boolean b);

        void showProductList(List<WmProductSpuVo> spus);

        void removeProductSpu(WmProductSpuVo spu);

        void addProductSpu(WmProductSpuVo spu);

        void showProductSpu(WmProductSpuVo spu);

        void setEmptyViewVisible(boolean visible);

        //指定标签切换到添加按钮的“删除”
        void setEditMode(boolean b);

        void loadMore();

        boolean isEditable();

        void selectTab(int tabIndex);
        //获取当前View
        ProductSpuListView getProductListView();
    }

    interface ProductSpuListView extends ProductListContract.ProductListView {

        void clearSelection();

        void setProgressVisible(boolean b);

        void dismissDialog();

        void showLoadingDialog();

        void refreshTabs();

        void showEmptyView();

        void showMessage(String msg);

        /**
         * Scrolls so the item at position sits offset from the top.
         */
        void scrollToPosition(int position, int offset);

        void onBusySelected();  // 提示Busy

        /**
         * The view supplies the request inputs: category, tab, page size, activity, page params,
         * store and shop ids.
         */
        long getCategoryId();

        int getTabIndex();

        String getCategoryName();

        int getPageSize();

        FragmentActivity getPageActivity();

        TagValue getPageParams();

        long getStoreId();

        long getShopId();
    }
}
