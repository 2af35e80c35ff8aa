/*
 * Describes a report-type attribute that carries only a label and a sub-label on top of the
 * DynamicAttrBean base. Gson maps both fields from JSON keys of the same names. The Parcelable
 * methods write and read the base data first, then label, then subLabel.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class ReportTypeAttrBean extends DynamicAttrBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9192132642015165970L);
    }

    public static final Parcelable.Creator<ReportTypeAttrBean> CREATOR = new Parcelable.Creator<ReportTypeAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // A PatchProxy hook that reports support takes over creation; otherwise the parcel
        // constructor rebuilds the bean.
        @Override
        public final ReportTypeAttrBean createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "62205da7601a18a491d234bfd0ae49a4", 4611686018427387904L)) {
                return (ReportTypeAttrBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "62205da7601a18a491d234bfd0ae49a4");
            }
            return new ReportTypeAttrBean(parcel);
        }

        @Override
        public final ReportTypeAttrBean[] newArray(int size) {
            return new ReportTypeAttrBean[size];
        }
    };

    public ReportTypeAttrBean() {
    }

    public ReportTypeAttrBean(Parcel source) {
        super(source);
        // These reads must stay in the same order as the two writeString calls below; swapping
        // either side would load the sub-label into label.
        label = source.readString();
        subLabel = source.readString();
    }

    @SerializedName("label")
    public String label;

    @SerializedName("subLabel")
    public String subLabel;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel);
    }
}
