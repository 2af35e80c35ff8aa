/*
 * Handles the auto-reply status response. If any auto-reply switch is off, it offers to open
 * auto-reply settings; otherwise it moves on to the upgrade-popup check. A single response never
 * starts both prompts.
 */
package com.sankuai.wme.im.chat.list;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.im.chat.bean.AutoReplyResponse;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.Iterator;

public final class IMHomeFragment$21 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$21(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    /**
     * The response is cast to AutoReplyResponse, so this callback fits only a request that returns
     * that type. Any other type throws ClassCastException.
     */
    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        handleResponse((AutoReplyResponse) baseResponse);
    }

    private void handleResponse(@NonNull AutoReplyResponse autoReplyResponse) {
        boolean hasClosedSwitch = false;
        Object[] objArr = new Object[]{autoReplyResponse};
        ChangeQuickRedirect changeQuickRedirect = IMHomeFragment$21.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // none of the logic below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7b14515e44dc58adde6acfd884e4da81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7b14515e44dc58adde6acfd884e4da81");
        } else if (autoReplyResponse.data == null || CollectionUtils.isEmpty(autoReplyResponse.data.switchList)) {
            IMHomeFragment.checkUpgradePopups(this.fragment);
        } else {
            Iterator it = autoReplyResponse.data.switchList.iterator();
            while (it.hasNext()) {
                // Status 0 marks a switch as off, and the loop stops at the first one found.
                if (((AutoReplyResponse.AutoSwitchBean) it.next()).status == 0) {
                    hasClosedSwitch = true;
                    break;
                }
            }
            // Suggest turning on auto reply when any switch is off
            if (hasClosedSwitch) {
                new CommonDialog.Builder(this.fragment.getActivity()).setTitle(R.string.tip_audo_send_title).setCancelable(true).setMessage(R.string.tip_audo_send_content).setConfirmButton(R.string.tip_audo_send_open, new IMHomeFragment$21$1(this)).setCancelButton(R.string.tip_audo_send_close, null).create().show();
                // The flag is written after the dialog is shown, and the method returns without
                // calling checkUpgradePopups. The cancel button has no listener, so cancelling
                // only dismisses the dialog.
                SpManager.getInstance().putBoolean("key_im_auto_send", true);
                return;
            }
            IMHomeFragment.checkUpgradePopups(this.fragment);
        }
    }
}
