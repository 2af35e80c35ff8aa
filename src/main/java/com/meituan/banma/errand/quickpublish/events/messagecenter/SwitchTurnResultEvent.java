package com.meituan.banma.errand.quickpublish.events.messagecenter;

/**
 * Posted when turning a message switch failed: the switch type and the status it keeps.
 */
public class SwitchTurnResultEvent {
    public final int status;
    public final int type;

    public SwitchTurnResultEvent(int status, int type) {
        this.status = status;
        this.type = type;
    }
}
