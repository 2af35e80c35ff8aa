/*
 * Holds a brand choice as a Parcelable, serializable value: a numeric id, a display name, id and
 * name paths, an outer id and two integer type codes. The three strings start as "" and the
 * numbers as 0. The Parcel constructor and writeToParcel handle the seven fields in one fixed
 * order. setId and setBrandOuterId may pass the new value to PatchProxy.accessDispatch instead of
 * storing it. There is no equals override, so two instances compare by identity.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class BrandValue implements Parcelable, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    /**
     * 品牌名称
     */
    public String name = "";

    /**
     * 品牌id路径
     */
    public String idPath = "";

    /**
     * 品牌名称路径
     */
    public String brandNamePath = "";

    /**
     * 外部品牌id
     */
    public long brandOuterId;
    /**
     * 品牌来源
     */
    public int sourceType;
    /**
     * 品牌类型
     */
    public int type;

    static {
        Paladin.record(-1885887785979048836L);
    }

    public BrandValue() {
    }

    public BrandValue(Parcel in) {
        // this() applies the "" defaults first; the reads below then replace every field.
        this();
        // Order must match writeToParcel exactly: long id, three strings, long brandOuterId, then
        // the ints sourceType and type. Reading a long where an int was written would misalign
        // every later field.
        id = in.readLong();
        name = in.readString();
        idPath = in.readString();
        brandNamePath = in.readString();
        brandOuterId = in.readLong();
        sourceType = in.readInt();
        type = in.readInt();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // The long is boxed into a Long for the Object[] arguments; when isSupport returns true,
        // accessDispatch handles the call and id is not assigned here.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "56eb401e5fd66ab5f82fd20991b99790", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "56eb401e5fd66ab5f82fd20991b99790");
            return;
        }
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdPath() {
        return idPath;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public String getBrandNamePath() {
        return brandNamePath;
    }

    public void setBrandNamePath(String brandNamePath) {
        this.brandNamePath = brandNamePath;
    }

    public long getBrandOuterId() {
        return brandOuterId;
    }

    public void setBrandOuterId(long brandOuterId) {
        // Same pattern as setId: brandOuterId is assigned only when isSupport returns false.
        if (PatchProxy.isSupport(new Object[]{new Long(brandOuterId)}, this, changeQuickRedirect, false, "6134b2f6804b8a45050341f57f5c382f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(brandOuterId)}, this, changeQuickRedirect, false, "6134b2f6804b8a45050341f57f5c382f");
            return;
        }
        this.brandOuterId = brandOuterId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BrandValue(Parcel) reads these seven writes back in the same order.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(idPath);
        dest.writeString(brandNamePath);
        dest.writeLong(brandOuterId);
        dest.writeInt(sourceType);
        dest.writeInt(type);
    }

    public static final Creator<BrandValue> CREATOR = new Creator<BrandValue>() {
        @Override
        public BrandValue createFromParcel(Parcel in) {
            // Falls back to the Parcel constructor when PatchProxy.isSupport returns false.
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "45065bfd4aa51529d47121465a217770", 4611686018427387904L) ? (BrandValue) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "45065bfd4aa51529d47121465a217770") : new BrandValue(in);
        }

        @Override
        public BrandValue[] newArray(int size) {
            return new BrandValue[size];
        }
    };
}
