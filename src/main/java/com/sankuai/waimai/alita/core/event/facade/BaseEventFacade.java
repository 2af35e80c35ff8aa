/*
 * Wraps an Event2 in a public field that subclasses read through their own accessors; the tag is
 * read straight from the wrapped event.
 */
package com.sankuai.waimai.alita.core.event.facade;

import android.support.annotation.NonNull;

import com.sankuai.waimai.alita.core.event.Event2;

public abstract class BaseEventFacade {

    public Event2 event;

    public BaseEventFacade(@NonNull Event2 event) {
        this.event = event;
    }

    @NonNull
    private String getTag() {
        return event.getTag();
    }

    @NonNull
    private Event2 getEvent() {
        return event;
    }

}
