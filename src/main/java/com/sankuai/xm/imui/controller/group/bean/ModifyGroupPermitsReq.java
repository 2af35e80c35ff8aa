package com.sankuai.xm.imui.controller.group.bean;

import java.util.List;

/** The permits to set on a group. */
public class ModifyGroupPermitsReq {
    private final long gid;
    private final List<GroupPermit> list;
    private final short channelId;

    public ModifyGroupPermitsReq(long gid, List<GroupPermit> list, short channelId) {
        this.gid = gid;
        this.list = list;
        this.channelId = channelId;
    }

    public long getGid() {
        return gid;
    }

    public List<GroupPermit> getList() {
        return list;
    }

    public short getChannelId() {
        return channelId;
    }
}
