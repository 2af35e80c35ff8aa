/*
 * Holds a created group's id, creation time and open or closed state as boxed values, so any of
 * them may be null; CLOSED and OPEN give the two state codes.
 */
package com.sankuai.wme.im.manager.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Desc: 创群返回结果
 */

@Keep
public class GroupResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Long groupCtime;
    public Long groupId;

    /**
     * 群会话状态，0：关闭，1：打开
     */
    public  Integer state;

    public static final int CLOSED = 0;
    public static final int OPEN = 1;


    public GroupResult(Long groupId, Long groupCtime, Integer state) {
        this.groupCtime = groupCtime;
        this.groupId = groupId;
        this.state = state;
    }
}
