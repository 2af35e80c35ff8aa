/*
 * Handles the server's answer to a food name check started by EditFoodBasicInfoCell.checkFoodName.
 * Both outcomes first hide the progress that the check showed. A non-empty tip is shown in a popup
 * under the name input, and that popup is created once and cached on the cell. The popup's confirm
 * action goes through NameCheckConfirmCallback, which reaches the cell through this object's cell
 * field.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.wmproduct.food.edit.EditFoodNameCheckPopupWindow;

final class NameCheckCallback extends ResponseCallback<BaseResponse<FoodNameCheckData>> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Package-visible so NameCheckConfirmCallback can reach the name field through it.
     */
    final EditFoodBasicInfoCell cell;

    NameCheckCallback(EditFoodBasicInfoCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<FoodNameCheckData> bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, quickRedirect, false, "65c45938992cc7e65b37ddef544e1cc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, quickRedirect, false, "65c45938992cc7e65b37ddef544e1cc7");
            return;
        }
        // Progress is hidden before the response is inspected, so a missing data object or an
        // empty tip still clears it.
        cell.hideProgress();
        FoodNameCheckData checkData = bean.data;
        if (checkData != null && !TextUtils.isEmpty(checkData.tip)) {
            if (!TextUtils.isEmpty(bean.data.tip)) {
                // The popup is created only once; later checks reuse the same window and just
                // change its tip.
                if (cell.getNameCheckPopup() == null) {
                    cell.setNameCheckPopup(new EditFoodNameCheckPopupWindow(cell.getContext(), new NameCheckConfirmCallback(this)));
                }
                cell.getNameCheckPopup().setTip(bean.data.tip);
                // Anchors the popup to the name input view itself, with no offset and centre
                // gravity.
                PopupWindowCompat.showAsDropDown(cell.getNameCheckPopup(), cell.mEntryBasicName.getInputView(), 0, 0, Gravity.CENTER);
            }
        }
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<FoodNameCheckData>> error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false, "869c9501fb47e15bc57d4ff63c1f74b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false, "869c9501fb47e15bc57d4ff63c1f74b7");
            return;
        }
        // Hides progress, then leaves error reporting to the base callback; no popup is shown on
        // failure.
        cell.hideProgress();
        super.onError(error);
    }
}
