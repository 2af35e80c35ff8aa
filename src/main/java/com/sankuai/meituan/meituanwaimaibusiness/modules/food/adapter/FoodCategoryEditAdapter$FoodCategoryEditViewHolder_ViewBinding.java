/*
 * Connects the category row holder to its views. The constructor looks up four required TextViews
 * in the row view by resource id and stores them in the holder's public fields. unbind later sets
 * those fields and the kept target to null. The constructor runs first and unbind at most once
 * after it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryEditAdapter$FoodCategoryEditViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook shared by all instances. When PatchProxy.isSupport accepts a call,
     * accessDispatch runs instead and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It is set by the constructor and reset to null by unbind, which reads
     * null as already cleared.
     */
    private FoodCategoryEditAdapter.FoodCategoryEditViewHolder target;

    @UiThread
    public FoodCategoryEditAdapter$FoodCategoryEditViewHolder_ViewBinding(FoodCategoryEditAdapter.FoodCategoryEditViewHolder t, View source) {
        if (PatchProxy.isSupport(new Object[]{t, source}, this, changeQuickRedirect, false, "57dc79f1e9029a4e9d82d875c387ffa7", 6917529027641081856L, new Class[]{FoodCategoryEditAdapter.FoodCategoryEditViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, source}, this, changeQuickRedirect, false, "57dc79f1e9029a4e9d82d875c387ffa7", new Class[]{FoodCategoryEditAdapter.FoodCategoryEditViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = t;
        // findRequiredViewAsType fails if the id is missing under source or the view is not a
        // TextView, and quotes this description in its message.
        t.tvFoodCategoryEditName = Utils.findRequiredViewAsType(source, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class);
        t.btnFoodCategoryEditNew = Utils.findRequiredViewAsType(source, R.id.btn_food_category_edit_new, "field 'btnFoodCategoryEditNew'", TextView.class);
        t.btnFoodCategoryEdit = Utils.findRequiredViewAsType(source, R.id.btn_food_category_edit, "field 'btnFoodCategoryEdit'", TextView.class);
        t.tvSpucount = Utils.findRequiredViewAsType(source, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bff17cf0349f20d6456ab9a18036d544", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bff17cf0349f20d6456ab9a18036d544", new Class[0], Void.TYPE);
            return;
        }
        FoodCategoryEditAdapter.FoodCategoryEditViewHolder t = this.target;
        // Throws on a second unbind instead of clearing twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvFoodCategoryEditName = null;
        t.btnFoodCategoryEditNew = null;
        t.btnFoodCategoryEdit = null;
        t.tvSpucount = null;
        // Cleared last, so any later unbind reaches the check above.
        this.target = null;
    }
}
