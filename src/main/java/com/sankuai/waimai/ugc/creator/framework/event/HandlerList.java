package com.sankuai.waimai.ugc.creator.framework.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of a page that implement one handler type, in attach order.
 */
public class HandlerList<T> {

    public final List<T> handlers = new ArrayList<>();

    public void each(EventConsumer<? super T> consumer) {
        if (consumer == null) {
            return;
        }
        for (T handler : new ArrayList<>(handlers)) {
            consumer.accept(handler);
        }
    }
}
