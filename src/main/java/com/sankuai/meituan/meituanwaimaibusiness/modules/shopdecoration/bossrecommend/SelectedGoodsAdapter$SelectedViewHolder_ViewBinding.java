/*
 * Looks up the three child views of a selected-goods row by id under the row's root view and
 * stores them in the holder's public fields, then clears those fields again in unbind. The stored
 * target shows whether the bindings are live, so unbind must follow the constructor, and a second
 * unbind call fails.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.SelectedGoodsAdapter.SelectedViewHolder;

public class SelectedGoodsAdapter$SelectedViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled by the constructor; null after unbind, which is how a
     * repeated unbind is detected.
     */
    private SelectedViewHolder target;

    @UiThread
    public SelectedGoodsAdapter$SelectedViewHolder_ViewBinding(SelectedViewHolder target, View source) {
        // When PatchProxy.isSupport reports a redirect through changeQuickRedirect, the arguments
        // go to accessDispatch and the lookups below are skipped, leaving target unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d88a5234972af4b05ff7cb6f84088b3a", 6917529027641081856L, new Class[]{SelectedViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d88a5234972af4b05ff7cb6f84088b3a", new Class[]{SelectedViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType finds the id under source and casts the view to the given class;
        // the quoted field name only labels the error raised when the view is absent or of another
        // type.
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b32f5a3037ce15cecdafe0af6a98338b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b32f5a3037ce15cecdafe0af6a98338b", new Class[0], Void.TYPE);
            return;
        }
        SelectedViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target nulled, a second unbind throws above; nulling each view stops the holder
        // from keeping the inflated views.
        this.target = null;
        target.mGoodsName = null;
        target.mGoodsPrice = null;
        target.mGoodsCheckbox = null;
    }
}
