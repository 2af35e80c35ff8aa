/*
 * A move sample that adds a sequence id and a millisecond time, both set by the caller after
 * construction.
 */
package com.sankuai.wme.asg.record;

import com.meituan.android.paladin.Paladin;

public class GestureMoveEvent extends GestureEvent {
    public long id, time;

    static {
        Paladin.record(-8274768725763619597L);
    }

    public GestureMoveEvent(String action_move) {
        super(action_move);
    }
}
