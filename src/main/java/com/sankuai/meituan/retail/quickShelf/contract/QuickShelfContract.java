/*
 * Declares view contracts for the quick-shelf screens: a count view typed on count data,
 * verification results and products, which must also supply a non-null AwardInfo, and a product
 * list view that is a plain product selection contract.
 */
package com.sankuai.meituan.retail.quickShelf.contract;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.base.SelectionContract;
import com.sankuai.meituan.retail.base.SelectionView;
import com.sankuai.meituan.retail.quickShelf.callback.AwardInfo;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfCountBean;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.usecase.ShelfVerifyUseCase;

public interface QuickShelfContract {

    interface CountPresenterContract extends SelectionView<QuickShelfCountBean,
            ShelfVerifyUseCase.VerifyResult, QuickShelfProduct> {

        @NonNull
        AwardInfo getListener();

    }

    interface ProductListView extends SelectionContract<QuickShelfProduct> {
    }
}
