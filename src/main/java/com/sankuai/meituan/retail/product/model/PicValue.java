/*
 * Product picture entry: an id, an original and a large URL, a quality flag, a source code and a
 * list of problem texts. It travels as Serializable, or as Parcelable carrying id, both URLs,
 * poorImg and source. Getters turn null URLs into empty strings, which matters after unparceling,
 * since a parcel can give back null strings.
 */
package com.sankuai.meituan.retail.product.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PicValue implements Parcelable, Serializable {
    public long id;
    public String picUrl = "";//原图
    public String picLargeUrl = "";//大图
    /**
     * Only 1 counts as poor in isLocalBad. setLocalBad writes 1 or 0, while setPoorImg stores any
     * value as given.
     */
    public int poorImg = 0;//表示图片质量有问题
    public int source = -1;//商品图片来源
    /**
     * Not part of the parcel, so a PicValue rebuilt from a parcel starts with an empty list here.
     */
    public List<String> problems = new ArrayList<>();

    public PicValue() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Never returns null, even if setPicUrl or unparceling stored null. getPicLargeUrl does the
     * same for the large URL.
     */
    @NonNull
    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @NonNull
    public String getPicLargeUrl() {
        return picLargeUrl == null ? "" : picLargeUrl;
    }

    public void setPicLargeUrl(String picLargeUrl) {
        this.picLargeUrl = picLargeUrl;
    }

    public boolean isLocalBad() {
        return poorImg == 1;
    }

    public void setLocalBad(boolean bad) {
        this.poorImg = bad ? 1 : 0;
    }

    public int getPoorImg() {
        return poorImg;
    }

    public void setPoorImg(int poorImg) {
        this.poorImg = poorImg;
    }

    public List<String> getProblems() {
        return problems;
    }

    public void setProblems(List<String> problems) {
        this.problems = problems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go in a fixed order that PicValue(Parcel) reads back one for one, so adding a field
     * means changing both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(picUrl);
        dest.writeString(picLargeUrl);
        dest.writeInt(poorImg);
        dest.writeInt(source);
    }

    public static final Creator<PicValue> CREATOR = new Creator<PicValue>() {
        @Override
        public PicValue createFromParcel(Parcel parcel) {
            return new PicValue(parcel);
        }

        @Override
        public PicValue[] newArray(int size) {
            return new PicValue[size];
        }
    };

    /**
     * this() first gives problems its empty list. The fields are then read in the order
     * writeToParcel wrote them.
     */
    public PicValue(Parcel in) {
        this();
        id = in.readLong();
        picUrl = in.readString();
        picLargeUrl = in.readString();
        poorImg = in.readInt();
        source = in.readInt();
    }

    /**
     * Equality uses id, both raw URL fields and poorImg. source and problems are ignored, so two
     * pictures from different sources can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PicValue)) return false;
        return this.id == ((PicValue) o).id && Objects.equals(this.picUrl, ((PicValue) o).picUrl) && Objects.equals(this.picLargeUrl, ((PicValue) o).picLargeUrl) && this.poorImg == ((PicValue) o).poorImg;
    }

    /**
     * Hashes the same four fields as equals, which keeps the two consistent for hash-based
     * collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, picUrl, picLargeUrl, poorImg);
    }
}
