/*
 * Holds one category attribute for product editing (its id, name, input mode, limits and candidate
 * values) and carries it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must move the fields in the same order. hasAddButton reads the comma-separated
 * extend flags. convert2Spu copies the id, name, sequence and non-null values into an SpuAttrs.
 * equals and hashCode compare by attrId alone.
 */
package com.sankuai.meituan.retail.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.SpuAttrValue;
import com.sankuai.meituan.retail.product.model.SpuAttrs;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAttrAndValue extends DynamicAttrBean implements Parcelable {

    public static final int ATT_SINGLE_CHOICE = 1;      //单选
    public static final int ATT_MUITIP_CHOICE = 2;      //多选
    public static final int ATT_INPUT = 3;              //自输入
    public static final long ATT_PRODUCT_PLACE = 1200000094;    //产地属性ID
    public static final long ATT_PRODUCT_BRAND = 1200000088;    //品牌属性ID

    private long attrId;
    private long categoryId;
    private String attrName;
    private int inputType;        //1 单选 2 多选 3 输入
    private int require;          //1 必填
    private int sequence;         //内容排序
    private List<ExtendAttrValue> valueList;
    private int optionMaxSize = 0;//多选最大个数
    private int textMaxLength = 1024;  //单行文本最大长度
    private String characterType = "1,2,3,4"; //内容限制
    /**
     * With this default, hasAddButton returns true for an instance built by the no-arg constructor
     * until setSupportExtend changes it; the Parcel constructor overwrites it.
     */
    private String supportExtend = "1"; //是否具有扩展性，含1表示是
    private int attrType; //属性类型，1 关键属性
    /**
     * Kept as an int so it can go through writeInt/readInt; getModified treats only 1 as true.
     */
    private int isModified; //是否编辑过

    public CategoryAttrAndValue() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later read.
     */
    public CategoryAttrAndValue(Parcel in) {
        attrId = in.readLong();
        categoryId = in.readLong();
        attrName = in.readString();
        inputType = in.readInt();
        require = in.readInt();
        sequence = in.readInt();
        // Pairs with writeTypedList; a null list written there comes back as null here, not as an
        // empty list.
        valueList = in.createTypedArrayList(ExtendAttrValue.CREATOR);
        optionMaxSize = in.readInt();
        textMaxLength = in.readInt();
        characterType = in.readString();
        supportExtend = in.readString();
        attrType = in.readInt();
        isModified = in.readInt();
    }

    public static final Creator<CategoryAttrAndValue> CREATOR = new Creator<CategoryAttrAndValue>() {
        @Override
        public CategoryAttrAndValue createFromParcel(Parcel in) {
            return new CategoryAttrAndValue(in);
        }

        @Override
        public CategoryAttrAndValue[] newArray(int size) {
            return new CategoryAttrAndValue[size];
        }
    };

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

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getRequire() {
        return require;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public List<ExtendAttrValue> getValueList() {
        return valueList;
    }

    public void setValueList(List<ExtendAttrValue> valueList) {
        this.valueList = valueList;
    }

    /**
     * Only the value 1 counts as required; 0, 2 or any other value returns false.
     */
    public boolean isRequire() {
        return require == 1;
    }

    public int getOptionMaxSize() {
        return optionMaxSize;
    }

    public void setOptionMaxSize(int optionMaxSize) {
        this.optionMaxSize = optionMaxSize;
    }

    public int getTextMaxLength() {
        return textMaxLength;
    }

    public void setTextMaxLength(int textMaxLength) {
        this.textMaxLength = textMaxLength;
    }

    public String getCharacterType() {
        return characterType;
    }

    public void setCharacterType(String characterType) {
        this.characterType = characterType;
    }

    public String getSupportExtend() {
        return supportExtend;
    }

    public void setSupportExtend(String supportExtend) {
        this.supportExtend = supportExtend;
    }

    public boolean getModified() {
        return isModified == 1;
    }

    public void setModified(boolean isModified) {
        this.isModified = isModified ? 1 : 0;
    }

    public int getAttrType() {
        return attrType;
    }

    /**
     * Splits supportExtend on commas and returns true at the first token that parses to 1: "2, 1"
     * gives true, "2,3" gives false. Tokens are trimmed, so spaces around commas don't matter. A
     * token that isn't an integer, such as "x" or the empty token from "", is logged and skipped.
     */
    public boolean hasAddButton() {
        String[] supports = supportExtend.trim().split(",");
        if (supports != null && supports.length > 0) {
            for (String s : supports) {
                try {
                    int supportFlag = Integer.parseInt(s.trim());
                    if (supportFlag == 1) {
                        return true;
                    } else {
                        continue;
                    }
                } catch (Exception e) {
                    LogUtils.logException(e);
                    continue;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new SpuAttrs with only attrId, attrName and sequence, plus one SpuAttrValue per
     * non-null entry of valueList, in list order. categoryId, input type and limits are not
     * copied, and a null valueList leaves the result's value list unset.
     */
    public SpuAttrs convert2Spu() {
        SpuAttrs ret = new SpuAttrs();
        ret.setAttrId(attrId);
        ret.setAttrName(attrName);
        ret.setSequence(sequence);
        if (valueList != null) {
            ArrayList<SpuAttrValue> spuAttrValues = new ArrayList<>();
            for (ExtendAttrValue val : valueList) {
                // Null entries are dropped, so the result can be shorter than valueList.
                if (val == null) {
                    continue;
                }
                SpuAttrValue value = new SpuAttrValue();
                value.setValueId(val.valueId);
                value.setValue(val.value);
                value.setSequence(val.sequence);
                spuAttrValues.add(value);
            }
            ret.setValueList(spuAttrValues);
        }
        return ret;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }

    public boolean isKeyAttr() {
        return attrType == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the layout that the Parcel constructor reads back; both must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(attrId);
        dest.writeLong(categoryId);
        dest.writeString(attrName);
        dest.writeInt(inputType);
        dest.writeInt(require);
        dest.writeInt(sequence);
        dest.writeTypedList(valueList);
        dest.writeInt(optionMaxSize);
        dest.writeInt(textMaxLength);
        dest.writeString(characterType);
        dest.writeString(supportExtend);
        dest.writeInt(attrType);
        dest.writeInt(isModified);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves. For attrId 5 the
        // result is 31 * 1 + 5 = 36.
        result = prime * result + (int) (attrId ^ (attrId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Needs an exact class match, so a subclass instance never equals a plain
        // CategoryAttrAndValue even with the same attrId.
        if (getClass() != obj.getClass())
            return false;
        CategoryAttrAndValue other = (CategoryAttrAndValue) obj;
        // Only attrId is compared, matching hashCode, so two attributes that share an id but
        // differ in name or values count as equal in sets and maps.
        if (attrId != other.attrId)
            return false;
        return true;
    }

}
