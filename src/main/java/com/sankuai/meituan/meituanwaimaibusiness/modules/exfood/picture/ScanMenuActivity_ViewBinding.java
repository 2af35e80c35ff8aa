/*
 * Butter Knife view binding for ScanMenuActivity: the constructor finds an image view, a scan
 * image view and a frame layout inside a source view and writes them into the activity's fields,
 * and unbind() later sets those fields back to null. Each method first offers the call to
 * PatchProxy, and when a patch is reported the patched code runs and the normal body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ScanMenuActivity_ViewBinding implements Unbinder {
    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields get filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private ScanMenuActivity target;

    @UiThread
    private ScanMenuActivity_ViewBinding(ScanMenuActivity target) {
        // The window's decor view is used as the search root, so the whole activity layout is
        // searched; the patch check below runs only after this binding has finished.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "76da288663d55f8984ca31065055e3ba", 6917529027641081856L, new Class[]{ScanMenuActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "76da288663d55f8984ca31065055e3ba", new Class[]{ScanMenuActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ScanMenuActivity_ViewBinding(ScanMenuActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "a7a472dd26263668d97aa3707c42b243", 6917529027641081856L, new Class[]{ScanMenuActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "a7a472dd26263668d97aa3707c42b243", new Class[]{ScanMenuActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Stored before the lookups so that unbind can reach the activity later.
        this.target = target;
        // findRequiredViewAsType throws if the id is not in the source view or the view has
        // another type; the quoted field name is put into that error message.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mScanImage = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'mScanImage'", ImageView.class);
        target.mRoodView = Utils.findRequiredViewAsType(source, R.id.roodView, "field 'mRoodView'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e9dba1c85bf2c956fbb22a32d0a4306", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e9dba1c85bf2c956fbb22a32d0a4306", new Class[0], Void.TYPE);
            return;
        }
        ScanMenuActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call reaches the exception above instead
        // of clearing twice.
        this.target = null;
        target.mImage = null;
        target.mScanImage = null;
        target.mRoodView = null;
    }
}
