package com.meituan.android.mrn.event;

import com.meituan.android.mrn.utils.event.EventCallback2;
import com.meituan.android.mrn.utils.event.EventFilter;
import com.meituan.robust.ChangeQuickRedirect;

/**
 *
 * 滤除掉废弃接口的实现.<br>
 * 1.返回不处理废弃接口$\because$ consumeEvent恒为true.
 * 2.handleEvent扩展功能，可自行实现.
 */
public abstract class EventListenerAdapter<L, O> implements EventCallback2<L, O>, EventFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 返回不处理废弃接口.
     *
     * @param eventName
     * @param arg
     * @param context
     * @return true
     */
    @Override
    public final boolean consumeEvent(String eventName, Object arg, Object context) {
        // Final and always true, so subclasses cannot change it; only handleEvent is open to
        // override.
        return true;
    }

    /**
     * handleEvent扩展功能，可自行实现.
     *
     * @param eventName
     * @param arg
     * @param context
     * @return false，暂不启用
     */
    @Override
    public boolean handleEvent(String eventName, Object arg, Object context) {
        // The default does nothing; subclasses override this to add handling.
        return false;
    }
}
