/*
 * Data holder with an int id, five display strings and a list of UCubeTemplateVo, passed between
 * components as a Parcelable or Serializable. The parcel form is written by writeToParcel and read
 * back by the Parcel constructor in the same order.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class CreateProductWayVo implements Parcelable, Cloneable, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1872695376567850899L);
    }

    public int id;
    public String title;
    public String icon;
    public String hint;
    public String hintPic;

    //新建标品多图示例图
    public String guidePic;

    public List<UCubeTemplateVo> cubeTabs;

    /**
     * Reads the int id, then the five strings in writeToParcel's order. cubeTabs is not part of
     * the parcel, so an instance rebuilt here has cubeTabs null.
     */
    public CreateProductWayVo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        icon = in.readString();
        hint = in.readString();
        hintPic = in.readString();
        guidePic = in.readString();
    }

    /**
     * This order is the parcel layout: id, title, icon, hint, hintPic, guidePic. The reader must
     * match it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(hint);
        dest.writeString(hintPic);
        dest.writeString(guidePic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory used when unparcelling; it delegates to the Parcel constructor unless PatchProxy
     * redirects the call.
     */
    public static final Creator<CreateProductWayVo> CREATOR = new Creator<CreateProductWayVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CreateProductWayVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, redirect, false, "7e88c2a619c20c08157dd2d73c27191c", 4611686018427387904L) ? (CreateProductWayVo) PatchProxy.accessDispatch(objArr, this, redirect, false, "7e88c2a619c20c08157dd2d73c27191c") : new CreateProductWayVo(in);
        }

        @Override
        public CreateProductWayVo[] newArray(int size) {
            return new CreateProductWayVo[size];
        }
    };

}
