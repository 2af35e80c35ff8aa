/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so parceling an instance yields a new empty object. CREATOR builds instances through
 * the Parcel constructor, and the no-argument constructor is for direct creation in code.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SampleEntityBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3676229636267185454L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public SampleEntityBean(Parcel in) {
    }

    public SampleEntityBean() {
    }

    public static final Parcelable.Creator<SampleEntityBean> CREATOR = new Parcelable.Creator<SampleEntityBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SampleEntityBean createInstance(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            // A patch that handles this call supplies the instance; otherwise a new one is made
            // from the parcel.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "405fbe8bad8fca9f0a36a505654559bf", 4611686018427387904L)) {
                return (SampleEntityBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "405fbe8bad8fca9f0a36a505654559bf");
            }
            return new SampleEntityBean(source);
        }

        @Override
        public SampleEntityBean createFromParcel(Parcel source) {
            return createInstance(source);
        }

        private SampleEntityBean[] createArray(int size) {
            return new SampleEntityBean[size];
        }

        @Override
        public SampleEntityBean[] newArray(int size) {
            return createArray(size);
        }
    };
}
