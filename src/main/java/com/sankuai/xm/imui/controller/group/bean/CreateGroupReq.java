package com.sankuai.xm.imui.controller.group.bean;

import java.util.List;

/**
 * A request to create a group: the creator, the members, the group type (0 leaves it to the
 * server), the name, the organisation (for types 3 and 4) and the channel.
 */
public class CreateGroupReq {
    private long creator;
    private List<Long> members;
    private short groupType;
    private String groupName;
    private long orgId;
    private short channel;

    public long getCreator() {
        return creator;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public List<Long> getMembers() {
        return members;
    }

    public void setMembers(List<Long> members) {
        this.members = members;
    }

    public short getGroupType() {
        return groupType;
    }

    public void setGroupType(short groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }
}
