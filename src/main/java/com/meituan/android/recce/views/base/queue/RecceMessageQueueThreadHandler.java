/*
 * Handler that runs on the supplied looper and overrides dispatchMessage to catch any Exception
 * thrown while a message is handled. The exception goes to the injected dispatcher, tagged
 * MESSAGE_QUEUE_DISPATCH_ERROR, instead of propagating out of the looper.
 */
package com.meituan.android.recce.views.base.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.RecceException;
import com.meituan.android.recce.exception.RecceInnerExceptionDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecceMessageQueueThreadHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-213077003214280990L);
    }

    public RecceInnerExceptionDispatcher mExceptionHandler;

    public RecceMessageQueueThreadHandler(Looper mainLooper, RecceInnerExceptionDispatcher exceptionHandler) {
        super(mainLooper);
        Object[] os = {mainLooper, exceptionHandler};
        ChangeQuickRedirect changeQuickRedirect = RecceMessageQueueThreadHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7e666f587a7d6077d06b4dbf562afcad",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7e666f587a7d6077d06b4dbf562afcad");
            return;
        }
        mExceptionHandler = exceptionHandler;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Only Exception subclasses are caught, so an Error such as OutOfMemoryError still escapes
        // to the looper. After a catch, the message counts as dispatched and is not retried.
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            mExceptionHandler.handleException(RecceException.MESSAGE_QUEUE_DISPATCH_ERROR, e);
        }
    }
}
