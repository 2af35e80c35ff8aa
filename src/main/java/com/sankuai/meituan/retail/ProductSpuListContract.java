/*
 * Declares the presenter and view for an SPU list page with paging, sorting, pinning to top,
 * selection and bulk edits. The presenter also acts as the list's adapter provider and hands out
 * its attached view and an ItemTouchHelper for drag reordering. The view extends the list view of
 * the same contract and adds page context, identifiers, page size and feedback calls such as
 * dialogs, messages, tabs and scrolling.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.sankuai.meituan.retail.domain.bean.ModifyCategorySpuData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product_list.ProductListContract;
import com.sankuai.meituan.retail.view.adapter.SelectableProductAdapter;

import java.util.List;

public interface ProductSpuListContract {
    /**
     * ProductListContract here is the type imported from the product_list package; the single-type
     * import shadows the same-named interface in this package.
     */
    interface ProductSpuListPresenter extends ProductListContract.AdapterProvider  {

        /**
         * @return the sort list view the presenter is attached to.
         */
        ProductSpuListView getView();

        /**
         * Lets callers check for an attached view before they use the result of getView.
         */
        boolean isViewAttached();

        ItemTouchHelper getItemTouchHelper();

        /**
         * Page visibility, which gates the find and select timers.
         */
        void onPageShow();

        void onPageHide();

        /**
         * 数据发生变化时刷新列表
         */
        void refreshList(boolean dismissDialog);

        void loadMore();

        void cancelLoad();

        void startSort(boolean pinned);

        void selectAll(boolean selected);

        void pinSpuToTop(WmProductSpuVo spu);

        /**
         * Both sort entry points take the same pinned flag.
         */
        void requestSort(boolean pinned);

        void saveSpuOrder(List<WmProductSpuVo> spus);

        void addToTop(WmProductSpuVo spu);

        void removeFromTop(WmProductSpuVo spu);

        void setSellStatus(int sellStatus);

        /**
         * Both this and changeSpuTag take the SPUs (and target tags) picked on the sort page.
         */
        void deleteSpus(ModifyCategorySpuData data);

        void changeSpuTag(ModifyCategorySpuData data);
    }

    interface ProductSpuListView extends ProductListContract.ProductListView {

        void clearSelection();

        void setProgressVisible(boolean b);

        void dismissDialog();

        void showLoadingDialog();

        void refreshTabs();

        void showEmptyView();

        void showMessage(String msg);

        void scrollToPosition(int position, int offset);

        void onBusySelected();  // 提示Busy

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
