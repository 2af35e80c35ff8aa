/*
 * Connects a ThemeTitleHolder to the image and text views of one inflated title row, and releases
 * them in unbind. The constructor stores the holder and fills its two fields from the source view,
 * and unbind nulls the same fields; each binding can be undone only once. As in the other holder
 * bindings, each method first offers its call to PatchProxy and returns early when the call is
 * dispatched there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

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

import pnf.this_.object.does.not.Exist;

public class SignboardThemeAdapter$ThemeTitleHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind. A null value here means there are no bindings
     * left to release.
     */
    private SignboardThemeAdapter.ThemeTitleHolder holder;

    @UiThread
    public SignboardThemeAdapter$ThemeTitleHolder_ViewBinding(SignboardThemeAdapter.ThemeTitleHolder holder, View source) {
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, changeQuickRedirect, false, "b56cfd06156789a268a0a761cf0cfadd", 6917529027641081856L, new Class[]{SignboardThemeAdapter.ThemeTitleHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, changeQuickRedirect, false, "b56cfd06156789a268a0a761cf0cfadd", new Class[]{SignboardThemeAdapter.ThemeTitleHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = holder;
        // Each lookup throws if source has no view with that id or the view is of another type.
        // The quoted text names the field in that error.
        holder.mItemTitleImg = Utils.findRequiredViewAsType(source, R.id.item_title_img, "field 'mItemTitleImg'", ImageView.class);
        holder.mItemTitleTxt = Utils.findRequiredViewAsType(source, R.id.item_title_txt, "field 'mItemTitleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3940aca67e2d5240305bea9ae8792ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3940aca67e2d5240305bea9ae8792ef", new Class[0], Void.TYPE);
            return;
        }
        SignboardThemeAdapter.ThemeTitleHolder holder = this.holder;
        // A repeated unbind throws here, and so does an unbind after a constructor whose call was
        // dispatched to PatchProxy.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        // After this, the holder keeps no references to the title row's views until a new binding
        // runs.
        holder.mItemTitleImg = null;
        holder.mItemTitleTxt = null;
    }
}
