package com.meituan.msc.modules.manager;

import com.meituan.msc.modules.engine.EngineContext;

/**
 * A runtime event listener for events whose value is of type T.
 */
public abstract class MetaInfoListener<T> implements EngineContext.EventListener {

    public abstract void onChanged(KeyValue2<T> event);

    @Override
    @SuppressWarnings("unchecked")
    public final void onEvent(KeyValue2<?> event) {
        onChanged((KeyValue2<T>) event);
    }
}
