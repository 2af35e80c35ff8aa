/*
 * Connects a FoodCategoryHolder to its row view: the constructor looks up the
 * poster_food_category_item TextView and stores it in the holder's foodCategoryItem field, and
 * unbind clears that field and the stored target. Both methods first ask PatchProxy.isSupport, and
 * when it answers true they hand the call to PatchProxy.accessDispatch instead of running their
 * own bodies.
 */
package com.sankuai.wme.decoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPosterPreviewActivity$FoodCategoryHolder_ViewBinding<T extends AddPosterPreviewActivity.FoodCategoryHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public AddPosterPreviewActivity$FoodCategoryHolder_ViewBinding(T t, View view) {
        // findRequiredViewAsType fails with the quoted field description when the id is missing
        // from the row or is not a TextView, so the inflated layout must contain it.
        if (!PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "2eb89ef61e5c6ed7879b63f106eeb62a", 6917529027641081856L)) {
            this.target = t;
            t.foodCategoryItem = Utils.findRequiredViewAsType(view, R.id.poster_food_category_item, "field 'foodCategoryItem'", TextView.class);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "2eb89ef61e5c6ed7879b63f106eeb62a");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38a5831bdf45c367e98bb42c7d20bd1e", 4611686018427387904L)) {
            T t = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (t != null) {
                t.foodCategoryItem = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38a5831bdf45c367e98bb42c7d20bd1e");
    }
}
