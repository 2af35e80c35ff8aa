/*
 * Binds the views of a FoodRecyclerAdapter.FoodEditViewHolder. After the base binding runs, the
 * constructor finds the check box, the offline and audit labels and the recycle button in the
 * source view and stores them on the holder. unbind nulls them and then hands over to the base
 * binding.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter$BaseFoodHolder_ViewBinding;

public class FoodRecyclerAdapter$FoodEditViewHolder_ViewBinding extends BaseFoodAdapter$BaseFoodHolder_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodRecyclerAdapter.FoodEditViewHolder target;

    @UiThread
    public FoodRecyclerAdapter$FoodEditViewHolder_ViewBinding(FoodRecyclerAdapter.FoodEditViewHolder target, View source) {
        super(target, source);
        // When a patched version is dispatched, it replaces everything below, including the
        // assignment of target.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "8ff8172b4618e46b85361bbbfd2a6d05", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "8ff8172b4618e46b85361bbbfd2a6d05");
            return;
        }
        this.target = target;
        // Each required lookup fails if its id is missing from source, so the row view must
        // contain all four ids.
        target.cbFoodCheck = Utils.findRequiredViewAsType(source, R.id.cb_food_check, "field 'cbFoodCheck'", CheckBox.class);
        target.txtFoodOffline = Utils.findRequiredViewAsType(source, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        target.txtFoodAudit = Utils.findRequiredViewAsType(source, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        target.btnFoodRecycler = Utils.findRequiredViewAsType(source, R.id.btn_food_recycler, "field 'btnFoodRecycler'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodRecyclerAdapter.FoodEditViewHolder target = this.target;
        // target works as a one-shot flag: it is null after the first unbind, so a repeat call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.cbFoodCheck = null;
            target.txtFoodOffline = null;
            target.txtFoodAudit = null;
            target.btnFoodRecycler = null;
            super.unbind();
        }
    }
}
