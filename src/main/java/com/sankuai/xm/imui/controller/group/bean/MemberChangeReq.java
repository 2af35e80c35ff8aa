package com.sankuai.xm.imui.controller.group.bean;

import android.support.annotation.NonNull;

import java.util.List;

/** A request to add or remove members of a group on a channel. */
public class MemberChangeReq {
    private final long gid;
    private final List<Long> members;
    private final short channel;

    public MemberChangeReq(long groupId, @NonNull List<Long> members, short channel) {
        this.gid = groupId;
        this.members = members;
        this.channel = channel;
    }

    public long getGid() {
        return gid;
    }

    public List<Long> getMembers() {
        return members;
    }

    public short getChannel() {
        return channel;
    }
}
