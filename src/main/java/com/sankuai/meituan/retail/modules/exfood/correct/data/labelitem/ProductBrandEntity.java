package com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Corrected brand of a stock item, parsed from the field's JSON value. isErrorEntity marks a
 * placeholder built when the JSON could not be parsed; it holds the raw text as name.
 */
public class ProductBrandEntity extends DataEntity {
    public long id;
    public String name;
    public String brandNamePath;
    public long brandOuterId;
    public int type;
    public int sourceType;
    public String idPath;
    public boolean isErrorEntity;

    public static final Parcelable.Creator<ProductBrandEntity> CREATOR = new Parcelable.Creator<ProductBrandEntity>() {
        @Override
        public ProductBrandEntity createFromParcel(Parcel source) {
            return new ProductBrandEntity(source);
        }

        @Override
        public ProductBrandEntity[] newArray(int size) {
            return new ProductBrandEntity[size];
        }
    };

    public ProductBrandEntity() {
    }

    protected ProductBrandEntity(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.name = in.readString();
        this.brandNamePath = in.readString();
        this.brandOuterId = in.readLong();
        this.type = in.readInt();
        this.sourceType = in.readInt();
        this.idPath = in.readString();
        this.isErrorEntity = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.brandNamePath);
        dest.writeLong(this.brandOuterId);
        dest.writeInt(this.type);
        dest.writeInt(this.sourceType);
        dest.writeString(this.idPath);
        dest.writeByte(this.isErrorEntity ? (byte) 1 : (byte) 0);
    }
}
