/*
 * Holds one award's content and description text, filled from the JSON keys awardContent and
 * awardDesc and passed between Android components either as a Parcelable or as a Serializable.
 * Parceling writes content and then desc, and the Parcel constructor reads them back in that same
 * order, which CREATOR relies on when it rebuilds an instance. Each method with a body first asks
 * PatchProxy whether a replacement is registered on changeQuickRedirect; if so, it takes the
 * dispatched result and skips its own logic.
 */
package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class TaskAward implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<TaskAward> CREATOR;

    static {
        com.meituan.android.paladin.b.a("2d485711369dbb44e23b3370b59a7165");
        // Android looks up this static CREATOR to unparcel the type, through createFromParcel for
        // one instance and newArray for arrays.
        CREATOR = new Parcelable.Creator<TaskAward>() {
            // Set by the hot-patch framework to redirect method calls
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TaskAward createFromParcel(Parcel source) {
                Object[] objArr = {source};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // When isSupport reports a dispatch target, the returned object comes from
                // accessDispatch and the Parcel is not read here.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e70d1f836b3151cd0f1fb45b2d302f9",
                        4611686018427387904L)) {
                    return (TaskAward) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                            "8e70d1f836b3151cd0f1fb45b2d302f9");
                }
                return new TaskAward(source);
            }

            private TaskAward parseParcel(Parcel source) {
                Object[] objArr = {source};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e70d1f836b3151cd0f1fb45b2d302f9",
                        4611686018427387904L)) {
                    return (TaskAward) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                            "8e70d1f836b3151cd0f1fb45b2d302f9");
                }
                return new TaskAward(source);
            }

            private TaskAward[] newTaskAwardArray(int size) {
                return new TaskAward[size];
            }

            @Override
            public final TaskAward[] newArray(int size) {
                // Android calls this to allocate a typed array, and its elements stay null until
                // they are filled.
                return newTaskAwardArray(size);
            }
        };
    }

    @SerializedName("awardContent")
    public String content;
    @SerializedName("awardDesc")
    public String desc;

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b99235bd6769338911e47d0e310e4273",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b99235bd6769338911e47d0e310e4273");
            return;
        }
        // The Parcel constructor reads content first and desc second, so any reordering or added
        // field must change both methods together.
        dest.writeString(this.content);
        dest.writeString(this.desc);
    }

    /**
     * Leaves both fields null until they are assigned, for example by JSON parsing.
     */
    public TaskAward() {
    }

    public TaskAward(Parcel in) {
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9aa9ba496a6ed920ae3b9e5db885650",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9aa9ba496a6ed920ae3b9e5db885650");
            return;
        }
        // Reads in the order writeToParcel wrote: content, then desc.
        this.content = in.readString();
        this.desc = in.readString();
    }
}
