/*
 * Binds the tag text and the required marker of a RetailShopCategoryView to children of a source
 * view by the retail module's ids. Debounced taps on the text are routed to onClickTag. The
 * constructor keeps the clickable view so unbind can remove its listener after it has cleared the
 * target's fields. Each binding can be unbound once, and a second call throws.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class RetailShopCategoryView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RetailShopCategoryView target;
    /**
     * Kept for unbind, which clears the target's mEdTagName before it detaches the listener.
     */
    private View tagNameView;

    /**
     * When PatchProxy reports support, the call is sent through it and no view is bound or given a
     * listener.
     */
    @UiThread
    public RetailShopCategoryView_ViewBinding(final RetailShopCategoryView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "0a981a96594aa7c53c190c7c9ae6fc80", 6917529027641081856L, new Class[]{RetailShopCategoryView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "0a981a96594aa7c53c190c7c9ae6fc80", new Class[]{RetailShopCategoryView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The description names both the field and the method, so a missing view points to the
        // binding that failed.
        View view = Utils.findRequiredView(source, R.id.tv_tag_name, "field 'mEdTagName' and method 'onClickTag'");
        target.mEdTagName = Utils.castView(view, R.id.tv_tag_name, "field 'mEdTagName'", TextView.class);
        tagNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "e68308d1f309735d5e6f6bb4d0439dfc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "e68308d1f309735d5e6f6bb4d0439dfc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClickTag();
            }
        });
        // Stored as a plain View with no cast, so a view of any type with this id is accepted.
        target.mIvTagLeft = Utils.findRequiredView(source, R.id.iv_tag_name_left, "field 'mIvTagLeft'");
    }

    /**
     * Searches within the target itself. The patch check follows a binding that has already
     * finished.
     */
    @UiThread
    private RetailShopCategoryView_ViewBinding(RetailShopCategoryView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "7b79a2a053135801c4e9095dd5b22197", 6917529027641081856L, new Class[]{RetailShopCategoryView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "7b79a2a053135801c4e9095dd5b22197", new Class[]{RetailShopCategoryView.class}, Void.TYPE);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92f4929612b8cf025b90f0827480e9ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92f4929612b8cf025b90f0827480e9ae", new Class[0], Void.TYPE);
            return;
        }
        // Clearing target first makes a repeated unbind throw.
        RetailShopCategoryView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEdTagName = null;
        target.mIvTagLeft = null;
        // Detaching the listener drops the view's reference to the listener that captures the
        // target.
        tagNameView.setOnClickListener(null);
        tagNameView = null;

    }
}
