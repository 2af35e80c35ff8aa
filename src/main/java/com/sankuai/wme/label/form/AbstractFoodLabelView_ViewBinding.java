/*
 * Binds AbstractFoodLabelView in the ButterKnife style. The constructor looks up the title, action
 * text, divider and content container in the inflated hierarchy and stores them in the target's
 * public fields. It also routes taps on the action text through a debouncing listener to the
 * target's onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.sankuai.wme.label.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AbstractFoodLabelView_ViewBinding<T extends AbstractFoodLabelView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Kept so unbind can remove the click listener it set, even after the target's own field is
     * cleared.
     */
    private View tvActionView;

    static {
        PaladinResolver.record("c010922dd4f0c124e22283e1cb5e57f9");
    }

    @UiThread
    public AbstractFoodLabelView_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b4d717a1dfd9886c1c2368260ebdb019", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b4d717a1dfd9886c1c2368260ebdb019");
            return;
        }
        this.target = t;
        // The findRequired helpers throw IllegalStateException, naming the field, if the id is
        // missing or the view has the wrong type.
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
        t.tvAction = Utils.castView(findRequiredView, R.id.tv_action, "field 'tvAction'", TextView.class);
        this.tvActionView = findRequiredView;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, so one quick double tap calls onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.label.form.AbstractFoodLabelView_ViewBinding.1
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "f642c1864565aab2239d2b8644b5ae9a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "f642c1864565aab2239d2b8644b5ae9a");
                } else {
                    // t is the target captured when the binding was created, not a value looked up
                    // at click time.
                    t.onViewClicked();
                }
            }
        });
        t.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        t.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7c314756137779d916e0ddee9e98dbb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7c314756137779d916e0ddee9e98dbb0");
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvTitle = null;
        t.tvAction = null;
        t.divider = null;
        t.llContent = null;
        // Removing the listener drops the anonymous class's hold on the target, so the view no
        // longer keeps the row reachable.
        this.tvActionView.setOnClickListener(null);
        this.tvActionView = null;
        this.target = null;
    }
}
