/*
 * Represents one value of an extended product attribute on the create/edit screen, including the
 * attribute and category it belongs to, whether it is selected, and its id and name paths. It can
 * be passed on as a Parcelable, stored as a Serializable, or copied with clone. addForServerNull
 * is parcelled and compared along with the other fields. The Parcel constructor and writeToParcel
 * must keep the same order, and equals and hashCode the same field set.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Objects;

/**
 * 自定义商品创建/编辑的商品字符属性
 */
public class ExtendAttrValue implements Serializable, Parcelable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3657886506871908421L);
    }

    /**
     * 类目属性值ID，客户自定义属性值时该值为0
     */
    public long valueId;

    /**
     * 属性值名称
     */
    public String value;
    /**
     * 是否选中
     */
    public int selected;


    /**
     * 类目属性值ID的路径，以  ","隔开
     */
    public String valueIdPath;

    /**
     * 属性值名称的路径， 以 ","隔开
     */
    public String valuePath;

    /**
     * 排序顺序
     */
    public int sequence;

    /**
     * 商品扩展属性ID
     */
    public long attrId;

    /**
     * 类目ID
     */
    public long categoryId;

    /**
     * 属性名称
     */
    public String attrName;


    /**
     * 该字段没有和服务端交互，是用来标记 给服务端传参时当前属性值传 null
     */
    public boolean addForServerNull = false;

    public long getAttrId() {
        return attrId;
    }

    public void setAttrId(long attrId) {
        this.attrId = attrId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    /**
     * 是否为自定义属性值
     */
    public boolean isCustomValue() {
        // A freshly constructed object also counts as custom, because valueId defaults to 0.
        return valueId == 0;
    }

    /**
     * Object.clone makes a field-by-field copy. Every field is a primitive or an immutable String,
     * so the copy can be changed without affecting the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ExtendAttrValue() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. addForServerNull travels as 1
     * or 0, and any string written as null comes back as null.
     */
    public ExtendAttrValue(Parcel in) {
        valueId = in.readLong();
        value = in.readString();
        selected = in.readInt();
        valueIdPath = in.readString();
        valuePath = in.readString();
        sequence = in.readInt();
        attrId = in.readLong();
        categoryId = in.readLong();
        attrName = in.readString();
        addForServerNull = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(valueId);
        dest.writeString(value);
        dest.writeInt(selected);
        dest.writeString(valueIdPath);
        dest.writeString(valuePath);
        dest.writeInt(sequence);
        dest.writeLong(attrId);
        dest.writeLong(categoryId);
        dest.writeString(attrName);
        dest.writeInt(addForServerNull ? 1 : 0);
    }

    public static final Creator<ExtendAttrValue> CREATOR = new Creator<ExtendAttrValue>() {
        @Override
        public ExtendAttrValue createFromParcel(Parcel in) {
            return !PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "3cf51047b9a2d88c74b1444de4872687", 4611686018427387904L) ? new ExtendAttrValue(in) : (ExtendAttrValue) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "3cf51047b9a2d88c74b1444de4872687");

        }

        @Override
        public ExtendAttrValue[] newArray(int size) {
            return new ExtendAttrValue[size];
        }
    };

    /**
     * Only 1 counts as selected; a value of 2 read from a parcel, for example, gives false.
     * setSelected only ever stores 1 or 0.
     */
    public boolean isSelected() {
        return selected == 1;
    }

    public void setSelected(boolean selected) {
        this.selected = selected ? 1 : 0;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null-safe alternative to getValue, returning "" when no value is set while leaving the field
     * untouched.
     */
    public String getNoNullValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isAddForServerNull() {
        return addForServerNull;
    }

    public void setAddForServerNull(boolean addForServerNull) {
        this.addForServerNull = addForServerNull;
    }

    /**
     * addForServerNull is part of the comparison, so two values that differ only in that flag are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtendAttrValue that = (ExtendAttrValue) o;
        return valueId == that.valueId &&
                selected == that.selected &&
                sequence == that.sequence &&
                attrId == that.attrId &&
                categoryId == that.categoryId &&
                addForServerNull == that.addForServerNull &&
                Objects.equals(value, that.value) &&
                Objects.equals(valueIdPath, that.valueIdPath) &&
                Objects.equals(valuePath, that.valuePath) &&
                Objects.equals(attrName, that.attrName);
    }

    /**
     * Hashes the same ten fields equals compares, so equal objects always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(valueId, value, selected, valueIdPath, valuePath, sequence, attrId, categoryId, attrName, addForServerNull);
    }
}
