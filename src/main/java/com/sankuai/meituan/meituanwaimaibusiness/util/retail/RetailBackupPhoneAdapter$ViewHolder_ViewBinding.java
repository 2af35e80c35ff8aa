/*
 * Connects a RetailBackupPhoneAdapter.ViewHolder to its row view: the constructor finds three
 * TextViews in the row and stores them on the holder, and unbind later clears them.
 * ButterKnife.bind in the holder's constructor locates this class by its name and constructs it.
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.retail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class RetailBackupPhoneAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can reach the holder. It is null once unbind has run, which is how a
     * second call is detected.
     */
    private RetailBackupPhoneAdapter.ViewHolder viewHolder;

    @UiThread
    public RetailBackupPhoneAdapter$ViewHolder_ViewBinding(RetailBackupPhoneAdapter.ViewHolder viewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "56049906eea124f0d2e17e7f8c5e2da4", 6917529027641081856L, new Class[]{RetailBackupPhoneAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "56049906eea124f0d2e17e7f8c5e2da4", new Class[]{RetailBackupPhoneAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.viewHolder = viewHolder;
        // Each lookup fails with an error naming the field if the row layout lacks the id or the
        // view there is not a TextView. A changed item_backup_phone layout therefore breaks here
        // rather than later through a null field.
        viewHolder.mTvBackupName = Utils.findRequiredViewAsType(view, R.id.tv_backup_name, "field 'mTvBackupName'", TextView.class);
        viewHolder.mTvBackupPhone = Utils.findRequiredViewAsType(view, R.id.tv_backup_phone, "field 'mTvBackupPhone'", TextView.class);
        viewHolder.mTvBackupMsg = Utils.findRequiredViewAsType(view, R.id.tv_backup_msg, "field 'mTvBackupMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "452c644bbcfaa86ef85d9994126d3f78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "452c644bbcfaa86ef85d9994126d3f78", new Class[0], Void.TYPE);
            return;
        }
        RetailBackupPhoneAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding reference is dropped before the holder fields are cleared, so a repeat call
        // hits the check above and throws instead of clearing again.
        this.viewHolder = null;
        viewHolder.mTvBackupName = null;
        viewHolder.mTvBackupPhone = null;
        viewHolder.mTvBackupMsg = null;
    }
}
