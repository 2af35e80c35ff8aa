/*
 * Holds one board sign as the server returns it: its id, an image URL, an MP4 video URL, a status
 * and a rejection reason. Gson's SerializedName maps the JSON keys to these fields. The class is
 * Parcelable, so writeToParcel and the Parcel constructor must handle the same five fields in the
 * same order, and CREATOR links them for the Android framework. Each method with a body first asks
 * PatchProxy whether a redirect exists and, if it does, dispatches there instead of running its
 * own code.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class BoardItemBean implements Parcelable {

    /**
     * Integer codes, numbered from 1, for a sign made of an image, a video, or both mixed.
     */
    public interface BoardSignType {
        int SIGN_TYPE_IMAGE = 1;
        int SIGN_TYPE_VIDEO = 2;
        int SIGN_TYPE_MIXED = 3;
    }

    /**
     * Review status codes: 1 pending, 2 approved, 3 rejected.
     */
    public interface BoardReviewStatus {
        int STATUS_PENDING = 1;
        int STATUS_APPROVED = 2;
        int STATUS_REJECTED = 3;
    }

    /**
     * Static hook passed to every PatchProxy call in this class. Being static, one value serves
     * all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("rejectReason")
    public String rejectReason;
    @SerializedName("imageUrl")
    public String imageUrl;
    /**
     * Has no SerializedName, so Gson matches it to a JSON key spelled exactly "status".
     */
    public int status;
    @SerializedName("videoUrlMp4")
    public String videoUrlMp4;
    @SerializedName("signId")
    public long signId;

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports a redirect, accessDispatch gets dest and the boxed flags, and
        // the return skips every local write.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "087b112afffd74d54fa9215a90cdd4b7", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "087b112afffd74d54fa9215a90cdd4b7", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This sequence is the parcel layout: status comes last even though it is declared
        // earlier. A new field must go in at the same position here and in the Parcel constructor.
        dest.writeString(this.rejectReason);
        dest.writeString(this.imageUrl);
        dest.writeString(this.videoUrlMp4);
        // Written as a long, so it must be read with readLong. A narrower read would shift the
        // following status read.
        dest.writeLong(this.signId);
        dest.writeInt(this.status);
    }

    /**
     * Leaves the strings null and signId and status at 0 until Gson or a caller fills them. The
     * PatchProxy check has no local body to skip.
     */
    public BoardItemBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fd5c34e0d55e19371fc22a2ecc6ebf2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fd5c34e0d55e19371fc22a2ecc6ebf2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Expects a Parcel positioned at data from writeToParcel. If PatchProxy dispatches instead,
     * the return leaves every field at its default.
     */
    public BoardItemBean(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "1268912f0f873a8fca08a0ccef55f22c", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "1268912f0f873a8fca08a0ccef55f22c", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // read in the same order as writeToParcel writes
        this.rejectReason = in.readString();
        this.imageUrl = in.readString();
        this.videoUrlMp4 = in.readString();
        this.signId = in.readLong();
        this.status = in.readInt();
    }

    /**
     * Android rebuilds items and arrays of them through this. The anonymous class declares its own
     * changeQuickRedirect, separate from the outer class's field.
     */
    public static final Creator<BoardItemBean> CREATOR = new Creator<BoardItemBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private BoardItemBean createItem(Parcel src) {
            return PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, "856e636139f69b756c91fa98a2303ca4", 4611686018427387904L, new Class[]{Parcel.class}, BoardItemBean.class) ? (BoardItemBean) PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, "856e636139f69b756c91fa98a2303ca4", new Class[]{Parcel.class}, BoardItemBean.class) : new BoardItemBean(src);
        }

        private static BoardItemBean[] createArray(int length) {
            return new BoardItemBean[length];
        }

        // Returns the redirected result when PatchProxy has one, otherwise a new BoardItemBean
        // read from source through the Parcel constructor.
        @Override
        public final BoardItemBean createFromParcel(Parcel source) {
            return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "856e636139f69b756c91fa98a2303ca4", 4611686018427387904L, new Class[]{Parcel.class}, BoardItemBean.class) ? (BoardItemBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "856e636139f69b756c91fa98a2303ca4", new Class[]{Parcel.class}, BoardItemBean.class) : new BoardItemBean(source);
        }

        @Override
        public final BoardItemBean[] newArray(int size) {
            // Returns an array of null slots, for example size 3 gives three nulls for the caller
            // to fill.
            return new BoardItemBean[size];
        }
    };
}
