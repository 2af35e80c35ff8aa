/*
 * Models one category attribute and its candidate values (valueList of ExtendAttrValue), with
 * int-coded settings such as inputType, require, attrType, isModified and supportPicture. Helpers
 * derive answers from these codes: the selected values and their comma-joined text, whether
 * supportExtend allows an add button, key or normal type, and an audit id. convert2Spu copies the
 * attribute into SpuAttrs, and cleanValueList trims extra selections on single-choice attributes.
 * equals and hashCode use attrId alone, literallyEqual compares every field, and clone deep-copies
 * valueList. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.SpuAttrValue;
import com.sankuai.meituan.retail.product.model.SpuAttrs;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class CategoryAttrAndValue extends DynamicAttrBean implements Parcelable, Cloneable {
    /**
     * cleanValueList compares inputType with the literal 1, which is the same value as
     * ATT_SINGLE_CHOICE.
     */
    public static final int ATT_INPUT = 3;
    public static final int ATT_MUITIP_CHOICE = 2;
    /**
     * cleanValueList compares attrId with the literal values of these two ids and skips its
     * trimming for either one.
     */
    public static final long ATT_PRODUCT_BRAND = 1200000088;
    public static final long ATT_PRODUCT_PLACE = 1200000094;
    public static final int ATT_SINGLE_CHOICE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<CategoryAttrAndValue> CREATOR;
    public long attrId;
    public String attrName;
    public long categoryId;
    /**
     * These field defaults apply only to the no-arg constructor; the Parcel constructor overwrites
     * every field.
     */
    public String characterType = "1,2,3,4";
    public int inputType;
    /**
     * setModified stores 1 or 0, and getModified treats only 1 as true.
     */
    public int isModified;
    public int optionMaxSize = 0;
    public int require;
    public int sequence;
    public int supportPicture;
    /**
     * Comma-separated integer codes read by hasAddButton. The default "1" makes hasAddButton
     * return true.
     */
    public String supportExtend = "1";
    public int textMaxLength = 1024;
    /**
     * isKeyAttr is true for 1 and isNormalAttr for 3. getAuditId maps 1 to 5 and every other value
     * to 6.
     */
    public int attrType;
    /**
     * May be null; clone, convert2Spu and the parcel code each keep a null list as null.
     */
    public List<ExtendAttrValue> valueList;

    public CategoryAttrAndValue() {
    }

    static {
        Paladin.record(-9093026164382958196L);
        // Rebuilds instances through the Parcel constructor unless PatchProxy supplies one.
        CREATOR = new Parcelable.Creator<CategoryAttrAndValue>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public CategoryAttrAndValue createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31e0d9bb38bb5e22effea93c43a5db72",
                        4611686018427387904L) ? (CategoryAttrAndValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                        false, "31e0d9bb38bb5e22effea93c43a5db72") : new CategoryAttrAndValue(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public CategoryAttrAndValue[] newArray(int i) {
                return new CategoryAttrAndValue[i];
            }

            private CategoryAttrAndValue createAttr(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31e0d9bb38bb5e22effea93c43a5db72",
                        4611686018427387904L) ? (CategoryAttrAndValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                        false, "31e0d9bb38bb5e22effea93c43a5db72") : new CategoryAttrAndValue(parcel);
            }

            private CategoryAttrAndValue[] newAttrArray(int i) {
                return new CategoryAttrAndValue[i];
            }
        };
    }

    @Override // com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean
    public int describeContents() {
        return 0;
    }

    /**
     * Only the code 1 counts as true, so 0, 2 or any other value gives false.
     */
    public boolean isSupportPicture() {
        return this.supportPicture == 1;
    }

    /**
     * Reads fields in the order writeToParcel writes them. Neither this constructor nor
     * writeToParcel delegates to DynamicAttrBean, so the two must stay symmetric on their own.
     */
    public CategoryAttrAndValue(Parcel parcel) {
        this.attrId = parcel.readLong();
        this.categoryId = parcel.readLong();
        this.attrName = parcel.readString();
        this.inputType = parcel.readInt();
        this.require = parcel.readInt();
        this.sequence = parcel.readInt();
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so a null valueList survives the round trip.
        this.valueList = parcel.createTypedArrayList(ExtendAttrValue.CREATOR);
        this.optionMaxSize = parcel.readInt();
        this.textMaxLength = parcel.readInt();
        this.characterType = parcel.readString();
        this.supportExtend = parcel.readString();
        this.attrType = parcel.readInt();
        this.isModified = parcel.readInt();
        this.supportPicture = parcel.readInt();
    }

    /**
     * super.clone() makes a shallow copy that shares valueList. That list is then replaced by a
     * new list of cloned ExtendAttrValue items, so editing a value in the copy leaves the original
     * unchanged. A null list stays null.
     */
    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        Object objClone = super.clone();
        if (objClone instanceof CategoryAttrAndValue) {
            CategoryAttrAndValue categoryAttrAndValue = (CategoryAttrAndValue) objClone;
            if (categoryAttrAndValue.valueList != null && this.valueList != null) {
                categoryAttrAndValue.valueList = new ArrayList();
                Iterator<ExtendAttrValue> it = this.valueList.iterator();
                while (it.hasNext()) {
                    categoryAttrAndValue.valueList.add((ExtendAttrValue) it.next().clone());
                }
            }
        }
        return objClone;
    }

    /**
     * Returns a new list holding the same element objects, not copies, for values whose selected
     * field equals 1. If CollectionUtils2 reports the list empty, the result is an empty list
     * rather than null.
     */
    public List<ExtendAttrValue> getChoiceAttrValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81beaad7d8fdcd1f93235bf52788c171",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "81beaad7d8fdcd1f93235bf52788c171");
        }
        ArrayList arrayList = new ArrayList();
        List<ExtendAttrValue> list = getValueList();
        if (CollectionUtils2.isEmpty(list)) {
            return arrayList;
        }
        for (ExtendAttrValue extendAttrValue : list) {
            if (extendAttrValue.selected == 1) {
                arrayList.add(extendAttrValue);
            }
        }
        return arrayList;
    }

    /**
     * Joins the selected values with commas and then drops the trailing comma. For example,
     * selected "A" and "B" give "A,B", and no selection gives "". A null value is appended as the
     * text "null".
     */
    public String getChoiceValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ea8fc01d006c45b16dd87bc64a12d8d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "4ea8fc01d006c45b16dd87bc64a12d8d");
        }
        StringBuilder sb = new StringBuilder();
        Iterator<ExtendAttrValue> it = getChoiceAttrValue().iterator();
        while (it.hasNext()) {
            sb.append(it.next().value);
            sb.append(",");
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    public long getAttrId() {
        return this.attrId;
    }

    public void setAttrId(long attrId) {
        this.attrId = attrId;
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getAttrName() {
        return this.attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public int getInputType() {
        return this.inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getRequire() {
        return this.require;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public List<ExtendAttrValue> getValueList() {
        return this.valueList;
    }

    public void setValueList(List<ExtendAttrValue> valueList) {
        this.valueList = valueList;
    }

    /**
     * Only require == 1 counts as required.
     */
    public boolean isRequire() {
        return this.require == 1;
    }

    public int getOptionMaxSize() {
        return this.optionMaxSize;
    }

    public void setOptionMaxSize(int optionMaxSize) {
        this.optionMaxSize = optionMaxSize;
    }

    public int getTextMaxLength() {
        return this.textMaxLength;
    }

    public void setTextMaxLength(int textMaxLength) {
        this.textMaxLength = textMaxLength;
    }

    public String getCharacterType() {
        return this.characterType;
    }

    public void setCharacterType(String characterType) {
        this.characterType = characterType;
    }

    public String getSupportExtend() {
        return this.supportExtend;
    }

    public void setSupportExtend(String supportExtend) {
        this.supportExtend = supportExtend;
    }

    public boolean getModified() {
        return this.isModified == 1;
    }

    /**
     * Stores the flag as 1 or 0 so getModified and the int written to the parcel agree. The
     * boolean is boxed as a byte only for the PatchProxy argument array.
     */
    public void setModified(boolean isModified) {
        Object[] objArr = {Byte.valueOf(isModified ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8095314e676f4ad706e04f13130d9360",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "8095314e676f4ad706e04f13130d9360");
        } else {
            this.isModified = isModified ? 1 : 0;
        }
    }

    public int getAttrType() {
        return this.attrType;
    }

    public boolean hasAddButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08fae4c81b4646b3116d818a93dfb282",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this,
                    changeQuickRedirect2, false, "08fae4c81b4646b3116d818a93dfb282")).booleanValue();
        }
        // Splits supportExtend on commas and returns true as soon as a trimmed part parses to 1.
        // For example, " 2, 1" gives true and "2,3" gives false. Parts that are not integers are
        // logged and skipped, including the single "" part that an empty supportExtend yields.
        String[] parts = this.supportExtend.trim().split(",");
        if (parts != null && parts.length > 0) {
            for (String part : parts) {
                try {
                    if (Integer.parseInt(part.trim()) == 1) {
                        return true;
                    }
                } catch (Exception e) {
                    AppLogger.logError(e);
                }
            }
        }
        return false;
    }

    /**
     * Copies only attrId, attrName and sequence, plus valueId, value and sequence of each non-null
     * value. Selection state, inputType and the other fields are not carried over. A null
     * valueList leaves the SpuAttrs value list unset, while an empty one sets an empty list.
     */
    public SpuAttrs convert2Spu() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42217ce7b41302308503113ff04e0fc7",
                4611686018427387904L)) {
            return (SpuAttrs) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "42217ce7b41302308503113ff04e0fc7");
        }
        SpuAttrs spuAttrs = new SpuAttrs();
        spuAttrs.setAttrId(this.attrId);
        spuAttrs.setAttrName(this.attrName);
        spuAttrs.setSequence(this.sequence);
        if (this.valueList != null) {
            ArrayList<SpuAttrValue> arrayList = new ArrayList<>();
            for (ExtendAttrValue extendAttrValue : this.valueList) {
                if (extendAttrValue != null) {
                    SpuAttrValue spuAttrValue = new SpuAttrValue();
                    spuAttrValue.setValueId(extendAttrValue.valueId);
                    spuAttrValue.setValue(extendAttrValue.value);
                    spuAttrValue.setSequence(extendAttrValue.sequence);
                    arrayList.add(spuAttrValue);
                }
            }
            spuAttrs.setValueList(arrayList);
        }
        return spuAttrs;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }

    public boolean isKeyAttr() {
        return this.attrType == 1;
    }

    public boolean isNormalAttr() {
        return this.attrType == 3;
    }

    /**
     * Returns 5 when isKeyAttr holds (attrType 1) and 6 otherwise, normal attributes with attrType
     * 3 included.
     */
    public int getAuditId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c748833ae69c5f6bf7d27d112bf8ef13",
                4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this,
                changeQuickRedirect2, false, "c748833ae69c5f6bf7d27d112bf8ef13")).intValue() : isKeyAttr() ? 5 : 6;
    }

    public void cleanValueList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a72e1427ae314165bb310d7465984a6b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "a72e1427ae314165bb310d7465984a6b");
            return;
        }
        // Attributes with either literal id keep all their selections whatever their inputType;
        // the same goes for any inputType other than 1.
        long attrId = this.attrId;
        if (attrId != 1200000094 && attrId != 1200000088) {
            // Single choice keeps only the first selected value.
            if (this.inputType == 1 && !CollectionUtils2.isEmpty(this.valueList)) {
                // Example: selections [false, true, true, false, true] become [false, true, false,
                // false, false]. The first selected item sets keptFirst, and each later selected
                // item is cleared.
                boolean keptFirst = false;
                for (ExtendAttrValue extendAttrValue : this.valueList) {
                    if (keptFirst || !extendAttrValue.isSelected()) {
                        if (extendAttrValue.isSelected()) {
                            extendAttrValue.setSelected(false);
                        }
                    } else {
                        keptFirst = true;
                    }
                }
            }
        }
    }

    /**
     * Each write here must match the Parcel constructor field for field, so any change needs the
     * same change there.
     */
    @Override // com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.attrId);
        parcel.writeLong(this.categoryId);
        parcel.writeString(this.attrName);
        parcel.writeInt(this.inputType);
        parcel.writeInt(this.require);
        parcel.writeInt(this.sequence);
        parcel.writeTypedList(this.valueList);
        parcel.writeInt(this.optionMaxSize);
        parcel.writeInt(this.textMaxLength);
        parcel.writeString(this.characterType);
        parcel.writeString(this.supportExtend);
        parcel.writeInt(this.attrType);
        parcel.writeInt(this.isModified);
        parcel.writeInt(this.supportPicture);
    }

    @Override // java.lang.Object
    public int hashCode() {
        long attrId = this.attrId;
        return 31 + ((int) (attrId ^ (attrId >>> 32)));
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (this.attrId != ((CategoryAttrAndValue) o).attrId) {
            result = false;
        }
        return result;
    }

    /**
     * Compares all fourteen instance fields. valueList is compared with Objects.equals, so the
     * result depends on ExtendAttrValue.equals and on element order.
     */
    public boolean literallyEqual(Object o) {
        boolean result = true;
        Object[] objArr = {o};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ad068d486c575a6ee94103acc3dc869",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this,
                    changeQuickRedirect2, false, "5ad068d486c575a6ee94103acc3dc869")).booleanValue();
        }
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategoryAttrAndValue categoryAttrAndValue = (CategoryAttrAndValue) o;
        if (this.attrId != categoryAttrAndValue.attrId || this.categoryId != categoryAttrAndValue.categoryId || this.inputType != categoryAttrAndValue.inputType || this.require != categoryAttrAndValue.require || this.sequence != categoryAttrAndValue.sequence || this.optionMaxSize != categoryAttrAndValue.optionMaxSize || this.textMaxLength != categoryAttrAndValue.textMaxLength || this.attrType != categoryAttrAndValue.attrType || this.isModified != categoryAttrAndValue.isModified || !Objects.equals(this.attrName, categoryAttrAndValue.attrName) || !Objects.equals(this.valueList, categoryAttrAndValue.valueList) || !Objects.equals(this.characterType, categoryAttrAndValue.characterType) || !Objects.equals(this.supportExtend, categoryAttrAndValue.supportExtend) || this.supportPicture != categoryAttrAndValue.supportPicture) {
            result = false;
        }
        return result;
    }

    @Override // java.lang.Object
    public String toString() {
        return "CategoryAttrAndValue{attrId=" + this.attrId + ", categoryId=" + this.categoryId + ", attrName='" + this.attrName + "', inputType=" + this.inputType + ", require=" + this.require + ", sequence=" + this.sequence + ", valueList=" + this.valueList + ", optionMaxSize=" + this.optionMaxSize + ", textMaxLength=" + this.textMaxLength + ", characterType='" + this.characterType + "', supportExtend='" + this.supportExtend + "', attrType=" + this.attrType + ", isModified=" + this.isModified + ", supportPicture=" + this.supportPicture + '}';
    }
}
