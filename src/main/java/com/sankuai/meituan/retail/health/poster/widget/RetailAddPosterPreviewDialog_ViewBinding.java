/*
 * Butter Knife binding for RetailAddPosterPreviewDialog. The constructor finds the poster image,
 * preview container and close button in the inflated view, assigns them to the dialog's fields and
 * wires the close button to closeDialog. unbind reverses this by clearing those fields and the
 * click listener, and may run only once per binding.
 */
package com.sankuai.meituan.retail.health.poster.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailAddPosterPreviewDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAddPosterPreviewDialog target;
    public View closeDialogView;

    static {
        Paladin.record(-2083432971287307850L);
    }

    @UiThread
    public RetailAddPosterPreviewDialog_ViewBinding(final RetailAddPosterPreviewDialog retailAddPosterPreviewDialog, View sourceView) {
        Object[] objArr = {retailAddPosterPreviewDialog, sourceView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a registered redirect takes the call, it handles the binding, and none of the
        // fields below are set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8b1e8b63f560c54892cf5efade2e9ab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8b1e8b63f560c54892cf5efade2e9ab");
            return;
        }
        this.target = retailAddPosterPreviewDialog;
        // The findRequiredView variants throw when the id is missing, naming the field in the
        // message, so a layout without these ids fails at bind time.
        retailAddPosterPreviewDialog.mPosterImageView = Utils.findRequiredViewAsType(sourceView, R.id.poster_container, "field 'mPosterImageView'", ImageView.class);
        retailAddPosterPreviewDialog.mPreviewContainer = Utils.findRequiredView(sourceView, R.id.preview_container, "field 'mPreviewContainer'");
        // The close button is looked up once as a plain View, which is kept for unbind, and is
        // then cast for the typed field.
        View findRequiredView = Utils.findRequiredView(sourceView, R.id.close_dialog, "field 'mCloseDialog' and method 'closeDialog'");
        retailAddPosterPreviewDialog.mCloseDialog = Utils.castView(findRequiredView, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
        this.closeDialogView = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls closeDialog only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                retailAddPosterPreviewDialog.closeDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailAddPosterPreviewDialog retailAddPosterPreviewDialog = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (retailAddPosterPreviewDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailAddPosterPreviewDialog.mPosterImageView = null;
        retailAddPosterPreviewDialog.mPreviewContainer = null;
        retailAddPosterPreviewDialog.mCloseDialog = null;
        // Removing the listener releases the reference that the anonymous listener holds to the
        // dialog.
        this.closeDialogView.setOnClickListener(null);
        this.closeDialogView = null;
    }
}
