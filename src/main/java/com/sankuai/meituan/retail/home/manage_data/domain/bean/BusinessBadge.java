/*
 * Carries a badge's unread activity count and display style between Android components as a
 * Parcelable. The constructor reads the two ints from a Parcel and writeToParcel writes them back,
 * and CREATOR builds instances or typed arrays from that constructor for the framework. toString
 * gives a one-line dump of both fields.
 */
package com.sankuai.meituan.retail.home.manage_data.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class BusinessBadge implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Style code; the class names 0 as STYLE_NUMBER and 1 as STYLE_DOT.
     */
    public int badgeStyle;
    public int unreadActivityCount;
    public static final int STYLE_DOT = 1;
    public static final int STYLE_NUMBER = 0;
    /**
     * Parcelable requires this public static CREATOR field; createFromParcel delegates to the
     * Parcel constructor unless PatchProxy reports support and redirects the call.
     */
    public static final Parcelable.Creator<BusinessBadge> CREATOR = new Parcelable.Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff86438a026ecb8bc5c21cb1f3598c73", 4611686018427387904L) ? (BusinessBadge) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff86438a026ecb8bc5c21cb1f3598c73") : new BusinessBadge(parcel);
        }

        private BusinessBadge createBadge(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff86438a026ecb8bc5c21cb1f3598c73", 4611686018427387904L)) {
                return (BusinessBadge) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff86438a026ecb8bc5c21cb1f3598c73");
            }
            return new BusinessBadge(parcel);
        }

        private BusinessBadge[] newBadgeArray(int i2) {
            return new BusinessBadge[i2];
        }

        // Returns an array of i2 null slots for the framework to fill.
        @Override
        public final Object[] newArray(int i2) {
            return new BusinessBadge[i2];
        }
    };

    static {
        Paladin.record(-2032141795019508822L);
    }

    /**
     * Reads unreadActivityCount first, then badgeStyle; this order must match writeToParcel, or
     * the two values swap on the way back.
     */
    public BusinessBadge(Parcel parcel) {
        this.unreadActivityCount = parcel.readInt();
        this.badgeStyle = parcel.readInt();
    }

    /**
     * Returns 0 because neither field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        parcel.writeInt(this.unreadActivityCount);
        parcel.writeInt(this.badgeStyle);
    }

    @Override
    public String toString() {
        return "BusinessBadge{unreadActivityCount=" + this.unreadActivityCount + ", badgeStyle=" + this.badgeStyle + '}';
    }
}
