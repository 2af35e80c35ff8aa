/*
 * Describes one video for the library list (path, id, duration and MIME type) and carries it
 * across Android Parcels. writeToParcel writes path, id, duration and mime in that order, and the
 * Parcel constructor reads them back in the same order. The static CREATOR rebuilds instances
 * through that constructor. VideoLibraryAdapter reads path to load the thumbnail and duration for
 * the row's label.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class VideoThumbInfo implements Parcelable {
    /**
     * Assigned once, in the static initializer. Android finds this field by name when it unparcels
     * instances.
     */
    public static final Parcelable.Creator<VideoThumbInfo> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * VideoLibraryAdapter divides this by 1000, with truncation, before showing it.
     */
    public long duration;
    public int id;
    public String mime;
    /**
     * Handed to the image loader as the source of the row thumbnail.
     */
    public String path;

    /**
     * Leaves every field at its default: null path and mime, zero id and duration.
     */
    public VideoThumbInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c073f00d20afb904e07fc73f6a4692c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c073f00d20afb904e07fc73f6a4692c", new Class[0], Void.TYPE);
        }
    }

    public VideoThumbInfo(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "56946c8a5cef5f64f9cd5226de32e7a7", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "56946c8a5cef5f64f9cd5226de32e7a7", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads must match the write order in writeToParcel, since Parcel data carries no field
        // tags. Reading the long before the int, for example, would assign the wrong bytes to both
        // fields.
        this.path = parcel.readString();
        this.id = parcel.readInt();
        this.duration = parcel.readLong();
        this.mime = parcel.readString();
    }

    @Override
    public int describeContents() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Returns zero because no file descriptors are written, so there are no content flags to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "0a6c71942888592540b8169091cd2c36", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "0a6c71942888592540b8169091cd2c36", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The flags argument i is ignored. The four values are written in the same order the
        // Parcel constructor reads them.
        parcel.writeString(this.path);
        parcel.writeInt(this.id);
        parcel.writeLong(this.duration);
        parcel.writeString(this.mime);
    }

    static {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7f8be16f69a862e373ba829ded21d7fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7f8be16f69a862e373ba829ded21d7fa", new Class[0], Void.TYPE);
            // The patched path leaves the creator unset.
            CREATOR = null;
        } else {
            // A raw Parcelable.Creator is assigned to the typed field, so createFromParcel and
            // newArray return Object while actually producing VideoThumbInfo values.
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object[] newArray(int i) {
                    Exist.mark(Exist.isPresent() ? 1 : 0);
                    // Creates an array of the concrete type so Parcel's typed-array reads can
                    // store the created elements in it.
                    return new VideoThumbInfo[i];
                }

                @Override
                public final Object createFromParcel(Parcel parcel) {
                    Exist.mark(Exist.isPresent() ? 1 : 0);
                    // Builds the instance through the Parcel constructor unless a patch handles
                    // the call.
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "fd1760ac2c0cab0f64e008e44da5ae76", 4611686018427387904L, new Class[]{Parcel.class}, VideoThumbInfo.class) ? (VideoThumbInfo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "fd1760ac2c0cab0f64e008e44da5ae76", new Class[]{Parcel.class}, VideoThumbInfo.class) : new VideoThumbInfo(parcel);
                }

                private VideoThumbInfo fromParcel(Parcel parcel) {
                    Exist.mark(Exist.isPresent() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "fd1760ac2c0cab0f64e008e44da5ae76", 4611686018427387904L, new Class[]{Parcel.class}, VideoThumbInfo.class) ? (VideoThumbInfo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "fd1760ac2c0cab0f64e008e44da5ae76", new Class[]{Parcel.class}, VideoThumbInfo.class) : new VideoThumbInfo(parcel);
                }

                private static VideoThumbInfo[] newThumbArray(int i) {
                    Exist.mark(Exist.isPresent() ? 1 : 0);
                    return new VideoThumbInfo[i];
                }
            };
        }
    }

    @Override
    public String toString() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Strings are wrapped in single quotes; a null path or mime prints as the text null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21feb6ab958d1b9adcae6b96f6530b62", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21feb6ab958d1b9adcae6b96f6530b62", new Class[0], String.class) : "VideoThumbInfo{path='" + this.path + '\'' + ", id=" + this.id + ", duration=" + this.duration + ", mime='" + this.mime + '\'' + '}';
    }
}
