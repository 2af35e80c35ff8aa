/*
 * Handles the reply to a request that changes one spu's sell status. Both paths record the reply
 * for the position and call the view's onBusySelected. Success toasts the action, resets the list
 * to page one and clears selection, then for position 0 with a nonzero sortPoiId runs a task
 * check. Failure picks a dialog by result code, or else toasts the message.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.usecase.DataCallback;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.view.adapter.SelectableProductAdapter;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.ToastUtils2;

public final class SpuSellCallback implements DataCallback<SetSpuSellResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSortPresenter presenter;
    /**
     * Passed to recordSpuSellResult, checked against 0 for the task check, and reused by
     * ConfirmSellClickListener to retry changeSellStatus.
     */
    public final int position;

    public SpuSellCallback(ProductSortPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onSuccess(String action, SetSpuSellResponse result) {
        // When Robust holds a redirect for this method, the call goes there and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{action, result}, this, changeQuickRedirect, false, "bb68637ef96e36e1bb4d34c8a1d11b45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, result}, this, changeQuickRedirect, false, "bb68637ef96e36e1bb4d34c8a1d11b45");
            return;
        }
        // Runs in both paths, so the reply is recorded before any view update, whether it
        // succeeded or failed.
        presenter.recordSpuSellResult(position, result);
        presenter.getView().onBusySelected();
        ToastUtils2.showToast(action);
        // back to the first page before reloading
        presenter.pageNumber = 1;
        ((SelectableProductAdapter) presenter.listAdapter).refreshSelection(false, true);
        presenter.resetFindTimer();
        presenter.getView().clearSelection();

        // The task check runs only when both hold: position 0 with sortPoiId 88 runs it, position
        // 0 with sortPoiId 0 skips it, and position 1 always skips it.
        if (position == 0 && presenter.sortPoiId != 0L) {
            TaskChangeHelper.checkTaskChange(
                    presenter.getView().getPageActivity(),
                    presenter.sortShopId,
                    presenter.sortPoiId,
                    null);
        }
    }

    @Override
    public final void onFailure(String message, SetSpuSellResponse result) {
        if (PatchProxy.isSupport(new Object[]{message, result}, this, changeQuickRedirect, false, "4513d30cee3e18d10892d047de6d0777", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, result}, this, changeQuickRedirect, false, "4513d30cee3e18d10892d047de6d0777");
            return;
        }
        // The reply is recorded even on failure, and result may be null here.
        presenter.recordSpuSellResult(position, result);
        presenter.getView().onBusySelected();

        // A null result skips every code check and falls through to the message toast.
        if (result != null) {
            // Code 4 with null data fails this test and also the two checks below, so it ends in
            // the message toast.
            if (result.code == 4 && result.data != null) {
                RetailDialogUtil.showSellErrorDialog(presenter.getView().getPageActivity(), result.msg, result.data.url);
                return;
            } else if (result.code == 2) {
                QualificationDialogs.showQualificationDialog(presenter.getView().getPageActivity(), result.msg);
                return;
            } else if (result.code == 9902) {
                // With no activity the method returns without a dialog or a toast.
                FragmentActivity activity = presenter.getView().getPageActivity();
                if (activity == null)
                    return;

                // The confirm button retries changeSellStatus for this position with true; the
                // cancel button only closes the dialog.
                new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign))
                        .setTitle(R.string.retail_product_bar_recognition_dialog_title)
                        .setMessage(result.msg)
                        .setPositiveButton(R.string.retail_dialog_confirm_sell_on, new ConfirmSellClickListener(this))
                        .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                        .show();
                return;
            }
        }

        // Reached for a null result, any code other than 2, 4 or 9902, and code 4 with null data.
        ToastUtils2.showToast(message);
    }
}
