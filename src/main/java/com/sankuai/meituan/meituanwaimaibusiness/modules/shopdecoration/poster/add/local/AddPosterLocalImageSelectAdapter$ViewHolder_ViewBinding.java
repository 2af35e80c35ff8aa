/*
 * Binds the holder's imageItem view and later releases it. The constructor looks up the required
 * view in the inflated item layout and stores it on the holder. unbind clears both the stored
 * holder and that field, and a second unbind on the same object throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;

public class AddPosterLocalImageSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddPosterLocalImageSelectAdapter.ViewHolder target;

    @UiThread
    public AddPosterLocalImageSelectAdapter$ViewHolder_ViewBinding(AddPosterLocalImageSelectAdapter.ViewHolder target, View source) {
        // When PatchProxy supports a replacement for this constructor, the call is dispatched to
        // it and the lookup below is skipped, so target stays unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b9126f1f8b35eede7f127df4751f20fd", 6917529027641081856L, new Class[]{AddPosterLocalImageSelectAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b9126f1f8b35eede7f127df4751f20fd", new Class[]{AddPosterLocalImageSelectAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails with a message naming the field when the id is absent from
        // source, rather than leaving imageItem null.
        target.imageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'imageItem'", SquareImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3f41da79b4a47778efea7618d19e232", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3f41da79b4a47778efea7618d19e232", new Class[0], Void.TYPE);
            return;
        }
        AddPosterLocalImageSelectAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran or the constructor was redirected, so a repeated
        // release is reported instead of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imageItem = null;
    }
}
