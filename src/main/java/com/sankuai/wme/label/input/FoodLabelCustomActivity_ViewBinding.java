/*
 * Connects the activity's three view fields to views found by id in the given source view, and
 * routes taps on the delete view to onDeleteClicked. The constructor looks up each view as
 * required, so a layout lacking ed_name, ed_value or tv_delete fails at bind time. unbind reverses
 * this once: it clears the three fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.sankuai.wme.label.input;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelCustomActivity_ViewBinding<T extends FoodLabelCustomActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener from the delete view.
     */
    private View deleteView;

    static {
        PaladinResolver.register("73c4e97cda48aa8dce847b48f84ce597");
    }

    @UiThread
    public FoodLabelCustomActivity_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "aee11ac9c2ada6d7aaefa0f2d7c8bb66", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "aee11ac9c2ada6d7aaefa0f2d7c8bb66");
        } else {
            this.target = target;
            target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
            target.edValue = Utils.findRequiredViewAsType(source, R.id.ed_value, "field 'edValue'", EditText.class);
            // The delete view is looked up once and used both as the tvDelete field and as the
            // click source. The description string names both uses in the error raised if the id
            // is missing.
            View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDeleteClicked'");
            target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
            this.deleteView = view;
            // DebouncingOnClickListener lets rapid repeated taps trigger onDeleteClicked only
            // once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "f3a78196202b389523a0713515ce6e4c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "f3a78196202b389523a0713515ce6e4c");
                    } else {
                        target.onDeleteClicked();
                    }
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cd60b008ee1d275e9b2afa779b407fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cd60b008ee1d275e9b2afa779b407fa");
        } else {
            FoodLabelCustomActivity target = (FoodLabelCustomActivity)this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.edName = null;
                target.edValue = null;
                target.tvDelete = null;
                // Removing the listener drops the anonymous listener's captured reference to
                // target, so the view no longer keeps the unbound activity reachable.
                this.deleteView.setOnClickListener(null);
                this.deleteView = null;
                this.target = null;
            }
        }
    }
}
