/*
 * Holds a group id, its creation time and its state, where IM_GROUP_STATE_CLOSE and
 * IM_GROUP_STATE_OPEN name the two state values.
 */
package com.sankuai.wme.im.manager.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMGroupCondition {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long groupId;

    /**
     * 群会话状态，0：关闭，1：打开
     */
    public int state;
    
    public static final int IM_GROUP_STATE_CLOSE = 0;

    public static final int IM_GROUP_STATE_OPEN = 1;

    public long groupCtime;

}
