/*
 * Binds the two views of EditBulletinActivity from a layout root and releases them again. The
 * constructor looks up et_edit_bulletin and tv_bulletin_length in source, requires each to exist
 * with the expected type, and writes them into the target's public fields. unbind nulls those
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.sankuai.wme.me.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditBulletinActivity_ViewBinding<T extends EditBulletinActivity> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind; a null value here is how unbind detects a repeated
     * call.
     */
    protected T target;

    static {
        PaladinResolver.register("9702b9409cfc082fcd68c873ec7fc64e");
    }

    @UiThread
    public EditBulletinActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e55df3e3ac9b1bce6e4d3f40f79a3fe1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e55df3e3ac9b1bce6e4d3f40f79a3fe1");
            return;
        }
        this.target = target;
        // The field description is passed so that a missing or wrongly typed view can be reported
        // by field name.
        target.mInputBulletin = Utils.findRequiredViewAsType(source, R.id.et_edit_bulletin, "field 'mInputBulletin'", EditText.class);
        target.mBulletinLength = Utils.findRequiredViewAsType(source, R.id.tv_bulletin_length, "field 'mBulletinLength'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f6e8b0eaeab4744070e3d4a227332bbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f6e8b0eaeab4744070e3d4a227332bbd");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mInputBulletin = null;
        t.mBulletinLength = null;
        this.target = null;
    }
}
