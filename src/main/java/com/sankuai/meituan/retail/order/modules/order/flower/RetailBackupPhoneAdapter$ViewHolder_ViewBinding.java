/*
 * Looks up the name, phone and message text views of a backup phone row by resource id and stores
 * them on the holder, then clears them again on unbind. Utils.findRequiredViewAsType throws if a
 * view is absent or of another type, so the row layout must contain all three ids.
 */
package com.sankuai.meituan.retail.order.modules.order.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBackupPhoneAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RetailBackupPhoneAdapter.ViewHolder holder;

    @UiThread
    public RetailBackupPhoneAdapter$ViewHolder_ViewBinding(RetailBackupPhoneAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.mTvBackupName = Utils.findRequiredViewAsType(source, R.id.tv_backup_name, "field 'mTvBackupName'", TextView.class);
        holder.mTvBackupPhone = Utils.findRequiredViewAsType(source, R.id.tv_backup_phone, "field 'mTvBackupPhone'", TextView.class);
        holder.mTvBackupMsg = Utils.findRequiredViewAsType(source, R.id.tv_backup_msg, "field 'mTvBackupMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailBackupPhoneAdapter.ViewHolder holder = this.holder;
        // Unbind may run only once: a second call finds the holder already null and throws instead
        // of silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before the view fields are nulled, which marks the
        // binding as cleared.
        this.holder = null;
        holder.mTvBackupName = null;
        holder.mTvBackupPhone = null;
        holder.mTvBackupMsg = null;
    }
}
