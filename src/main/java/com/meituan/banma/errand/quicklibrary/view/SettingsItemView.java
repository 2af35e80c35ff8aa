/*
 * Supplies its own layout to the quickpublish SettingsItemView by subclassing it and overriding
 * only getLayoutId. The parent's construction and behaviour are left as they are, while this
 * library's settings-row layout resource is used.
 */
package com.meituan.banma.errand.quicklibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.banma.errand.quicklibrary.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class SettingsItemView extends com.meituan.banma.errand.quickpublish.view.SettingsItemView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SettingsItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The superclass constructor has already run before this patch check, so a registered
        // patch can add to construction but cannot replace it.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "02cb1cbf0efe7d2fa3cf67eebe55975b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "02cb1cbf0efe7d2fa3cf67eebe55975b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Declared final, so no deeper subclass can swap the layout again.
     */
    @Override
    public final int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.errand_ql_view_settings_item;
    }
}
