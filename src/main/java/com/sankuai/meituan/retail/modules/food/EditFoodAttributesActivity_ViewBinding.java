/*
 * Binds the views of EditFoodAttributesActivity's layout into the activity's fields, sends taps on
 * the add-attribute label to the activity's onClick, and undoes both on unbind. The public
 * two-argument constructor looks up every view under the given root. The private constructor uses
 * the activity window's decor view as that root. The binding keeps the activity and the clickable
 * view so that unbind can clear the fields and remove the listener, and unbind can succeed only
 * once per binding.
 */
package com.sankuai.meituan.retail.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.food.view.FoodAttributeView;

public class EditFoodAttributesActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditFoodAttributesActivity target;
    /**
     * Kept only so that unbind can remove the click listener from the same view it was set on.
     */
    public View viewAddAttr;

    static {
        Paladin.record(7558371667736294803L);
    }

    @UiThread
    private EditFoodAttributesActivity_ViewBinding(EditFoodAttributesActivity target) {
        // Searching from the decor view covers the whole window, so every view put in place by
        // setContentView can be found.
        this(target, target.getWindow().getDecorView());
        Object[] args = {target};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "59b4fe1cc0a4171558571027f8211240", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "59b4fe1cc0a4171558571027f8211240");
    }

    @UiThread
    public EditFoodAttributesActivity_ViewBinding(final EditFoodAttributesActivity target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patched implementation is registered for this constructor, it runs instead and none
        // of the lookups below happen.
        if (PatchProxy.isSupport(args, this, redirect, false, "63fb1e122ae2946ea9d4b96f28cc4aed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "63fb1e122ae2946ea9d4b96f28cc4aed");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is not found under source or the view has a
        // different type; the quoted text names the field in that error.
        target.mLlFoodAttributeView = Utils.findRequiredViewAsType(source, R.id.ll_food_attribute_view, "field 'mLlFoodAttributeView'", FoodAttributeView.class);
        target.mSrAttribute = Utils.findRequiredViewAsType(source, R.id.sr_attribute, "field 'mSrAttribute'", ScrollView.class);
        target.mRcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
        // The view is found once and then cast, because the same instance is stored in mTvAddAttr
        // and also given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_add_attr, "field 'mTvAddAttr' and method 'onClick'");
        target.mTvAddAttr = Utils.castView(view, R.id.tv_add_attr, "field 'mTvAddAttr'", TextView.class);
        this.viewAddAttr = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a burst
        // of taps calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onClick();
            }
        });
        target.mLlAddNew = Utils.findRequiredViewAsType(source, R.id.ll_add_new, "field 'mLlAddNew'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        EditFoodAttributesActivity target = this.target;
        // A second call to unbind finds target already null and throws here instead of clearing
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLlFoodAttributeView = null;
        target.mSrAttribute = null;
        target.mRcvTag = null;
        target.mTvAddAttr = null;
        target.mLlAddNew = null;
        // Removing the listener also lets go of the anonymous listener, which holds the activity,
        // so the view can no longer call into it.
        this.viewAddAttr.setOnClickListener(null);
        this.viewAddAttr = null;
    }
}
