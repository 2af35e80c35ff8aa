/*
 * Represents a group of dynamic attribute views, extending DynamicGroupBean with a Gson-mapped
 * list of child DynamicAttrBean items and a JSON string of those children. Only subViewJson goes
 * into a Parcel, after the superclass data. subViews is not parcelled, so a bean restored from a
 * Parcel has it as null and its only child data is subViewJson. Keep protects the class from
 * removal or renaming during shrinking.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicGroupBean;

import java.util.List;

@Keep
public class GroupDynamicBean extends DynamicGroupBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("subViews")
    public List<DynamicAttrBean> subViews;
    public String subViewJson;

    static {
        Paladin.record(5898170826700534884L);
    }

    public GroupDynamicBean() {

    }

    public GroupDynamicBean(Parcel in) {
        super(in);
        subViewJson = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(subViewJson);
    }

    @Override
    public int describeContents() {
        // Even describeContents goes through PatchProxy: a patch's boxed Integer is unboxed as the
        // return value, and without a patch the superclass value is used.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1314ec2ccc4579616b8cc50339939b0d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1314ec2ccc4579616b8cc50339939b0d");
        } else {
            return super.describeContents();
        }
    }

    public static final Parcelable.Creator<GroupDynamicBean> CREATOR = new Parcelable.Creator<GroupDynamicBean>() {

        @Override
        public GroupDynamicBean createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "d0a062124eaded9d57b65af4747622fb", 4611686018427387904L)) {
                return (GroupDynamicBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "d0a062124eaded9d57b65af4747622fb");
            }
            return new GroupDynamicBean(source);
        }

        @Override
        public GroupDynamicBean[] newArray(int size) {
            return new GroupDynamicBean[size];
        }
    };

    @Override
    public String toString() {
        // key and itemType are fields inherited from DynamicGroupBean, appended after the
        // superclass's own text.
        return super.toString() + " key: " + key + " itemType: " + itemType;
    }
}
