/*
 * Holds one banner entry, which Gson reads from JSON under the serialized names and which is
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the four fields in the same order (string, int, string, long), or reading back would mix
 * up the values. CREATOR exposes that constructor to the framework.
 */
package com.sankuai.wme.decoration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public class SignBannerMode implements Parcelable {

    @SerializedName("picUrl")
    public String picUrl;

    @SerializedName("landingType")
    public int landingType;

    @SerializedName("cus_url")
    public String cus_url;

    @SerializedName("category_id")
    public long category_id;

    static {
        Paladin.record(5116112656118689905L);
    }

    /**
     * Labels itself "Response" and quotes every value, numbers included.
     */
    @Override
    public String toString() {
        return
                "Response{" +
                        "picUrl = '" + picUrl + '\'' +
                        ",landingType = '" + landingType + '\'' +
                        ",cus_url = '" + cus_url + '\'' +
                        ",category_id = '" + category_id + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeInt(this.landingType);
        dest.writeString(this.cus_url);
        dest.writeLong(this.category_id);
    }

    /**
     * Lets Gson and callers create an empty entry whose fields are set afterwards.
     */
    public SignBannerMode() {
    }

    public SignBannerMode(Parcel in) {
        this.picUrl = in.readString();
        this.landingType = in.readInt();
        this.cus_url = in.readString();
        this.category_id = in.readLong();
    }

    /**
     * newArray only allocates a typed array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<SignBannerMode> CREATOR = new Parcelable.Creator<SignBannerMode>() {
        @Override
        public SignBannerMode createFromParcel(Parcel source) {
            return new SignBannerMode(source);
        }

        @Override
        public SignBannerMode[] newArray(int size) {
            return new SignBannerMode[size];
        }
    };
}
