/*
 * Describes one poster: its id, image URL, status, moveStatus, rejection reason, a
 * correlationProduct int and the linked WmProductSpuVo products. Gson maps the JSON, putting
 * productList into product and matching the unannotated fields by their own names. For Parcel
 * transport, writeToParcel and the Parcel constructor handle the seven fields in one fixed order.
 * The product list is written as a typed list and read back through WmProductSpuVo.CREATOR. Each
 * method with a body first lets PatchProxy take over the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

@Keep
public class PosterItemBean implements Parcelable {

    /**
     * Same numbering as BoardItemBean.BoardReviewStatus: 1 pending, 2 approved, 3 rejected.
     */
    public interface PosterReviewStatus {
        int POSTER_STATUS_PENDING = 1;
        int POSTER_STATUS_APPROVED = 2;
        int POSTER_STATUS_REJECTED = 3;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * status, url and moveStatus carry no SerializedName, so Gson matches each to a JSON key
     * spelled like the field.
     */
    public int status;
    public String url;
    @SerializedName("posterId")
    public long posterId;
    public int moveStatus;

    @SerializedName("rejectReason")
    public String rejectReason;
    @SerializedName("correlationProduct")
    public int correlationProduct;
    /**
     * Filled from the JSON key productList. A missing key leaves it null, and the parcel round
     * trip keeps that null.
     */
    @SerializedName("productList")
    public ArrayList<WmProductSpuVo> product;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A PatchProxy redirect replaces the whole body, and the return skips all seven writes.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "fcb03c7992e10d7a5008effd90335e22", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "fcb03c7992e10d7a5008effd90335e22", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Parcel order is status, url, posterId, rejectReason, correlationProduct, product,
        // moveStatus. moveStatus goes last although it is declared before rejectReason, and the
        // constructor mirrors this exact order.
        dest.writeInt(this.status);
        dest.writeString(this.url);
        dest.writeLong(this.posterId);
        dest.writeString(this.rejectReason);
        dest.writeInt(this.correlationProduct);
        // A null list is written as a count of -1, which createTypedArrayList turns back into
        // null, so null and empty stay distinct after a round trip.
        dest.writeTypedList(this.product);
        dest.writeInt(this.moveStatus);
    }

    /**
     * Leaves every field at its default: null references and 0 numbers.
     */
    public PosterItemBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99ff2043a41fa211024c7d2f027fbf2a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99ff2043a41fa211024c7d2f027fbf2a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reads a Parcel written by writeToParcel. If PatchProxy dispatches instead, the fields stay
     * at their defaults.
     */
    public PosterItemBean(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "47e8cce5b74e9378059e6a2c0e02f6ae", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "47e8cce5b74e9378059e6a2c0e02f6ae", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.status = in.readInt();
        this.url = in.readString();
        this.posterId = in.readLong();
        this.rejectReason = in.readString();
        this.correlationProduct = in.readInt();
        // always consume the typed list written by writeToParcel
        this.product = in.createTypedArrayList(WmProductSpuVo.CREATOR);
        // Read after the list to match the final writeInt. Reading it earlier would take the
        // list's count as moveStatus and misalign everything after.
        this.moveStatus = in.readInt();
    }

    /**
     * Android uses this to rebuild posters and arrays of them from a Parcel. It has its own
     * changeQuickRedirect, distinct from the outer class's.
     */
    public static final Creator<PosterItemBean> CREATOR = new Creator<PosterItemBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PosterItemBean createItem(Parcel src) {
            return PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, "4d8798958a3bec3f3a8b2c699fb0a66c", 4611686018427387904L, new Class[]{Parcel.class}, PosterItemBean.class) ? (PosterItemBean) PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, "4d8798958a3bec3f3a8b2c699fb0a66c", new Class[]{Parcel.class}, PosterItemBean.class) : new PosterItemBean(src);
        }

        private static PosterItemBean[] createArray(int length) {
            return new PosterItemBean[length];

        }

        @Override
        public final PosterItemBean createFromParcel(Parcel source) {
            // Uses the redirected result if PatchProxy has one, otherwise builds the poster with
            // the Parcel constructor.
            return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "4d8798958a3bec3f3a8b2c699fb0a66c", 4611686018427387904L, new Class[]{Parcel.class}, PosterItemBean.class) ? (PosterItemBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "4d8798958a3bec3f3a8b2c699fb0a66c", new Class[]{Parcel.class}, PosterItemBean.class) : new PosterItemBean(source);
        }

        @Override
        public final PosterItemBean[] newArray(int size) {
            // Gives size null slots, for example 2 yields two nulls.
            return new PosterItemBean[size];
        }
    };
}
