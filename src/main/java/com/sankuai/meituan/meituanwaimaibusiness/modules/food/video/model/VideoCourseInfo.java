/*
 * Carries one video course entry (id, link, title, description, picture link and a count) so that
 * Android can move it between components as a Parcel. writeToParcel writes a long, four strings
 * and a long, and the Parcel constructor, called by CREATOR.createFromParcel, reads them back in
 * exactly that order. Each entry point first checks PatchProxy for a registered replacement and
 * uses it instead of its own body when one exists.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class VideoCourseInfo implements Parcelable {
    /**
     * Static redirect handle passed to every PatchProxy check here; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long count;
    public String desc;
    public long id;
    public String picUrl;
    public String title;
    public String url;

    /**
     * Creator Android uses to rebuild courses from a Parcel; it is left null if the static
     * redirect is taken.
     */
    public static final Parcelable.Creator<VideoCourseInfo> CREATOR;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b3403678440ad84ab94ab395421e0998", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b3403678440ad84ab94ab395421e0998", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<VideoCourseInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final VideoCourseInfo createFromParcel(Parcel source) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Delegates to the Parcel constructor unless a redirect supplies the instance.
                    return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "f651b70f690bc24043b36a641355cb0d", 4611686018427387904L, new Class[]{Parcel.class}, VideoCourseInfo.class) ? (VideoCourseInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "f651b70f690bc24043b36a641355cb0d", new Class[]{Parcel.class}, VideoCourseInfo.class) : new VideoCourseInfo(source);
                }

                public final VideoCourseInfo[] newArray(int size) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // A new array of the given length whose slots all start as null.
                    return new VideoCourseInfo[size];
                }
            };
        }
    }

    public int describeContents() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Zero means no file descriptors are among the written values.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "45ccd9d19177f9f91e5963c94dccaf9f", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "45ccd9d19177f9f91e5963c94dccaf9f", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The written order is id, url, title, desc, picUrl, count, which differs from the
        // declaration order. The constructor relies on this sequence, so a change here needs the
        // same change there.
        dest.writeLong(this.id);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.picUrl);
        dest.writeLong(this.count);
    }

    public VideoCourseInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "8ba61621a7258c937e8bde50f0d3a43e", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "8ba61621a7258c937e8bde50f0d3a43e", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Mirrors writeToParcel exactly. count is read with readLong because it was written as a
        // long; reading it as an int would misalign the value.
        this.id = in.readLong();
        this.url = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.picUrl = in.readString();
        this.count = in.readLong();
    }
}
