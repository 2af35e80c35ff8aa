/*
 * Connects one selected-goods row holder to its layout. The constructor looks up the name label,
 * price label and checkbox in the row view and stores them on the holder, and unbind sets them
 * back to null. Utils.findRequiredViewAsType fails if a view is absent or has the wrong type, so a
 * layout without these ids fails when the row is created.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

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

public class RetailSelectedGoodsAdapter$SelectedViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailSelectedGoodsAdapter.SelectedViewHolder target;

    @UiThread
    public RetailSelectedGoodsAdapter$SelectedViewHolder_ViewBinding(RetailSelectedGoodsAdapter.SelectedViewHolder target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports that a redirect is installed, construction is handed to it and
        // none of the fields below are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f67f3df8f811ba0f189884094b7fec40", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f67f3df8f811ba0f189884094b7fec40");
            return;
        }
        this.target = target2;
        target2.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target2.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target2.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailSelectedGoodsAdapter.SelectedViewHolder target2 = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target2 != null) {
            this.target = null;
            target2.mGoodsName = null;
            target2.mGoodsPrice = null;
            target2.mGoodsCheckbox = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
