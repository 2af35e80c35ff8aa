/*
 * Binds a ViewHolder's three TextView fields to the views with matching ids inside its item view,
 * and clears them again on unbind. The constructor stores the holder in target and then looks up
 * each view. unbind must follow construction and may run only once, because it nulls target and
 * throws if target is already null.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderPromoteSettingdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderPromoteSettingdapter.ViewHolder target;

    @UiThread
    public OrderPromoteSettingdapter$ViewHolder_ViewBinding(OrderPromoteSettingdapter.ViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports an active patch for this constructor, the call goes to the patch
        // and none of the fields are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cead4ecb8da95d60716576dd3509df3e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cead4ecb8da95d60716576dd3509df3e");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // from source or the view is not a TextView.
        target.mSettingName = Utils.findRequiredViewAsType(source, R.id.setting_name, "field 'mSettingName'", TextView.class);
        target.mSettingBt = Utils.findRequiredViewAsType(source, R.id.setting_bt, "field 'mSettingBt'", TextView.class);
        target.mSettingDesc = Utils.findRequiredViewAsType(source, R.id.setting_desc, "field 'mSettingDesc'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OrderPromoteSettingdapter.ViewHolder target2 = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mSettingName = null;
        target2.mSettingBt = null;
        target2.mSettingDesc = null;
    }
}
