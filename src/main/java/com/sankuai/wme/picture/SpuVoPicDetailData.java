/*
 * Holds one picture detail record: type labels, a numeric score, extra and result text, and an
 * optional nested SpuVoPicPropaganda. Gson fills it from JSON through the SerializedName keys, and
 * it is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.sankuai.wme.picture;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuVoPicDetailData implements Parcelable {

    /**
     * Patch redirect checked only by createFromParcel below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("type")
    public String type;

    @SerializedName("typeName")
    public String typeName;

    /**
     * Stays 0.0f when the JSON has no score, since Gson leaves a missing primitive field at its
     * default.
     */
    @SerializedName("score")
    public float score;

    @SerializedName("extra")
    public String extra;

    @SerializedName("result")
    public String result;

    @SerializedName("picPropaganda")
    public SpuVoPicPropaganda picPropaganda;

    static {
        Paladin.record(-2551182632399028714L);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeFloat(score);
        dest.writeString(extra);
        dest.writeString(result);
        // Written last; a null picPropaganda is allowed, because writeParcelable records the null
        // and readParcelable returns null.
        dest.writeParcelable(picPropaganda, flags);
    }

    public SpuVoPicDetailData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, the float, two more strings,
     * then the nested object. Swapping any two reads would shift values into the wrong fields.
     */
    public SpuVoPicDetailData(Parcel in) {
        type = in.readString();
        typeName = in.readString();
        score = in.readFloat();
        extra = in.readString();
        result = in.readString();
        // Passes SpuVoPicPropaganda's class loader so that the nested type's CREATOR can be found
        // while unparcelling.
        picPropaganda = in.readParcelable(SpuVoPicPropaganda.class.getClassLoader());
    }

    public static final Parcelable.Creator<SpuVoPicDetailData> CREATOR = new Parcelable.Creator<SpuVoPicDetailData>() {
        @Override
        public SpuVoPicDetailData createFromParcel(Parcel source) {
            // When a patch supports this method it builds the object; otherwise the Parcel
            // constructor does.
            return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "4e1ad9950acb644cf703f47ac0cac51b", 4611686018427387904L) ?
                    (SpuVoPicDetailData) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "4e1ad9950acb644cf703f47ac0cac51b")
                    : new SpuVoPicDetailData(source);
        }

        @Override
        public SpuVoPicDetailData[] newArray(int size) {
            return new SpuVoPicDetailData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
