/*
 * Binds the single address TextView of a warehouse row holder from the row's view and clears it
 * again on unbind. The constructor stores the holder and fills mTvRetailReturnPoi by id; unbind
 * nulls both, and a second unbind throws because the holder is already null.
 */
package com.sankuai.meituan.retail.modules.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WareHouseAdapter$WareHouseViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WareHouseAdapter.WareHouseViewHolder holder;

    @UiThread
    public WareHouseAdapter$WareHouseViewHolder_ViewBinding(WareHouseAdapter.WareHouseViewHolder wareHouseViewHolder, View view) {
        Object[] objArr = {wareHouseViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this constructor, the patch runs and the holder field
        // stays unset, so a later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "170bb7fd637fefb458cbed6bf6b50e25", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "170bb7fd637fefb458cbed6bf6b50e25");
            return;
        }
        this.holder = wareHouseViewHolder;
        // Throws if the row layout lacks this id or the view found is not a TextView.
        wareHouseViewHolder.mTvRetailReturnPoi = Utils.findRequiredViewAsType(view, R.id.tv_retail_return_poi, "field 'mTvRetailReturnPoi'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WareHouseAdapter.WareHouseViewHolder wareHouseViewHolder = this.holder;
        if (wareHouseViewHolder != null) {
            this.holder = null;
            wareHouseViewHolder.mTvRetailReturnPoi = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
