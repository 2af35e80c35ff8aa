/*
 * Wires the category row's view into FoodSearchAdapter.TagViewHolder and later clears it.
 * ButterKnife.bind creates this object from the holder's constructor; the constructor finds the
 * required TextView in the row and stores the holder, and unbind drops both references. The calls
 * must come in that order: once unbind has cleared the stored holder, a second unbind throws
 * instead of passing silently.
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

public class FoodSearchAdapter$TagViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodSearchAdapter.TagViewHolder target;

    @UiThread
    public FoodSearchAdapter$TagViewHolder_ViewBinding(FoodSearchAdapter.TagViewHolder target,
                                                       View source) {
        // When a patch is registered in changeQuickRedirect, PatchProxy runs it in place of this
        // body, so neither target nor the field is assigned here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "4e9fee435a2640b6ec234f05ce766f4f", 6917529027641081856L, new Class[]{FoodSearchAdapter.TagViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "4e9fee435a2640b6ec234f05ce766f4f", new Class[]{FoodSearchAdapter.TagViewHolder.class, View.class}, Void.TYPE);
        } else {
            this.target = target;

            // This throws if source has no tv_search_tag view or that view is not a TextView; the
            // quoted field name is used only in the error message.
            target.mSearchCategory = Utils.findRequiredViewAsType(source, R.id.tv_search_tag, "field 'mSearchCategory'", TextView.class);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "220f296b2d514fb93c18aebcfd45e762", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "220f296b2d514fb93c18aebcfd45e762", new Class[0], Void.TYPE);
        } else {
            FoodSearchAdapter.TagViewHolder target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing the reference before the field is nulled means any later unbind call fails
            // at the check above.
            this.target = null;

            target.mSearchCategory = null;
        }
    }
}
