package com.sankuai.meituan.retail.quickShelf.contract;

import com.sankuai.meituan.retail.contract.PageChangeContract;
import com.sankuai.meituan.retail.contract.PagedListView;
import com.sankuai.meituan.retail.quickShelf.callback.AwardInfo;

public interface QuickShelfViewContract {

    interface View<T> extends PagedListView<T> {

        /**
         * Unlike CountPresenterContract.getListener, this carries no NonNull annotation.
         */
        AwardInfo getCallback();

        /**
         * 3 for the existing-products list, 4 for the new-products list; sent as the paging type.
         */
        int getPageType();

        void hideLoadingProgressBar();

    }

    interface Presenter extends PageChangeContract {
    }
}
