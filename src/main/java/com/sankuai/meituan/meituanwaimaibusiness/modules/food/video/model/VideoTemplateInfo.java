/*
 * Describes a video template, with tags, timing, size and a list of SubVideoTemplateInfo entries,
 * and serialises the whole tree through Android Parcels. writeToParcel writes the scalar and
 * string fields in a fixed order, writes the tags as a string list and writes the sub-videos as a
 * typed list that calls each entry's own writeToParcel. The Parcel constructor reads everything
 * back in the same order and rebuilds the sub-videos with SubVideoTemplateInfo.CREATOR. A second,
 * no-argument constructor sets no field itself, for code that fills the fields directly. Each
 * entry point defers to PatchProxy when a replacement is registered.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class VideoTemplateInfo implements Parcelable {
    /**
     * Static redirect handle passed to every PatchProxy check in this class; it is never assigned
     * here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String name;
    public String coverUrl;
    public String videoUrl;
    public String musicName;
    public String filterName;
    public List<String> videoTags;
    public long poiTagId;
    public int length;
    public double size;
    public String desc;
    public long utime;
    public String format;
    public int lengthTimeout;
    public List<SubVideoTemplateInfo> subVideoTemplates;
    public String localUrl;

    /**
     * Creator Android uses to rebuild templates, and through them their sub-video lists; it is
     * null if the static redirect is taken.
     */
    public static final Parcelable.Creator<VideoTemplateInfo> CREATOR;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "28ea2ceab049aabb5900404c082d21b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "28ea2ceab049aabb5900404c082d21b1", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<VideoTemplateInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final VideoTemplateInfo createFromParcel(Parcel source) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Calls the Parcel constructor unless a registered redirect returns the
                    // instance.
                    return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "8a0fade4966d60ea67f1e35c77185dc3", 4611686018427387904L, new Class[]{Parcel.class}, VideoTemplateInfo.class) ? (VideoTemplateInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "8a0fade4966d60ea67f1e35c77185dc3", new Class[]{Parcel.class}, VideoTemplateInfo.class) : new VideoTemplateInfo(source);
                }

                public final VideoTemplateInfo[] newArray(int size) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Returns an array of the given length with every slot null.
                    return new VideoTemplateInfo[size];
                }
            };
        }
    }

    public int describeContents() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Zero declares that no file descriptors are written.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "2985d825ed2a72b5ff00f8dbf771f43b", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "2985d825ed2a72b5ff00f8dbf771f43b", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Fixed wire order: filterName is written before musicName, the reverse of the field
        // declarations, and the constructor reads in this same order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.coverUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.filterName);
        dest.writeString(this.musicName);
        // A list such as ["a","b"] is written as a count of 2 followed by the two strings. A null
        // list is written as a length of -1 and reads back as null, not as an empty list.
        dest.writeStringList(this.videoTags);
        dest.writeLong(this.poiTagId);
        dest.writeInt(this.length);
        dest.writeDouble(this.size);
        dest.writeString(this.desc);
        dest.writeLong(this.utime);
        dest.writeString(this.format);
        dest.writeInt(this.lengthTimeout);
        // Each sub-video is written through its own writeToParcel after the count. This nests
        // SubVideoTemplateInfo's field order inside this format, so changing that class changes
        // this stream too. A null list reads back as null.
        dest.writeTypedList(this.subVideoTemplates);
        dest.writeString(this.localUrl);
    }

    public VideoTemplateInfo() {
        // No return follows the dispatch, but the rest of the body is empty, so the outcome is the
        // same either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bdcb494501478232528f640ae0990b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bdcb494501478232528f640ae0990b1", new Class[0], Void.TYPE);
        }
    }

    public VideoTemplateInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "9ebb9acdbe8fa478333917e063cb7d1e", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "9ebb9acdbe8fa478333917e063cb7d1e", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads must match writeToParcel one for one. A missed or reordered read would shift every
        // later field, including the nested sub-video entries.
        this.id = in.readLong();
        this.name = in.readString();
        this.coverUrl = in.readString();
        this.videoUrl = in.readString();
        this.filterName = in.readString();
        this.musicName = in.readString();
        this.videoTags = in.createStringArrayList();
        this.poiTagId = in.readLong();
        this.length = in.readInt();
        this.size = in.readDouble();
        this.desc = in.readString();
        this.utime = in.readLong();
        this.format = in.readString();
        this.lengthTimeout = in.readInt();
        // Rebuilds each entry through SubVideoTemplateInfo.CREATOR, which in turn runs that
        // class's Parcel constructor.
        this.subVideoTemplates = in.createTypedArrayList(SubVideoTemplateInfo.CREATOR);
        this.localUrl = in.readString();
    }
}
