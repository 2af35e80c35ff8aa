/*
 * Models a section-type attribute that holds a label and a sub-label on top of the DynamicAttrBean
 * base, with both fields filled by Gson from matching JSON keys. The base data is parcelled first,
 * then label and subLabel, and the parcel constructor reads them back in that order.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class SectionTypeAttrBean extends DynamicAttrBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4521080876269966259L);
    }

    public static final Parcelable.Creator<SectionTypeAttrBean> CREATOR = new Parcelable.Creator<SectionTypeAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // If the PatchProxy hook reports support, its dispatched result is returned; otherwise the
        // bean is rebuilt from the parcel.
        @Override
        public final SectionTypeAttrBean createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "b264475b54adbd9dba80aa7280d8f62e", 4611686018427387904L)) {
                return (SectionTypeAttrBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "b264475b54adbd9dba80aa7280d8f62e");
            }
            return new SectionTypeAttrBean(parcel);
        }

        @Override
        public final SectionTypeAttrBean[] newArray(int size) {
            return new SectionTypeAttrBean[size];
        }
    };

    /**
     * The empty constructor leaves label and subLabel null until Gson or a caller assigns them.
     */
    public SectionTypeAttrBean() {
    }

    public SectionTypeAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        subLabel = source.readString();
    }

    @SerializedName("label")
    public String label;

    @SerializedName("subLabel")
    public String subLabel;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data must be written first because the parcel constructor calls super(source)
        // before it reads label.
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel);
    }
}
