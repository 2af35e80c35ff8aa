/*
 * Binds the poster preview dialog's three views onto its fields, and later clears them. The
 * constructor finds mPosterContainer, mPreviewContainer and mActionBar in the inflated root view
 * and keeps the dialog in a private field. unbind sets those same fields to null and drops the
 * reference, so it can succeed only once for each binding.
 */
package com.sankuai.meituan.retail.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

import pnf.this_.object.does.not.Exist;

public class RetailAddPosterPreviewDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set from construction until unbind. unbind reads null here as the sign that the bindings
     * were already cleared.
     */
    private RetailAddPosterPreviewDialog dialog;

    @UiThread
    public RetailAddPosterPreviewDialog_ViewBinding(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog, View view) {
        // When a patch is registered in patchRedirect, PatchProxy runs it instead of the body, so
        // this constructor binds no views.
        if (PatchProxy.isSupport(new Object[]{retailAddPosterPreviewDialog, view}, this, patchRedirect, false, "564d5cbf998f082ab0b4c154db76348a", 6917529027641081856L, new Class[]{RetailAddPosterPreviewDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailAddPosterPreviewDialog, view}, this, patchRedirect, false, "564d5cbf998f082ab0b4c154db76348a", new Class[]{RetailAddPosterPreviewDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.dialog = retailAddPosterPreviewDialog;
        // If the id is missing from the view, the lookup throws an exception that names the field.
        // The typed lookups also throw if the view is of a different class.
        retailAddPosterPreviewDialog.mPosterContainer = Utils.findRequiredViewAsType(view, R.id.poster_container, "field 'mPosterContainer'", ImageView.class);
        retailAddPosterPreviewDialog.mPreviewContainer = Utils.findRequiredView(view, R.id.preview_container, "field 'mPreviewContainer'");
        retailAddPosterPreviewDialog.mActionBar = Utils.findRequiredViewAsType(view, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e8b712dc9fbf939a323e21717af0eae6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e8b712dc9fbf939a323e21717af0eae6", new Class[0], Void.TYPE);
            return;
        }
        // A second call finds null here and throws instead of passing silently.
        RetailAddPosterPreviewDialog retailAddPosterPreviewDialog = this.dialog;
        if (retailAddPosterPreviewDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;
        retailAddPosterPreviewDialog.mPosterContainer = null;
        retailAddPosterPreviewDialog.mPreviewContainer = null;
        retailAddPosterPreviewDialog.mActionBar = null;
    }
}
