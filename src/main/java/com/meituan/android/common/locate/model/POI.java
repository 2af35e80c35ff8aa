package com.meituan.android.common.locate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of interest near a location, as the locate service returns it (filled from its JSON):
 * ids (-1 absent), names and types, weight (0 absent), floor (-1000 absent), location, distance
 * in metres (-1 absent), its main and parent places and building.
 */
public class POI implements Parcelable {

    private long id = -1;
    private String name;
    private double weight;
    private String typeCode;
    private int floor = -1000;
    private String location;
    private double distance = -1;
    private String mainId;
    private String mainName;
    private String mainKind;
    private String pNewTypeName;
    private String pId;
    private String mtId;
    private String dpId;
    private String pName;
    private String pType;
    private String pMtId;
    private String buildingMtId;
    private String bid;
    private String buildingId;
    private String mtidEncrypt;
    private String dpidEncrypt;

    public POI() {
    }

    protected POI(Parcel in) {
        id = in.readLong();
        weight = in.readDouble();
        floor = in.readInt();
        distance = in.readDouble();
        name = in.readString();
        typeCode = in.readString();
        location = in.readString();
        mainId = in.readString();
        mainName = in.readString();
        mainKind = in.readString();
        pNewTypeName = in.readString();
        pId = in.readString();
        mtId = in.readString();
        dpId = in.readString();
        pName = in.readString();
        pType = in.readString();
        pMtId = in.readString();
        buildingMtId = in.readString();
        bid = in.readString();
        buildingId = in.readString();
        mtidEncrypt = in.readString();
        dpidEncrypt = in.readString();
    }

    public static final Creator<POI> CREATOR = new Creator<POI>() {
        @Override
        public POI createFromParcel(Parcel in) {
            return new POI(in);
        }

        @Override
        public POI[] newArray(int size) {
            return new POI[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeDouble(weight);
        dest.writeInt(floor);
        dest.writeDouble(distance);
        dest.writeString(name);
        dest.writeString(typeCode);
        dest.writeString(location);
        dest.writeString(mainId);
        dest.writeString(mainName);
        dest.writeString(mainKind);
        dest.writeString(pNewTypeName);
        dest.writeString(pId);
        dest.writeString(mtId);
        dest.writeString(dpId);
        dest.writeString(pName);
        dest.writeString(pType);
        dest.writeString(pMtId);
        dest.writeString(buildingMtId);
        dest.writeString(bid);
        dest.writeString(buildingId);
        dest.writeString(mtidEncrypt);
        dest.writeString(dpidEncrypt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getFloor() {
        return floor;
    }

    public String getLocation() {
        return location;
    }

    public double getDistance() {
        return distance;
    }

    public String getMainId() {
        return mainId;
    }

    public String getMainName() {
        return mainName;
    }

    public String getMainKind() {
        return mainKind;
    }

    public String getPNewTypeName() {
        return pNewTypeName;
    }

    public String getPId() {
        return pId;
    }

    public String getMtId() {
        return mtId;
    }

    public String getDpId() {
        return dpId;
    }

    public String getPName() {
        return pName;
    }

    public String getPType() {
        return pType;
    }

    public String getPMtId() {
        return pMtId;
    }

    public String getBuildingMtId() {
        return buildingMtId;
    }

    public String getBid() {
        return bid;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getMtidEncrypt() {
        return mtidEncrypt;
    }

    public String getDpidEncrypt() {
        return dpidEncrypt;
    }
}
