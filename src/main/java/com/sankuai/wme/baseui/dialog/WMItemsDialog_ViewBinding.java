/*
 * Wires the dialog's list and bottom button fields to views found by id under a source view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as source and
 * delegates to the two-argument one before its own hook check. A static block records a fixed
 * numeric identifier when the class loads.
 */
package com.sankuai.wme.baseui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WMItemsDialog_ViewBinding implements Unbinder {

    static {
        Paladin.record(1821627739823867866L);
    }
    public WMItemsDialog target;

    @UiThread
    private WMItemsDialog_ViewBinding(WMItemsDialog target) {
        this(target, target.getWindow()
                .getDecorView());
        if (PatchProxy.isSupport(new Object[] { target }, this, changeQuickRedirect, false, "a421e303bbb676b229d279b311191571", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] { target }, this, changeQuickRedirect, false, "a421e303bbb676b229d279b311191571");
            return;
        }
    }

    @UiThread
    public WMItemsDialog_ViewBinding(WMItemsDialog target, View source) {
        // When the hook handles construction, the method returns before target is stored or any
        // field is assigned, and unbind would then throw.
        if (PatchProxy.isSupport(new Object[] { target, source }, this, changeQuickRedirect, false, "a65bb6c9c1c4cb151a5f32c107d38685", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] { target, source }, this, changeQuickRedirect, false, "a65bb6c9c1c4cb151a5f32c107d38685");
            return;
        }
        this.target = target;

        // Throws when either id is missing from source or has the wrong view class, so the dialog
        // layout must contain both.
        target.contentItemsListView = Utils.findRequiredViewAsType(source, R.id.contentItems, "field 'contentItemsListView'", RecyclerView.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WMItemsDialog target = this.target;
        // Single-use: target is nulled below, so a second unbind reaches this check and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentItemsListView = null;
        target.bottomButton = null;
    }
    /**
     * Static hook the constructors consult before running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
