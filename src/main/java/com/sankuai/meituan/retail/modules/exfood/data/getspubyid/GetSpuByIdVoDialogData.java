/*
 * Holds what a dialog built from a fetched SPU needs: an int type chosen from the TYPE_ constants,
 * the display strings in UiData, and the product value row it concerns. The object can move
 * through a Parcel, using CREATOR and the Parcel constructor, or be serialized as Serializable. On
 * the Parcel path, type, uiData and rowData are always written and read in that one fixed order.
 */
package com.sankuai.meituan.retail.modules.exfood.data.getspubyid;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;

import java.io.Serializable;

public class GetSpuByIdVoDialogData implements Serializable, Parcelable {

    /**
     * An int field starts at 0, so a new object reports TYPE_NONE until setType is called.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_NOT_IN_WHITE_RELATIONSHIP = 1;
    public static final int TYPE_IN_WHITE_RELATIONSHIP = 2;
    public static final int TYPE_UPDATE_PRODUCT_INFO = 3;
    public static final int TYPE_TITLE_CONCAT = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;
    /**
     * Starts as an empty UiData, but setUiData or the Parcel constructor can replace it with null.
     */
    public UiData uiData = new UiData();
    public RetailEditProductValueData rowData;

    static {
        Paladin.record(3294187781354576964L);
    }

    public GetSpuByIdVoDialogData() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Each class loader lets the nested
     * object be rebuilt by its own CREATOR.
     */
    public GetSpuByIdVoDialogData(Parcel in) {
        type = in.readInt();
        uiData = in.readParcelable(UiData.class.getClassLoader());
        rowData = in.readParcelable(RetailEditProductValueData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(uiData, flags);
        dest.writeParcelable(rowData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetSpuByIdVoDialogData> CREATOR = new Creator<GetSpuByIdVoDialogData>() {
        @Override
        public GetSpuByIdVoDialogData createFromParcel(Parcel in) {
            return new GetSpuByIdVoDialogData(in);
        }

        @Override
        public GetSpuByIdVoDialogData[] newArray(int size) {
            return new GetSpuByIdVoDialogData[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UiData getUiData() {
        return uiData;
    }

    public void setUiData(UiData uiData) {
        this.uiData = uiData;
    }

    public RetailEditProductValueData getRowData() {
        return rowData;
    }

    public void setRowData(RetailEditProductValueData rowData) {
        this.rowData = rowData;
    }
}
