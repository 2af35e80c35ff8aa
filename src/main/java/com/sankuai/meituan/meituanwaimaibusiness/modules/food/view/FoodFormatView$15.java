/*
 * Delete-button listener for one spec row. It logs the click, then rebuilds the owner's sku list
 * from the rows. With more than two specs it removes the row at once; otherwise it asks for
 * confirmation, and FoodFormatView$15$1 performs the removal and may finish the activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.seed.SeedManager;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$15 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The row's position in the sku list, captured when the row was built.
     */
    public final int val$index;
    /**
     * The row view, used only to find the context that hosts the dialog.
     */
    public final View val$itemView;
    public final FoodFormatView owner;

    public FoodFormatView$15(FoodFormatView foodFormatView, int i, View view) {
        this.owner = foodFormatView;
        this.val$index = i;
        this.val$itemView = view;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "61817aff80ff0eb3bc9cbb84df811f06", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "61817aff80ff0eb3bc9cbb84df811f06", new Class[]{View.class}, Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
        // The list is rebuilt from collectSkuVos first, so the removal and the redraw work on what
        // the rows currently show.
        FoodFormatView.setSkuList(this.owner, this.owner.collectSkuVos());
        // For example, with 3 specs the row is removed directly, leaving 2; with 2 specs the
        // dialog is shown instead.
        if (FoodFormatView.getSkuList(this.owner).size() > 2) {
            FoodFormatView.getSkuList(this.owner).remove(this.val$index);
            this.owner.setData(FoodFormatView.getSkuList(this.owner));
            return;
        }
        Context context = this.val$itemView.getContext();
        // If the row's context is not an Activity, no dialog appears and nothing is deleted.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The continue-editing button has no listener, so it only closes the dialog; the
            // delete button is wired to FoodFormatView$15$1.
            DialogUtils.showResDialog(activity, R.string.food_title, R.string.food_delete_dialog, activity.getString(R.string.food_edit_continue), null, activity.getString(R.string.delete), new FoodFormatView$15$1(this));
        }
    }
}
