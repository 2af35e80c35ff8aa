/*
 * Binds a selected-goods row holder to its views. The constructor finds the name text, price text
 * and checkbox inside the given row view and stores them on the holder, and unbind clears them
 * again. unbind works only once per binding: a second call finds the target already cleared and
 * throws.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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

public class RetailHealthSelectedGoodsAdapter$SelectedViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthSelectedGoodsAdapter.SelectedViewHolder target;

    @UiThread
    public RetailHealthSelectedGoodsAdapter$SelectedViewHolder_ViewBinding(RetailHealthSelectedGoodsAdapter.SelectedViewHolder target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this call, it handles the call instead and the view
        // lookups below do not run, so the holder fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7beb44e60c5a57567c4687808d5c9ce0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7beb44e60c5a57567c4687808d5c9ce0");
            return;
        }
        this.target = target2;
        // findRequiredViewAsType fails if the id is missing from the row view; the quoted text
        // names the field in that error.
        target2.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target2.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target2.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailHealthSelectedGoodsAdapter.SelectedViewHolder target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mGoodsName = null;
        target2.mGoodsPrice = null;
        target2.mGoodsCheckbox = null;
    }
}
