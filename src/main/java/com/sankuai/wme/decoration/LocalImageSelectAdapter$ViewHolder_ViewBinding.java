/*
 * Connects the image view of a LocalImageSelectAdapter row to its holder and clears that link
 * again. The constructor stores the holder as target and fills imageItem from the row view, and
 * unbind drops both references.
 */
package com.sankuai.wme.decoration;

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
    public LocalImageSelectAdapter.ViewHolder target;

    @UiThread
    public LocalImageSelectAdapter$ViewHolder_ViewBinding(LocalImageSelectAdapter.ViewHolder viewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "6f80df8c26521fd7a7a7004f1ab51532", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "6f80df8c26521fd7a7a7004f1ab51532");
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType throws an exception naming field 'imageItem' when the row view
        // lacks R.id.image_item or that view is not a SquareImageView.
        viewHolder.imageItem = Utils.findRequiredViewAsType(view, R.id.image_item, "field 'imageItem'", SquareImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LocalImageSelectAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.imageItem = null;
    }
}
