/*
 * Binds the three view fields of a FoodCategoryEditViewHolder to views found by id in a row
 * layout, and clears them again on unbind. ButterKnife.bind finds this class from the holder's
 * class name plus "_ViewBinding", so the two names must stay in step.
 */
package com.sankuai.wme.wmproduct.exfood.adapter;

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

public class ExFoodCategoryFirstDialogAdapter$FoodCategoryEditViewHolder_ViewBinding<T extends ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    protected T target;

    @UiThread
    public ExFoodCategoryFirstDialogAdapter$FoodCategoryEditViewHolder_ViewBinding(T target, View view) {
        // If PatchProxy reports a registered redirect, the call is dispatched and nothing is
        // bound. Otherwise each lookup requires the id to exist with the given view type, and
        // fails with the quoted field name in its message.
        Object[] objArr = {target, view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c64c9ce52007ecbbb7079321cfd63d29", 6917529027641081856L)) {
            this.target = target;
            // This sets the holder's own itemView field, which hides ViewHolder.itemView. The
            // adapter's background and click changes therefore land on the ll_itemview view.
            target.itemView = Utils.findRequiredViewAsType(view, R.id.ll_itemview, "field 'itemView'", LinearLayout.class);
            target.tvFoodCategoryEditName = Utils.findRequiredViewAsType(view, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class);
            target.tvSpucount = Utils.findRequiredViewAsType(view, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c64c9ce52007ecbbb7079321cfd63d29");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "64d256643c63677f74611f8760f8342a", 4611686018427387904L)) {
            T target = this.target;
            // unbind may run once per binding: a second call finds target null and throws.
            if (target != null) {
                target.itemView = null;
                target.tvFoodCategoryEditName = null;
                target.tvSpucount = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "64d256643c63677f74611f8760f8342a");
    }
}
