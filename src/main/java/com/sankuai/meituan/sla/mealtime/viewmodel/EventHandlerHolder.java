/*
 * A ViewModel holding one EventBus2 reference, so that reference lasts as long as the owning
 * scope.
 */
package com.sankuai.meituan.sla.mealtime.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.sankuai.meituan.sla.mealtime.event.EventBus2;

public class EventHandlerHolder extends ViewModel {

    public EventBus2 event;

    private EventBus2 getEvent() {
        return event;
    }

    private void setEvent(EventBus2 event) {
        this.event = event;
    }
}
