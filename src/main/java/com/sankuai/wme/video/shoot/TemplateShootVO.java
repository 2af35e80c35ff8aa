/*
 * Holds the settings for one shooting step and passes them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR rebuilds instances through that constructor.
 */
package com.sankuai.wme.video.shoot;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TemplateShootVO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static final int TYPE_FREE = 1;
    public static final int TYPE_TEMPLATE = 0;
    public int currentStep;
    public int maxDuration;
    public int suggestDuration;
    public String templateVideoUri;
    public int totalStep;
    /**
     * Defaults to TYPE_TEMPLATE, so an object built with the empty constructor reports template
     * mode.
     */
    public int type = 0;
    public String videoDesc;
    public String videoName;
    public String videoUri;
    public static final Parcelable.Creator<TemplateShootVO> CREATOR = new Parcelable.Creator<TemplateShootVO>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final TemplateShootVO createFromParcel(Parcel parcel) {
            // When PatchProxy reports a replacement, its result is returned instead of an object
            // read from the parcel.
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "8dc8ce978ec5b725cfe078139f044420", 4611686018427387904L)) {
                return (TemplateShootVO) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "8dc8ce978ec5b725cfe078139f044420");
            }
            TemplateShootVO templateShootVO = new TemplateShootVO(parcel);
            return templateShootVO;
        }

        @Override
        public final TemplateShootVO[] newArray(int i) {
            // Slots start null; Parcelable needs this to read typed arrays.
            return new TemplateShootVO[i];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors are written.
        return 0;
    }

    static {
        Paladin.record(7408838279801199109L);
    }

    public TemplateShootVO() {
    }

    /**
     * Reads must mirror writeToParcel's order exactly. Swapping two int reads would silently
     * exchange suggestDuration and maxDuration rather than fail.
     */
    public TemplateShootVO(Parcel parcel) {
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

    /**
     * Any type other than 0, including TYPE_FREE, counts as not template mode.
     */
    public boolean isTemplateMode() {
        return this.type == 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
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
}
