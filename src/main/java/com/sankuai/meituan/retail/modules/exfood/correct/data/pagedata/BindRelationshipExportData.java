/*
 * Pairs an int click code, annotated with BindClickEnum, with a RetailEditProductValueData so both
 * can pass between Android components as a Parcelable or a Serializable. The int goes into the
 * parcel first and the bean second, and the private parcel constructor reads them back in that
 * order. CREATOR uses that constructor unless a patch redirect answers first.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.weight.correction.entity.BindClickEnum;

import java.io.Serializable;

public class BindRelationshipExportData implements Serializable, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A plain int field, so a freshly built instance holds 0 until setClickEnum is called.
     */
    @BindClickEnum
    public int clickEnum;
    public RetailEditProductValueData newValueData;

    static {
        Paladin.record(5257265677018489483L);
    }

    public BindRelationshipExportData() {
    }

    private BindRelationshipExportData(Parcel in) {
        // The int must be read before the bean to match writeToParcel, or both values come back
        // wrong.
        clickEnum = in.readInt();
        newValueData = in.readParcelable(RetailEditProductValueData.class.getClassLoader());
    }

    public static final Creator<BindRelationshipExportData> CREATOR = new Creator<BindRelationshipExportData>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public BindRelationshipExportData createFromParcel(Parcel in) {
            Object[] objArr = new Object[]{in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // accessDispatch supplies the result whenever PatchProxy.isSupport finds a redirect
            // for this method.
            return PatchProxy.isSupport(objArr, this, redirect, false, "0164838fbdcee6bf52528b63c1dd5efc", 4611686018427387904L) ? (BindRelationshipExportData) PatchProxy.accessDispatch(objArr, this, redirect, false, "0164838fbdcee6bf52528b63c1dd5efc") : new BindRelationshipExportData(in);
        }

        @Override
        public BindRelationshipExportData[] newArray(int size) {
            return new BindRelationshipExportData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(clickEnum);
        // A null newValueData is written as a null marker and reads back as null.
        dest.writeParcelable(newValueData, flags);
    }

    public RetailEditProductValueData getNewValueData() {
        return newValueData;
    }

    public void setNewValueData(RetailEditProductValueData newValueData) {
        this.newValueData = newValueData;
    }

    public int getClickEnum() {
        return clickEnum;
    }

    public void setClickEnum(int clickEnum) {
        this.clickEnum = clickEnum;
    }
}
