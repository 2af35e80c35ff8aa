/*
 * Logout button handler. On click it shows a confirm dialog whose positive button runs
 * SettingFragment$3$1 and whose negative button has no listener.
 */
package com.sankuai.wme.me.setting;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.utils.ClickListener;

public final class SettingFragment$3 extends ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SettingFragment this$0;

    public SettingFragment$3(SettingFragment settingFragment) {
        this.this$0 = settingFragment;
    }

    @Override
    public final void onViewClick(View view) {
        // A true isSupport result sends the click to accessDispatch, and no dialog is built here.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1ed0db48f07ff312065ee903e62efd95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1ed0db48f07ff312065ee903e62efd95");
            return;
        }
        Context activity = this.this$0.getActivity();
        // getActivity returns null while the fragment is not attached to an activity. A click at
        // that point shows nothing instead of building a dialog without a context.
        if (activity != null) {
            new CommonDialog.Builder(this.this$0.getActivity()).setMessage(activity.getString(R.string.msg_dialog_logout)).setPositiveButton(AppContext.getContext().getString(R.string.confirm), new SettingFragment$3$1(this, activity)).setNegativeButton(AppContext.getContext().getString(R.string.cancel), null).create().show();
        }
    }
}
