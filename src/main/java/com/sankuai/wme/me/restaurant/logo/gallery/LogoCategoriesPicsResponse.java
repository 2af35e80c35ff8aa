/*
 * Defines the reply that carries a batch of logo gallery pictures. Its payload,
 * LogoCategoriesPics, holds a list of PicsItem entries, each with a pic and a picInZoom string,
 * together with a hasMore flag. The payload can also be carried in a Parcel: writeToParcel writes
 * hasMore as one byte and then the list. The Parcel constructor, which CREATOR calls, reads both
 * back in the same order. PicsItem is only Serializable, so its entries travel inside the list as
 * serialized objects.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class LogoCategoriesPicsResponse extends BaseResponse<LogoCategoriesPicsResponse.LogoCategoriesPics> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("5ad434342d402539081a7a03522be0ed");
    }

    public static class LogoCategoriesPics implements Parcelable, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Android looks up this static CREATOR to rebuild LogoCategoriesPics from a Parcel;
         * createFromParcel hands the Parcel to the Parcel constructor.
         */
        public static final Parcelable.Creator<LogoCategoriesPics> CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bac5593ebbcc5ebe7252f7eeed276eb", 4611686018427387904L) ? (LogoCategoriesPics) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bac5593ebbcc5ebe7252f7eeed276eb") : new LogoCategoriesPics(parcel);
            }

            // Same as createFromParcel, but with LogoCategoriesPics as the declared return type.
            private LogoCategoriesPics parseParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bac5593ebbcc5ebe7252f7eeed276eb", 4611686018427387904L) ? (LogoCategoriesPics) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bac5593ebbcc5ebe7252f7eeed276eb") : new LogoCategoriesPics(parcel);
            }

            private LogoCategoriesPics[] createArray(int i) {
                return new LogoCategoriesPics[i];
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int i) {
                return new LogoCategoriesPics[i];
            }
        };
        public ArrayList<PicsItem> galleries;
        public boolean hasMore;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public LogoCategoriesPics(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92cc806f9211ed90ebe45d07cb406456", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92cc806f9211ed90ebe45d07cb406456");
            } else {
                // The reads must mirror writeToParcel exactly: the hasMore byte first, then the
                // list. Any nonzero byte counts as true.
                this.hasMore = parcel.readByte() != 0;
                // PicsItem's class loader is handed to the read of the list's elements.
                this.galleries = parcel.readArrayList(PicsItem.class.getClassLoader());
            }
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            Object[] objArr = {parcel, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7389c262ed74098e55f6acdcf216be80", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7389c262ed74098e55f6acdcf216be80");
            } else {
                // Writes hasMore as 1 or 0, the byte that the constructor tests against 0.
                parcel.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
                // writeList records a null list as well, and readArrayList then gives back null,
                // so galleries survives the round trip even when it is null.
                parcel.writeList(this.galleries);
            }
        }
    }

    public static class PicsItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pic;
        public String picInZoom;
    }
}
