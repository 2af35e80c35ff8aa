package com.sankuai.xm.imui.controller.group.bean;

import java.util.List;

/** Which uids a member change applied to in a group, and which failed. */
public class MemberChangeRes {
    private final long gid;
    private final List<Long> successUids;
    private final List<Long> failedUids;

    public MemberChangeRes(long groupId, List<Long> successUids, List<Long> failedUids) {
        this.gid = groupId;
        this.successUids = successUids;
        this.failedUids = failedUids;
    }

    public long getGid() {
        return gid;
    }

    public List<Long> getSuccessUids() {
        return successUids;
    }

    public List<Long> getFailedUids() {
        return failedUids;
    }
}
