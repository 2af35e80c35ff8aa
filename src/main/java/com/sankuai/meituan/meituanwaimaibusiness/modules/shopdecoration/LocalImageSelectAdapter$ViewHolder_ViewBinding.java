/*
 * Connects the image view of one LocalImageSelectAdapter row to its holder: the constructor finds
 * R.id.image_item under the row view and assigns it to imageItem, and unbind later clears both
 * that field and the stored target. unbind works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;

public class LocalImageSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LocalImageSelectAdapter.ViewHolder target;

    @UiThread
    public LocalImageSelectAdapter$ViewHolder_ViewBinding(LocalImageSelectAdapter.ViewHolder target, View source) {
        // If PatchProxy reports a redirect, the call goes to accessDispatch and nothing is bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "e64d1c115fb8fb04a7af8b2dedf0ddec", 6917529027641081856L, new Class[]{LocalImageSelectAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "e64d1c115fb8fb04a7af8b2dedf0ddec", new Class[]{LocalImageSelectAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a SquareImageView;
        // the quoted field name is used in that error message.
        target.imageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'imageItem'", SquareImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1466317aa197c2994291a236831919c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1466317aa197c2994291a236831919c0", new Class[0], Void.TYPE);
            return;
        }
        LocalImageSelectAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the view field, so a repeat call hits the exception above.
            this.target = null;
            target.imageItem = null;
        }
    }
}
