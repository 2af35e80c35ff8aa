/*
 * Generated ButterKnife binding that fills the five extra views of a NonRetailFoodViewHolder from
 * its row view and clears them again on unbind. The superclass binding runs first in both
 * directions, so the inherited list-row fields are handled before these five.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DessertFoodAdapter$NonRetailFoodViewHolder_ViewBinding<T extends DessertFoodAdapter.NonRetailFoodViewHolder> extends ListFoodAdapter$ListFoodViewHolder_ViewBinding<T> {
    public static ChangeQuickRedirect patchRedirect;

    @UiThread
    public DessertFoodAdapter$NonRetailFoodViewHolder_ViewBinding(T t, View view) {
        super(t, view);
        // Unless PatchProxy takes over the call, each view is looked up by resource id and cast to
        // the given type. findRequiredViewAsType fails when an id is missing, naming the field in
        // its message, so the inflated row layout must contain all five ids. Note that tvStockFood
        // comes from the btn_stock_food id.
        if (!PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "13b8db4d6c60016ab2725559e56aee45", 6917529027641081856L)) {
            t.txtFoodOffline = Utils.findRequiredViewAsType(view, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
            t.btnOfflineFood = Utils.findRequiredViewAsType(view, R.id.btn_offline_food, "field 'btnOfflineFood'", TextView.class);
            t.llStockFood = Utils.findRequiredViewAsType(view, R.id.ll_stock_food, "field 'llStockFood'", LinearLayout.class);
            t.tvStockFood = Utils.findRequiredViewAsType(view, R.id.btn_stock_food, "field 'tvStockFood'", TextView.class);
            t.flShadow = Utils.findRequiredViewAsType(view, R.id.shadow, "field 'flShadow'", FrameLayout.class);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "13b8db4d6c60016ab2725559e56aee45");
    }

    @Override
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c3751662718b230c45910d79cd3b8bc7", 4611686018427387904L)) {
            // The target is read into a local before super.unbind() because the base unbind clears
            // this.target; reading it afterwards would give null.
            DessertFoodAdapter.NonRetailFoodViewHolder nonRetailFoodViewHolder = (DessertFoodAdapter.NonRetailFoodViewHolder) this.target;
            super.unbind();
            // Nulling each field drops the holder's references to the row's views.
            nonRetailFoodViewHolder.txtFoodOffline = null;
            nonRetailFoodViewHolder.btnOfflineFood = null;
            nonRetailFoodViewHolder.llStockFood = null;
            nonRetailFoodViewHolder.tvStockFood = null;
            nonRetailFoodViewHolder.flShadow = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c3751662718b230c45910d79cd3b8bc7");
    }
}
