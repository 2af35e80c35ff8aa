/*
 * A highlight region drawn as the oval inscribed in its rectangle, which can be written to and
 * rebuilt from a Parcel like the other regions.
 */
package com.sankuai.wme.asg.view.highlight;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class OvalRegion extends RectRegion {

    public OvalRegion(RectF rectF) {
        super(rectF);
    }

    // Parcelable
    private OvalRegion(Parcel in) {
        super(in);
        // Reads rectF after the superclass part, matching the order writeToParcel writes it, so
        // the two methods must change together.
        rectF = in.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(rectF, flags);
    }

    public static final Parcelable.Creator<OvalRegion> CREATOR = new Parcelable.Creator<OvalRegion>() {

        public final OvalRegion createFromParcel(Parcel in) {
            return new OvalRegion(in);
        }

        public final OvalRegion[] newArray(int size) {
            return new OvalRegion[size];
        }
    };


}
