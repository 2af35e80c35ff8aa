package com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Corrected category of a stock item, parsed from the field's JSON value. errorEntity marks a
 * placeholder built when the JSON could not be parsed; it holds the raw text as name.
 */
public class ProductCategoryEntity extends DataEntity {
    public String name;
    public String namePath;
    public int level;
    public String idPath;
    public long parentId;
    public int isLeaf;
    public boolean errorEntity;

    public static final Parcelable.Creator<ProductCategoryEntity> CREATOR = new Parcelable.Creator<ProductCategoryEntity>() {
        @Override
        public ProductCategoryEntity createFromParcel(Parcel source) {
            return new ProductCategoryEntity(source);
        }

        @Override
        public ProductCategoryEntity[] newArray(int size) {
            return new ProductCategoryEntity[size];
        }
    };

    public ProductCategoryEntity() {
    }

    protected ProductCategoryEntity(Parcel in) {
        super(in);
        this.name = in.readString();
        this.namePath = in.readString();
        this.level = in.readInt();
        this.idPath = in.readString();
        this.parentId = in.readLong();
        this.isLeaf = in.readInt();
        this.errorEntity = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.namePath);
        dest.writeInt(this.level);
        dest.writeString(this.idPath);
        dest.writeLong(this.parentId);
        dest.writeInt(this.isLeaf);
        dest.writeByte(this.errorEntity ? (byte) 1 : (byte) 0);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePath() {
        return namePath;
    }

    public int getLevel() {
        return level;
    }

    public String getIdPath() {
        return idPath;
    }

    public long getParentId() {
        return parentId;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public boolean isErrorEntity() {
        return errorEntity;
    }

    public void setErrorEntity(boolean errorEntity) {
        this.errorEntity = errorEntity;
    }
}
