/*
 * ButterKnife binding for ThemeProductAdapter.ViewHolder. The constructor finds the product image,
 * name and price views inside the row view and stores them on the holder. unbind clears them
 * again. Each instance serves one holder, and unbind may succeed only once.
 */
package com.sankuai.wme.decoration.theme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, so renaming it
 * breaks the lookup of the three views.
 */
public class ThemeProductAdapter$ViewHolder_ViewBinding<T extends ThemeProductAdapter.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public ThemeProductAdapter$ViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch claims this constructor, it handles the call and the target assignment and
        // view lookups below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "570b55b7fb9ee16875133c18bbe86413", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "570b55b7fb9ee16875133c18bbe86413");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws if the id is absent from the row view or the view is not
        // of the given class. The quoted text names the field in that error.
        t.mProductImg = Utils.findRequiredViewAsType(view, R.id.product_img, "field 'mProductImg'", ImageView.class);
        t.mPoductName = Utils.findRequiredViewAsType(view, R.id.product_name, "field 'mPoductName'", TextView.class);
        t.mProductPrice = Utils.findRequiredViewAsType(view, R.id.product_price, "field 'mProductPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6674ec6c14bbcc44b780a1a4bcb62506", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6674ec6c14bbcc44b780a1a4bcb62506");
            return;
        }
        // target is the only record of a live binding, so clearing it below marks the binding as
        // done.
        T t = this.target;
        if (t != null) {
            t.mProductImg = null;
            t.mPoductName = null;
            t.mProductPrice = null;
            this.target = null;
            return;
        }
        // A second unbind finds target already null and fails loudly rather than passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
