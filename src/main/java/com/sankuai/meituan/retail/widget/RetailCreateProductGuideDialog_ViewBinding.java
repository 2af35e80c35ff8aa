/*
 * Binds a RetailCreateProductGuideDialog to its cross icon and OK button, and sends their clicks
 * to clickCancel and onClickOk. The private constructor searches the dialog window's decor view,
 * so the dialog's content must already be in place when it runs; the public constructor accepts
 * any root view. It keeps references to both clickable views so unbind can remove their listeners.
 * unbind works once and throws if called again.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailCreateProductGuideDialog_ViewBinding implements Unbinder {
    static{
        Paladin.record(8404631271029306488L);
    }

    public RetailCreateProductGuideDialog target;

    /**
     * Held apart from the target's fields so unbind can still reach the views after clearing those
     * fields.
     */
    public View crossViewHolder;
    public View okViewHolder;

    @UiThread
    private RetailCreateProductGuideDialog_ViewBinding(RetailCreateProductGuideDialog dialog) {
        // The window's decor view is the search root, so the ids are found only once the dialog's
        // content view sits inside it.
        this(dialog, dialog.getWindow().getDecorView());
        if(PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "c5c552e6f1d24f40f5a7c158b9f8f0f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "c5c552e6f1d24f40f5a7c158b9f8f0f3" );
            return;
        }
    }

    @UiThread
    public RetailCreateProductGuideDialog_ViewBinding(final RetailCreateProductGuideDialog target, View source) {
        if(PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "4a74c3e3cd4d4fc4ef65c08a18bcb236", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "4a74c3e3cd4d4fc4ef65c08a18bcb236" );
            return;
        }
        this.target = target;
        View view;

        // A missing id throws with this description, which names the field and method that need
        // it.
        view = Utils.findRequiredView(source, R.id.img_create_product_guide_cross, "field 'crossView' and method 'clickCancel'");
        target.crossView = view;
        crossViewHolder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                // Unlike the OK listener, this click path has its own patch check, so a patch can
                // change what the cross does without replacing clickCancel.
                if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "1cdc1c32665bff6c9705f08651bd7070", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "1cdc1c32665bff6c9705f08651bd7070" );
                    return;
                }
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create_product_guide_ok, "field 'okView' and method 'onClickOk'");
        target.okView = view;
        okViewHolder = view;
        // Debounced like the cross listener, so a quick double tap calls onClickOk once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onClickOk();
            }
        });
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @CallSuper
    @Override
    public void unbind() {
        RetailCreateProductGuideDialog target = this.target;
        // A second unbind fails here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.crossView = null;
        target.okView = null;

        // Removing the listeners drops the anonymous listeners, which capture the target, from the
        // views.
        crossViewHolder.setOnClickListener(null);
        crossViewHolder = null;
        okViewHolder.setOnClickListener(null);
        okViewHolder = null;
    }
}
