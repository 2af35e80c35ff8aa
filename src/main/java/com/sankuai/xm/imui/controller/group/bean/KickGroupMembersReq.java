/*
 * Request to kick members from a group on a channel. The arguments go unchanged to
 * MemberChangeReq, and members must not be null.
 */
package com.sankuai.xm.imui.controller.group.bean;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class KickGroupMembersReq extends MemberChangeReq {
    public static ChangeQuickRedirect changeQuickRedirect;

    public KickGroupMembersReq(long groupId, @NonNull List<Long> members, short channel) {
        super(groupId, members, channel);
    }
}
