/*
 * Binds an EditFoodAttributesActivity layout into the activity's view fields and routes taps on
 * the add-attribute text to the activity's onClick. unbind reverses both steps. The public
 * constructor finds each view under the given root and casts it to its field's type. It also keeps
 * the one clickable view so unbind can detach its debounced listener. The constructor, the click
 * handler and unbind each first ask PatchProxy for a registered replacement and run it instead of
 * their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodAttributeView;

import pnf.this_.object.does.not.Exist;

public class EditFoodAttributesActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the public constructor and nulled by unbind; null means the binding was already
     * released.
     */
    private EditFoodAttributesActivity activity;
    /**
     * Kept only so unbind can remove the listener; it is the same view cast into mTvAddAttr.
     */
    private View addAttrView;

    /**
     * this(...) must come first in Java, so binding against the decor view is complete before the
     * PatchProxy check below runs.
     */
    @UiThread
    private EditFoodAttributesActivity_ViewBinding(EditFoodAttributesActivity editFoodAttributesActivity) {
        this(editFoodAttributesActivity, editFoodAttributesActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{editFoodAttributesActivity}, this, changeQuickRedirect, false, "fb01cf727db6fb0006d37729f4829d46", 6917529027641081856L, new Class[]{EditFoodAttributesActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodAttributesActivity}, this, changeQuickRedirect, false, "fb01cf727db6fb0006d37729f4829d46", new Class[]{EditFoodAttributesActivity.class}, Void.TYPE);
        }
    }

    /**
     * Each id must exist under view with a compatible type, or Utils throws IllegalStateException
     * and binding stops at that view.
     */
    @UiThread
    public EditFoodAttributesActivity_ViewBinding(final EditFoodAttributesActivity editFoodAttributesActivity, View view) {
        // On dispatch no field is set, so activity stays null and a plain unbind would throw.
        if (PatchProxy.isSupport(new Object[]{editFoodAttributesActivity, view}, this, changeQuickRedirect, false, "d36e4260ad749bade5cd7563061fad33", 6917529027641081856L, new Class[]{EditFoodAttributesActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodAttributesActivity, view}, this, changeQuickRedirect, false, "d36e4260ad749bade5cd7563061fad33", new Class[]{EditFoodAttributesActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = editFoodAttributesActivity;
        editFoodAttributesActivity.mLlFoodAttributeView = Utils.findRequiredViewAsType(view, R.id.ll_food_attribute_view, "field 'mLlFoodAttributeView'", FoodAttributeView.class);
        editFoodAttributesActivity.mSrAttribute = Utils.findRequiredViewAsType(view, R.id.sr_attribute, "field 'mSrAttribute'", ScrollView.class);
        editFoodAttributesActivity.mRcvTag = Utils.findRequiredViewAsType(view, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
        // The view is found untyped so the same object can be cast into the field, stored and
        // given a listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_attr, "field 'mTvAddAttr' and method 'onClick'");
        editFoodAttributesActivity.mTvAddAttr = Utils.castView(findRequiredView, R.id.tv_add_attr, "field 'mTvAddAttr'", TextView.class);
        this.addAttrView = findRequiredView;
        // Debounced, so rapid taps call onClick once. The captured activity reference is released
        // only when unbind clears this listener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "c6f23aa6a080272289c355d051482080", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "c6f23aa6a080272289c355d051482080", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodAttributesActivity.onClick();
                }
            }
        });
        editFoodAttributesActivity.mLlAddNew = Utils.findRequiredViewAsType(view, R.id.ll_add_new, "field 'mLlAddNew'", LinearLayout.class);
    }

    /**
     * unbind may run at most once, because a second call throws. Fields are cleared before the
     * listener is removed.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f9aac7eab8cdb8bbe4b6bcc882f33da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f9aac7eab8cdb8bbe4b6bcc882f33da", new Class[0], Void.TYPE);
            return;
        }
        // Copied to a local so the field can be nulled while the activity's fields are still
        // reachable.
        EditFoodAttributesActivity editFoodAttributesActivity = this.activity;
        if (editFoodAttributesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        editFoodAttributesActivity.mLlFoodAttributeView = null;
        editFoodAttributesActivity.mSrAttribute = null;
        editFoodAttributesActivity.mRcvTag = null;
        editFoodAttributesActivity.mTvAddAttr = null;
        editFoodAttributesActivity.mLlAddNew = null;
        // addAttrView is non-null here, since the only paths that leave it null also leave
        // activity null and throw above.
        this.addAttrView.setOnClickListener(null);
        this.addAttrView = null;
    }
}
