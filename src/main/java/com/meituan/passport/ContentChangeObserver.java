/*
 * Turns content-change notifications into empty messages sent to a handler, so the reaction runs
 * on that handler's thread in its handleMessage or callback.
 */
package com.meituan.passport;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContentChangeObserver extends ContentObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives one message per change notification; the same handler is also passed to the
     * ContentObserver superclass.
     */
    public Handler handler;

    static {
        Paladin.record(-3448993504335337331L);
    }

    private ContentChangeObserver(Handler handler) {
        super(handler);
        Object[] objArr = {handler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When changeQuickRedirect supplies a replacement, PatchProxy runs it instead, and the
        // handler field is left unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9e635af61a3723b713fed583e8346d1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9e635af61a3723b713fed583e8346d1");
            return;
        }
        this.handler = handler;
    }

    @Override
    public final void onChange(boolean selfChange) {
        Object[] objArr = {new Byte(selfChange ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e7ec810a72f8a468cdd80c8f3a5f7ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e7ec810a72f8a468cdd80c8f3a5f7ff");
            return;
        }
        // The message carries no what, arg or object, so the handler cannot tell a self change
        // from an outside change.
        Message message = new Message();
        this.handler.sendMessage(message);
    }
}
