/*
 * Carries a full video template, including its tags and a list of sub-video templates, as a
 * Parcelable. writeToParcel writes sixteen fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. The nested SubVideoTemplateInfo
 * entries are written and rebuilt through that class's own writeToParcel and CREATOR, so its field
 * layout is part of this one.
 */
package com.sankuai.wme.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VideoTemplateInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<VideoTemplateInfo> CREATOR;
    public long id;
    public String name;
    public String coverUrl;
    public String videoUrl;
    public String filterName;
    public String musicName;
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

    static {
        Paladin.record(-1989854586720401102L);
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                // With a patch reported by PatchProxy.isSupport, accessDispatch supplies the
                // result; otherwise the Parcel constructor builds it.
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(new Object[]{parcel}, this, redirect, false,
                        "5b3dbc96c2694175cde234c776518b19", 4611686018427387904L) ? (VideoTemplateInfo)
                        PatchProxy.accessDispatch(new Object[]{parcel}, this, redirect, false,
                                "5b3dbc96c2694175cde234c776518b19") : new VideoTemplateInfo(parcel);
            }

            private VideoTemplateInfo createInfo(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, redirect, false,
                        "5b3dbc96c2694175cde234c776518b19", 4611686018427387904L) ? (VideoTemplateInfo)
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "5b3dbc96c2694175cde234c776518b19") : new VideoTemplateInfo(parcel);
            }

            private VideoTemplateInfo[] createArray(int i) {
                return new VideoTemplateInfo[i];
            }

            @Override
            public final Object[] newArray(int i) {
                return new VideoTemplateInfo[i];
            }
        };
    }

    /**
     * Order and types must mirror writeToParcel exactly. For example, lengthTimeout is read as an
     * int between format and subVideoTemplates, and moving it on one side only would misalign
     * every read after it.
     */
    public VideoTemplateInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        coverUrl = in.readString();
        videoUrl = in.readString();
        filterName = in.readString();
        musicName = in.readString();
        // A null videoTags list written by writeStringList comes back as null rather than an empty
        // list.
        videoTags = in.createStringArrayList();
        poiTagId = in.readLong();
        length = in.readInt();
        size = in.readDouble();
        desc = in.readString();
        utime = in.readLong();
        format = in.readString();
        lengthTimeout = in.readInt();
        // Each element is rebuilt by SubVideoTemplateInfo.CREATOR, and a null list round-trips as
        // null.
        subVideoTemplates = in.createTypedArrayList(SubVideoTemplateInfo.CREATOR);
        localUrl = in.readString();
    }

    /**
     * Leaves object fields null and numbers zero. Such an instance can still be written, since the
     * Parcel write calls used here accept null strings and lists.
     */
    public VideoTemplateInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(coverUrl);
        dest.writeString(videoUrl);
        dest.writeString(filterName);
        dest.writeString(musicName);
        dest.writeStringList(videoTags);
        dest.writeLong(poiTagId);
        dest.writeInt(length);
        dest.writeDouble(size);
        dest.writeString(desc);
        dest.writeLong(utime);
        dest.writeString(format);
        dest.writeInt(lengthTimeout);
        dest.writeTypedList(subVideoTemplates);
        dest.writeString(localUrl);
    }

    @Override
    public int describeContents() {
        // Zero because neither these fields nor the nested sub-templates write file descriptors.
        return 0;
    }
}
