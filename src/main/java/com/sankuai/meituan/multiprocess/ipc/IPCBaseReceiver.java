/*
 * A broadcast receiver whose only job is to log that the receiving process is alive, along with
 * the name ProcessManager reports for the current process. The six nested subclasses add no
 * behaviour and inherit onReceive unchanged. They exist only as separate class names with
 * identical handling. Before the shared logic runs, onReceive offers the call to the PatchProxy
 * redirect and returns early if a patch handles it.
 */
package com.sankuai.meituan.multiprocess.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.IPCLog;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

public class IPCBaseReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "MCIPCBaseReceiver";

    /**
     * Consulted by PatchProxy; while it is null, the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("673d1cd07d02d205987e1a30e87c2ea6");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When a patch supports this method, it runs instead and the logging below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "3b58ca07ff071eb71fa12678757c9055", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "3b58ca07ff071eb71fa12678757c9055");
            return;
        }

        // The intent is never read, so any broadcast that reaches this receiver only produces the
        // log line.
        IPCLog.info(LOG_TAG, "process alive, name=" + ProcessManager.getCurrentProcessName());
    }

    public static class IPCReceiver extends IPCBaseReceiver {

        /**
         * This hides the parent's field, but the inherited onReceive still reads
         * IPCBaseReceiver.changeQuickRedirect, because static fields are resolved at compile time.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class IPCReceiver1 extends IPCBaseReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class IPCReceiver2 extends IPCBaseReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class IPCReceiver3 extends IPCBaseReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class IPCReceiver4 extends IPCBaseReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class IPCReceiver5 extends IPCBaseReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
