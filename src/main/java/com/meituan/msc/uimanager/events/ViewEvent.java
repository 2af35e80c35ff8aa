package com.meituan.msc.uimanager.events;

import android.view.View;

/**
 * An event raised by a view itself (tap, change, scroll...); carries the view it came from.
 */
public abstract class ViewEvent<T extends Event> extends Event<T> {

    protected ViewEvent() {
    }

    protected ViewEvent(int viewTag) {
        super(viewTag);
    }

    protected ViewEvent(int viewTag, View view) {
        super(viewTag, view);
    }
}
