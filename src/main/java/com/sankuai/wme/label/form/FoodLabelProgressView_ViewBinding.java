/*
 * Binds the card's views to its fields and clears them again. The constructor looks up seven ids
 * in the source view and stores each one, with the expected type, in the matching public field of
 * target. unbind nulls those fields and the target reference.
 */
package com.sankuai.wme.label.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelProgressView_ViewBinding<T extends FoodLabelProgressView> implements Unbinder {
    /**
     * changeQuickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The view whose fields were filled; it is set to null by unbind, which marks the bindings as
     * cleared.
     */
    protected T target;

    static {
        b.a("f342435bd8522e44871e3703ce5fe471");
    }

    @UiThread
    public FoodLabelProgressView_ViewBinding(T target, View source) {
        // The same PatchProxy redirect guard as in the view class applies to this constructor and
        // to unbind.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "c3e6a041d22a2d0f83742cd3f8ec07de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "c3e6a041d22a2d0f83742cd3f8ec07de");
        } else {
            this.target = target;

            // findRequiredViewAsType fails with an exception naming the field when an id is
            // missing from source or has the wrong view type, so layout and fields must stay in
            // step.
            target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_dna_value, "field 'mTvValue'", TextView.class);
            target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            target.mTvValueUnit = Utils.findRequiredViewAsType(source, R.id.tv_dna_value_unit, "field 'mTvValueUnit'", TextView.class);
            target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_dna_content, "field 'mTvContent'", TextView.class);
            target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_dna_skip, "field 'mTvSkip'", TextView.class);
            target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_dna, "field 'mPb'", ProgressBar.class);
            target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6f537435fd362f6a5db2d562e43ab930", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6f537435fd362f6a5db2d562e43ab930");
            return;
        }

        T target = this.target;

        // A second unbind finds target already null and throws instead of clearing it again.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled so the view no longer holds its child views after unbinding; any
        // later use of them in the view class will hit null.
        target.mTvValue = null;
        target.mTvTitle = null;
        target.mTvValueUnit = null;
        target.mTvContent = null;
        target.mTvSkip = null;
        target.mPb = null;
        target.mTvMore = null;
        this.target = null;
    }
}
