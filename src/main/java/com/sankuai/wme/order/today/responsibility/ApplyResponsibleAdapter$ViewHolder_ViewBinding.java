/*
 * Binds the four view fields of an ApplyResponsibleAdapter.ViewHolder to children of a row view by
 * resource id, and clears them again on unbind. The constructor keeps the holder in target and
 * fills each field with a checked lookup. unbind may succeed only once per binding, because it
 * nulls target and throws when target is already null.
 */
package com.sankuai.wme.order.today.responsibility;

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

public class ApplyResponsibleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled. It is null after unbind, which is how a second unbind is
     * detected.
     */
    public ApplyResponsibleAdapter.ViewHolder target;

    @UiThread
    public ApplyResponsibleAdapter$ViewHolder_ViewBinding(ApplyResponsibleAdapter.ViewHolder target, View source) {
        // When PatchProxy.isSupport reports a redirect for this constructor, the call goes to
        // accessDispatch and no field is bound here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6b35b66b031741dfd087cb5261b72258", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6b35b66b031741dfd087cb5261b72258");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class, and it names the quoted field in that error.
        target.mIcResponsiblePic = Utils.findRequiredViewAsType(source, R.id.ic_responsible_pic, "field 'mIcResponsiblePic'", ImageView.class);
        target.mFlBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'mFlBg'", FrameLayout.class);
        target.mIcResponsibleCamera = Utils.findRequiredViewAsType(source, R.id.ic_responsible_camera, "field 'mIcResponsibleCamera'", ImageView.class);
        target.mIconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'mIconDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68298f47161edcb127af77c8b8b9bc81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68298f47161edcb127af77c8b8b9bc81");
            return;
        }
        ApplyResponsibleAdapter.ViewHolder target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the holder's references means a recycled holder no longer points at these
        // views.
        target.mIcResponsiblePic = null;
        target.mFlBg = null;
        target.mIcResponsibleCamera = null;
        target.mIconDelete = null;
    }
}
