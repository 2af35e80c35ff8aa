/*
 * A city or administrative area record that nests its sub-areas in admin_list, forming a tree that
 * travels through a Parcel. writeToParcel writes seven strings and then the child list. The Parcel
 * constructor reads them back in the same order and rebuilds the children through
 * CityBean.CREATOR, so every nested level is handled by the same pair of methods.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class CityBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String admin_code;
    /**
     * 城市名称
     */
    public String name;
    /**
     * 城市首字母
     */
    public String index_letter;
    /**
     * 当前城市级别
     */
    public String admin_level;
    public String id_path;
    public String name_path;
    public String level_desc;

    /**
     * Each child is a full CityBean with its own admin_list. A null list stays null across a
     * Parcel round trip.
     */
    public List<CityBean> admin_list;

    static {
        Paladin.record(-8885585514064782009L);
    }

    public CityBean() {
    }

    /**
     * All seven strings are read by position, so swapping two writes in writeToParcel would swap
     * their values silently instead of failing.
     */
    public CityBean(Parcel in) {
        admin_code = in.readString();
        name = in.readString();
        index_letter = in.readString();
        admin_level = in.readString();
        id_path = in.readString();
        name_path = in.readString();
        level_desc = in.readString();
        // Recursive: this class's CREATOR rebuilds each child, calling this constructor again for
        // that child's own sub-areas.
        admin_list = in.createTypedArrayList(CityBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.admin_code);
        dest.writeString(this.name);
        dest.writeString(this.index_letter);
        dest.writeString(this.admin_level);
        dest.writeString(this.id_path);
        dest.writeString(this.name_path);
        dest.writeString(this.level_desc);
        dest.writeTypedList(this.admin_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CityBean parseParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e70c7548ce22c261f856818aa4fb993", 4611686018427387904L)) {
                return (CityBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e70c7548ce22c261f856818aa4fb993");
            }
            return new CityBean(in);
        }

        public CityBean createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // With no patch installed, this builds the city by calling the Parcel constructor.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e70c7548ce22c261f856818aa4fb993", 4611686018427387904L) ? (CityBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e70c7548ce22c261f856818aa4fb993") : new CityBean(in);
        }

        private CityBean[] newTypedArray(int size) {
            return new CityBean[size];
        }

        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
