/*
 * Holds one sub-video entry of a video template (ids, name, links, length, size, description,
 * format and a local path) so that Android can pass it between components inside a Parcel.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so the two must always change
 * together. Each entry point first asks PatchProxy whether a replacement is registered for its
 * signature; if one is, it dispatches there and skips its own body. The only constructor takes a
 * Parcel, so instances are built from serialised data.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class SubVideoTemplateInfo implements Parcelable {
    /**
     * Static redirect handle passed to every PatchProxy check in this class; the class never
     * assigns it itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String desc;
    public String format;
    public int length;
    public double size;
    public long subVideoId;
    public String subVideoName;
    public String subVideoUrl;
    public String subVideoCoverUrl;
    public String videoLocalUrl;

    /**
     * Factory that Android uses to rebuild instances from a Parcel; it is set once in the static
     * block and stays null when the static redirect path is taken.
     */
    public static final Parcelable.Creator<SubVideoTemplateInfo> CREATOR;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "633e7de0fb41266095afb4b45ec98512", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "633e7de0fb41266095afb4b45ec98512", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<SubVideoTemplateInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final SubVideoTemplateInfo createFromParcel(Parcel source) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Builds a new instance by reading source field by field, unless a registered
                    // redirect supplies the instance instead.
                    return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "1f2ba827bbe917437d820a74b2aab418", 4611686018427387904L, new Class[]{Parcel.class}, SubVideoTemplateInfo.class) ? (SubVideoTemplateInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "1f2ba827bbe917437d820a74b2aab418", new Class[]{Parcel.class}, SubVideoTemplateInfo.class) : new SubVideoTemplateInfo(source);
                }

                public final SubVideoTemplateInfo[] newArray(int size) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Returns an array of the requested length with every slot null, so size 3
                    // gives three empty slots for the caller to fill.
                    return new SubVideoTemplateInfo[size];
                }
            };
        }
    }

    public int describeContents() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Zero declares that none of the written values is a file descriptor.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "73c769e274a82c59263fe491c4175faf", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "73c769e274a82c59263fe491c4175faf", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This order is the wire format the constructor depends on: a long, three strings, an int,
        // a double, then three more strings. The cover link comes before the video link, unlike
        // the field declarations. Adding, dropping or swapping a write without the matching read
        // shifts every later value. The flags argument is not consulted.
        dest.writeLong(this.subVideoId);
        dest.writeString(this.subVideoName);
        dest.writeString(this.subVideoCoverUrl);
        dest.writeString(this.subVideoUrl);
        dest.writeInt(this.length);
        dest.writeDouble(this.size);
        dest.writeString(this.desc);
        dest.writeString(this.format);
        dest.writeString(this.videoLocalUrl);
    }

    public SubVideoTemplateInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "5f3fbd6174f0fe4eeb885561df30ce1d", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "5f3fbd6174f0fe4eeb885561df30ce1d", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads mirror writeToParcel step for step because a Parcel carries no field names. A null
        // string that was written comes back as null.
        this.subVideoId = in.readLong();
        this.subVideoName = in.readString();
        this.subVideoCoverUrl = in.readString();
        this.subVideoUrl = in.readString();
        this.length = in.readInt();
        this.size = in.readDouble();
        this.desc = in.readString();
        this.format = in.readString();
        this.videoLocalUrl = in.readString();
    }
}
