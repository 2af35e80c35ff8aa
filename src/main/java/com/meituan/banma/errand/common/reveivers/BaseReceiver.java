package com.meituan.banma.errand.common.reveivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handler for one errand action (registered by action name); each received intent is passed to
 * exec.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        exec(context, intent);
    }

    public abstract void exec(Context context, Intent intent);
}
