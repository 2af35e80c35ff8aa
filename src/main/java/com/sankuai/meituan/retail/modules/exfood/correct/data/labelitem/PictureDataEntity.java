package com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.meituan.retail.product.model.PicValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Corrected pictures of a stock item: the field's values parsed into the new and old picture
 * lists.
 */
public class PictureDataEntity extends DataEntity {
    public List<PicValue> newPicList;
    public List<PicValue> oldPicList;

    public static final Parcelable.Creator<PictureDataEntity> CREATOR = new Parcelable.Creator<PictureDataEntity>() {
        @Override
        public PictureDataEntity createFromParcel(Parcel source) {
            return new PictureDataEntity(source);
        }

        @Override
        public PictureDataEntity[] newArray(int size) {
            return new PictureDataEntity[size];
        }
    };

    public PictureDataEntity() {
    }

    protected PictureDataEntity(Parcel in) {
        super(in);
        this.newPicList = new ArrayList<>();
        in.readList(this.newPicList, PicValue.class.getClassLoader());
        this.oldPicList = new ArrayList<>();
        in.readList(this.oldPicList, PicValue.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.newPicList);
        dest.writeList(this.oldPicList);
    }

    public List<PicValue> getNewPicList() {
        return newPicList;
    }

    public void setNewPicList(List<PicValue> newPicList) {
        this.newPicList = newPicList;
    }

    public List<PicValue> getOldPicList() {
        return oldPicList;
    }

    public void setOldPicList(List<PicValue> oldPicList) {
        this.oldPicList = oldPicList;
    }
}
