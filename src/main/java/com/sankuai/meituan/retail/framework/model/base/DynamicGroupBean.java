/*
 * Carries exactly the four parceled fields of DynamicAttrBean and adds none. Its own CREATOR makes
 * unparceling produce a DynamicGroupBean instead of the parent type. describeContents and
 * writeToParcel simply defer to the parent, so the parcel layout is identical to
 * DynamicAttrBean's.
 */
package com.sankuai.meituan.retail.framework.model.base;

import android.os.Parcel;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述: 组件容器基类
 */
@Keep
public class DynamicGroupBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1220951016342481947L);
    }

    public DynamicGroupBean() {
    }

    public DynamicGroupBean(Parcel in) {
        // Reads key, itemType, visibility and editable in the parent's order; any field added to
        // this class must be read after this call and written after super.writeToParcel.
        super(in);
    }

    public static final Creator<DynamicGroupBean> CREATOR = new Creator<DynamicGroupBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public DynamicGroupBean createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "bcf13caf74c7971d2ae65b1521316703",
                4611686018427387904L)) {
                return (DynamicGroupBean) PatchProxy.accessDispatch(new Object[]{in}, this,
                    changeQuickRedirect, false, "bcf13caf74c7971d2ae65b1521316703");
            }
            return new DynamicGroupBean(in);
        }

        @Override
        public DynamicGroupBean[] newArray(int size) {
            return new DynamicGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
