/*
 * Bundles a list of full product records with one tag so they can pass through a Parcel together.
 * The list lives in the field bean, and getEditSpuList and setEditSpuList read and write that same
 * field. writeToParcel writes the list, then the tag. The Parcel constructor reads them back in
 * that order: the list through RetailCompleteProductValueData.CREATOR, and the tag through
 * readParcelable with TagValue's class loader.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.List;

@Keep
public class CubeSpuBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RetailCompleteProductValueData> bean;
    public TagValue firstTag;

    /**
     * Returns the bean field itself, not a copy, so changes made to the returned list show up in
     * this object.
     */
    public List<RetailCompleteProductValueData> getEditSpuList() {
        return bean;
    }

    public void setEditSpuList(List<RetailCompleteProductValueData> editSpuList) {
        this.bean = editSpuList;
    }

    public TagValue getFirstTag() {
        return firstTag;
    }

    public void setFirstTag(TagValue firstTag) {
        this.firstTag = firstTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.bean);
        // writeParcelable records the tag's class name ahead of its data so readParcelable can
        // find the matching Creator. A null tag is written as a null marker and read back as null.
        dest.writeParcelable(this.firstTag, flags);
    }

    /**
     * This is the only constructor, so every instance is built from a Parcel. The list must be
     * read before the tag to match writeToParcel.
     */
    public CubeSpuBean(Parcel in) {
        this.bean = in.createTypedArrayList(RetailCompleteProductValueData.CREATOR);
        // TagValue's class loader is passed so the tag class named in the Parcel can be loaded and
        // its Creator found.
        this.firstTag = in.readParcelable(TagValue.class.getClassLoader());
    }

    static {
        Paladin.record(2331311561445572093L);
    }

    public static final Parcelable.Creator<CubeSpuBean> CREATOR = new Parcelable.Creator<CubeSpuBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CubeSpuBean createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // With no patch installed, this just calls the Parcel constructor.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7acf0ea05cf37fdd37ff47d694dfc91e", 4611686018427387904L) ? (CubeSpuBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7acf0ea05cf37fdd37ff47d694dfc91e") : new CubeSpuBean(source);
        }

        private CubeSpuBean parseParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7acf0ea05cf37fdd37ff47d694dfc91e", 4611686018427387904L)) {
                return (CubeSpuBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7acf0ea05cf37fdd37ff47d694dfc91e");
            }
            return new CubeSpuBean(source);
        }

        private CubeSpuBean[] newTypedArray(int size) {
            return new CubeSpuBean[size];
        }

        // Returns an array of the given size with every slot null, for Android to fill.
        public CubeSpuBean[] newArray(int size) {
            return new CubeSpuBean[size];
        }
    };
}
