/*
 * Holds one attribute entry for a product being edited: a current name and sub-attribute list, a
 * second name and list marked as their original values, and an integer audit type. Instances cross
 * Android component boundaries as a Parcelable, where the Parcel constructor and writeToParcel
 * handle the five fields in one fixed order. They can also go through Java serialization or be
 * copied with clone.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 经营属性/新型类属性
 */
public class NewAttributeValue implements Parcelable, Serializable, Cloneable {

    /**
     * Static hook read by the creator below: when PatchProxy reports a patch for fromParcel, the
     * patch builds the object instead of the Parcel constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2671354595778732305L);
    }

    /**
     * 经营属性名、子属性
     */
    public String name = "";
    public List<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos = new ArrayList<>();

    /**
     * 经营属性名、子属性原始值
     */
    public String initialName = "";
    public List<WmProductSpuSubAttrVo> initialWmProductSpuSubAttrVos = new ArrayList<>();

    public int auditType = 0;

    public NewAttributeValue() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, list, initial name,
     * initial list, audit type. A change on one side must be mirrored on the other. this() runs
     * the field initializers first, but a string or list written as null is read back as null and
     * replaces the empty default.
     */
    public NewAttributeValue(Parcel in) {
        this();

        name = in.readString();
        wmProductSpuSubAttrVos = in.createTypedArrayList(WmProductSpuSubAttrVo.CREATOR);
        initialName = in.readString();
        initialWmProductSpuSubAttrVos = in.createTypedArrayList(WmProductSpuSubAttrVo.CREATOR);
        auditType = in.readInt();
    }

    /**
     * fromParcel gives an installed patch the first chance to build the object; otherwise it calls
     * the Parcel constructor, and newArray only sizes an empty array.
     */
    public static final Creator<NewAttributeValue> CREATOR = new Creator<NewAttributeValue>() {
        private NewAttributeValue fromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "ca486b0d8319e8a3a4548c213716b643", 4611686018427387904L)) {
                return (NewAttributeValue) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "ca486b0d8319e8a3a4548c213716b643");
            }
            return new NewAttributeValue(parcel);
        }

        private NewAttributeValue[] newArrayOfSize(int i) {
            return new NewAttributeValue[i];
        }

        @Override
        public NewAttributeValue createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public NewAttributeValue[] newArray(int size) {
            return newArrayOfSize(size);
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.wmProductSpuSubAttrVos);
        dest.writeString(this.initialName);
        dest.writeTypedList(this.initialWmProductSpuSubAttrVos);
        dest.writeInt(this.auditType);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WmProductSpuSubAttrVo> getWmProductSpuSubAttrVos() {
        return wmProductSpuSubAttrVos;
    }

    public void setWmProductSpuSubAttrVos(List<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos) {
        this.wmProductSpuSubAttrVos = wmProductSpuSubAttrVos;
    }

    public String getInitialName() {
        return initialName;
    }

    public void setInitialName(String initialName) {
        this.initialName = initialName;
    }

    public List<WmProductSpuSubAttrVo> getInitialWmProductSpuSubAttrVos() {
        return initialWmProductSpuSubAttrVos;
    }

    public void setInitialWmProductSpuSubAttrVos(List<WmProductSpuSubAttrVo> initialWmProductSpuSubAttrVos) {
        this.initialWmProductSpuSubAttrVos = initialWmProductSpuSubAttrVos;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields by reference, so the copy shares both sub-attribute lists with
        // the original. Adding or removing items through one object shows in the other; replace a
        // list through its setter to separate them.
        return super.clone();
    }
}
