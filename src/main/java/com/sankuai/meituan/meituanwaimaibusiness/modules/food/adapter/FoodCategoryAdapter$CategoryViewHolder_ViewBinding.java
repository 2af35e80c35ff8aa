/*
 * Binds and releases the three views of a category row for ButterKnife. The constructor looks each
 * view up by id in the row view and stores it on the holder, and unbind clears those fields so the
 * holder no longer keeps the views. Binding has to come before unbind, and unbind succeeds only
 * once.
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

import pnf.this_.object.does.not.Exist;

public class FoodCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodCategoryAdapter.CategoryViewHolder target;

    @UiThread
    public FoodCategoryAdapter$CategoryViewHolder_ViewBinding(FoodCategoryAdapter.CategoryViewHolder categoryViewHolder, View view) {
        // A patched constructor replaces the whole lookup, leaving target null and the holder's
        // view fields unset.
        if (PatchProxy.isSupport(new Object[]{categoryViewHolder, view}, this, changeQuickRedirect, false, "4661f5c601ee2e2991eb105927def8fb", 6917529027641081856L, new Class[]{FoodCategoryAdapter.CategoryViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryViewHolder, view}, this, changeQuickRedirect, false, "4661f5c601ee2e2991eb105927def8fb", new Class[]{FoodCategoryAdapter.CategoryViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = categoryViewHolder;
        // Each lookup throws if the id is absent from the row view, and the quoted field name is
        // used in that error message.
        categoryViewHolder.txtWmProductTagVoName = Utils.findRequiredViewAsType(view, R.id.txt_food_category_name, "field 'txtWmProductTagVoName'", TextView.class);
        categoryViewHolder.viewSelectFlag = Utils.findRequiredView(view, R.id.view_select_flag, "field 'viewSelectFlag'");
        categoryViewHolder.myRlItemView = Utils.findRequiredView(view, R.id.itemView, "field 'myRlItemView'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c1428aa5102702b6db2aaa81ed16129", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c1428aa5102702b6db2aaa81ed16129", new Class[0], Void.TYPE);
            return;
        }
        FoodCategoryAdapter.CategoryViewHolder categoryViewHolder = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (categoryViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind hit the check above.
        this.target = null;
        categoryViewHolder.txtWmProductTagVoName = null;
        categoryViewHolder.viewSelectFlag = null;
        categoryViewHolder.myRlItemView = null;
    }
}
