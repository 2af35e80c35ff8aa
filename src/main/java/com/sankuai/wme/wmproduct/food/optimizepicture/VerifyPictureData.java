/*
 * Holds a picture-check result whose fields carry the JSON keys Gson reads, and moves it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * one matching order: picUrl, score, demoUrl, appealFailMsg, isLowQuality, appealState,
 * problemList, detailList. ProblemItem follows the same rule for its four strings. Each class's
 * CREATOR rebuilds instances from a parcel, and VerifyPictureData uses ProblemItem.CREATOR for its
 * problem list.
 */
package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.picture.SpuVoPicDetailData;

import java.util.ArrayList;

public class VerifyPictureData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4040284108284907186L);
    }

    @SerializedName("detailList")
    public ArrayList<SpuVoPicDetailData> detailList;
    @SerializedName("score")
    public double score = -8;
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("problemList")
    public ArrayList<ProblemItem> problemList;
    @SerializedName("demoUrl")
    public String demoUrl;
    @SerializedName("appealFailMsg")
    public String appealFailMsg;
    /**
     * Kept as a raw int; isLowQuality() treats only 1 as true, so 0 or 2 both read as false.
     */
    @SerializedName("isLowQuality")
    public int isLowQuality;
    @SerializedName("appealState")
    public int appealState;

    public VerifyPictureData() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Changing the order on only one
     * side shifts each value into the wrong field.
     */
    public VerifyPictureData(Parcel in) {
        picUrl = in.readString();
        score = in.readDouble();
        demoUrl = in.readString();
        appealFailMsg = in.readString();
        isLowQuality = in.readInt();
        appealState = in.readInt();
        // createTypedArrayList gives null when a null list was written, so both lists may be null
        // after unparceling.
        problemList = in.createTypedArrayList(ProblemItem.CREATOR);
        detailList = in.createTypedArrayList(SpuVoPicDetailData.CREATOR);
    }

    public boolean isLowQuality() {
        return isLowQuality == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeDouble(this.score);
        dest.writeString(this.demoUrl);
        dest.writeString(this.appealFailMsg);
        dest.writeInt(this.isLowQuality);
        dest.writeInt(this.appealState);
        dest.writeTypedList(this.problemList);
        dest.writeTypedList(this.detailList);
    }

    /**
     * Android finds this static field by the name CREATOR when unmarshalling, so it must keep that
     * name and stay public static final.
     */
    public static final Creator<VerifyPictureData> CREATOR = new Creator<VerifyPictureData>() {

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public VerifyPictureData createFromParcel(Parcel in) {

            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "497520ccd5ef8da22cfe0459bbbc4e79", 4611686018427387904L)) {
                return (VerifyPictureData) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "497520ccd5ef8da22cfe0459bbbc4e79");
            }
            return new VerifyPictureData(in);
        }

        @Override
        public VerifyPictureData[] newArray(int size) {
            // Only allocates an array of the given size; its slots start as null.
            return new VerifyPictureData[size];
        }
    };

    /**
     * One problem entry as shown by OptimizePicProblemAdapter: a title, a tip, and URLs for a good
     * and a bad example picture.
     */
    public static class ProblemItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("title")
        public String title;
        @SerializedName("tips")
        public String tips;
        @SerializedName("goodPicUrl")
        public String goodPicUrl;
        @SerializedName("badPicUrl")
        public String badPicUrl;

        /**
         * Reads the four strings in the same order writeToParcel writes them; both sides must
         * change together.
         */
        public ProblemItem(Parcel in) {
            title = in.readString();
            tips = in.readString();
            goodPicUrl = in.readString();
            badPicUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(tips);
            dest.writeString(goodPicUrl);
            dest.writeString(badPicUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * VerifyPictureData's Parcel constructor uses this CREATOR to rebuild each entry of
         * problemList.
         */
        public static final Creator<ProblemItem> CREATOR = new Creator<ProblemItem>() {

            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public ProblemItem createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "a826077b8d4e65484d3ed7fb21249fd9", 4611686018427387904L)) {
                    return (ProblemItem) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "a826077b8d4e65484d3ed7fb21249fd9");
                }
                return new ProblemItem(in);
            }

            @Override
            public ProblemItem[] newArray(int size) {
                return new ProblemItem[size];
            }
        };
    }
}
