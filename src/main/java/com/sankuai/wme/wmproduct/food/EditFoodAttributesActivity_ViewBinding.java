/*
 * Connects EditFoodAttributesActivity to its views and its add-attribute click. The constructor
 * fills four typed view fields plus the add-attribute TextView, and forwards clicks on that view
 * to the activity's onClick() through a debouncing listener. The clicked view is kept in
 * addAttrView so unbind can detach the listener; unbind then nulls every field and the target, and
 * throws if called again.
 */
package com.sankuai.wme.wmproduct.food;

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
import com.sankuai.wme.wmproduct.food.view.FoodAttributeView;

public class EditFoodAttributesActivity_ViewBinding<T extends EditFoodAttributesActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Kept only so unbind can remove the click listener from the exact view it was set on.
     */
    private View addAttrView;

    static {
        Paladin.record("44ee563ba91f1ac0f9567a30e6e03369");
    }

    @UiThread
    public EditFoodAttributesActivity_ViewBinding(final T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "e4431fa5adf932fe1ef57e8d02977b8d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "e4431fa5adf932fe1ef57e8d02977b8d");
            return;
        }
        this.target = t;
        // Each lookup fails if the id is missing or the view is not of the requested class; the
        // message names the field.
        t.mLlFoodAttributeView = Utils.findRequiredViewAsType(view, R.id.ll_food_attribute_view, "field 'mLlFoodAttributeView'", FoodAttributeView.class);
        t.mSrAttribute = Utils.findRequiredViewAsType(view, R.id.sr_attribute, "field 'mSrAttribute'", ScrollView.class);
        t.mRcvTag = Utils.findRequiredViewAsType(view, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
        // One lookup serves both the mTvAddAttr field and the click listener; the message names
        // both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_attr, "field 'mTvAddAttr' and method 'onClick'");
        t.mTvAddAttr = Utils.castView(findRequiredView, R.id.tv_add_attr, "field 'mTvAddAttr'", TextView.class);
        this.addAttrView = findRequiredView;
        // DebouncingOnClickListener filters rapid repeat taps so they do not each reach onClick;
        // the anonymous class holds t.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "0447e1cc32bbeae61784c463ada2cb7e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "0447e1cc32bbeae61784c463ada2cb7e");
                } else {
                    // On the patched path above, t.onClick() is not called here.
                    t.onClick();
                }
            }
        });
        t.mLlAddNew = Utils.findRequiredViewAsType(view, R.id.ll_add_new, "field 'mLlAddNew'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96f2ef3a2d2c732f26513dce5073cc92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96f2ef3a2d2c732f26513dce5073cc92");
            return;
        }
        T t = this.target;
        if (t == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mLlFoodAttributeView = null;
        t.mSrAttribute = null;
        t.mRcvTag = null;
        t.mTvAddAttr = null;
        t.mLlAddNew = null;
        // The listener is detached before the reference is dropped, so the view no longer holds a
        // listener that captures the activity.
        this.addAttrView.setOnClickListener(null);
        this.addAttrView = null;
        this.target = null;
    }
}
