/*
 * Binds the views of an order dialog fragment to its fields and clears them again. The constructor
 * looks up each view by resource id inside a root view and stores it in a field of the fragment.
 * `unbind` sets each of those fields back to null. `target` records whether bindings are live: the
 * constructor sets it and `unbind` clears it. Calls must run as the constructor first, then
 * `unbind` exactly once. Before binding, the constructor asks PatchProxy whether a replacement is
 * registered, and if so it delegates and binds nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound fragment until `unbind`. Null means either the bindings were cleared or the
     * patched path ran in the constructor.
     */
    public OrderDialogFragment target;

    static {
        Paladin.record(-7867882694495247228L);
    }

    @UiThread
    public OrderDialogFragment_ViewBinding(OrderDialogFragment orderDialogFragment, View view) {
        Object[] objArr = {orderDialogFragment, view};
        // When PatchProxy reports a patch, the call is dispatched and the constructor returns
        // early. No field is assigned and `target` stays null, so a later `unbind` throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7deaaeb0705d66053ee43c4300ea2165", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7deaaeb0705d66053ee43c4300ea2165");
            return;
        }
        this.target = orderDialogFragment;
        // `findRequiredViewAsType` finds the view by id under the root and casts it to the given
        // class. If the id is absent, it throws, and the message names the field in quotes.
        orderDialogFragment.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        orderDialogFragment.rlBackupPhone = Utils.findRequiredViewAsType(view, R.id.rl_backup_item, "field 'rlBackupPhone'", RelativeLayout.class);
        orderDialogFragment.tvUserPhone = Utils.findRequiredViewAsType(view, R.id.customer_phone, "field 'tvUserPhone'", TextView.class);
        orderDialogFragment.tvUserMsg = Utils.findRequiredViewAsType(view, R.id.tv_backup_msg, "field 'tvUserMsg'", TextView.class);
        orderDialogFragment.lvBackUp = Utils.findRequiredViewAsType(view, R.id.lv_backup, "field 'lvBackUp'", ListView.class);
        orderDialogFragment.rlIMEntry = Utils.findRequiredViewAsType(view, R.id.rl_im_entry, "field 'rlIMEntry'", RelativeLayout.class);
        orderDialogFragment.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // `layout` and `tipText` come from the privacy-tip ids, unlike the customer and backup
        // views above.
        orderDialogFragment.layout = Utils.findRequiredViewAsType(view, R.id.id_privacy_tip_layout, "field 'layout'", LinearLayout.class);
        orderDialogFragment.tipText = Utils.findRequiredViewAsType(view, R.id.id_privacy_tip_text, "field 'tipText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OrderDialogFragment orderDialogFragment = this.target;
        // A second `unbind` throws here instead of silently clearing fields of a fragment that is
        // already unbound.
        if (orderDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the fragment's references to the old view hierarchy. Any field
        // added to the constructor needs a matching line here.
        orderDialogFragment.tvUserName = null;
        orderDialogFragment.rlBackupPhone = null;
        orderDialogFragment.tvUserPhone = null;
        orderDialogFragment.tvUserMsg = null;
        orderDialogFragment.lvBackUp = null;
        orderDialogFragment.rlIMEntry = null;
        orderDialogFragment.tvCancel = null;
        orderDialogFragment.layout = null;
        orderDialogFragment.tipText = null;
    }
}
