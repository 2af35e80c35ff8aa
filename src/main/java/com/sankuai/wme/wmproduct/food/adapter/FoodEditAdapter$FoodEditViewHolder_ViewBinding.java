/*
 * Binds the edit-row holder's views: the constructor lets the base binding fill its fields first,
 * then looks up eight more views by resource id and stores them on the holder. unbind clears those
 * same eight fields after the base unbind runs. Construction must happen on the UI thread, and
 * each lookup fails with an error naming the field if the row layout lacks that id.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodEditAdapter$FoodEditViewHolder_ViewBinding<T extends FoodEditAdapter.FoodEditViewHolder>
        extends BaseFoodAdapter$BaseFoodHolder_ViewBinding<T> {
    /**
     * Shared by every instance: when PatchProxy reports a handler for a method, that method hands
     * its arguments to the handler and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public FoodEditAdapter$FoodEditViewHolder_ViewBinding(T target, View source) {
        super(target, source);
        if(PatchProxy.isSupport(new Object[]{target,source}, this, changeQuickRedirect, false, "94934d15a0e0ab91aa69f004b1de9150", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{target,source}, this, changeQuickRedirect, false, "94934d15a0e0ab91aa69f004b1de9150");
            return;
        }
        // The quoted text only names the field in the error raised when the view is missing. The
        // class argument casts the found view, so a view of another type also fails here.
        target.clItemFoodEdit = Utils.findRequiredViewAsType(source, R.id.cl_item_food_edit, "field 'clItemFoodEdit'", ConstraintLayout.class);
        target.cbFoodSelect = Utils.findRequiredViewAsType(source, R.id.cb_food_select, "field 'cbFoodSelect'", CheckBox.class);
        target.txtFoodOffline = Utils.findRequiredViewAsType(source, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        target.txtFoodAudit = Utils.findRequiredViewAsType(source, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        target.btnFoodDrag = Utils.findRequiredViewAsType(source, R.id.img_food_drag, "field 'btnFoodDrag'", ImageView.class);
        target.btnFoodSetTop = Utils.findRequiredViewAsType(source, R.id.tv_food_set_top, "field 'btnFoodSetTop'", TextView.class);
        // The two shadows are kept as plain Views, so no cast is checked for them.
        target.topShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'topShadow'");
        target.bottomShadow = Utils.findRequiredView(source, R.id.bottom_shadow, "field 'bottomShadow'");
    }

    @Override
    public void unbind() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72c8172ebccb6b44f4dafaf5e4971d27", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72c8172ebccb6b44f4dafaf5e4971d27");
            return;
        }
        T target = this.target;

        // The base fields are cleared first. Then the eight added here are set to null, so the
        // holder stops referencing these views.
        super.unbind();
        target.clItemFoodEdit = null;
        target.cbFoodSelect = null;
        target.txtFoodOffline = null;
        target.txtFoodAudit = null;
        target.btnFoodDrag = null;
        target.btnFoodSetTop = null;
        target.topShadow = null;
        target.bottomShadow = null;
    }
}
