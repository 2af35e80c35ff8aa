/*
 * Groups a city attribute's id, name and sequence with its list of CityAttrBean values, and can be
 * passed through a Parcel. writeToParcel writes the three strings and then the value list. The
 * Parcel constructor reads them in the same order and rebuilds each value with
 * CityAttrBean.CREATOR, which uses ExtendAttrValue's layout.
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
public class CitySugRespBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String attrId;
    public String attrName;
    /**
     * Kept as a String, so sorting on it as-is compares text: "10" sorts before "9".
     */
    public String sequence;
    public List<CityAttrBean> valueList;

    static {
        Paladin.record(8936810367642284723L);
    }

    public CitySugRespBean() {
    }

    /**
     * Reads attrId, attrName, sequence and valueList in writeToParcel's order. A null valueList
     * comes back as null.
     */
    public CitySugRespBean(Parcel in) {
        attrId = in.readString();
        attrName = in.readString();
        sequence = in.readString();
        valueList = in.createTypedArrayList(CityAttrBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attrId);
        dest.writeString(this.attrName);
        dest.writeString(this.sequence);
        dest.writeTypedList(this.valueList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CitySugRespBean> CREATOR = new Creator<CitySugRespBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CitySugRespBean parseParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "499c5f0fac0306865f1ec6792a14cf3c", 4611686018427387904L)) {
                return (CitySugRespBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "499c5f0fac0306865f1ec6792a14cf3c");
            }
            return new CitySugRespBean(in);
        }

        public CitySugRespBean createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Falls back to the Parcel constructor when no patch is installed.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "499c5f0fac0306865f1ec6792a14cf3c", 4611686018427387904L) ? (CitySugRespBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "499c5f0fac0306865f1ec6792a14cf3c") : new CitySugRespBean(in);
        }

        private CitySugRespBean[] newTypedArray(int size) {
            return new CitySugRespBean[size];
        }

        public CitySugRespBean[] newArray(int size) {
            return new CitySugRespBean[size];
        }
    };
}
