/*
 * Connects FoodRecyclerActivity's three annotated view fields to views in an inflated layout, and
 * later disconnects them. The constructor looks up each id in source and casts it, failing if a
 * view is missing or has the wrong type. unbind clears the fields and the stored target, so it can
 * succeed only once per binding.
 */
package com.sankuai.wme.wmproduct.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The type parameter lets subclasses of the activity reuse this binding for the same three fields.
 */
public class FoodRecyclerActivity_ViewBinding<T extends FoodRecyclerActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        com.meituan.android.paladin.b.a("953dab1a072dac769c35b9d11105ee60");
    }

    /**
     * Becomes null after unbind; that null is what makes a second unbind throw.
     */
    protected T target;

    @UiThread
    public FoodRecyclerActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c9d1a67842bf763fb58fd6229cfcc898", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c9d1a67842bf763fb58fd6229cfcc898");
            return;
        }
        this.target = target;

        // The description string names the field in the error ButterKnife raises when the id is
        // absent or the view has a different type.
        target.mListRecycleFood = Utils.findRequiredViewAsType(source, R.id.rv_recycle_food, "field 'mListRecycleFood'", RecyclerView.class);
        target.mIvCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mIvCheckAll'", ImageView.class);
        target.mTvRestoreFood = Utils.findRequiredViewAsType(source, R.id.tv_restore_food, "field 'mTvRestoreFood'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5b484350922dcbe8bbaa91e62c519ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5b484350922dcbe8bbaa91e62c519ad");
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields releases the views, so the activity no longer holds the torn-down
        // layout.
        target.mListRecycleFood = null;
        target.mIvCheckAll = null;
        target.mTvRestoreFood = null;

        this.target = null;
    }
}
