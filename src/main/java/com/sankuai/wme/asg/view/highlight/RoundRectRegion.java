/*
 * Rounded-rectangle highlight area made of the inherited RectF plus the radii rx and ry. The
 * parcel layout is the superclass rectangle, then rx, then ry, then the rectangle a second time.
 * The private Parcel constructor reads the same four items in that order, starting with
 * super(source).
 */
package com.sankuai.wme.asg.view.highlight;

import android.graphics.RectF;
import android.os.Parcel;

/**
 * 圆角矩形
 */

public class RoundRectRegion extends RectRegion {
    public float rx, ry;

    public RoundRectRegion(RectF rectF, float rx, float ry) {
        super(rectF);
        this.rx = rx;
        this.ry = ry;
    }

    /**
     * Reads must mirror writeToParcel item for item. Changing the order or count on either side
     * shifts every later value, so rx could end up read from the wrong slot.
     */
    private RoundRectRegion(Parcel source) {
        super(source);
        this.rx = source.readFloat();
        this.ry = source.readFloat();
        this.rectF = source.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.rx);
        dest.writeFloat(this.ry);
        dest.writeParcelable(this.rectF, flags);

    }

    public static final Creator<RoundRectRegion> CREATOR = new Creator<RoundRectRegion>() {
        @Override
        public RoundRectRegion createFromParcel(Parcel source) {
            return new RoundRectRegion(source);
        }

        @Override
        public RoundRectRegion[] newArray(int size) {
            return new RoundRectRegion[size];
        }
    };
}
