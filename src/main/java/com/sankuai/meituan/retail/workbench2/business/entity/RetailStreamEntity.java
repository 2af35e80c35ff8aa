/*
 * Holds one business-stream module from the workbench stream response, made of a numeric type plus
 * its module details, and lets it cross Android component boundaries as a Parcelable. The Parcel
 * constructor reads the fields back in the exact order writeToParcel writes them. CREATOR is the
 * hook the platform calls to rebuild instances.
 */
package com.sankuai.meituan.retail.workbench2.business.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailStreamEntity implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Creator<RetailStreamEntity> CREATOR = new Creator<RetailStreamEntity>() {

        @Override
        public RetailStreamEntity createFromParcel(Parcel parcel) {
            return new RetailStreamEntity(parcel);
        }

        @Override
        public RetailStreamEntity[] newArray(int i) {
            return new RetailStreamEntity[i];
        }
    };
    /**
     * 模块类型
     */
    public int type;
    /**
     * 模块信息
     */
    public RetailStreamModuleEntity module;

    static {
        Paladin.record(1670109484833022048L);
    }

    public RetailStreamEntity(Parcel parcel) {
        type = parcel.readInt();
        // Reads the nested module with RetailStreamModuleEntity's class loader; a null module
        // written by writeParcelable comes back as null here.
        module = parcel.readParcelable(RetailStreamModuleEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(module, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "RetailStreamEntity{" +
                "type=" + type +
                ", module=" + module +
                '}';
    }
}
