package com.sankuai.waimai.ugc.creator.framework.event;

/**
 * Receives each handler found for a handler type.
 */
public interface EventConsumer<T> {

    void accept(T t);
}
