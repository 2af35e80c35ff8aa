/*
 * Connects a ThemeDataHolder to the views of one inflated theme row, and later releases them. The
 * constructor finds five views in the given source view by resource id and stores them in the
 * holder's public fields. It also keeps the holder, so that unbind can null those same fields
 * afterwards. Each binding can be undone only once. Both methods first ask PatchProxy whether the
 * call is redirected; if it is, they hand it to PatchProxy.accessDispatch and skip their own body.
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

public class SignboardThemeAdapter$ThemeDataHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind. A null value here means there are no bindings
     * left to release.
     */
    private SignboardThemeAdapter.ThemeDataHolder holder;

    @UiThread
    public SignboardThemeAdapter$ThemeDataHolder_ViewBinding(SignboardThemeAdapter.ThemeDataHolder holder, View source) {
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, changeQuickRedirect, false, "2280d63de6a06dbf3de86c7e45475bef", 6917529027641081856L, new Class[]{SignboardThemeAdapter.ThemeDataHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, changeQuickRedirect, false, "2280d63de6a06dbf3de86c7e45475bef", new Class[]{SignboardThemeAdapter.ThemeDataHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = holder;
        // Each lookup throws if source has no view with that id or the view is of another type.
        // The quoted field name is used only in that error message.
        holder.mItemSignboardImage = Utils.findRequiredViewAsType(source, R.id.item_signboard_image, "field 'mItemSignboardImage'", ImageView.class);
        holder.mSignboardCurrentPrice = Utils.findRequiredViewAsType(source, R.id.signboard_current_price, "field 'mSignboardCurrentPrice'", TextView.class);
        holder.mSignboardPastPrice = Utils.findRequiredViewAsType(source, R.id.signboard_past_price, "field 'mSignboardPastPrice'", TextView.class);
        holder.mSignboardFreePrice = Utils.findRequiredViewAsType(source, R.id.signboard_free_price, "field 'mSignboardFreePrice'", TextView.class);
        // mSelectedBg is declared as a plain View, so this lookup needs no type check.
        holder.mSelectedBg = Utils.findRequiredView(source, R.id.selected_view, "field 'mSelectedBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43622c3df5b9a7d867001634305cdec5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43622c3df5b9a7d867001634305cdec5", new Class[0], Void.TYPE);
            return;
        }
        SignboardThemeAdapter.ThemeDataHolder holder = this.holder;
        // A second unbind finds null here and throws. So does an unbind after a constructor whose
        // call was dispatched to PatchProxy, because this.holder was never set.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once the five fields are nulled, the holder no longer refers to the row views. Only a
        // new binding through the constructor fills them again.
        this.holder = null;
        holder.mItemSignboardImage = null;
        holder.mSignboardCurrentPrice = null;
        holder.mSignboardPastPrice = null;
        holder.mSignboardFreePrice = null;
        holder.mSelectedBg = null;
    }
}
