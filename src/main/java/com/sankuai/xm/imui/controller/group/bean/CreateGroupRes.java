package com.sankuai.xm.imui.controller.group.bean;

import java.util.List;

/** The group created, the members that joined it and those that could not. */
public class CreateGroupRes extends MemberChangeRes {
    public CreateGroupRes(long groupId, List<Long> successUids, List<Long> failedUids) {
        super(groupId, successUids, failedUids);
    }
}
