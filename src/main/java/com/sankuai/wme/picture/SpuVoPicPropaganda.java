/*
 * Carries type labels, a suggestion text, and a pair of example image URLs, one marked bad and one
 * good. Gson fills it through SerializedName keys, and it appears as the picPropaganda field of
 * SpuVoPicDetailData. It moves between components as a Parcelable of five strings written and read
 * in one fixed order, and any null field survives the round trip as null.
 */
package com.sankuai.wme.picture;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuVoPicPropaganda implements Parcelable {

    /**
     * Patch redirect checked only by createFromParcel below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("type")
    public String type;

    @SerializedName("typeName")
    public String typeName;

    /** 违规示例图片的url */
    @SerializedName("badPicUrl")
    public String badPicUrl;

    /** 合规示例图片的url */
    @SerializedName("goodPicUrl")
    public String goodPicUrl;

    /** 提示文字 */
    @SerializedName("suggestion")
    public String suggestion;


    static {
        Paladin.record(4397962332413381755L);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(badPicUrl);
        dest.writeString(goodPicUrl);
        dest.writeString(suggestion);
    }

    public SpuVoPicPropaganda() {
    }

    /**
     * Reads the five strings in writeToParcel's order; a new field must be added at the same
     * position in both methods, or values land in the wrong fields.
     */
    public SpuVoPicPropaganda(Parcel in) {
        type = in.readString();
        typeName = in.readString();
        badPicUrl = in.readString();
        goodPicUrl = in.readString();
        suggestion = in.readString();
    }

    public static final Parcelable.Creator<SpuVoPicPropaganda> CREATOR = new Parcelable.Creator<SpuVoPicPropaganda>() {
        @Override
        public SpuVoPicPropaganda createFromParcel(Parcel source) {
            // A supporting patch builds the instance; otherwise the Parcel constructor reads it.
            return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "87b64249f615a2a2b7f0aae5c20a4dc4", 4611686018427387904L) ?
                    (SpuVoPicPropaganda) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "87b64249f615a2a2b7f0aae5c20a4dc4") :
                    new SpuVoPicPropaganda(source);
        }

        @Override
        public SpuVoPicPropaganda[] newArray(int size) {
            // Array factory used by Parcel for arrays of this type; each entry starts as null.
            return new SpuVoPicPropaganda[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are carried.
        return 0;
    }

}
