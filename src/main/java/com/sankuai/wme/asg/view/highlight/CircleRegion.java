/*
 * A highlight region drawn as a circle of the given radius centred on its rectangle, which can be
 * written to and rebuilt from a Parcel.
 */
package com.sankuai.wme.asg.view.highlight;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class CircleRegion extends RectRegion {

    /**
     * HighLightLayout uses this as the circle's radius and takes only the centre from the
     * rectangle, so the circle can extend past it.
     */
    public float radius;

    public CircleRegion(RectF rectF, float radius) {
        super(rectF);
        this.radius = radius;
    }

    // Parcelable
    private CircleRegion(Parcel in) {
        super(in);
        // Reads the superclass part first, then radius, then rectF, which is the order
        // writeToParcel writes them, so the two methods must change together.
        radius = in.readFloat();
        rectF = in.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(radius);
        dest.writeParcelable(rectF, flags);
    }

    public static final Parcelable.Creator<CircleRegion> CREATOR = new Parcelable.Creator<CircleRegion>() {

        public final CircleRegion createFromParcel(Parcel in) {
            return new CircleRegion(in);
        }

        public final CircleRegion[] newArray(int size) {
            return new CircleRegion[size];
        }
    };


}
