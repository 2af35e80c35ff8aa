/*
 * Binding for ProductInfoUpdateActivity that adds one click handler on top of the base
 * stock-screen binding. Clicks on tvSubmit reach onClickSubmit through a debouncing listener, and
 * unbind detaches that listener before handing the rest of the cleanup to the base class. The
 * private constructor binds against the activity's window decor view, and the public one accepts
 * any root view that contains tvSubmit.
 */
package com.sankuai.meituan.retail.modules.exfood.correct;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.correct.baselibrary.BaseStockActivity_ViewBinding;

public class ProductInfoUpdateActivity_ViewBinding extends BaseStockActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5131134031487799150L);
    }

    /**
     * Named target3 alongside the base binding's own reference. unbind checks whether it is null
     * to detect a repeated call, and throws if so.
     */
    public ProductInfoUpdateActivity target3;
    public View submitView;

    @UiThread
    private ProductInfoUpdateActivity_ViewBinding(ProductInfoUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12f67766363c677df830b04f3af520f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12f67766363c677df830b04f3af520f3");
        }
    }

    @UiThread
    public ProductInfoUpdateActivity_ViewBinding(final ProductInfoUpdateActivity target, View source) {
        super(target, source);
        Object[] objArr = {target, source};
        ChangeQuickRedirect classRedirect = changeQuickRedirect;
        // With a redirect in place the body is replaced and no listener is attached, even though
        // super has already bound the base views.
        if (PatchProxy.isSupport(objArr, this, classRedirect, false, "d2e80676923486df178d11808ae75850", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, classRedirect, false, "d2e80676923486df178d11808ae75850");
            return;
        }
        this.target3 = target;
        View view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClickSubmit'");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                // This calls the captured activity rather than target3, so clearing target3 alone
                // would not stop clicks; unbind therefore also removes the listener.
                target.onClickSubmit();
            }
        });
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.correct.baselibrary.BaseStockActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        if (this.target3 != null) {
            this.target3 = null;
            // The listener and the view reference are dropped before super.unbind, so the view no
            // longer holds the activity once unbinding finishes.
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
