/*
 * Decides whether to prompt about received auto-replies and shows that prompt as a non-cancelable
 * WmAlertDialog. showAutoReplyDialog checks shouldSkipAutoReplyDialog, then builds a dialog with
 * two buttons whose handlers ($1 and $2) call disableAutoReply, which stores a false show flag in
 * LocalSP so later calls skip the prompt. The last created dialog is kept so a second call while
 * it is showing does nothing.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

public final class ReceiveAutoReplyDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first prompt and replaced on each new one; used only to check whether a
     * prompt is still on screen.
     */
    public WmAlertDialog autoReplyDialog;

    static {
        Paladin.record(1400108976425851441L);
    }

    private void disableAutoReplyDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "599c50df353427a5fa99a7c533f0fa6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "599c50df353427a5fa99a7c533f0fa6b");
            return;
        }
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        localSP.setShowReceiveAutoMsgDialog(false);
        RetailInfoHelper.saveLocalSP(localSP);
    }

    /**
     * Static so the button handlers can reach it; the instance is only passed to PatchProxy. It
     * fetches the LocalSP, clears the show flag and saves it back.
     */
    public static void disableAutoReply(ReceiveAutoReplyDialog dialog) {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports that the redirect handles this call, it is dispatched there and
        // the body is skipped; every method in this class opens with the same check.
        if (PatchProxy.isSupport(args, dialog, redirect, false, "599c50df353427a5fa99a7c533f0fa6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, dialog, redirect, false, "599c50df353427a5fa99a7c533f0fa6b");
            return;
        }
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        localSP.setShowReceiveAutoMsgDialog(false);
        RetailInfoHelper.saveLocalSP(localSP);
    }

    /**
     * Returns true when the prompt is already showing, there are fewer than five unread
     * messages, or the prompt has been turned off.
     */
    private boolean shouldSkipAutoReplyDialog(int unReadNum) {
        Object[] args = {Integer.valueOf(unReadNum)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f5cdff3ab989c02826350fc74753d76a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "f5cdff3ab989c02826350fc74753d76a")).booleanValue();
        }
        boolean isDialogShow = this.autoReplyDialog != null && this.autoReplyDialog.isShowing();
        // Threshold example: 4 unread skips the prompt, while 5 or more allows it if no prompt is
        // showing and the stored flag is still true.
        boolean isNoUnReadMsg = unReadNum < 5;
        // The stored flag stays true until either button is pressed; after that this check alone
        // makes every later call skip.
        boolean isAutoReplyEnable = !RetailInfoHelper.getLocalSPForPoi().isShowReceiveAutoMsgDialog();
        if (isDialogShow || isNoUnReadMsg || isAutoReplyEnable) {
            return true;
        }
        return false;
    }

    public void showAutoReplyDialog(Context context, int unReadNum) {
        Object[] args = {context, Integer.valueOf(unReadNum)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6968edc9d9fe1358c213b18ade3586b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6968edc9d9fe1358c213b18ade3586b6");
        } else if (!shouldSkipAutoReplyDialog(unReadNum)) {
            WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
            builder.setTitleRes(R.string.retail_receive_auto_reply_title);
            builder.setMessageRes(R.string.retail_receive_auto_reply_msg);
            builder.setPositiveButtonRes(R.string.retail_receive_auto_reply_ignore, new ReceiveAutoReplyDialog$1(this));
            builder.setNegativeButtonRes(R.string.retail_receive_auto_reply_set, new ReceiveAutoReplyDialog$2(this, context));
            // Back presses and outside touches do nothing, so the user has to answer with one of
            // the two buttons.
            builder.setCancelable(false);
            // Stored before show() so a later call can see the prompt through isShowing.
            this.autoReplyDialog = builder.create();
            this.autoReplyDialog.setCanceledOnTouchOutside(false);
            this.autoReplyDialog.show();
        }
    }
}
