/*
 * Dialog key listener that closes the hosting DialogFragment when back is released on a
 * non-cancelable dialog, and in some cases also passes the back press on to LoginActivity. onKey
 * decides whether to act, and dismissDialog performs the dismissal and the activity forwarding.
 * Both rely on the fragment and flag given at construction.
 */
package com.meituan.passport.listener;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.IdentityVerificationFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 处理dialog的Key事件监听器
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Static hook read by PatchProxy. When it reports support, the call is routed through
     * accessDispatch instead of running the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6371225246079448225L);
    }

    /**
     * Target of dismissDialog; public and mutable, so it may be replaced after construction.
     */
    public DialogFragment dialogFragment;
    public boolean cancelable;

    public DialogBackKeyListener(DialogFragment dialogFragment, boolean cancelable) {
        // If the call is dispatched, the constructor returns early and both fields keep their
        // defaults, null and false.
        if (PatchProxy.isSupport(new Object[]{dialogFragment, new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4d5055c964d7ceead787fa89bcd24509", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dialogFragment, new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4d5055c964d7ceead787fa89bcd24509");
            return;
        }
        this.dialogFragment = dialogFragment;
        this.cancelable = cancelable;
    }

    /**
     * Dismisses only when the listener was built with cancelable false. Only the up event of a
     * press reaches dismissDialog, so one press dismisses once. Returning false
     * leaves the key unconsumed, so the dialog's own back handling still runs.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //按下Back键时关闭dialog
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !cancelable) {
            dismissDialog();
        }
        return false;
    }

    /**
     * A null fragment makes this a no-op. dismissAllowingStateLoss is used so that dismissal does
     * not throw if the activity state has already been saved.
     */
    public final void dismissDialog() {
        if (dialogFragment == null) {
            return;
        }
        dialogFragment.dismissAllowingStateLoss();
        FragmentActivity activity = dialogFragment.getActivity();
        if (activity instanceof LoginActivity) {
            // Forwarding happens only for device type 3 and only when IdentityVerificationFragment
            // is not showing; otherwise, closing the dialog is the whole effect.
            if (DeviceTypeUtils.getDeviceType() == 3) {
                if (!IdentityVerificationFragment.isShowing(activity)) {
                    ((LoginActivity) activity).onBackPressed();
                }
            }
        }
    }
}
