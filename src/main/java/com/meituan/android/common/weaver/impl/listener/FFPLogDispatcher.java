/*
 * Forwards an FFPLogEvent to an FFPLogListener through onLogStateDetermined, acting as the
 * per-listener action of a ListenerDispatch typed with these two classes. INSTANCE is the shared
 * dispatcher.
 */
package com.meituan.android.common.weaver.impl.listener;

import com.meituan.android.common.weaver.interfaces.ffp.FFPLogEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPLogListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FFPLogDispatcher extends ListenerDispatch<FFPLogListener, FFPLogEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8383552171484865952L);
    }
    /**
     * Shared dispatcher instance, built once when the class is initialized.
     */
    public static final FFPLogDispatcher INSTANCE = new FFPLogDispatcher();

    public FFPLogDispatcher() {
        super(FFPLogListener.class);
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FFPLogDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c6f7fcc5fac7501d521d6df2ee0f9d26",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c6f7fcc5fac7501d521d6df2ee0f9d26");
            return;
        }
    }

    /**
     * Neither argument is null-checked here, so a null callback throws NullPointerException, while
     * a null event is passed on to the listener unchanged.
     */
    @Override
    public void action(FFPLogListener callback, FFPLogEvent event) {
        Object[] os = {callback, event};
        ChangeQuickRedirect changeQuickRedirect = FFPLogDispatcher.changeQuickRedirect;
        // A loaded patch for this method replaces the listener call below entirely.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "69aae2a3d59440ccfe9d447c37c08cf4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "69aae2a3d59440ccfe9d447c37c08cf4");
            return;
        }
        callback.onLogStateDetermined(event);
    }
}
