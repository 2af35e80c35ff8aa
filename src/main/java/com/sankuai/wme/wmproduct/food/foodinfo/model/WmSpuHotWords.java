package com.sankuai.wme.wmproduct.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;

import java.util.ArrayList;

public class WmSpuHotWords implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("84bfbdda4d1379e1f0cd0ae93b63e3ea");
    }

    @SerializedName("productSearchTerms")
    public ArrayList<WmProductSearchTermVo> selectedWords;

    @SerializedName("hotWordsRecommend")
    public ArrayList<String> recommendWords;

    public WmSpuHotWords(Parcel in) {
        if(PatchProxy.isSupport(new Object[]{in},this,changeQuickRedirect,false,"635109d3169d9ae30eb256ad406afcf8",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{in},this,changeQuickRedirect,false,"635109d3169d9ae30eb256ad406afcf8");
            return;
        }
        // The read order must match writeToParcel: the typed list first, then the string list.
        // Swapping either side misreads the parcel. A list written as null is read back as null,
        // not as an empty list.
        this.selectedWords = in.createTypedArrayList(WmProductSearchTermVo.CREATOR);
        this.recommendWords = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        if(PatchProxy.isSupport(new Object[]{dest,flags},this,changeQuickRedirect,false,"ef7c49006c696bacec74f890cc7cc662",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{dest,flags},this,changeQuickRedirect,false,"ef7c49006c696bacec74f890cc7cc662");
            return;
        }
        // This is the same order the Parcel constructor reads in.
        dest.writeTypedList(this.selectedWords);
        dest.writeStringList(this.recommendWords);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so this returns 0.
        return 0;
    }

    public static final Parcelable.Creator<WmSpuHotWords> CREATOR = new Parcelable.Creator<WmSpuHotWords>() {


        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public WmSpuHotWords createFromParcel(android.os.Parcel source) {
            if(PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,"2dbb4ee18544e8f434484357e7cfd161",4611686018427387904L)){
                return (WmSpuHotWords)PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,"2dbb4ee18544e8f434484357e7cfd161");
            }
            return new WmSpuHotWords(source);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public WmSpuHotWords[] newArray(int size) {
            return new WmSpuHotWords[size];
        }
    };
}
