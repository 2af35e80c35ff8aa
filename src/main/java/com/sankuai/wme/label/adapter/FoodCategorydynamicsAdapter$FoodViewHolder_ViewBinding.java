/*
 * Binds the three views of a FoodViewHolder from its item view and releases them again. The
 * constructor looks each view up by id and stores it in the holder's fields, and unbind clears
 * those fields and the target. The calls must come in that order, and unbind may run only once,
 * since a second call throws.
 */
package com.sankuai.wme.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategorydynamicsAdapter$FoodViewHolder_ViewBinding<T extends FoodCategorydynamicsAdapter.FoodViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields were filled; it is null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public FoodCategorydynamicsAdapter$FoodViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the arguments go to it and
        // no view is bound here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb810489620ec690e0651373f8448335",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "cb810489620ec690e0651373f8448335");
            return;
        }
        this.target = t;
        // Each lookup throws, naming the quoted field, if the view has no child with that id or
        // the child is not of the given class.
        t.mTvFoodCategory = Utils.findRequiredViewAsType(view, R.id.tv_food_category, "field 'mTvFoodCategory'", TextView.class);
        t.mViewSelectFlag = Utils.findRequiredViewAsType(view, R.id.view_select_flag, "field 'mViewSelectFlag'", ImageView.class);
        t.mCategoryLayout = Utils.findRequiredViewAsType(view, R.id.category_layout, "field 'mCategoryLayout'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "df844eafc81e8c687d611dd8c27bac45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                    "df844eafc81e8c687d611dd8c27bac45");
            return;
        }
        T t = this.target;
        // A second unbind reaches here with target already null and throws instead of clearing
        // twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvFoodCategory = null;
        t.mViewSelectFlag = null;
        t.mCategoryLayout = null;
        this.target = null;
    }
}
