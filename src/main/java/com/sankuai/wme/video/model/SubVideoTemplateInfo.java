/*
 * Carries the metadata of one sub-video (identifier, name, cover and video URLs, length, size,
 * description, format and a local URL) as a Parcelable. writeToParcel flattens the nine fields in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together.
 */
package com.sankuai.wme.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SubVideoTemplateInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<SubVideoTemplateInfo> CREATOR;
    public long subVideoId;
    public String subVideoName;
    public String subVideoCoverUrl;
    public String subVideoUrl;
    public int length;
    public double size;
    public String desc;
    public String format;
    public String videoLocalUrl;

    static {
        Paladin.record(-4654617788126290607L);
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                // When PatchProxy.isSupport reports a patch registered for this method, the
                // instance comes from PatchProxy.accessDispatch; otherwise the Parcel constructor
                // reads it directly.
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(new Object[]{parcel}, this, redirect, false,
                        "b23eccf48201134959a4885a4700261e", 4611686018427387904L) ? (SubVideoTemplateInfo)
                        PatchProxy.accessDispatch(new Object[]{parcel}, this, redirect, false,
                                "b23eccf48201134959a4885a4700261e") : new SubVideoTemplateInfo(parcel);
            }

            private SubVideoTemplateInfo createInfo(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, redirect, false,
                        "b23eccf48201134959a4885a4700261e", 4611686018427387904L) ? (SubVideoTemplateInfo)
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "b23eccf48201134959a4885a4700261e") : new SubVideoTemplateInfo(parcel);
            }

            private SubVideoTemplateInfo[] createArray(int i) {
                return new SubVideoTemplateInfo[i];
            }

            @Override
            public final Object[] newArray(int i) {
                // Returns an array of the requested size with every slot null, which Parcel then
                // fills when reading typed arrays.
                return new SubVideoTemplateInfo[i];
            }
        };
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel. Reading
     * size before length, for example, would take a double from where an int was written and shift
     * every later field.
     */
    public SubVideoTemplateInfo(Parcel in) {
        subVideoId = in.readLong();
        subVideoName = in.readString();
        subVideoCoverUrl = in.readString();
        subVideoUrl = in.readString();
        length = in.readInt();
        size = in.readDouble();
        desc = in.readString();
        format = in.readString();
        videoLocalUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(subVideoId);
        dest.writeString(subVideoName);
        dest.writeString(subVideoCoverUrl);
        dest.writeString(subVideoUrl);
        dest.writeInt(length);
        dest.writeDouble(size);
        dest.writeString(desc);
        dest.writeString(format);
        dest.writeString(videoLocalUrl);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flattened; only primitives and strings are written.
        return 0;
    }
}
