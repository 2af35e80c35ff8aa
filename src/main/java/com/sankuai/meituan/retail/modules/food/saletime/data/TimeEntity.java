/*
 * Holds one start hour and minute and one end hour and minute as four ints, which can be sent as a
 * Parcel or serialized. The Parcel constructor and writeToParcel both use the order startH, endH,
 * startM, endM.
 */
package com.sankuai.meituan.retail.modules.food.saletime.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * 小时、分钟数据
 */
public class TimeEntity implements Parcelable, Serializable{

    static {
        Paladin.record(5923721103293219185L);
    }


    /**
     * No range is enforced; all four default to 0, so an unset entity reads as 00:00-00:00.
     */
    public int startH;
    public int endH;
    public int startM;
    public int endM;

    public TimeEntity() {

    }

    /**
     * Reads in the same order writeToParcel writes; a mismatch would swap hours and minutes.
     */
    public TimeEntity(Parcel in) {
        this.startH = in.readInt();
        this.endH = in.readInt();
        this.startM = in.readInt();
        this.endM = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.startH);
        dest.writeInt(this.endH);
        dest.writeInt(this.startM);
        dest.writeInt(this.endM);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeEntity> CREATOR = new Creator<TimeEntity>() {
        @Override
        public TimeEntity createFromParcel(Parcel source) {
            return new TimeEntity(source);
        }

        @Override
        public TimeEntity[] newArray(int size) {
            return new TimeEntity[size];
        }
    };
}
