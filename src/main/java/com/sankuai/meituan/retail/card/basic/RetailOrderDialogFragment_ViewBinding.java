/*
 * Connects each @BindView field of RetailOrderDialogFragment to its view in the inflated layout
 * and clears those fields again. The constructor looks up nine views by id, each one required and
 * cast to the field's type; unbind sets the same nine fields to null. The target field records
 * whether bindings are live, and unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.card.basic;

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

public class RetailOrderDialogFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  public RetailOrderDialogFragment target;

  static {
    Paladin.record(-1256898487282931791L);
  }

  @UiThread
  public RetailOrderDialogFragment_ViewBinding(RetailOrderDialogFragment target, View source) {
    Object[] args = new Object[] {target,source};
    ChangeQuickRedirect changeQuickRedirect = RetailOrderDialogFragment_ViewBinding.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a9247d0c7477f21c7a6a349e54f0e90f", 6917529027641081856L)) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a9247d0c7477f21c7a6a349e54f0e90f");
      // A patched constructor returns here, so no target is stored and no field is bound.
      return;
    }
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlBackupPhone = Utils.findRequiredViewAsType(source, R.id.rl_backup_item, "field 'rlBackupPhone'", RelativeLayout.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_backup_msg, "field 'tvUserMsg'", TextView.class);
    target.lvBackUp = Utils.findRequiredViewAsType(source, R.id.lv_backup, "field 'lvBackUp'", ListView.class);
    target.rlIMEntry = Utils.findRequiredViewAsType(source, R.id.rl_im_entry, "field 'rlIMEntry'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.id_privacy_tip_layout, "field 'layout'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.id_privacy_tip_text, "field 'tipText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RetailOrderDialogFragment target = this.target;
    // A second unbind call fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure in the cleanup still counts as
    // unbound.
    this.target = null;

    // Dropping the view references keeps the fragment from holding on to a view hierarchy that has
    // been torn down.
    target.tvUserName = null;
    target.rlBackupPhone = null;
    target.tvUserPhone = null;
    target.tvUserMsg = null;
    target.lvBackUp = null;
    target.rlIMEntry = null;
    target.tvCancel = null;
    target.layout = null;
    target.tipText = null;
  }
}
