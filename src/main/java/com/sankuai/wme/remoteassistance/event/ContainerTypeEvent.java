package com.sankuai.wme.remoteassistance.event;

/**
 * Sent to the event listeners when the page in front changes container type (ContainerType's
 * values, -1 when unknown).
 */
public final class ContainerTypeEvent {
    public int containerType;

    public ContainerTypeEvent(int containerType) {
        this.containerType = containerType;
    }
}
