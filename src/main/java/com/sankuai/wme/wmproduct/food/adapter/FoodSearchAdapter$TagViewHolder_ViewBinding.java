/*
 * Binds and clears the single view field of FoodSearchAdapter.TagViewHolder. The constructor finds
 * the tv_search_tag view under source as a TextView and stores it in mSearchCategory. unbind nulls
 * that field and drops the held holder, so it must follow construction and may run only once per
 * binding.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodSearchAdapter$TagViewHolder_ViewBinding<T extends FoodSearchAdapter.TagViewHolder> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The holder whose field was filled. It stays set until unbind, and its being null is how a
     * repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public FoodSearchAdapter$TagViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // If a patch redirect is registered for this constructor, the call is handed to it and no
        // view is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6170aa01055bc9593602c28ed3c1ade8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6170aa01055bc9593602c28ed3c1ade8");
            return;
        }
        this.target = target;
        // ButterKnife throws an exception naming this field if the id is missing or the view is
        // not a TextView, rather than leaving mSearchCategory null.
        target.mSearchCategory = Utils.findRequiredViewAsType(source, R.id.tv_search_tag, "field 'mSearchCategory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9e3864d918c42f8ff905e269f3bbb472", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9e3864d918c42f8ff905e269f3bbb472");
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearchCategory = null;

        // The holder is cleared last, so any later unbind call reaches the exception above instead
        // of touching a stale holder.
        this.target = null;
    }
}
