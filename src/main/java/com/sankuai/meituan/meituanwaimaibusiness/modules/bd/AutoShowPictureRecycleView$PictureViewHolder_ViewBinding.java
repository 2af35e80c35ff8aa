/*
 * ButterKnife binding for the picture view holder. The constructor keeps the holder and fills its
 * iv field with the ImageView whose id is id_simple_image in the source view. unbind clears that
 * field and drops the holder. A binding can be unbound only once, because a second call finds
 * target already null and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AutoShowPictureRecycleView$PictureViewHolder_ViewBinding<T extends AutoShowPictureRecycleView.PictureViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public AutoShowPictureRecycleView$PictureViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = AutoShowPictureRecycleView$PictureViewHolder_ViewBinding.changeQuickRedirect;
        // If PatchProxy takes over this call, the lookup below is skipped, so target stays null
        // and iv stays unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d9f92bc7540dba4a827a6781e38e2ded", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d9f92bc7540dba4a827a6781e38e2ded");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws instead of returning null when the id is missing or the
        // view is not an ImageView. The quoted string names the field in that error.
        target.iv = Utils.findRequiredViewAsType(source, R.id.id_simple_image, "field 'iv'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AutoShowPictureRecycleView$PictureViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d9a7cef6365ab8e174d4aed1f18e166", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d9a7cef6365ab8e174d4aed1f18e166");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, or the constructor was taken over by PatchProxy.
        // Either way this call ends in the exception below.
        if (t != null) {
            t.iv = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
