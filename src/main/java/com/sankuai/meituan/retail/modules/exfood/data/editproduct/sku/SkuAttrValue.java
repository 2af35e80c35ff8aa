/*
 * Describes one SKU attribute choice: the attribute's id and name, the chosen value's id and text,
 * and a sequence number. It implements both Parcelable and Serializable, so the same plain fields
 * can travel in Android Parcels or through Java serialization. The parcel constructor reads
 * attrId, attrName, valueId, value and sequence in the same order writeToParcel writes them. The
 * two must stay in step whenever a field is added.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class SkuAttrValue implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7970571664912934718L);
    }

    /**
     * Rebuilds instances from a parcel. SkuAttrValueData passes it in to read whole typed lists of
     * these entries.
     */
    public static final Parcelable.Creator<SkuAttrValue> CREATOR =
            new Parcelable.Creator<SkuAttrValue>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SkuAttrValue createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c1ce422660d2a1042dec70c454be43b", 4611686018427387904L) ? (SkuAttrValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c1ce422660d2a1042dec70c454be43b") : new SkuAttrValue(in);
        }

        @Override // android.os.Parcelable.Creator
        public SkuAttrValue[] newArray(int size) {
            return new SkuAttrValue[size];
        }
    };
    /**
     * The fields are public, so callers can skip the setters, including the patch checks in
     * setAttrId and setValueId.
     */
    public long attrId;
    public String attrName;
    /**
     * This value is only stored and parcelled here. No ordering in this class uses it.
     */
    public int sequence;
    public String value;
    public long valueId;

    public long getAttrId() {
        return this.attrId;
    }

    public void setAttrId(long attrId) {
        Object[] objArr = {new Long(attrId)};
        ChangeQuickRedirect changeQuickRedirect = SkuAttrValue.changeQuickRedirect;
        // When a patch is registered for this setter, it replaces the assignment below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fcf8557ab37bd8511bdb9693ea612b12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fcf8557ab37bd8511bdb9693ea612b12");
            return;
        }
        this.attrId = attrId;
    }

    public String getAttrName() {
        return this.attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public long getValueId() {
        return this.valueId;
    }

    public void setValueId(long valueId) {
        Object[] objArr = {new Long(valueId)};
        ChangeQuickRedirect changeQuickRedirect = SkuAttrValue.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb176f1b7e96a71f938d64b03fdadd6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb176f1b7e96a71f938d64b03fdadd6d");
            return;
        }
        this.valueId = valueId;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public SkuAttrValue() {
    }

    public SkuAttrValue(Parcel in) {
        // Runs the empty constructor first, then fills every field from the parcel. A string comes
        // back null if null was written.
        this();
        this.attrId = in.readLong();
        this.attrName = in.readString();
        this.valueId = in.readLong();
        this.value = in.readString();
        this.sequence = in.readInt();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The longs, strings and int are written one after another with no tags, so the reader
        // relies only on their order.
        dest.writeLong(this.attrId);
        dest.writeString(this.attrName);
        dest.writeLong(this.valueId);
        dest.writeString(this.value);
        dest.writeInt(this.sequence);
    }
}
