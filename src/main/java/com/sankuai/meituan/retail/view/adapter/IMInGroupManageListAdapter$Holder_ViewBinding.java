/*
 * Connects a list row's holder to its row views and later releases them. The constructor finds
 * three required views by layout ID and stores them in the holder's fields. It keeps the holder so
 * that unbind can set those same fields back to null. Unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.view.adapter;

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

public class IMInGroupManageListAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * When this static field is set and PatchProxy reports support for a method, that method's
     * call is forwarded to PatchProxy and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is non-null from construction until unbind. Unbind uses null to mean the bindings
     * are already cleared.
     */
    public IMInGroupManageListAdapter.Holder holder;

    @UiThread
    public IMInGroupManageListAdapter$Holder_ViewBinding(IMInGroupManageListAdapter.Holder holder, View view) {
        Object[] objArr = {holder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "365a09d84536a34cfed38be7a502d17f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "365a09d84536a34cfed38be7a502d17f");
            return;
        }
        this.holder = holder;
        // A required lookup fails if the row layout lacks the ID. The quoted description names the
        // field in the failure message.
        holder.deviceName = Utils.findRequiredViewAsType(view, R.id.retail_group_device_name, "field 'deviceName'", TextView.class);
        holder.deviceLogTime = Utils.findRequiredViewAsType(view, R.id.retail_group_device_log_time, "field 'deviceLogTime'", TextView.class);
        holder.deviceOperator = Utils.findRequiredViewAsType(view, R.id.retail_group_manage_operator, "field 'deviceOperator'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMInGroupManageListAdapter.Holder holder = this.holder;
        // A second unbind call finds null here and throws instead of clearing again.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.deviceName = null;
        holder.deviceLogTime = null;
        holder.deviceOperator = null;
    }
}
