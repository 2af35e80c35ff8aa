/*
 * Parcelable carrier that pairs a list of RetailCompleteProductValueData with one
 * MagicCubeCategoryBean so both can travel together in a Parcel. writeToParcel writes the list and
 * then the category, and the Parcel constructor reads them back in that same order. CREATOR builds
 * instances through that constructor via createInstance. getEditSpuList and setEditSpuList read
 * and write the field named bean.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;

import java.util.List;

@Keep
public class RubikCubeSpuBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RetailCompleteProductValueData> bean;
    public MagicCubeCategoryBean firstTag;

    static {
        Paladin.record(1085539031131583148L);
    }

    public List<RetailCompleteProductValueData> getEditSpuList() {
        return bean;
    }

    public void setEditSpuList(List<RetailCompleteProductValueData> bean) {
        this.bean = bean;
    }

    public MagicCubeCategoryBean getFirstTag() {
        return firstTag;
    }

    public void setFirstTag(MagicCubeCategoryBean firstTag) {
        this.firstTag = firstTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: the list goes first, then the category, and the
        // Parcel constructor must read them in this order. A null list is written as a -1 length
        // and comes back as null.
        dest.writeTypedList(this.bean);
        dest.writeParcelable(this.firstTag, flags);
    }

    public RubikCubeSpuBean(Parcel in) {
        this.bean = in.createTypedArrayList(RetailCompleteProductValueData.CREATOR);
        // The class loader of MagicCubeCategoryBean lets readParcelable find that class when
        // rebuilding it; a null firstTag written above reads back as null.
        this.firstTag = in.readParcelable(MagicCubeCategoryBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RubikCubeSpuBean> CREATOR = new Parcelable.Creator<RubikCubeSpuBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RubikCubeSpuBean createInstance(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            // When an installed patch handles this call, its result is returned instead of a bean
            // built from the parcel.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "2d20a359b54b5536c4f461704f9e507b", 4611686018427387904L)) {
                return (RubikCubeSpuBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "2d20a359b54b5536c4f461704f9e507b");
            }
            return new RubikCubeSpuBean(source);
        }

        @Override
        public RubikCubeSpuBean createFromParcel(Parcel source) {
            return createInstance(source);
        }

        private RubikCubeSpuBean[] createArray(int size) {
            return new RubikCubeSpuBean[size];
        }

        @Override
        public RubikCubeSpuBean[] newArray(int size) {
            return createArray(size);
        }
    };
}
