/*
 * Carries one activity's type, name, description and start and end times, readable from JSON
 * through Gson's @SerializedName keys, Java serialization or an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the five fields in the same order, and CREATOR rebuilds
 * instances through that constructor. equals and hashCode both use all five fields, so equal
 * objects hash alike.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.io.Serializable;
import java.util.Objects;

public class SpuActivityInfo implements Serializable, Parcelable {

    public static final long serialVersionUID = 472402115494112319L;

    @SerializedName("type")
    public int type;

    @SerializedName("name")
    public String name;

    @SerializedName("desc")
    public String desc;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("endTime")
    public String endTime;

    static {
        Paladin.record(5962436214549593943L);
    }

    /**
     * Reads in the order writeToParcel writes: int type, then name, desc, startTime, endTime;
     * reordering either side shifts values into the wrong fields.
     */
    public SpuActivityInfo(Parcel in) {
        type = in.readInt();
        name = in.readString();
        desc = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Raw Creator whose createFromParcel and newArray delegate to private helpers returning a
     * SpuActivityInfo and a sized SpuActivityInfo array.
     */
    public static final Creator<SpuActivityInfo> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return buildFromParcel(in);
        }

        private SpuActivityInfo buildFromParcel(Parcel in) {
            return new SpuActivityInfo(in);
        }

        private SpuActivityInfo[] createArray(int size) {
            return new SpuActivityInfo[size];
        }

        @Override
        public final Object[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public String getName() {
        return this.name;
    }

    /**
     * Widens the int type field to long on return.
     */
    public long getType() {
        return this.type;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    @Override
    public boolean equals(Object obj) {
        // Null and other types fail the instanceof check and give false; strings compare with
        // Objects.equals, so two null names count as equal.
        if (!(obj instanceof SpuActivityInfo)) {
            return false;
        }
        SpuActivityInfo activityInfo = (SpuActivityInfo)obj;
        return this.type == activityInfo.type &&
                Objects.equals(this.name, activityInfo.name) &&
                Objects.equals(this.desc, activityInfo.desc) &&
                Objects.equals(this.startTime, activityInfo.startTime) &&
                Objects.equals(this.endTime, activityInfo.endTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.name, this.desc, this.startTime, this.endTime);
    }
}
