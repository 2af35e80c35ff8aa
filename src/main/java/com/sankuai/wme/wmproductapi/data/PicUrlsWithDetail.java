/*
 * Bundles a PicUrls value and a list of SpuVoPicDetailData so they can travel together through a
 * Parcel between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, picUrls first and then detailList. CREATOR is how Android rebuilds an
 * instance, by calling that constructor unless a PatchProxy redirect supplies the object.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.SpuVoPicDetailData;

import java.util.List;

public class PicUrlsWithDetail implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Required by Parcelable. createFromParcel builds an instance from the Parcel, and newArray
     * returns a null-filled array of the requested length.
     */
    public static final Parcelable.Creator<PicUrlsWithDetail> CREATOR;
    static {
        b.a("75abb28e8b7cf99556fd32d0eabe8ea1");
        CREATOR = new Parcelable.Creator<PicUrlsWithDetail>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public final PicUrlsWithDetail createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7db416adf34d207476c33322c8a9bc1a", 4611686018427387904L) ? (PicUrlsWithDetail) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7db416adf34d207476c33322c8a9bc1a") : new PicUrlsWithDetail(parcel);
            }

            private PicUrlsWithDetail fromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7db416adf34d207476c33322c8a9bc1a", 4611686018427387904L) ? (PicUrlsWithDetail) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7db416adf34d207476c33322c8a9bc1a") : new PicUrlsWithDetail(parcel);
            }

            private PicUrlsWithDetail[] arrayOf(int i) {
                return new PicUrlsWithDetail[i];
            }

            @Override // android.os.Parcelable.Creator
            public final PicUrlsWithDetail[] newArray(int i) {
                return new PicUrlsWithDetail[i];
            }
        };
    }
    public PicUrls picUrls;
    public List<SpuVoPicDetailData> detailList;

    /**
     * Zero, because no file descriptors are among the written contents.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e9ec62fc14ccc80e894c5358d1d0e83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e9ec62fc14ccc80e894c5358d1d0e83");
            return;
        }
        // Order matters here: the Parcel constructor reads picUrls first and then the list, so
        // adding or moving a field means changing both places together. A null picUrls or a null
        // list is written as a marker and reads back as null.
        parcel.writeParcelable(this.picUrls, i);
        parcel.writeTypedList(this.detailList);
    }

    /**
     * Leaves both fields null, for callers that fill them in directly.
     */
    public PicUrlsWithDetail() {
    }

    public PicUrlsWithDetail(Parcel parcel) {
        Object[] objArr = {parcel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccdacc4d5792446163025722671a2329", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccdacc4d5792446163025722671a2329");
            return;
        }
        // PicUrls' own class loader is passed so its Parcelable class can be resolved. The list is
        // rebuilt as an ArrayList through SpuVoPicDetailData.CREATOR.
        this.picUrls = (PicUrls) parcel.readParcelable(PicUrls.class.getClassLoader());
        this.detailList = parcel.createTypedArrayList(SpuVoPicDetailData.CREATOR);
    }
}
