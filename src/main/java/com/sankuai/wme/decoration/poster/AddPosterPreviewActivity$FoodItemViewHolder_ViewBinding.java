/*
 * Connects a FoodItemViewHolder to its product row view. The constructor finds four required
 * views, two ImageViews and two TextViews, and writes them into the holder's fields. unbind nulls
 * the same four fields and drops the target. Binding has to happen before the holder's bindData
 * touches these views, and unbind may run only once per binding. Each method hands the call to
 * PatchProxy.accessDispatch when PatchProxy.isSupport reports that a dispatch is registered.
 */
package com.sankuai.wme.decoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPosterPreviewActivity$FoodItemViewHolder_ViewBinding<T extends AddPosterPreviewActivity.FoodItemViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public AddPosterPreviewActivity$FoodItemViewHolder_ViewBinding(T t, View view) {
        if (!PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "3d197cc259f0ec73700340cf34d6a0fd", 6917529027641081856L)) {
            this.target = t;
            // Each lookup fails with its quoted field description if the id is absent from the
            // inflated row or has a different view type.
            t.posterProductAddIcon = Utils.findRequiredViewAsType(view, R.id.poster_product_add_icon, "field 'posterProductAddIcon'", ImageView.class);
            t.posterProductPic = Utils.findRequiredViewAsType(view, R.id.poster_product_pic, "field 'posterProductPic'", ImageView.class);
            t.posterProductName = Utils.findRequiredViewAsType(view, R.id.poster_product_name, "field 'posterProductName'", TextView.class);
            t.posterProductPrice = Utils.findRequiredViewAsType(view, R.id.poster_product_price, "field 'posterProductPrice'", TextView.class);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "3d197cc259f0ec73700340cf34d6a0fd");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "672bbdef971a809eff099a3671a6be00", 4611686018427387904L)) {
            T t = this.target;
            // Only the first unbind finds a target; a repeated call falls through to the
            // IllegalStateException below.
            if (t != null) {
                t.posterProductAddIcon = null;
                t.posterProductPic = null;
                t.posterProductName = null;
                t.posterProductPrice = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "672bbdef971a809eff099a3671a6be00");
    }
}
