/*
 * Carries a specs string and a list of tab strings between Android components by writing them into
 * a Parcel and rebuilding an instance from one through CREATOR.
 */
package com.sankuai.wme.wmproduct.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;

public class PropertySug implements Parcelable {
    static {
        Paladin.record(6739170200674771826L);
    }
    public String specs;
    public ArrayList<String> tab;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.specs);
        dest.writeStringList(this.tab);
    }

    public PropertySug (){}
    /**
     * Reads the fields in the same order writeToParcel writes them, specs then tab, so changing
     * either order would misassign the restored values.
     */
    public PropertySug(Parcel in) {
        this.specs = in.readString();
        this.tab = in.createStringArrayList();
    }

    /**
     * The Parcelable machinery looks up this public static field by name to build instances and
     * arrays.
     */
    public static final Creator<PropertySug> CREATOR = new Creator<PropertySug>() {
        @Override
        public PropertySug createFromParcel(Parcel source) {
            return new PropertySug(source);
        }

        @Override
        public PropertySug[] newArray(int size) {
            return new PropertySug[size];
        }
    };
}
