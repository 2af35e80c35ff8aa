/*
 * Describes one product property: a generic value plus integer flags for required, editable,
 * visible and back-fill, a limit string, an extension string and a modified marker. Flags are
 * stored as ints and read through the is* helpers and getModified, which treat only 1 as true. The
 * Parcel layout covers the flags and strings but not value; subclasses such as AttributeValueData
 * write value after the base entries and read it back after super(in). The constructors,
 * setModified, clone and writeToParcel first ask PatchProxy.isSupport, and when it returns true
 * they go through accessDispatch instead of their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * T must be Serializable so that value travels with the object under Java serialization;
 * AttributeValueData uses ArrayList<AttributeValue>.
 */
public class BaseCharacterValueData<T extends Serializable> implements Parcelable, Cloneable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each pair is 1 and 0; ENABLE serves both visible and require.
     */
    public static final int ENABLE = 1;
    public static final int UNABLE = 0;

    public static final int EDITABLE = 1;
    public static final int UNEDITABLE = 0;

    public static final int BACK_FILL = 1;
    public static final int UN_BACK_FILL = 0;

    /**
     * 属性值
     */
    public T value;
    /**
     * 是否必填 0：非必填， 1：必填
     */
    public int require;

    /**
     * 是否可编辑 0：不可编辑 ，1：可编辑
     */
    public int editable;

    /**
     * 是否可见 0：不可见， 1：可见
     */
    public int visible;

    /**
     * 该属性取值范围
     */
    public String limit;
    /**
     * 是否需要回填 0代表不需要，1代表需要
     */
    public int backfill;
    /**
     * 扩展字段
     */
    public String extension;

    public int isModified;
    static {
        Paladin.record(3748028574265824165L);
    }

    public BaseCharacterValueData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a97adf966f430f6cab3cc8bcb75c1942", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a97adf966f430f6cab3cc8bcb75c1942");
            return;
        }
        // A new instance is editable and visible; require, backfill and isModified keep the int
        // default 0, and limit, extension and value stay null.
        editable = EDITABLE;
        visible = ENABLE;
    }

    public BaseCharacterValueData(Parcel in) {
        // this() sets the editable and visible defaults. They stay if the PatchProxy check below
        // returns early, and are otherwise overwritten from the Parcel.
        this();
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "80f9f9b5e74591ba5f448ced94c5a27a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "80f9f9b5e74591ba5f448ced94c5a27a");
            return;
        }
        // Seven reads in the order writeToParcel writes them: require, editable, visible, limit,
        // backfill, extension, isModified; any subclass data follows in the Parcel.
        require = in.readInt();
        editable = in.readInt();
        visible = in.readInt();
        limit = in.readString();
        backfill = in.readInt();
        extension = in.readString();
        isModified = in.readInt();
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value){
        this.value = value;
    }

    public int getRequire() {
        return require;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public int getBackfill() {
        return backfill;
    }

    public void setBackfill(int backfill) {
        this.backfill = backfill;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean isVisible() {
        // Only the exact value 1 counts as visible; a stored 2, for example, returns false.
        return visible == ENABLE;
    }

    public boolean isRequire() {
        return require == ENABLE;
    }

    public boolean isEditable() {
        return editable == EDITABLE;
    }

    public boolean isBackfill() {
        return backfill == BACK_FILL;
    }

    public boolean getModified() {
        // Any value other than 1, such as an unexpected one read from a Parcel, counts as not
        // modified.
        return isModified == 1;
    }

    public void setModified(boolean modified) {
        if (PatchProxy.isSupport(new Object[]{new Byte(modified ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8592e77b3f384cd047edc31eb6b04b90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(modified ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8592e77b3f384cd047edc31eb6b04b90");
            return;
        }
        this.isModified = modified ? 1 : 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5a63c380dccbc3e2a9768948737e09d", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5a63c380dccbc3e2a9768948737e09d");
        }
        // Object.clone copies the fields one by one, so value is shared: a list held in value is
        // the same object in both copies.
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "826572e2cda9ad37d608d4a2bcd2abd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "826572e2cda9ad37d608d4a2bcd2abd5");
            return;
        }
        // value is not written here, so a plain BaseCharacterValueData rebuilt by the CREATOR
        // below arrives with value null.
        dest.writeInt(require);
        dest.writeInt(editable);
        dest.writeInt(visible);
        dest.writeString(limit);
        dest.writeInt(backfill);
        dest.writeString(extension);
        dest.writeInt(isModified);
    }

    public static final Parcelable.Creator<BaseCharacterValueData> CREATOR = new Creator<BaseCharacterValueData>() {
        @Override
        public BaseCharacterValueData createFromParcel(Parcel in) {
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "09e0f8fee0bdedb4a36924acf523ffa4", 4611686018427387904L) ? (BaseCharacterValueData) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "09e0f8fee0bdedb4a36924acf523ffa4") : new BaseCharacterValueData(in);
        }

        @Override
        public BaseCharacterValueData[] newArray(int size) {
            return new BaseCharacterValueData[size];
        }
    };
}
