/*
 * Connects the preview dialog's two view fields to views in its inflated layout, and later clears
 * them. The constructor runs when ButterKnife.bind is called with the dialog and its view. It
 * looks up the image view and the action bar by id. unbind drops those references so the dialog
 * stops holding the view tree. It can succeed only once per binder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class AddPosterPreviewOnlyDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dialog whose fields this binder set; null after unbind, which marks the binding as cleared.
     */
    private AddPosterPreviewOnlyDialog target;

    @UiThread
    public AddPosterPreviewOnlyDialog_ViewBinding(AddPosterPreviewOnlyDialog addPosterPreviewOnlyDialog, View view) {
        if (PatchProxy.isSupport(new Object[]{addPosterPreviewOnlyDialog, view}, this, changeQuickRedirect, false, "fb5b0b49a896fa1251e842b995b3559f", 6917529027641081856L, new Class[]{AddPosterPreviewOnlyDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPosterPreviewOnlyDialog, view}, this, changeQuickRedirect, false, "fb5b0b49a896fa1251e842b995b3559f", new Class[]{AddPosterPreviewOnlyDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = addPosterPreviewOnlyDialog;
        // findRequiredViewAsType throws if the id is missing from the view or the view has another
        // type; the quoted field name goes into that error message.
        addPosterPreviewOnlyDialog.mPosterContainer = Utils.findRequiredViewAsType(view, R.id.poster_container, "field 'mPosterContainer'", ImageView.class);
        addPosterPreviewOnlyDialog.mActionBar = Utils.findRequiredViewAsType(view, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63b269f3d043e83ace77ad11d8783985", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63b269f3d043e83ace77ad11d8783985", new Class[0], Void.TYPE);
            return;
        }
        AddPosterPreviewOnlyDialog addPosterPreviewOnlyDialog = this.target;
        // A second unbind finds target already null and fails loudly instead of silently doing
        // nothing.
        if (addPosterPreviewOnlyDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields lets the old view tree be released while the dialog object lives on.
        addPosterPreviewOnlyDialog.mPosterContainer = null;
        addPosterPreviewOnlyDialog.mActionBar = null;
    }
}
