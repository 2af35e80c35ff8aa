/*
 * Binds the three view fields of the category dialog's row holder to views found in an inflated
 * row, and clears them again on unbind. The constructor fills the fields; unbind empties them and
 * works once per binding.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ExFoodCategoryFirstDialogAdapter$FoodCategoryEditViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder target;

    @UiThread
    public ExFoodCategoryFirstDialogAdapter$FoodCategoryEditViewHolder_ViewBinding(ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder target, View source) {
        // When PatchProxy reports a replacement for this constructor, the arguments go to
        // accessDispatch and no fields are bound.
        if (PatchProxy.isSupport(new Object[]{target,source}, this, changeQuickRedirect, false, "78efa82dc921b7d9d7cc8fb8c7ec1375", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{target,source}, this, changeQuickRedirect, false, "78efa82dc921b7d9d7cc8fb8c7ec1375");
            return;
        }

        this.target = target;

        // Each lookup throws if the id is missing from source or the view is of another class, so
        // a row layout lacking any of these ids fails here.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.ll_itemview, "field 'itemView'", LinearLayout.class);
        target.tvFoodCategoryEditName = Utils.findRequiredViewAsType(source, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class);
        target.tvSpucount = Utils.findRequiredViewAsType(source, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.tvFoodCategoryEditName = null;
        target.tvSpucount = null;
    }
}
