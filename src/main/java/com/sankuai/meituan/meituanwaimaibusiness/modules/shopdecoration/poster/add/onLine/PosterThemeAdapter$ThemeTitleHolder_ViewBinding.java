/*
 * Binds the title row's image and text views to the title holder's fields and clears them on
 * unbind. ButterKnife.bind in the holder's constructor creates this object. As in the template-row
 * binding, each method first hands over to a registered Robust patch, and unbind may be called
 * only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PosterThemeAdapter$ThemeTitleHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private PosterThemeAdapter.ThemeTitleHolder target;

    @UiThread
    public PosterThemeAdapter$ThemeTitleHolder_ViewBinding(PosterThemeAdapter.ThemeTitleHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "75ce2625471b7b7ddc6444f5e1b7c056", 6917529027641081856L, new Class[]{PosterThemeAdapter.ThemeTitleHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "75ce2625471b7b7ddc6444f5e1b7c056", new Class[]{PosterThemeAdapter.ThemeTitleHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // A missing id, or a view of another type, makes this throw with the quoted field name, so
        // the title layout must hold both ids.
        target.mItemTitleImg = Utils.findRequiredViewAsType(source, R.id.item_title_img, "field 'mItemTitleImg'", ImageView.class);
        target.mItemTitleTxt = Utils.findRequiredViewAsType(source, R.id.item_title_txt, "field 'mItemTitleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "906126b4e8ae3c5f3203eb2632d6dae0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "906126b4e8ae3c5f3203eb2632d6dae0", new Class[0], Void.TYPE);
            return;
        }
        PosterThemeAdapter.ThemeTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call fails the check above, and the
        // holder no longer refers to the views of its row.
        this.target = null;
        target.mItemTitleImg = null;
        target.mItemTitleTxt = null;
    }
}
