/*
 * Holds the data of one indoor building (identifiers, name, floor name and number lists, default
 * floor and active index) and lets it cross process or component boundaries as an Android
 * Parcelable. writeToParcel writes six fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Several methods first ask
 * PatchProxy whether a replacement is registered; if it is, the replacement runs and the normal
 * body is skipped.
 */
package com.meituan.mtmap.mtsdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 室内建筑.
 */
public class IndoorBuilding implements Parcelable {

    /**
     * Passed to every PatchProxy check in this class's own methods; the CREATOR declares a
     * separate field for its own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8d265da12b23f9082a9cba33b9a5793e");
    }

    private String buildingID;

    private String poiID;

    private String name;

    private List<String> indoorFloorNames;

    private List<String> indoorFloorNums;

    private String defaultFloorName;

    private String defaultFloorNum;

    /**
     * Stays 0 when the no-arg constructor is used and nothing sets it.
     */
    private int activeIndex;

    /**
     * Leaves every reference field null and activeIndex at 0, so callers fill values through the
     * setters.
     */
    public IndoorBuilding() {

    }

    public IndoorBuilding(Parcel parcel) {
        Object[] args = {parcel};
        // When a patch handles this constructor it returns early, and the fields keep their Java
        // defaults instead of the parcel data.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d5b32c3d0684435b39cc2d90fcaed014",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d5b32c3d0684435b39cc2d90fcaed014");
            return;
        }
        this.buildingID = parcel.readString();
        this.poiID = parcel.readString();
        this.name = parcel.readString();
        // Gives null rather than an empty list when writeStringList was handed null, so both floor
        // lists may be null after unparceling.
        this.indoorFloorNames = parcel.createStringArrayList();
        this.indoorFloorNums = parcel.createStringArrayList();
        this.activeIndex = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Object[] args = {parcel, Integer.valueOf(i)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e7160e1d47193ae9c180c8335f63d70c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e7160e1d47193ae9c180c8335f63d70c");
            return;
        }
        // The order and types here must match the reads in the Parcel constructor exactly, or
        // later fields get read from the wrong position.
        parcel.writeString(this.buildingID);
        parcel.writeString(this.poiID);
        parcel.writeString(this.name);
        parcel.writeStringList(this.indoorFloorNames);
        parcel.writeStringList(this.indoorFloorNums);
        parcel.writeInt(this.activeIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBuildingID() {
        return this.buildingID;
    }

    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public String getPoiID() {
        return this.poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this building.
     */
    public List<String> getIndoorFloorNames() {
        return this.indoorFloorNames;
    }

    public void setIndoorFloorNames(List<String> indoorFloorNames) {
        this.indoorFloorNames = indoorFloorNames;
    }

    public List<String> getIndoorFloorNums() {
        return this.indoorFloorNums;
    }

    public void setIndoorFloorNums(List<String> indoorFloorNums) {
        this.indoorFloorNums = indoorFloorNums;
    }

    public String getDefaultFloorName() {
        return this.defaultFloorName;
    }

    public void setDefaultFloorName(String defaultFloorName) {
        this.defaultFloorName = defaultFloorName;
    }

    public String getDefaultFloorNum() {
        return this.defaultFloorNum;
    }

    public void setDefaultFloorNum(String defaultFloorNum) {
        this.defaultFloorNum = defaultFloorNum;
    }

    public int getActiveIndex() {
        return this.activeIndex;
    }

    public void setActiveIndex(int activeIndex) {
        this.activeIndex = activeIndex;
    }

    /**
     * Android's Parcel machinery calls this to rebuild instances, which it does through the Parcel
     * constructor.
     */
    public static final Creator<IndoorBuilding> CREATOR = new Creator<IndoorBuilding>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public IndoorBuilding createFromParcel(Parcel parcel) {
            Object[] args = {parcel};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ab5e4a3e72f23b476ff64bd88a41052a",
                    4611686018427387904L)) {
                return (IndoorBuilding) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "ab5e4a3e72f23b476ff64bd88a41052a");
            }
            return new IndoorBuilding(parcel);
        }

        @Override
        public IndoorBuilding[] newArray(int i) {
            // The array holds i null entries for the caller to fill.
            return new IndoorBuilding[i];
        }
    };
}
