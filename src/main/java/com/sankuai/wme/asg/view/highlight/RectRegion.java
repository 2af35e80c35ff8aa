/*
 * Parcelable holder for one RectF highlight area. writeToParcel stores the rectangle as a nested
 * parcelable, and the Parcel constructor reads it back with RectF's class loader. CREATOR builds
 * instances through that constructor, and subclasses append their own fields after it.
 */
package com.sankuai.wme.asg.view.highlight;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 矩形
 */


public class RectRegion implements Parcelable {

    /**
     * Public and mutable. A null value is written by writeParcelable and comes back as null from
     * readParcelable.
     */
    public RectF rectF;

    public RectRegion(RectF rectF) {
        this.rectF = rectF;
    }

    public RectRegion(Parcel source) {
        rectF = source.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rectF, flags);
    }

    public static final Creator<RectRegion> CREATOR = new Creator<RectRegion>() {
        @Override
        public RectRegion createFromParcel(Parcel source) {
            return new RectRegion(source);
        }

        @Override
        public RectRegion[] newArray(int size) {
            return new RectRegion[size];
        }
    };
}
