/*
 * View event named stickontopchange that reports whether a view is stuck on top; dispatch sends it
 * through the RCTEventEmitter with the emitter's page id, the view tag, this name, a one-entry map
 * and the extra data.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;

public final class StickOnTopChangeEvent extends ViewEvent<StickOnTopChangeEvent> {

  static {
    Paladin.record(6369505453717775210L);
  }

  public boolean stickOnTop;

  public static final String EVENT_NAME = "stickontopchange";

  public StickOnTopChangeEvent(int viewId, View view, boolean stickOnTop) {
    super(viewId, view);
    this.stickOnTop = stickOnTop;
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    // The page id comes from the emitter, not from the event.
    rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), viewTag, getEventName(), getEventData(), getExtraData());
  }

  @Override
  public WritableMap getEventData() {
    WritableMap eventData = Arguments.createMap();

    // Receivers read the flag under the key isStickOnTop, not under the field name stickOnTop.
    eventData.putBoolean("isStickOnTop", stickOnTop);
    return eventData;
  }

  @Override
  public String getEventName() {
    return EVENT_NAME;
  }
}
