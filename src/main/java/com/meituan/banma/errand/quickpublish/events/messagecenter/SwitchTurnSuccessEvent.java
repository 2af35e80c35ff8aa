package com.meituan.banma.errand.quickpublish.events.messagecenter;

/**
 * Posted when the server accepted turning a message switch: the switch type and its new status.
 */
public class SwitchTurnSuccessEvent {
    public final int status;
    public final int type;

    public SwitchTurnSuccessEvent(int status, int type) {
        this.status = status;
        this.type = type;
    }
}
