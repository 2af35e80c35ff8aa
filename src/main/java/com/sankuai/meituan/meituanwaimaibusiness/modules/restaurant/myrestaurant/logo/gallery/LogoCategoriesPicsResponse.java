/*
 * Data shape of one page of logo gallery pictures. LogoCategoriesPics holds a list of PicsItem
 * entries, each with pic and picInZoom strings, plus a hasMore flag. It can be passed both as
 * Serializable and as Parcelable. writeToParcel and the Parcel constructor must stay in step: each
 * handles hasMore first, as a byte, and then galleries, as a list. CREATOR rebuilds instances from
 * a Parcel through that constructor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class LogoCategoriesPicsResponse extends BaseResponse<LogoCategoriesPicsResponse.LogoCategoriesPics> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class LogoCategoriesPics implements Parcelable, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<LogoCategoriesPics> CREATOR;
        public ArrayList<PicsItem> galleries;
        public boolean hasMore;

        static {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "afd0c391d09d67dbb752feb5423da299", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "afd0c391d09d67dbb752feb5423da299", new Class[0], Void.TYPE);
                // CREATOR is final, so each branch of this static block must assign it; when a
                // replacement runs here, CREATOR stays null.
                CREATOR = null;
            } else {
                CREATOR = new Parcelable.Creator<LogoCategoriesPics>() {
                    public static ChangeQuickRedirect quickRedirect;

                    // Delegates to the Parcel constructor unless PatchProxy supplies a replacement
                    // result.
                    public final LogoCategoriesPics createFromParcel(Parcel source) {
                        Exist.b(Exist.a() ? 1 : 0);
                        return PatchProxy.isSupport(new Object[]{source}, this, quickRedirect, false, "e7faddab7ece89c7a293da54bede57bd", 4611686018427387904L, new Class[]{Parcel.class}, LogoCategoriesPics.class) ? (LogoCategoriesPics) PatchProxy.accessDispatch(new Object[]{source}, this, quickRedirect, false, "e7faddab7ece89c7a293da54bede57bd", new Class[]{Parcel.class}, LogoCategoriesPics.class) : new LogoCategoriesPics(source);
                    }

                    public final LogoCategoriesPics[] newArray(int size) {
                        Exist.b(Exist.a() ? 1 : 0);
                        // Returns an array of the requested length with every slot null, as
                        // Parcelable.Creator expects.
                        return new LogoCategoriesPics[size];
                    }
                };
            }
        }

        /**
         * 0 means the written contents include no file descriptors.
         */
        public int describeContents() {
            Exist.b(Exist.a() ? 1 : 0);
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "c47fbc4132f133d8c30f3d4ff66f9be4", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "c47fbc4132f133d8c30f3d4ff66f9be4", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The boolean is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(this.hasMore ? (byte) 1 : 0);
            // writeList writes each element by its value type; PicsItem is Serializable, so each
            // entry goes in as a serialized object.
            dest.writeList(this.galleries);
        }

        public LogoCategoriesPics(Parcel in) {
            // z starts true and is cleared only when the stored byte is 0, so any nonzero byte
            // reads back as true.
            boolean z = true;
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "303aed3daec39c77bb9acc8b447ebb55", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "303aed3daec39c77bb9acc8b447ebb55", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            if (in.readByte() == 0) {
                z = false;
            }
            this.hasMore = z;
            // PicsItem's class loader is used to rebuild the list elements. This read must follow
            // the byte read above to match the order in writeToParcel.
            this.galleries = in.readArrayList(PicsItem.class.getClassLoader());
        }
    }

    /**
     * One gallery picture as two strings. It has no Parcelable code of its own and reaches a
     * Parcel only through Serializable inside galleries.
     */
    public static class PicsItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pic;
        public String picInZoom;
    }
}
