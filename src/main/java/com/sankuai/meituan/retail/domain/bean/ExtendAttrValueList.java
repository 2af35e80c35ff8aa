/*
 * Wraps a list of ExtendAttrValue items so the list can be written into an Android Parcel and
 * rebuilt from one. writeToParcel flattens the list with writeTypedList, and the Parcel
 * constructor rebuilds it through ExtendAttrValue.CREATOR, so the two must stay in step. CREATOR
 * is the entry point the platform calls to rebuild single instances and typed arrays.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

import java.util.List;

public class ExtendAttrValueList implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<ExtendAttrValue> valueList;

    static {
        Paladin.record(-2285872387091600531L);
    }

    public List<ExtendAttrValue> getValueList() {
        return valueList;
    }

    public void setValueList(List<ExtendAttrValue> valueList) {
        this.valueList = valueList;
    }

    public ExtendAttrValueList() {
    }

    public ExtendAttrValueList(Parcel in) {
        // If the list was written as null, it comes back as null here rather than as an empty
        // list, because writeTypedList records a null list as a length of -1.
        this.valueList = in.createTypedArrayList(ExtendAttrValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through its own writeToParcel with no class name in front. That
        // is why the reader must name the element type, which the constructor does with
        // ExtendAttrValue.CREATOR.
        dest.writeTypedList(this.valueList);
    }

    @Override
    public int describeContents() {
        // Zero states that the flattened content holds no file descriptors.
        return 0;
    }

    public static final Creator<ExtendAttrValueList> CREATOR = new Creator<ExtendAttrValueList>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ExtendAttrValueList createExtendAttrValueListChecked(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "1d58942bd164e2d804a4eb6406b31f45", 4611686018427387904L)) {
                return (ExtendAttrValueList) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "1d58942bd164e2d804a4eb6406b31f45");
            }
            return new ExtendAttrValueList(parcel);
        }

        @Override
        public ExtendAttrValueList createFromParcel(Parcel in) {
            // When PatchProxy.isSupport reports a redirect on changeQuickRedirect, the object
            // comes from PatchProxy.accessDispatch instead of from the constructor below.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "1d58942bd164e2d804a4eb6406b31f45", 4611686018427387904L)) {
                return (ExtendAttrValueList) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "1d58942bd164e2d804a4eb6406b31f45");
            }
            return new ExtendAttrValueList(in);
        }

        private ExtendAttrValueList[] newExtendAttrValueListArray(int size) {
            return new ExtendAttrValueList[size];
        }

        @Override
        public ExtendAttrValueList[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ExtendAttrValueList[size];
        }
    };
}
