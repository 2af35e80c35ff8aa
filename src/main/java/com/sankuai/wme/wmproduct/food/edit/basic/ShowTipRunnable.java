/*
 * Shows the food name tip popup once the cell has been laid out, after
 * EditFoodBasicInfoCell.showNameTip posts it to the view queue. It shows nothing when the host
 * activity is missing, finishing or already destroyed.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class ShowTipRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    private final EditFoodBasicInfoCell cell;
    public ShowTipRunnable(EditFoodBasicInfoCell cell) {
        this.cell = cell;
    }
    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1999da15fe87f0b88d96cd999335b30e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1999da15fe87f0b88d96cd999335b30e");
            return;
        }
        // By the time the posted runnable runs, the activity may be gone, so each case is checked
        // before touching the window.
        Activity hostActivity = cell.getActivity();
        if (hostActivity != null){
            // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely
            // on the isFinishing check alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (hostActivity.isDestroyed()) {
                    return;
                }
            }
            if (!hostActivity.isFinishing()) {
                // The popup was created and given its mode in showNameTip before this runnable was
                // posted, so getNameTipPopup() is expected to be set here.
                PopupWindowCompat.showAsDropDown(cell.getNameTipPopup(), cell.mEntryBasicName.getInputView(), 0, 0, Gravity.CENTER);
            }
        }
    }
}
