/*
 * Connects a SetRecordViewHolder to the views inside one list row, and later disconnects it. The
 * constructor looks up five views by id in the given source view and stores each one as a TextView
 * in the holder's public fields. unbind clears those fields and the stored target, so each binding
 * can be unbound only once.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ProtectSetRecordAdapter$SetRecordViewHolder_ViewBinding<T extends ProtectSetRecordAdapter.SetRecordViewHolder> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    protected T target;

    @UiThread
    public ProtectSetRecordAdapter$SetRecordViewHolder_ViewBinding(T target, View source) {
        // When PatchProxy reports a redirect for this constructor, accessDispatch handles the call
        // and no lookups happen here, so target stays unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "eb29576e5f7c4e3cf35ef9f051851ca5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "eb29576e5f7c4e3cf35ef9f051851ca5");
            return;
        }

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
        // quoted field name is used in that error message.
        target.mProtectDatesTxt = Utils.findRequiredViewAsType(source, R.id.protect_dates, "field 'mProtectDatesTxt'", TextView.class);
        target.mSettingTimeTxt = Utils.findRequiredViewAsType(source, R.id.setting_protect_time, "field 'mSettingTimeTxt'", TextView.class);
        target.mProtectDurationTxt = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mProtectDurationTxt'", TextView.class);
        target.mProtectStateTxt = Utils.findRequiredViewAsType(source, R.id.state, "field 'mProtectStateTxt'", TextView.class);
        target.mProtectCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'mProtectCancelButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02320361730455aebb11de74e8c466cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02320361730455aebb11de74e8c466cf");
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling each field drops the holder's references to the row's views, so they are not
        // kept past unbinding.
        target.mProtectDatesTxt = null;
        target.mSettingTimeTxt = null;
        target.mProtectDurationTxt = null;
        target.mProtectStateTxt = null;
        target.mProtectCancelButton = null;

        this.target = null;
    }
}
