package com.sankuai.xm.imui.controller.group.bean;

import com.sankuai.xm.tinyormapt.annotation.Entity;
import com.sankuai.xm.tinyormapt.annotation.Id;
import com.sankuai.xm.tinyormapt.annotation.Property;

/**
 * One permit of a group: its name (e.g. "fb", forbid speaking) and its value as the server sends
 * it; {@link #getValue()} reads the value as a number, 0 when it is none.
 */
@Entity(name = "group_permit")
public class GroupPermit {
    @Id
    @Property(name = "gid")
    private long gid;
    @Id
    @Property(name = "name")
    private String name;
    @Property(name = "value")
    private String stringValue;

    public GroupPermit() {
    }

    public GroupPermit(long gid, String name, String stringValue) {
        this.gid = gid;
        this.name = name;
        this.stringValue = stringValue;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public int getValue() {
        try {
            return stringValue == null ? 0 : Integer.parseInt(stringValue.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
