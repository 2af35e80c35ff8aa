/*
 * Exposes a single shared dispatcher for TimedAttachDataCallback listeners, whose getCallbacks
 * gathers every callback registered in the base dispatcher's map together with any loaded through
 * serviceLoaderListener.
 */
package com.meituan.android.common.weaver.impl.listener;

import com.meituan.android.common.weaver.interfaces.ffp.TimedAttachDataCallback;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @see TimedAttachDataCallback
 */
public class TimedAttachDataDispatcher extends ListenerDispatch<TimedAttachDataCallback, Void> {
    public static final TimedAttachDataDispatcher INSTANCE;

    static {
        Paladin.record(7508919310649036183L);
        INSTANCE = new TimedAttachDataDispatcher();
    }

    public TimedAttachDataDispatcher() {
        super(TimedAttachDataCallback.class);
    }

    /**
     * Left empty, so any dispatch through the base class has no effect on these callbacks.
     */
    @Override
    public void action(TimedAttachDataCallback listener, Void arg) {
    }

    public List<TimedAttachDataCallback> getCallbacks() {
        // When withDispatch() reports false, a shared immutable empty list is returned, so callers
        // must not add to it.
        if (!withDispatch()) {
            return Collections.emptyList();
        }
        List<TimedAttachDataCallback> list = new ArrayList<>();
        list.addAll(mSet.keySet());
        if (serviceLoaderListener != null && !serviceLoaderListener.isEmpty()) {
            list.addAll(serviceLoaderListener);
        }
        return list;
    }
}
