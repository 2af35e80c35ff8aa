/*
 * Confirm-button listener for the spu delete dialog. It closes the dialog, stores the current time
 * as the presenter's request start time, wraps the spu list and that time in a
 * ModifyCategorySpuData and passes it to deleteSpuFromTag.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.ModifyCategorySpuData;

import java.util.List;

public final class SpuDeleteConfirmListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSortPresenter.DeleteSpuObserver observer;
    public final List spuList;

    public SpuDeleteConfirmListener(ProductSortPresenter.DeleteSpuObserver observer, List spuList) {
        this.observer = observer;
        this.spuList = spuList;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        dialog.dismiss();
        // The time is written to the presenter first and read back next, so the data carries the
        // presenter's stored value.
        ProductSortPresenter.setRequestStartTime(observer.presenter, System.currentTimeMillis());
        // The first argument is null; only the spu list and start time are filled.
        ModifyCategorySpuData data = new ModifyCategorySpuData(
                null,
                spuList,
                ProductSortPresenter.getRequestStartTime(observer.presenter));
        observer.presenter.deleteSpuFromTag(data);
    }
}
