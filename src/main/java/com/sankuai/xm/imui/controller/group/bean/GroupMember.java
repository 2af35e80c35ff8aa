package com.sankuai.xm.imui.controller.group.bean;

import com.sankuai.xm.tinyormapt.annotation.Entity;
import com.sankuai.xm.tinyormapt.annotation.Id;
import com.sankuai.xm.tinyormapt.annotation.Property;

/**
 * One member of a group: the group, the member's uid, its role ("participant", "moderator",
 * "administrator") and when it joined.
 */
@Entity(name = "group_member")
public class GroupMember {
    @Id
    @Property(name = "gid")
    private long gid;
    @Id
    @Property(name = "uid")
    private long uid;
    @Property(name = "role")
    private String role;
    @Property(name = "join_time")
    private long joinTime;

    public GroupMember() {
    }

    public GroupMember(long gid, long uid, String role) {
        this.gid = gid;
        this.uid = uid;
        this.role = role;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    /** A member names a group, a uid and a role. */
    public boolean isValid() {
        return gid > 0 && uid != 0 && role != null && role.length() > 0;
    }
}
