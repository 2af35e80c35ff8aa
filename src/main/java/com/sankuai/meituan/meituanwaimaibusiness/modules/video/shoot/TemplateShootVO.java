/*
 * Carries one video shooting step's settings between Android components as a Parcelable: step
 * counters, name, description, suggested and maximum duration, two video URIs and a mode flag.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must change together. The type
 * field selects the mode: 0 is TYPE_TEMPLATE and the default, 1 is TYPE_FREE, and isTemplateMode
 * tests it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class TemplateShootVO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the static block; it is null when a patch takes over that block, so
     * unparcelling through it then has no creator to call.
     */
    public static final Parcelable.Creator<TemplateShootVO> CREATOR;
    /**
     * Values for type; any other int read from a parcel is kept unchanged, and isTemplateMode
     * reports false for it.
     */
    public static final int TYPE_FREE = 1;
    public static final int TYPE_TEMPLATE = 0;
    public int currentStep;
    public int maxDuration;
    public int suggestDuration;
    public String templateVideoUri;
    public int totalStep;
    public int type;
    public String videoDesc;
    public String videoName;
    public String videoUri;

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When a hotfix patch is installed it takes over the initializer and no creator is built here
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a77ff77381976e1ba1fbe6e1919a8a0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a77ff77381976e1ba1fbe6e1919a8a0a", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect patchRedirect;

                private static TemplateShootVO[] createArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TemplateShootVO[i];
                }

                private TemplateShootVO createVO(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parcel}, this, patchRedirect, false, "f96075e205a41cd2d534179d4b29e3dc", 4611686018427387904L, new Class[]{Parcel.class}, TemplateShootVO.class)) {
                        return (TemplateShootVO) PatchProxy.accessDispatch(new Object[]{parcel}, this, patchRedirect, false, "f96075e205a41cd2d534179d4b29e3dc", new Class[]{Parcel.class}, TemplateShootVO.class);
                    }
                    return new TemplateShootVO(parcel);
                }

                @Override // android.os.Parcelable.Creator
                public final Object createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, patchRedirect, false, "f96075e205a41cd2d534179d4b29e3dc", 4611686018427387904L, new Class[]{Parcel.class}, TemplateShootVO.class) ? (TemplateShootVO) PatchProxy.accessDispatch(new Object[]{parcel}, this, patchRedirect, false, "f96075e205a41cd2d534179d4b29e3dc", new Class[]{Parcel.class}, TemplateShootVO.class) : new TemplateShootVO(parcel);
                }

                @Override // android.os.Parcelable.Creator
                public final Object[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TemplateShootVO[i];
                }
            };
        }
    }

    public TemplateShootVO() {
        // Type is set to 0 before the patch check, so template mode stays the default even when a
        // patch handles the rest of the constructor.
        this.type = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b76affc3fec36ba7181387df702018f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b76affc3fec36ba7181387df702018f", new Class[0], Void.TYPE);
        }
    }

    public TemplateShootVO(Parcel parcel) {
        this.type = 0;
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "f6fb936bff2e5250a5945a3dd91cd009", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "f6fb936bff2e5250a5945a3dd91cd009", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads in exactly the order writeToParcel writes: int, int, string, string, int, int,
        // string, string, int. Swapping suggestDuration and maxDuration on one side would exchange
        // their values with no error, since both are ints.
        this.currentStep = parcel.readInt();
        this.totalStep = parcel.readInt();
        this.videoName = parcel.readString();
        this.videoDesc = parcel.readString();
        this.suggestDuration = parcel.readInt();
        this.maxDuration = parcel.readInt();
        this.templateVideoUri = parcel.readString();
        this.videoUri = parcel.readString();
        this.type = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "37c84bf681339a9320c3746371387847", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "37c84bf681339a9320c3746371387847", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The flags argument is ignored; each field is written once, in the order the Parcel
        // constructor reads it.
        parcel.writeInt(this.currentStep);
        parcel.writeInt(this.totalStep);
        parcel.writeString(this.videoName);
        parcel.writeString(this.videoDesc);
        parcel.writeInt(this.suggestDuration);
        parcel.writeInt(this.maxDuration);
        parcel.writeString(this.templateVideoUri);
        parcel.writeString(this.videoUri);
        parcel.writeInt(this.type);
    }

    /**
     * True only for type 0. For example, an object built with the no-arg constructor gives true,
     * and one unparcelled with type 1 gives false.
     */
    public boolean isTemplateMode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.type == 0;
    }
}
