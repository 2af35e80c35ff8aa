package com.meituan.banma.errand.quickpublish.events.messagecenter;

import com.meituan.banma.errand.quickpublish.bean.SwitchList;

/**
 * Posted when the message-center switch list has loaded.
 */
public class SwitchListEvent {
    public final SwitchList data;

    public SwitchListEvent(SwitchList data) {
        this.data = data;
    }
}
