/*
 * Holds a list of TagValue entries as an edit-product field value and serialises it through a
 * Parcel as a typed list. The Parcel constructor reads the base-class fields and then the list,
 * which mirrors writeToParcel writing them in that same order. getValue turns a missing list into
 * a stored empty ArrayList, so callers can add to the returned list and have it written out later.
 * Each method that can be patched returns PatchProxy's result when a patch claims it.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;
import java.util.List;

public class TagValueListData extends BaseCharacterValueData<ArrayList<TagValue>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<TagValueListData> CREATOR;

    static {
        Paladin.record(-5464893042703460263L);
        // Rebuilds instances through the Parcel constructor. newArray(n) returns an array of n
        // empty slots for the framework to fill.
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private TagValueListData fromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bb2ecabf20705b4546484c0a56661dc", 4611686018427387904L)) {
                    return (TagValueListData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bb2ecabf20705b4546484c0a56661dc");
                }
                return new TagValueListData(parcel);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bb2ecabf20705b4546484c0a56661dc", 4611686018427387904L)) {
                    return (TagValueListData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bb2ecabf20705b4546484c0a56661dc");
                }
                return new TagValueListData(parcel);
            }

            private TagValueListData[] createArray(int i) {
                return new TagValueListData[i];
            }

            @Override
            public Object[] newArray(int i) {
                return new TagValueListData[i];
            }
        };
    }

    public TagValueListData() {
    }

    /**
     * super(parcel) must consume the base fields first, because writeToParcel writes them before
     * the list.
     */
    public TagValueListData(Parcel parcel) {
        super(parcel);
        Object[] objArr = {parcel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles this constructor, the list read below is skipped and value keeps
        // whatever the base constructor left.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d66561dcd9fabfaead0009ea9cf405c7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d66561dcd9fabfaead0009ea9cf405c7");
            return;
        }
        // createTypedArrayList uses TagValue.CREATOR for every element. If a null list was written
        // it returns null, and an empty list comes back empty.
        this.value = parcel.createTypedArrayList(TagValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4342b8fb86f4b871eefffe15a7b799d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4342b8fb86f4b871eefffe15a7b799d0");
            return;
        }
        super.writeToParcel(parcel, i);
        // writeTypedList writes the size and then each element. A null value is written as a null
        // marker, which the constructor reads back as null.
        parcel.writeTypedList((List) this.value);
    }

    @Override
    public ArrayList<TagValue> getValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7e03c20166c71796661ec1310707036", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7e03c20166c71796661ec1310707036");
        }
        // Storing the new list means callers change the field itself: adding two tags to the
        // returned list makes writeToParcel write a size of two followed by both tags.
        if (this.value == null) {
            this.value = new ArrayList();
        }
        return (ArrayList) this.value;
    }
}
