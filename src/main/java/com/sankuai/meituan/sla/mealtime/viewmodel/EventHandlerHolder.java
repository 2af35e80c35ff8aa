package com.sankuai.meituan.sla.mealtime.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.sankuai.meituan.sla.mealtime.event.EventHandler;

/**
 * As a ViewModel, the handler is kept across configuration changes of its owner.
 */
public class EventHandlerHolder extends ViewModel {

    public EventHandler event;

    private EventHandler getEvent() {
        return event;
    }

    private void setEvent(EventHandler event) {
        this.event = event;
    }
}
