/*
 * One label entry that can cross Android Parcels and can also be written by Java serialization. It
 * holds an id, its sub-attribute text, the id and name of the group it belongs to, and a status.
 * The Parcel constructor and writeToParcel walk the fields in the same order, CREATOR rebuilds
 * instances and arrays for the framework, and LabelValueData stores lists of these.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class LabelValue implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Status codes for the status field. Nothing in this class checks status against them, so any
     * int passes through the Parcel unchanged.
     */
    public static final int IS_INVALID = -1;
    public static final int IN_EFFECTIVE = 0;
    public static final int COMING_INTO_EFFECTIVE = 1;
    public long id;
    public String subAttr;
    public long groupId;
    public String groupName;
    public int status;

    static {
        Paladin.record(8691796794610864455L);
    }

    public LabelValue() {
    }

    /**
     * Reads id, subAttr, groupId, groupName, then status, the order writeToParcel uses. A new
     * field must be added at the same position in both.
     */
    public LabelValue(Parcel in) {
        this();
        id = in.readLong();
        subAttr = in.readString();
        groupId = in.readLong();
        groupName = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(subAttr);
        dest.writeLong(groupId);
        dest.writeString(groupName);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelValue> CREATOR = new Creator<LabelValue>() {
        @Override
        public LabelValue createFromParcel(Parcel in) {
            return new LabelValue(in);
        }

        @Override
        public LabelValue[] newArray(int size) {
            return new LabelValue[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubAttr() {
        return subAttr;
    }

    public void setSubAttr(String subAttr) {
        this.subAttr = subAttr;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
