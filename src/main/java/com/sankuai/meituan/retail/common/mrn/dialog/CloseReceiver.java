/*
 * Broadcast receiver for the close action, registered by its fragment. On each broadcast it reads
 * the fragment's current callback and calls onClose only when one is set; the intent's contents
 * are ignored.
 */
package com.sankuai.meituan.retail.common.mrn.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听MRN对话框的Close回调的Receiver
 */
class CloseReceiver extends BroadcastReceiver {

    private final MRNInDialogBaseFragment fragment;

    public CloseReceiver(MRNInDialogBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MRNInDialogBaseFragment.getCallback(fragment) != null) {
            MRNInDialogBaseFragment.getCallback(fragment).onClose();
        }
    }
}
