/*
 * Result of adding members to a group: the group id plus the uids that succeeded and failed, all
 * passed unchanged to MemberChangeRes.
 */
package com.sankuai.xm.imui.controller.group.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AddGroupMembersRes extends MemberChangeRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddGroupMembersRes(long groupId, List<Long> successUids, List<Long> failedUids) {
        super(groupId, successUids, failedUids);
    }
}
