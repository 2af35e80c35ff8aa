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

    }

    interface Presenter extends PageChangeContract {
    }
}
