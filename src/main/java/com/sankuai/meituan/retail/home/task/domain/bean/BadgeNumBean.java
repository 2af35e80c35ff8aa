/*
 * Carries two counters, badReviewNum and maintainNum, and passes them between Android components
 * as a Parcelable of two ints.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class BadgeNumBean implements Parcelable {
    static {
        Paladin.record(-3370916693085001438L);
    }

    public int badReviewNum;
    public int maintainNum;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must match the Parcel constructor's reads: badReviewNum first, then
        // maintainNum. Swapping the order on only one side would silently exchange the two counts.
        dest.writeInt(this.badReviewNum);
        dest.writeInt(this.maintainNum);
    }

    public BadgeNumBean() {
    }

    public BadgeNumBean(Parcel in) {
        this.badReviewNum = in.readInt();
        this.maintainNum = in.readInt();
    }

    /**
     * Android finds the CREATOR field by name to rebuild instances. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BadgeNumBean> CREATOR = new Parcelable.Creator<BadgeNumBean>() {
        @Override
        public BadgeNumBean createFromParcel(Parcel source) {
            return new BadgeNumBean(source);
        }

        @Override
        public BadgeNumBean[] newArray(int size) {
            return new BadgeNumBean[size];
        }
    };
}
