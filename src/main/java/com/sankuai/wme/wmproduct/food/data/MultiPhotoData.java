/*
 * Holds one product photo: its normal and special-effect image URLs, text, material and quality
 * data, and it can be passed between Android components as a Parcelable. The display getters
 * choose which URL to show, and the effect image is used only when the shared
 * SellAdvantageConfigManager is enabled, this photo's specialEffectEnable is set and an effect URL
 * is present. Setters return this so calls can be chained. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.sankuai.wme.wmproduct.food.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.food.preview.SellAdvantageConfigManager;

public class MultiPhotoData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    //APP展示小图
    public String showImageUrl;
    //APP展示大图
    public String showLargeImageUrl;
    //APP展示描述
    public String showDesc;
    //APP展示封面文案
    public String imageCoverDesc;

    //特效图-小图
    public String specialEffectUrl;
    //特效图-大图
    public String specialEffectLargeUrl;
    //素材内容
    public String content;
    //是否启用特效图
    public boolean specialEffectEnable;
    public long id;
    /**
     * type defaults to 1 and is not written to the parcel, so an object rebuilt from a Parcel
     * always has type 1.
     */
    public int type = 1;
    /**
     * Stays -8.0 until setScore or a parcel supplies a value.
     */
    public double score = -8.0;
    public long picMaterialId = 0;
    /**
     * isLowPic treats only 1 as low quality; any other value, including the default 0, is not.
     */
    public int isLowQuality;

    static {
        Paladin.record(-1246851428499784909L);
    }

    /**
     * createFromParcel rebuilds each object through the Parcel constructor; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<MultiPhotoData> CREATOR = new Creator<MultiPhotoData>() {
        @Override
        public MultiPhotoData createFromParcel(Parcel in) {
            return new MultiPhotoData(in);
        }

        @Override
        public MultiPhotoData[] newArray(int size) {
            return new MultiPhotoData[size];
        }
    };

    public MultiPhotoData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, the seven strings, picMaterialId, the
     * effect flag as a byte, isLowQuality, then score. Changing one side without the other shifts
     * every later value.
     */
    public MultiPhotoData(Parcel in) {
        id = in.readLong();
        showImageUrl = in.readString();
        showLargeImageUrl = in.readString();
        showDesc = in.readString();
        imageCoverDesc = in.readString();
        specialEffectUrl = in.readString();
        specialEffectLargeUrl = in.readString();
        content = in.readString();
        picMaterialId = in.readLong();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        specialEffectEnable = in.readByte() != 0;
        isLowQuality = in.readInt();
        score = in.readDouble();
    }

    public String getDisplayLargeImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9c785e476d665915f692026ae684682",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b9c785e476d665915f692026ae684682");
        }
        // Example: with the manager enabled, specialEffectEnable true and specialEffectLargeUrl
        // "", the empty check fails and showLargeImageUrl is returned, which may itself be null.
        String result = showLargeImageUrl;
        if (SellAdvantageConfigManager.getInstance().enabled && specialEffectEnable && !TextUtils.isEmpty(specialEffectLargeUrl)) {
            result = specialEffectLargeUrl;
        }
        return result;
    }

    public String getDisplaySmallImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7b8d5a23a1f0c6930dde7ea11a27766",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c7b8d5a23a1f0c6930dde7ea11a27766");
        }
        // A null or empty showImageUrl falls back to the large image URL.
        String result = TextUtils.isEmpty(showImageUrl) ? showLargeImageUrl : showImageUrl;
        // With effects on, the small effect URL wins, then the large effect URL, and if both are
        // empty the choice above stays. Example: showImageUrl null, showLargeImageUrl L,
        // specialEffectUrl "" and specialEffectLargeUrl E give E when enabled and L when not.
        if (SellAdvantageConfigManager.getInstance().enabled) {
            if (specialEffectEnable) {
                if (!TextUtils.isEmpty(specialEffectUrl)) {
                    result = specialEffectUrl;
                } else if (!TextUtils.isEmpty(specialEffectLargeUrl)) {
                    result = specialEffectLargeUrl;
                }
            }
        }
        return result;
    }


    public MultiPhotoData setShowImageUrl(String showImageUrl) {
        this.showImageUrl = showImageUrl;
        return this;
    }

    public MultiPhotoData setShowLargeImageUrl(String showLargeImageUrl) {
        this.showLargeImageUrl = showLargeImageUrl;
        return this;
    }

    public MultiPhotoData setShowDesc(String showDesc) {
        this.showDesc = showDesc;
        return this;
    }

    public MultiPhotoData setImageCoverDesc(String imageCoverDesc) {
        this.imageCoverDesc = imageCoverDesc;
        return this;
    }

    /**
     * Drops the material content and both effect URLs but leaves specialEffectEnable as it is; the
     * display getters then fall back to the normal URLs, since the effect URLs are now empty.
     */
    public MultiPhotoData clearMaterial() {
        content = null;
        specialEffectUrl = null;
        specialEffectLargeUrl = null;
        return this;
    }

    public MultiPhotoData setIsLowQuality(int isLowQuality) {
        this.isLowQuality = isLowQuality;
        return this;
    }

    public MultiPhotoData setScore(double score) {
        // If PatchProxy.isSupport returns true, accessDispatch's result is returned and score is
        // not assigned here.
        if (PatchProxy.isSupport(new Object[]{score}, this, changeQuickRedirect, false, "30a999e09b4a6cd9e3b47ae896f7afb0", 4611686018427387904L)) {
            return (MultiPhotoData) PatchProxy.accessDispatch(new Object[]{score}, this, changeQuickRedirect, false, "30a999e09b4a6cd9e3b47ae896f7afb0");
        }
        this.score = score;
        return this;
    }

    public boolean isLowPic() {
        return isLowQuality == 1;
    }

    @Override
    public String toString() {
        // Lists every field that goes into the parcel; type is not shown.
        return "MultiPhotoData{" +
                "id=" + id +
                ", showImageUrl='" + showImageUrl + '\'' +
                ", showLargeImageUrl='" + showLargeImageUrl + '\'' +
                ", showDesc='" + showDesc + '\'' +
                ", imageCoverDesc='" + imageCoverDesc + '\'' +
                ", specialEffectUrl='" + specialEffectUrl + '\'' +
                ", specialEffectLargeUrl='" + specialEffectLargeUrl + '\'' +
                ", content='" + content + '\'' +
                ", picMaterialId=" + picMaterialId +
                ", specialEffectEnable=" + specialEffectEnable +
                ", isLowQuality=" + isLowQuality +
                ", score=" + score +
                '}';
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.showImageUrl);
        dest.writeString(this.showLargeImageUrl);
        dest.writeString(this.showDesc);
        dest.writeString(this.imageCoverDesc);
        dest.writeString(this.specialEffectUrl);
        dest.writeString(this.specialEffectLargeUrl);
        dest.writeString(this.content);
        dest.writeLong(this.picMaterialId);
        // The boolean is written as a single byte, 1 for true and 0 for false, which the Parcel
        // constructor reads back.
        dest.writeByte(this.specialEffectEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isLowQuality);
        dest.writeDouble(this.score);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
