/*
 * Serializable record of one group: id, creation time, integer state, order view id and channel,
 * plus a toString that lists all five. The state and channel codes are plain ints, and this class
 * gives them no meaning.
 */
package com.sankuai.meituan.health.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class HealthGroupInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3721265648480475610L);
    }

    public long groupId;
    public long groupCtime;
    public int state;
    public long wmOrderViewId;
    public int channel;

    @Override
    public String toString() {
        return "HealthGroupInfo{" +
                "groupId=" + groupId +
                ", groupCtime=" + groupCtime +
                ", state=" + state +
                ", wmOrderViewId=" + wmOrderViewId +
                ", channel=" + channel +
                '}';
    }
}
