/*
 * Describes the content of one workbench stream module: its name, icon, title, status text, status
 * code and two link targets. It flattens that content into a Parcel for passing between Android
 * components. Serialization is purely positional: writeToParcel emits seven strings and then one
 * int, and the Parcel constructor reads them back in that same order. A field can therefore only
 * be added or moved by changing both methods together.
 */
package com.sankuai.meituan.retail.workbench2.business.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailStreamModuleEntity implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The platform uses this to rebuild instances; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<RetailStreamModuleEntity> CREATOR = new Creator<RetailStreamModuleEntity>() {

        @Override
        public RetailStreamModuleEntity createFromParcel(Parcel parcel) {
            return new RetailStreamModuleEntity(parcel);
        }

        @Override
        public RetailStreamModuleEntity[] newArray(int i) {
            return new RetailStreamModuleEntity[i];
        }
    };
    /**
     * 模块名称
     */
    public String moduleName;
    /**
     *  模块跳转链接
     */
    public String moduleUrl;
    /**
     *  模块图标
     */
    public String moduleIcon;
    /**
     *  主标题
     */
    public String mainTitle;
    /**
     *  按钮文案
     */
    public String buttonText;
    /**
     *  按钮跳转链接
     */
    public String buttonUrl;
    /**
     * 状态描述
     */
    public String statusDesc;
    /**
     * 状态
     */
    public int status;
    static {
        Paladin.record(6366714830461533821L);
    }

    /**
     * Parcel strings may be null and readString returns null for a value written as null, so any
     * of the seven string fields can be null after unparceling while status defaults to whatever
     * int was written.
     */
    public RetailStreamModuleEntity(Parcel parcel) {
        moduleName = parcel.readString();
        moduleUrl = parcel.readString();
        moduleIcon = parcel.readString();
        mainTitle = parcel.readString();
        buttonText = parcel.readString();
        buttonUrl = parcel.readString();
        statusDesc = parcel.readString();
        status = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleName);
        dest.writeString(moduleUrl);
        dest.writeString(moduleIcon);
        dest.writeString(mainTitle);
        dest.writeString(buttonText);
        dest.writeString(buttonUrl);
        dest.writeString(statusDesc);
        dest.writeInt(status);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "RetailStreamModuleEntity{" +
                "moduleName='" + moduleName + '\'' +
                ", moduleUrl='" + moduleUrl + '\'' +
                ", moduleIcon='" + moduleIcon + '\'' +
                ", mainTitle='" + mainTitle + '\'' +
                ", buttonText='" + buttonText + '\'' +
                ", buttonUrl='" + buttonUrl + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                '}';
    }
}
