/*
 * Click handler for a product's on/off-shelf button. It always reports ON_OFF_SHELF to the
 * exposure callback, then goes on only if the permission manager grants permission code 111400. A
 * product whose sellStatus is 0 first goes through an affected-task check behind a progress
 * dialog: one callback only closes the dialog, and the other also calls confirmShelf. Any other
 * sellStatus calls confirmShelf directly.
 */
package com.sankuai.meituan.retail.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public final class RetailProductAdapter$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;
    public final int position;
    public final WmProductSpuVo spu;

    public RetailProductAdapter$8(RetailProductAdapter retailProductAdapter, com.sankuai.meituan.retail.product.model.WmProductSpuVo wmProductSpuVo, int i) {
        this.adapter = retailProductAdapter;
        this.spu = wmProductSpuVo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.exposureCallback != null) {
            this.adapter.exposureCallback.onItemClick(RetailBaseProductAdapter.ClickedItemEnum.ON_OFF_SHELF, this.spu);
        }
        if (ProductPermissionManager.getInstance().hasPermission(111400L, true)) {
            // The click time is stored on the adapter only after the permission check passes, so
            // denied clicks do not update it.
            this.adapter.lastClickTime = System.currentTimeMillis();
            if (this.spu.sellStatus == 0) {
                // Check the affected tasks before taking the product offline
                List<Long> arrayList = new ArrayList<>();
                // The list holds a single entry, this product's spId, because the task check takes
                // a list of ids.
                arrayList.add(Long.valueOf(this.spu.spId));
                ProgressDialog showProgressDialog = ProgressDialogUtils.showDialog(RetailProductAdapter.getContext(this.adapter), RetailProductAdapter.getContext(this.adapter).getResources().getString(R.string.retail_food_offline));
                // The method returns right after starting the check. For this branch, the shelf
                // action happens only inside the second callback, never here.
                TaskChangeHelper.checkEffectedTasks(RetailProductAdapter.getContext(this.adapter), arrayList, true, new RetailProductAdapter$8$1(this, showProgressDialog), new RetailProductAdapter$8$2(this, showProgressDialog), "");
                return;
            }
            // Any sellStatus other than 0 skips the task check and the progress dialog entirely.
            RetailProductAdapter.confirmShelf(this.adapter, this.spu, this.position);
        }
    }
}
