/*
 * Binds the views of a FoodEditViewHolder: once the base binding has run, the constructor looks up
 * four required child views by resource id and stores them on the holder, and unbind clears them
 * again. Both methods first offer the call to PatchProxy, and when it reports a redirect,
 * accessDispatch runs instead and the binding or clearing below is skipped.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodRecyclerAdapter$FoodEditViewHolder_ViewBinding<T extends FoodRecyclerAdapter.FoodEditViewHolder> extends BaseFoodAdapter$BaseFoodHolder_ViewBinding<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public FoodRecyclerAdapter$FoodEditViewHolder_ViewBinding(T t, View view) {
        // super runs before the redirect check, so the base holder's fields are bound even when
        // the rest of this constructor is skipped.
        super(t, view);
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd00c8f1f56b77bd8248468ccff83935", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd00c8f1f56b77bd8248468ccff83935");
            return;
        }
        // findRequiredViewAsType looks each id up in the inflated item view and fails with the
        // quoted field name when it is missing, so the row layout must contain all four ids.
        t.cbFoodCheck = Utils.findRequiredViewAsType(view, R.id.cb_food_check, "field 'cbFoodCheck'", CheckBox.class);
        t.txtFoodOffline = Utils.findRequiredViewAsType(view, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        t.txtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        t.btnFoodRecycler = Utils.findRequiredViewAsType(view, R.id.btn_food_recycler, "field 'btnFoodRecycler'", TextView.class);
    }

    @Override // com.sankuai.wme.wmproduct.food.adapter.BaseFoodAdapter$BaseFoodHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a01ddfde653ac7c3697fdcbaf29b9dc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a01ddfde653ac7c3697fdcbaf29b9dc0");
            return;
        }
        // Reading target into a local before super.unbind() keeps the holder reachable here,
        // whatever the base unbind does to this.target.
        FoodRecyclerAdapter.FoodEditViewHolder foodEditViewHolder = (FoodRecyclerAdapter.FoodEditViewHolder) this.target;
        super.unbind();
        foodEditViewHolder.cbFoodCheck = null;
        foodEditViewHolder.txtFoodOffline = null;
        foodEditViewHolder.txtFoodAudit = null;
        foodEditViewHolder.btnFoodRecycler = null;
    }
}
