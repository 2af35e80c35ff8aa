/*
 * Carries a group id, its groupCtime and a state whose values are named IM_GROUP_STATE_CLOSE (0)
 * and IM_GROUP_STATE_OPEN (1), the same numbers as GroupStatus's CLOSED and OPEN.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMGroupCondition {

    public static final int IM_GROUP_STATE_CLOSE = 0;
    public static final int IM_GROUP_STATE_OPEN = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    public long groupId;
    public long groupCtime;
    public int state;

    static {
        Paladin.record(1732616353559589842L);
    }
}
