/*
 * Carries one video course entry (id, URL, title, description, picture URL and a count) as a
 * Parcelable so it can be passed through a Parcel. writeToParcel and the Parcel constructor are
 * mirror images of each other. CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.sankuai.wme.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoCourseInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<VideoCourseInfo> CREATOR;
    public long id;
    public String url;
    public String title;
    public String desc;
    public String picUrl;
    public long count;

    static {
        Paladin.record(-873310985372585737L);
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                // If PatchProxy.isSupport finds a patch, its accessDispatch result is returned;
                // without one, a new instance is read from the parcel.
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(new Object[]{parcel}, this, redirect, false,
                        "7d141f5a97ed6a4876cd66f98eb63105", 4611686018427387904L) ? (VideoCourseInfo)
                        PatchProxy.accessDispatch(new Object[]{parcel}, this, redirect, false,
                                "7d141f5a97ed6a4876cd66f98eb63105") : new VideoCourseInfo(parcel);
            }

            private VideoCourseInfo createInfo(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, redirect, false,
                        "7d141f5a97ed6a4876cd66f98eb63105", 4611686018427387904L) ? (VideoCourseInfo)
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "7d141f5a97ed6a4876cd66f98eb63105") : new VideoCourseInfo(parcel);
            }

            private VideoCourseInfo[] createArray(int i) {
                return new VideoCourseInfo[i];
            }

            @Override
            public final Object[] newArray(int i) {
                return new VideoCourseInfo[i];
            }
        };
    }

    /**
     * Reads two longs around four strings in the exact order writeToParcel writes them. Because id
     * and count are both longs, swapping only their positions would not fail but would silently
     * exchange their values.
     */
    public VideoCourseInfo(Parcel in) {
        id = in.readLong();
        url = in.readString();
        title = in.readString();
        desc = in.readString();
        picUrl = in.readString();
        count = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null here; Parcel records the null, and readString returns null on the
        // reading side.
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(picUrl);
        dest.writeLong(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
