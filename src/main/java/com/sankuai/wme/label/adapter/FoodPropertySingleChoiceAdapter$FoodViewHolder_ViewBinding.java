/*
 * Binds the food-row view holder of FoodPropertySingleChoiceAdapter to its row layout and later
 * releases those references. The constructor finds five child views of the row by resource id and
 * stores them in the holder's fields, and unbind nulls the same fields again. Both methods first
 * ask PatchProxy whether a replacement is registered through patchRedirect; if so, the call goes
 * there and the body is skipped. A binding can be unbound only once, because unbind clears target.
 */
package com.sankuai.wme.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodPropertySingleChoiceAdapter$FoodViewHolder_ViewBinding<T extends FoodPropertySingleChoiceAdapter.FoodViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public FoodPropertySingleChoiceAdapter$FoodViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9009b917ea0fadaff6ca19ddb2544236", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9009b917ea0fadaff6ca19ddb2544236");
            return;
        }
        // target is kept so unbind can reach the holder later. Each required lookup below throws
        // if the id is absent from the row, naming the quoted field in its message, and the AsType
        // form also casts to the given widget class.
        this.target = t;
        t.mTvFoodCategory = Utils.findRequiredViewAsType(view, R.id.tv_food_category, "field 'mTvFoodCategory'", TextView.class);
        t.mViewSelectFlag = Utils.findRequiredViewAsType(view, R.id.view_select_flag, "field 'mViewSelectFlag'", ImageView.class);
        // The divider is looked up as a plain View, so it gets no widget-type cast.
        t.mItemDivider = Utils.findRequiredView(view, R.id.item_divider, "field 'mItemDivider'");
        t.mSelectImg = Utils.findRequiredViewAsType(view, R.id.select_focus_img, "field 'mSelectImg'", ImageView.class);
        t.mPropertyLayout = Utils.findRequiredViewAsType(view, R.id.property_layout, "field 'mPropertyLayout'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e4a4b180d9953f2e906ba2daf641d4fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e4a4b180d9953f2e906ba2daf641d4fa");
            return;
        }
        // After a first unbind, target is null, so a second call falls through to the exception
        // instead of succeeding quietly.
        T t = this.target;
        if (t != null) {
            t.mTvFoodCategory = null;
            t.mViewSelectFlag = null;
            t.mItemDivider = null;
            t.mSelectImg = null;
            t.mPropertyLayout = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
