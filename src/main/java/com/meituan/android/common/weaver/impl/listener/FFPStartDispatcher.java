/*
 * Forwards an FFPStartEvent to an FFPStartListener through onStart, acting as the per-listener
 * action of a ListenerDispatch typed with these two classes. INSTANCE is the shared dispatcher,
 * and action ignores any call where either argument is null.
 */
package com.meituan.android.common.weaver.impl.listener;

import com.meituan.android.common.weaver.interfaces.ffp.FFPStartEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPStartListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FFPStartDispatcher extends ListenerDispatch<FFPStartListener, FFPStartEvent>{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8910942607541465977L);
    }
    /**
     * Shared dispatcher instance, built once during class initialization.
     */
    public static final FFPStartDispatcher INSTANCE = new FFPStartDispatcher();

    public FFPStartDispatcher() {
        super(FFPStartListener.class);
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FFPStartDispatcher.changeQuickRedirect;
        // If a patch is present for the constructor, PatchProxy runs it;
        // super(FFPStartListener.class) has already run either way, since it must come first.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f60a1605ec6d66419d00252ea848cb5c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f60a1605ec6d66419d00252ea848cb5c");
            return;
        }
    }

    @Override
    public void action(FFPStartListener callback, FFPStartEvent event) {
        Object[] os = {callback, event};
        ChangeQuickRedirect changeQuickRedirect = FFPStartDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4c57270846dee257d0a412a09756a26d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4c57270846dee257d0a412a09756a26d");
            return;
        }
        // A null listener or event is dropped silently rather than reaching onStart, so listeners
        // never receive a null event from this dispatcher.
        if (callback == null || event == null) {
            return;
        }
        callback.onStart(event);
    }
}
