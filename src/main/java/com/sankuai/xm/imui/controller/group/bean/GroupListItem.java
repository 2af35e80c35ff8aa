/*
 * Describes one row of the group_list table: group id, name, update time, type and channel. Each
 * field is bound by its annotations to a column named by the constants below.
 * GroupListItem$$TableProxy uses the same constants, getters and setters to write and read rows,
 * so renaming a constant changes the stored column name.
 */
package com.sankuai.xm.imui.controller.group.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.imui.controller.group.GroupConst;
import com.sankuai.xm.tinyormapt.annotation.Entity;
import com.sankuai.xm.tinyormapt.annotation.GetM;
import com.sankuai.xm.tinyormapt.annotation.Id;
import com.sankuai.xm.tinyormapt.annotation.Property;
import com.sankuai.xm.tinyormapt.annotation.SetM;

@Entity(name = GroupListItem.TABLE_NAME)
public class GroupListItem {
    public static final String TABLE_NAME = "group_list";
    public static final String GROUP_ID = "gid";
    public static final String GROUP_NAME = "name";
    public static final String UPDATE_TIME = "uts";
    public static final String GROUP_TYPE = "type";
    public static final String GROUP_CHANNEL = "channel";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * gid is the primary key, and GroupListItem$$TableProxy never includes it in an update.
     */
    @Id
    @Property(name = GROUP_ID)
    private long mGid;

    @Property(name = GROUP_NAME)
    private String mName;

    @Property(name = UPDATE_TIME)
    private long mUts;

    /**
     * Starts as SING_ENTERPRISE (1), which is also the value kept by a row read without a type
     * column.
     */
    @Property(name = GROUP_TYPE)
    private int mType = GroupConst.GroupType.SING_ENTERPRISE;

    @Property(name = GROUP_CHANNEL)
    private short mChannel;

    @GetM(property = "mGid")
    public long getGid() {
        return mGid;
    }

    @SetM(property = "mGid")
    public void setGid(long gid) {
        mGid = gid;
    }

    @GetM(property = "mName")
    public String getName() {
        return mName;
    }

    @SetM(property = "mName")
    public void setName(String name) {
        mName = name;
    }

    @GetM(property = "mUts")
    public long getUts() {
        return mUts;
    }

    @SetM(property = "mUts")
    public void setUts(long uts) {
        mUts = uts;
    }

    @GetM(property = "mType")
    public int getType() {
        return mType;
    }

    @SetM(property = "mType")
    public void setType(int type) {
        mType = type;
    }

    @GetM(property = "mChannel")
    public short getChannel() {
        return mChannel;
    }

    @SetM(property = "mChannel")
    public void setChannel(short channel) {
        mChannel = channel;
    }

    @Override
    public String toString() {
        return "GroupListItem{" +
                "mGid=" + mGid +
                ", mName='" + mName + '\'' +
                ", mUts=" + mUts +
                ", mType=" + mType +
                ", mChannel=" + mChannel +
                '}';
    }
}
