/*
 * Connects a FoodLabelMultiChoiceItemView's tvTitle and subRecycler fields to the TextView
 * tv_title and the RecyclerView sub_recycler found under a source view, and unbind clears both
 * again. The private constructor passes the item view itself as source, so only its own inflated
 * children are searched. Each binding is single-use, because after unbind the target is null and a
 * further unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodLabelMultiChoiceItemView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FoodLabelMultiChoiceItemView target;

    @UiThread
    private FoodLabelMultiChoiceItemView_ViewBinding(final FoodLabelMultiChoiceItemView target) {
        // Delegation performs both lookups before the patch check below, which has no return, so
        // the lookups are never skipped.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "d714cacb8c7e13b1eeae5ba94f51b654", 6917529027641081856L, new Class[]{FoodLabelMultiChoiceItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "d714cacb8c7e13b1eeae5ba94f51b654", new Class[]{FoodLabelMultiChoiceItemView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelMultiChoiceItemView_ViewBinding(final FoodLabelMultiChoiceItemView target, final View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "3650aeb61ec0ac564c6adc6d07d8e554", 6917529027641081856L, new Class[]{FoodLabelMultiChoiceItemView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "3650aeb61ec0ac564c6adc6d07d8e554", new Class[]{FoodLabelMultiChoiceItemView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws if the id is absent under source or the view has another type.
        // tvTitle is looked up first, so a missing title stops binding before subRecycler is
        // assigned.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.subRecycler = Utils.findRequiredViewAsType(source, R.id.sub_recycler, "field 'subRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a0d233202a8706663158c7ac418c7349", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a0d233202a8706663158c7ac418c7349", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelMultiChoiceItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once both fields below are nulled, setData or hideTitle on the item view would throw
        // NullPointerException when it reaches tvTitle.
        this.target = null;
        target.tvTitle = null;
        target.subRecycler = null;
    }
}
