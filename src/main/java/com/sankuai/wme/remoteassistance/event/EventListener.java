/*
 * Base class for event callbacks: each of its ten methods does nothing and returns false, so a
 * subclass overrides only the callbacks it needs and inherits false for the rest. Five take typed
 * event objects (state, container type, code, error, room state), and five take a TouchMessage for
 * signal ack, reject, end, timeout and general messages.
 */
package com.sankuai.wme.remoteassistance.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;

public class EventListener {

    static {
        Paladin.record(5269548792043486695L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean onStateEvent(StateEvent event) {
        return false;
    }

    public boolean onEvent(ContainerTypeEvent event) {
        return false;
    }

    public boolean onIntEvent(CodeEvent event) {
        return false;
    }

    public boolean onErrorEvent(ErrorEvent event) {
        return false;
    }

    public boolean onRoomStateEvent(RoomStateEvent event) {
        return false;
    }

    public boolean onSignalAck(TouchMessage ack) {
        return false;
    }

    public boolean onSignalReject(TouchMessage reject) {
        return false;
    }

    public boolean onSignalEnd(TouchMessage end) {
        return false;
    }

    public boolean onSignalTimeout(TouchMessage message) {
        return false;
    }

    public boolean onSignalMessage(TouchMessage message) {
        return false;
    }
}
