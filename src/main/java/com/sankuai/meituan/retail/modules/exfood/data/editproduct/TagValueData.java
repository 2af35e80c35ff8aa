/*
 * Carries one TagValue as the value of an edit-product field and lets it travel through an Android
 * Parcel. The Parcel constructor and writeToParcel handle the base-class fields first and the
 * TagValue second, in that order, so the reader finds each field where the writer put it. CREATOR
 * is what Android uses to rebuild an instance. getValue hands callers a TagValue that is created
 * on first use when none was set or read. Each method first asks PatchProxy whether a patch covers
 * it; if one does, the patch's result is returned instead of running the method's own body.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;

public class TagValueData extends BaseCharacterValueData<TagValue> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<TagValueData> CREATOR;

    static {
        Paladin.record(459596039156637105L);
        // Android looks up this static field to rebuild TagValueData from a Parcel.
        // createFromParcel delegates to the Parcel constructor, and newArray sizes a typed array,
        // so newArray(3) gives three null slots.
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private TagValueData fromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // If a patch is registered for this method, its result is returned and no instance
                // is built here.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "754dce99fa266aa4ded3d904f0c369cd", 4611686018427387904L)) {
                    return (TagValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "754dce99fa266aa4ded3d904f0c369cd");
                }
                return new TagValueData(parcel);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "754dce99fa266aa4ded3d904f0c369cd", 4611686018427387904L)) {
                    return (TagValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "754dce99fa266aa4ded3d904f0c369cd");
                }
                return new TagValueData(parcel);
            }

            private TagValueData[] createArray(int i) {
                return new TagValueData[i];
            }

            @Override
            public Object[] newArray(int i) {
                return new TagValueData[i];
            }
        };
    }

    public TagValueData() {
    }

    /**
     * Reads in the same order that writeToParcel writes: the base-class fields through
     * super(parcel), then the TagValue.
     */
    public TagValueData(Parcel parcel) {
        super(parcel);
        Object[] objArr = {parcel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super(parcel) has already consumed the base fields before this check, so a patched path
        // returns with value as the base constructor left it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7e3f5ad2a1c238f075ad5401ea6e04e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7e3f5ad2a1c238f075ad5401ea6e04e");
            return;
        }
        // Uses TagValue's class loader so the nested Parcelable can be resolved. A null written by
        // writeParcelable comes back as null here.
        this.value = parcel.readParcelable(TagValue.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9b42192fc1de72309e7e7dcdd4673a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9b42192fc1de72309e7e7dcdd4673a6");
            return;
        }
        super.writeToParcel(parcel, i);
        // Written after super so the reading constructor finds it right after the base fields.
        // value may be null if getValue was never called, and readParcelable then returns null.
        parcel.writeParcelable((Parcelable) this.value, i);
    }

    @Override
    public TagValue getValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e756a9604e52b46d0f9029afe357aef1", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e756a9604e52b46d0f9029afe357aef1");
        }
        // On the first call with no value, a new empty TagValue is stored. Later calls and
        // writeToParcel then see the same object, so edits made through the returned reference are
        // kept.
        if (this.value == null) {
            this.value = new TagValue();
        }
        return this.value;
    }
}
