/*
 * Carries a recommendation result (a total count and a list of RecommendProductBean items) across
 * Parcel. writeToParcel writes the int then the typed list, and the Parcel constructor reads them
 * back in the same order using RecommendProductBean.CREATOR, so each list item's own parcel format
 * must round-trip as well.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class RecommendCreateResponse implements Parcelable {
    /**
     * Both create methods defer to a PatchProxy patch when one handles the call, otherwise they
     * construct from the parcel.
     */
    public static final Creator<RecommendCreateResponse> CREATOR = new Creator<RecommendCreateResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RecommendCreateResponse fromParcel(Parcel in) {
            Object[] objArr = new Object[]{in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "279bc067f9f5b0138bb5d07fa657c474", 4611686018427387904L)) {
                return (RecommendCreateResponse) PatchProxy.accessDispatch(objArr, this, redirect, false, "279bc067f9f5b0138bb5d07fa657c474");
            }
            return new RecommendCreateResponse(in);
        }

        private RecommendCreateResponse[] createArray(int size) {
            return new RecommendCreateResponse[size];
        }

        public final RecommendCreateResponse createFromParcel(Parcel parcel) {
            Object[] objArr = new Object[]{parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "279bc067f9f5b0138bb5d07fa657c474", 4611686018427387904L)) {
                return (RecommendCreateResponse) PatchProxy.accessDispatch(objArr, this, redirect, false, "279bc067f9f5b0138bb5d07fa657c474");
            }
            return new RecommendCreateResponse(parcel);
        }

        public final RecommendCreateResponse[] newArray(int i) {
            return new RecommendCreateResponse[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * totalCount is stored independently of spuList, so it need not equal spuList.size().
     */
    public int totalCount;
    public List<RecommendProductBean> spuList;

    static {
        Paladin.record(-2721434861809176388L);
    }

    public RecommendCreateResponse(Parcel in) {
        this.totalCount = in.readInt();
        // createTypedArrayList returns null when the writer stored a null list, so spuList may be
        // null after unparceling.
        this.spuList = in.createTypedArrayList(RecommendProductBean.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        // writeTypedList accepts a null list and marks it so that the reader gets null back rather
        // than an empty list.
        dest.writeTypedList(this.spuList);
    }
}
