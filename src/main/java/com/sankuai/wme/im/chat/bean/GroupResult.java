/*
 * Bundles a group's id, creation time and state as boxed values, so each may be null; CLOSED (0)
 * and OPEN (1) are the state values defined here.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 持有群组id、创建时间与状态的结果类
 */
@Keep
public class GroupResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Long groupCtime;

    public Long groupId;

    public Integer state;

    public static final int CLOSED = 0;

    public static final int OPEN = 1;

    static {
        b.a("f5332665c5f5a7408233f586fa221215");
    }

    /**
     * Arguments come as id, creation time, state, so swapping the first two compiles silently
     * because both are Long.
     */
    public GroupResult(Long groupId, Long groupCtime, Integer state) {
        this.groupCtime = groupCtime;
        this.groupId = groupId;
        this.state = state;
    }

}
