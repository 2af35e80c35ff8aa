/*
 * Binds EditFoodFormatActivity's view fields to views found by id under a root view, and sends
 * taps on the add-attribute text to the activity's onClick(). The public constructor does every
 * lookup and attaches the listener. unbind() reverses both steps: it nulls the activity's fields
 * and detaches the listener. Construction must come before unbind. unbind can run only once,
 * because a second call finds target null and throws.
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodFormatView;

import pnf.this_.object.does.not.Exist;

public class EditFoodFormatActivity_ViewBinding implements Unbinder {
    /**
     * Static hot-patch hook. Whenever PatchProxy reports that a method is supported through it,
     * that method's body is skipped and the dispatched call runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields this binding fills in. It is set to null on unbind, which is how a
     * repeated unbind is detected.
     */
    private EditFoodFormatActivity target;
    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View attrClickView;

    @UiThread
    private EditFoodFormatActivity_ViewBinding(EditFoodFormatActivity editFoodFormatActivity) {
        this(editFoodFormatActivity, editFoodFormatActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{editFoodFormatActivity}, this, changeQuickRedirect, false, "076cb7a5ac2ec88c5fe154fe9e2930f8", 6917529027641081856L, new Class[]{EditFoodFormatActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodFormatActivity}, this, changeQuickRedirect, false, "076cb7a5ac2ec88c5fe154fe9e2930f8", new Class[]{EditFoodFormatActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public EditFoodFormatActivity_ViewBinding(final EditFoodFormatActivity editFoodFormatActivity, View view) {
        // When a patch takes over this constructor, it returns here and no field or listener is
        // bound.
        if (PatchProxy.isSupport(new Object[]{editFoodFormatActivity, view}, this, changeQuickRedirect, false, "346e65fb53262328cbfd1125908ae442", 6917529027641081856L, new Class[]{EditFoodFormatActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodFormatActivity, view}, this, changeQuickRedirect, false, "346e65fb53262328cbfd1125908ae442", new Class[]{EditFoodFormatActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = editFoodFormatActivity;
        // Looked up once and used both as the mTvAddAttr field and as the click target. If the id
        // is absent, Butter Knife throws with this description.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_attr, "field 'mTvAddAttr' and method 'onClick'");
        editFoodFormatActivity.mTvAddAttr = Utils.castView(findRequiredView, R.id.tv_add_attr, "field 'mTvAddAttr'", TextView.class);
        this.attrClickView = findRequiredView;
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not run
        // onClick() twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "2cca9690887b40fb8cac3412f9dbdab9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "2cca9690887b40fb8cac3412f9dbdab9", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The anonymous listener captures the activity, which is why unbind has to
                    // detach it.
                    editFoodFormatActivity.onClick();
                }
            }
        });
        // Each lookup throws if the id is missing or the view is not of the given class. An
        // unbound field is never silently left null.
        editFoodFormatActivity.mLlAddNew = Utils.findRequiredViewAsType(view, R.id.ll_add_new, "field 'mLlAddNew'", LinearLayout.class);
        editFoodFormatActivity.mRcvTag = Utils.findRequiredViewAsType(view, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
        editFoodFormatActivity.mListAttrs = Utils.findRequiredViewAsType(view, R.id.sr_formats, "field 'mListAttrs'", ScrollView.class);
        editFoodFormatActivity.mFoodFormatView = Utils.findRequiredViewAsType(view, R.id.ll_food_format_view, "field 'mFoodFormatView'", FoodFormatView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a633626ea32837b605dfde9c02e4035", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a633626ea32837b605dfde9c02e4035", new Class[0], Void.TYPE);
            return;
        }
        EditFoodFormatActivity editFoodFormatActivity = this.target;
        // A second unbind, or an unbind after a patched constructor skipped binding, fails here
        // instead of touching the fields.
        if (editFoodFormatActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        editFoodFormatActivity.mTvAddAttr = null;
        editFoodFormatActivity.mLlAddNew = null;
        editFoodFormatActivity.mRcvTag = null;
        editFoodFormatActivity.mListAttrs = null;
        editFoodFormatActivity.mFoodFormatView = null;
        // Detaching the listener stops the view from keeping the activity reachable through the
        // captured reference.
        this.attrClickView.setOnClickListener(null);
        this.attrClickView = null;
    }
}
