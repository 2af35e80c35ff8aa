/*
 * Binds and unbinds the bulletin input view of EditBulletinActivity for ButterKnife. inject looks
 * up the view with id et_edit_bulletin in source through the finder and stores it in the target's
 * mInputBulletin field, and reset clears that field again. The constructor and both static methods
 * first ask PatchProxy whether a patch covers them and, if it does, run the dispatched call
 * instead of their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class EditBulletinActivity$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditBulletinActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f78076d9352822442733b13f7cd63f8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f78076d9352822442733b13f7cd63f8d", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, EditBulletinActivity target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "edfe80b8029f168cb2cef47887aafccd", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, EditBulletinActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "edfe80b8029f168cb2cef47887aafccd", new Class[]{ButterKnife.Finder.class, EditBulletinActivity.class, Object.class}, Void.TYPE);
        } else {
            // findRequiredView throws rather than returning null when the layout lacks this id,
            // and the quoted field name is used in that error message.
            target.mInputBulletin = (EditText) finder.findRequiredView(source, R.id.et_edit_bulletin, "field 'mInputBulletin'");
        }
    }

    public static void reset(EditBulletinActivity target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "e7edc79209a9eedb8d8acd2563f372ad", 4611686018427387904L, new Class[]{EditBulletinActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "e7edc79209a9eedb8d8acd2563f372ad", new Class[]{EditBulletinActivity.class}, Void.TYPE);
        } else {
            // Clearing the field leaves the target holding no stale view reference; a later inject
            // binds it afresh.
            target.mInputBulletin = null;
        }
    }
}
