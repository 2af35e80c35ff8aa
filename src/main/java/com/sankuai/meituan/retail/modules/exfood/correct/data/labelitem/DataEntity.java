package com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One corrected field of a stock (standard library) item: the field code, the current and the old
 * value, the correction status and the field's limit text.
 */
public class DataEntity implements Serializable, Parcelable {
    public String field;
    public String newValue;
    public String oldValue;
    public int status;
    public String limit;

    public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
        @Override
        public DataEntity createFromParcel(Parcel source) {
            return new DataEntity(source);
        }

        @Override
        public DataEntity[] newArray(int size) {
            return new DataEntity[size];
        }
    };

    public DataEntity() {
    }

    protected DataEntity(Parcel in) {
        this.field = in.readString();
        this.newValue = in.readString();
        this.oldValue = in.readString();
        this.status = in.readInt();
        this.limit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.field);
        dest.writeString(this.newValue);
        dest.writeString(this.oldValue);
        dest.writeInt(this.status);
        dest.writeString(this.limit);
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
