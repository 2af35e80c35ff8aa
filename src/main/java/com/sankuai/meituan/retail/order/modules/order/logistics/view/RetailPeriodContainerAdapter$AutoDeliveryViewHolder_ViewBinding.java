/*
 * Binds the three views of an AutoDeliveryViewHolder, the title text, the instructions icon and
 * the edit text, by finding each id in the row's item view and writing it into the holder's public
 * fields. ButterKnife.bind in the holder's constructor creates this object. unbind later clears
 * those fields and the target reference, and it can run only once.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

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

public class RetailPeriodContainerAdapter$AutoDeliveryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from a completed constructor until unbind; unbind treats null as already cleared.
     */
    public RetailPeriodContainerAdapter.AutoDeliveryViewHolder target;

    @UiThread
    public RetailPeriodContainerAdapter$AutoDeliveryViewHolder_ViewBinding(RetailPeriodContainerAdapter.AutoDeliveryViewHolder autoDeliveryViewHolder, View view) {
        Object[] params = {autoDeliveryViewHolder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the patch check accepts the call, accessDispatch handles it and the constructor
        // returns before binding, so target stays null and the holder fields stay unset.
        if (PatchProxy.isSupport(params, this, redirect, false, "7cb5d59ed7f38b70a1e583fb2b9330f1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "7cb5d59ed7f38b70a1e583fb2b9330f1");
            return;
        }
        this.target = autoDeliveryViewHolder;
        // Each lookup fails with an exception naming the field in its third argument when the id
        // is missing from the layout or has the wrong view type.
        autoDeliveryViewHolder.tvAutoSendDeliverySettingTitle = Utils.findRequiredViewAsType(view, R.id.tv_auto_send_delivery_setting_title, "field 'tvAutoSendDeliverySettingTitle'", TextView.class);
        autoDeliveryViewHolder.ivInstructions = Utils.findRequiredViewAsType(view, R.id.iv_instructions, "field 'ivInstructions'", ImageView.class);
        autoDeliveryViewHolder.tvAutoSendDeliverySettingEdit = Utils.findRequiredViewAsType(view, R.id.tv_auto_send_delivery_setting_edit, "field 'tvAutoSendDeliverySettingEdit'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailPeriodContainerAdapter.AutoDeliveryViewHolder autoDeliveryViewHolder = this.target;
        if (autoDeliveryViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        autoDeliveryViewHolder.tvAutoSendDeliverySettingTitle = null;
        autoDeliveryViewHolder.ivInstructions = null;
        autoDeliveryViewHolder.tvAutoSendDeliverySettingEdit = null;
    }
}
