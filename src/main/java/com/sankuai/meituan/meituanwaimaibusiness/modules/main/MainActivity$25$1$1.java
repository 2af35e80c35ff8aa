/*
 * Runs on the UI thread, posted by MainActivity$25$1, to show a reminder dialog with the title and
 * content from the server. The negative button, labelled change_remind_confirm, opens the
 * explanation page through MainActivity$25$1$1$1, and the positive button has no listener. Right
 * after showing, it stores a per-account flag in SpManager, whichever button is later pressed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.sp.SpManager;

public final class MainActivity$25$1$1 implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainActivity$25$1 this$2;
    public final String title;
    public final String content;

    public MainActivity$25$1$1(MainActivity$25$1 parent, String title, String content) {
        this.this$2 = parent;
        this.title = title;
        this.content = content;
    }

    @Override
    public final void run() {
        // Cancelable, so the back key can dismiss the dialog without either button being pressed.
        new WmAlertDialog.Builder(this.this$2.this$1.this$0).setTitle(this.title).setCancelable(true).setMessage(this.content).setNegativeButtonRes(R.string.change_remind_confirm, new MainActivity$25$1$1$1(this)).setPositiveButtonRes(R.string.wlan_cancel, null).create().show();
        // remember per account that the reminder has been shown
        SpManager.getInstance().putBoolean("rate_change_remind" + PoiLicenseHelper.getAccountId(), true);
    }
}
