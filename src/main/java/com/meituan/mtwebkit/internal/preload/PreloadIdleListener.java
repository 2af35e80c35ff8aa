/*
 * Listener that acts only when the preload ends with state 2. It then schedules a single
 * computation of the default user agent for when the message queue is idle, handing the idle
 * handler to FileListener. Any other final state does nothing.
 */
package com.meituan.mtwebkit.internal.preload;

import android.os.MessageQueue;

import com.meituan.mtwebkit.MTWebSettings;
import com.meituan.mtwebkit.internal.FileListener;
import com.meituan.mtwebkit.internal.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreloadIdleListener extends PreloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onFinished(int finishState) {
        Object[] objArr = {new Integer(finishState)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c04aa353188268cdf9c8d9bcf4e4c4e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c04aa353188268cdf9c8d9bcf4e4c4e3");
        } else if (finishState == 2) {
            MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean queueIdle() {
                    MTWebSettings.getDefaultUserAgent(ContextHolder.getContext());
                    // Returning false tells MessageQueue to drop this handler after one run, so
                    // the user agent is fetched once per registered handler.
                    return false;
                }
            };
            FileListener.getInstance().addIdleHandler(idleHandler);
        }
    }
}
