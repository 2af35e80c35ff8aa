/*
 * Named ListDialog item listener that holds a presenter, that presenter's dialog and one session
 * model. Any item click dismisses the dialog and asks the presenter to delete the model, reaching
 * the package-private deleteSession because both share a package.
 */
package com.sankuai.meituan.retail.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.widget.ListDialog;

public final class SessionDeleteConfirmListener implements ListDialog.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMSessionListPresenter presenter;
    public final ListDialog dialog;
    public final IMSessionUIModel model;

    public SessionDeleteConfirmListener(IMSessionListPresenter presenter, ListDialog dialog, IMSessionUIModel model) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final void onItemClick(int position, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, "924854a33ea18a180eb7b9c8e80e3d1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, "924854a33ea18a180eb7b9c8e80e3d1e");
            return;
        }
        // The dialog is dismissed before deleting, so it closes even when deleteSession stops
        // early on a detached view or a missing session id.
        dialog.dismiss();
        presenter.deleteSession(model);
    }

}
