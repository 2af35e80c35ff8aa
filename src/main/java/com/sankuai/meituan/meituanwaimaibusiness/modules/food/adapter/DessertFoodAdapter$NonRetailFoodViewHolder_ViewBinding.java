/*
 * Binds the five extra views of a DessertFoodAdapter.NonRetailFoodViewHolder from an item view,
 * and releases them again, on top of the bindings set up by its ListFoodAdapter superclass. The
 * constructor first lets the superclass bind its own views, then stores the holder and fills these
 * fields by resource id. unbind clears those fields and the stored holder before calling the
 * superclass unbind. The two must run in that order, and unbind only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import com.sankuai.wme.wmproduct.food.adapter.DessertFoodAdapter;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class DessertFoodAdapter$NonRetailFoodViewHolder_ViewBinding extends com.sankuai.wme.wmproduct.food.adapter.ListFoodAdapter$ListFoodViewHolder_ViewBinding<DessertFoodAdapter.NonRetailFoodViewHolder> {
    public static ChangeQuickRedirect patchRedirect2;

    /**
     * Holder bound by this class, kept apart from the superclass's own reference so unbind can
     * tell whether these five fields are still bound. It is null once unbind has run.
     */
    private DessertFoodAdapter.NonRetailFoodViewHolder holder2;

    @UiThread
    public DessertFoodAdapter$NonRetailFoodViewHolder_ViewBinding(
        DessertFoodAdapter.NonRetailFoodViewHolder nonRetailFoodViewHolder, View view) {
        super(nonRetailFoodViewHolder, view);
        // When PatchProxy.isSupport reports a replacement for this constructor, the call goes
        // through accessDispatch and none of the lookups below run.
        if (PatchProxy.isSupport(new Object[]{nonRetailFoodViewHolder, view}, this, patchRedirect2, false, "94217a77432042493f65ecc7a24a941f", 6917529027641081856L, new Class[]{DessertFoodAdapter.NonRetailFoodViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nonRetailFoodViewHolder, view}, this, patchRedirect2, false, "94217a77432042493f65ecc7a24a941f", new Class[]{DessertFoodAdapter.NonRetailFoodViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder2 = nonRetailFoodViewHolder;
        // Each lookup fails if the view is missing or has another type, and the quoted text names
        // the field in that error. Note that tvStockFood is read from the id btn_stock_food.
        nonRetailFoodViewHolder.txtFoodOffline = Utils.findRequiredViewAsType(view, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        nonRetailFoodViewHolder.btnOfflineFood = Utils.findRequiredViewAsType(view, R.id.btn_offline_food, "field 'btnOfflineFood'", TextView.class);
        nonRetailFoodViewHolder.llStockFood = Utils.findRequiredViewAsType(view, R.id.ll_stock_food, "field 'llStockFood'", LinearLayout.class);
        nonRetailFoodViewHolder.tvStockFood = Utils.findRequiredViewAsType(view, R.id.btn_stock_food, "field 'tvStockFood'", TextView.class);
        nonRetailFoodViewHolder.flShadow = Utils.findRequiredViewAsType(view, R.id.shadow, "field 'flShadow'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "bac7d69d27f9ab71a399cbe2188b50cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "bac7d69d27f9ab71a399cbe2188b50cf", new Class[0], Void.TYPE);
            return;
        }
        DessertFoodAdapter.NonRetailFoodViewHolder nonRetailFoodViewHolder = this.holder2;
        // A second unbind finds holder2 already null and throws instead of clearing twice.
        if (nonRetailFoodViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder2 = null;
        nonRetailFoodViewHolder.txtFoodOffline = null;
        nonRetailFoodViewHolder.btnOfflineFood = null;
        nonRetailFoodViewHolder.llStockFood = null;
        nonRetailFoodViewHolder.tvStockFood = null;
        nonRetailFoodViewHolder.flShadow = null;
        // The superclass unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
