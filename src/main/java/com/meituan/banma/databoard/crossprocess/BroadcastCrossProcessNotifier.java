/*
 * Implements the cross-process bridge with Android broadcasts. notifyChange sends an intent
 * holding the sender's process name, the key, the value's simple class name and the changed flag.
 * A receiver registered on the application context turns matching intents back into listener
 * calls. initialize must run first, because it stores both the context used to register and send
 * and the listener the receiver calls. The context, listener and receiver are static, so all
 * instances share them.
 */
package com.meituan.banma.databoard.crossprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.ProcessUtils;

public final class BroadcastCrossProcessNotifier implements CrossProcessBridge {
    public static final String TAG = "BroadCastDataChange";

    public static final String ACTION_DATA_CHANGE = "databoard_broadcast_datachange";
    public static final String EXTRA_PROCESS = "databoard_broadcast_process";
    public static final String EXTRA_KEY = "databoard_broadcast_key";
    public static final String EXTRA_TYPE = "databoard_broadcast_type";
    public static final String EXTRA_CHANGED = "databoard_broadcast_changed";

    static {
        Paladin.record(6118661160390234090L);
    }

    public static Context appContext;
    public static CrossProcessListener listener;

    public static CrossProcessListener getListener() {
        return listener;
    }

    @Override

    public final void initialize(Context context, CrossProcessListener crossProcessListener) {

        appContext = context.getApplicationContext();
        listener = crossProcessListener;
        registerReceiver(appContext);

    }

    private void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(ACTION_DATA_CHANGE);
        appContext.registerReceiver(receiver, filter);
    }

    @Override
    public final void notifyChange(String key, Object value, boolean changed) {
        // Needs appContext from initialize, and value must be non-null because its class name is
        // read; the value itself is not sent, so receivers read it from their own storage.
        Intent intent = new Intent(ACTION_DATA_CHANGE);
        intent.putExtra(EXTRA_PROCESS, ProcessUtils.getCurrentProcessName());
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_TYPE, value.getClass().getSimpleName());
        intent.putExtra(EXTRA_CHANGED, changed);
        appContext.sendBroadcast(intent);
    }

    // 忽略本进程发出的广播，其余交给监听者处理
    public static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getListener() != null) {
                String process = intent.getStringExtra(EXTRA_PROCESS);
                // Broadcasts also reach the sending process, so those are dropped here; an intent
                // without a process extra is still delivered.
                if (process != null && process.equals(ProcessUtils.getCurrentProcessName())) {
                    return;
                }
                String key = intent.getStringExtra(EXTRA_KEY);
                String typeName = intent.getStringExtra(EXTRA_TYPE);
                // Defaults to false when the extra is absent, so such a notice counts as
                // unchanged.
                boolean changed = intent.getBooleanExtra(EXTRA_CHANGED, false);
                getListener().triggerNotice(key, typeName, changed);
            }
        }
    };
}
