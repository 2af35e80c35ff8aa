/*
 * Binds six TextViews and one ProgressBar of FoodLabelProgressView. The public constructor
 * resolves each one under the source view into the target's fields. unbind sets all seven back to
 * null together with the stored target, whose null value also makes a second unbind throw.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelProgressView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null while bound, and set to null by unbind.
     */
    private FoodLabelProgressView target;

    @UiThread
    private FoodLabelProgressView_ViewBinding(FoodLabelProgressView foodLabelProgressView) {
        // Passes the view as both target and root, so the lookups search the view's own hierarchy.
        // Its patch check runs after that delegation and has no early return.
        this(foodLabelProgressView, foodLabelProgressView);
        if (PatchProxy.isSupport(new Object[]{foodLabelProgressView}, this, patchRedirect, false, "aa43652eee354f628465b27952f5a3fe", 6917529027641081856L, new Class[]{FoodLabelProgressView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelProgressView}, this, patchRedirect, false, "aa43652eee354f628465b27952f5a3fe", new Class[]{FoodLabelProgressView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelProgressView_ViewBinding(FoodLabelProgressView foodLabelProgressView, View view) {
        if (PatchProxy.isSupport(new Object[]{foodLabelProgressView, view}, this, patchRedirect, false, "443cc5f15ed381a444e5d11ac10d3874", 6917529027641081856L, new Class[]{FoodLabelProgressView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelProgressView, view}, this, patchRedirect, false, "443cc5f15ed381a444e5d11ac10d3874", new Class[]{FoodLabelProgressView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodLabelProgressView;
        // Lookups run in order and each throws if its id is missing or the view has the wrong
        // type. A failure part way leaves the earlier fields set and the later ones untouched.
        foodLabelProgressView.mTvValue = Utils.findRequiredViewAsType(view, R.id.tv_dna_value, "field 'mTvValue'", TextView.class);
        foodLabelProgressView.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        foodLabelProgressView.mTvValueUnit = Utils.findRequiredViewAsType(view, R.id.tv_dna_value_unit, "field 'mTvValueUnit'", TextView.class);
        foodLabelProgressView.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_dna_content, "field 'mTvContent'", TextView.class);
        foodLabelProgressView.mTvSkip = Utils.findRequiredViewAsType(view, R.id.tv_dna_skip, "field 'mTvSkip'", TextView.class);
        // The progress bar is the one view checked against ProgressBar instead of TextView.
        foodLabelProgressView.mPb = Utils.findRequiredViewAsType(view, R.id.pb_dna, "field 'mPb'", ProgressBar.class);
        foodLabelProgressView.mTvMore = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "95560e7d80600589e9597fb487593e03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "95560e7d80600589e9597fb487593e03", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelProgressView foodLabelProgressView = this.target;
        // Target is null after a first unbind, so a second call ends here with an exception.
        if (foodLabelProgressView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is cleared here. A binding added there needs a
        // matching null here so the target drops all its view references.
        foodLabelProgressView.mTvValue = null;
        foodLabelProgressView.mTvTitle = null;
        foodLabelProgressView.mTvValueUnit = null;
        foodLabelProgressView.mTvContent = null;
        foodLabelProgressView.mTvSkip = null;
        foodLabelProgressView.mPb = null;
        foodLabelProgressView.mTvMore = null;
    }
}
