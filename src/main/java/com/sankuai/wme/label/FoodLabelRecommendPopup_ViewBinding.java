/*
 * Connects FoodLabelRecommendPopup's annotated fields and click handlers to its inflated layout,
 * as ButterKnife.bind does through this class. The constructor looks up the five views in the
 * source view, stores them in the popup's public fields, and routes clicks on the left and right
 * buttons to onTvLeftClicked and onTvRightClicked. unbind undoes all of this: it clears the
 * fields, detaches the listeners and marks the binding as cleared.
 */
package com.sankuai.wme.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelRecommendPopup_ViewBinding<T extends FoodLabelRecommendPopup> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and unbind. unbind uses a null value to detect a second call.
     */
    protected T target;
    /**
     * Kept, along with rightButtonView, only so unbind can detach the click listeners.
     */
    private View leftButtonView;
    private View rightButtonView;

    static {
        PaladinResolver.register("5ced86c5ac927cb01258955ffea899e9");
    }

    /**
     * A missing view, or one of the wrong type, makes ButterKnife's Utils throw. The quoted
     * descriptions appear in that error message.
     */
    @UiThread
    public FoodLabelRecommendPopup_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c264b224bebc8e32b9a8a36d55083882", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c264b224bebc8e32b9a8a36d55083882");
            return;
        }
        this.target = target;
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // Looked up as a plain View first and cast separately, because the uncast View is also
        // needed to attach the listener and to keep for unbind.
        View findRequiredView = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onTvLeftClicked'");
        target.mTvLeft = Utils.castView(findRequiredView, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        this.leftButtonView = findRequiredView;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. A fast
        // double tap then reaches the popup's handler once, so onConfirm is not sent twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                Object[] objArr = {p0};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1412b9bbcc37d086b0d9d0150f0cdb09", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1412b9bbcc37d086b0d9d0150f0cdb09");
                } else {
                    target.onTvLeftClicked();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onTvRightClicked'");
        target.mTvRight = Utils.castView(findRequiredView2, R.id.tv_right, "field 'mTvRight'", TextView.class);
        this.rightButtonView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                Object[] objArr = {p0};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fe6e9446cca70bb6082b394fa6ba375", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fe6e9446cca70bb6082b394fa6ba375");
                } else {
                    target.onTvRightClicked();
                }
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Clearing every reference lets the popup and its
     * views be released independently of this binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce4b0de8e7064b37739799587128e680", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce4b0de8e7064b37739799587128e680");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.mIcon = null;
            t.mTvTitle = null;
            t.mTvContent = null;
            t.mTvLeft = null;
            t.mTvRight = null;
            // Listeners are removed before the view references are dropped, so a detached button
            // can no longer call into the popup.
            this.leftButtonView.setOnClickListener(null);
            this.leftButtonView = null;
            this.rightButtonView.setOnClickListener(null);
            this.rightButtonView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
