/*
 * Binds the search tag row's single TextView into FoodSearchAdapter.TagViewHolder and clears it
 * again under the ButterKnife Unbinder contract. The constructor keeps the holder as target and
 * fills its field; unbind drops both and works only once per binding.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodSearchAdapter$TagViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodSearchAdapter.TagViewHolder target;

    @UiThread
    public FoodSearchAdapter$TagViewHolder_ViewBinding(FoodSearchAdapter.TagViewHolder tagViewHolder, View view) {
        Object[] objArr = {tagViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patched code runs instead and
        // neither target nor the view field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e986b5eb64d731f7c09ce628e1889a8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e986b5eb64d731f7c09ce628e1889a8");
            return;
        }
        this.target = tagViewHolder;
        // findRequiredViewAsType throws if the row has no view with this id; the quoted field name
        // only feeds that error message.
        tagViewHolder.mSearchCategory = Utils.findRequiredViewAsType(view, R.id.tv_search_tag, "field 'mSearchCategory'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and ends in the IllegalStateException below,
        // so each binding may be cleared once.
        if (this.target != null) {
            FoodSearchAdapter.TagViewHolder tagViewHolder = this.target;
            this.target = null;
            tagViewHolder.mSearchCategory = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
