/*
 * Binds the two child views of a title-popup row into a TitlePopUpAdapter.ViewHolder, and clears
 * them again. The constructor fills the holder's fields from the row view, and unbind sets them
 * back to null, so each binding can be unbound successfully only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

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

public class TitlePopUpAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the holder being filled. It becomes null after unbind, which is how a second unbind
     * call is detected.
     */
    private TitlePopUpAdapter.ViewHolder viewHolder;

    @UiThread
    public TitlePopUpAdapter$ViewHolder_ViewBinding(TitlePopUpAdapter.ViewHolder viewHolder2, View view) {
        // If a patch is installed for this constructor, PatchProxy runs it with the same
        // arguments, and the view lookups below are skipped.
        if (PatchProxy.isSupport(new Object[]{viewHolder2, view}, this, changeQuickRedirect, false, "1f8959196320f99d9bc662f7cbc97b27", 6917529027641081856L, new Class[]{TitlePopUpAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder2, view}, this, changeQuickRedirect, false, "1f8959196320f99d9bc662f7cbc97b27", new Class[]{TitlePopUpAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.viewHolder = viewHolder2;
        // findRequiredViewAsType fails instead of returning null when the id is missing from the
        // row view. The description string names the field in that failure.
        viewHolder2.mTvFoodTitleDesc = Utils.findRequiredViewAsType(view, R.id.tv_food_title_desc, "field 'mTvFoodTitleDesc'", TextView.class);
        viewHolder2.mIvFoodSelect = Utils.findRequiredViewAsType(view, R.id.iv_food_select, "field 'mIvFoodSelect'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeb1b5de66f7f09de1a7d8bfc55e0bb7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeb1b5de66f7f09de1a7d8bfc55e0bb7", new Class[0], Void.TYPE);
            return;
        }
        // The holder is read once and its reference cleared before its view fields are cleared. A
        // second unbind call therefore finds null and throws IllegalStateException.
        TitlePopUpAdapter.ViewHolder viewHolder2 = this.viewHolder;
        if (viewHolder2 != null) {
            this.viewHolder = null;
            viewHolder2.mTvFoodTitleDesc = null;
            viewHolder2.mIvFoodSelect = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
