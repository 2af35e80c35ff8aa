/*
 * Wires an ItemHolder's three view fields to views found by id inside one row view, and clears
 * them again on unbind. The constructor first asks a patch dispatch hook whether a replacement
 * body should run; when it does, the method returns before target is stored or any field is
 * assigned, so a later unbind throws.
 */
package com.sankuai.wme.baseui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WMItemsDialog$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Static hook consulted by the constructor to decide whether a patched implementation replaces
     * its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public WMItemsDialog.ItemHolder target;

    @UiThread
    public WMItemsDialog$ItemHolder_ViewBinding(WMItemsDialog.ItemHolder target, View source) {
        if (PatchProxy.isSupport(new Object[] { target, source }, this, changeQuickRedirect, false, "4bb72c230be7f9b149bf22f74b3df33d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] { target, source }, this, changeQuickRedirect, false, "4bb72c230be7f9b149bf22f74b3df33d");
            return;
        }
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is absent from source or the
        // view is not of the given class, so a row layout must contain all three ids.
        target.dialogItemText = Utils.findRequiredViewAsType(source, R.id.dialog_item_text, "field 'dialogItemText'", TextView.class);
        target.dialogImtemIcon = Utils.findRequiredViewAsType(source, R.id.dialog_item_icon, "field 'dialogImtemIcon'", ImageView.class);
        target.dialogItemLayout = Utils.findRequiredViewAsType(source, R.id.dialog_item_layout, "field 'dialogItemLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WMItemsDialog.ItemHolder target = this.target;
        // Unbinding is single-use: target is nulled below, so a second call lands here and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogItemText = null;
        target.dialogImtemIcon = null;
        target.dialogItemLayout = null;
    }
}
