/*
 * Receiver for the message action. Every broadcast goes to the fragment's static dispatchIntent,
 * which passes the data extra to whatever callback the fragment holds at that moment.
 */
package com.sankuai.meituan.retail.common.mrn.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听从弹层Fragment向宿主传递的message的Receiver
 */
class MessageReceiver extends BroadcastReceiver {

    private final MRNInDialogBaseFragment fragment;

    public MessageReceiver(MRNInDialogBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MRNInDialogBaseFragment.dispatchIntent(fragment, intent);
    }
}
