/*
 * Bundles the badge list with the info-monitor data so both can cross component boundaries
 * together as one Parcelable. The monitor data goes through Java serialization, while the badges
 * go through the generic list methods of Parcel.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TaskAllBadgeBean implements Parcelable {
    static {
        Paladin.record(-5470920137137082920L);
    }

    public List<Badge> mBadgeList;
    public InfoMonitorRespData mInfoMonitorRespData;

    public TaskAllBadgeBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The monitor data is written first and the badge list second. The Parcel constructor
        // reads them back in the same order, and reordering either side would misread the stream.
        dest.writeSerializable(this.mInfoMonitorRespData);
        dest.writeList(this.mBadgeList);
    }

    public TaskAllBadgeBean(Parcel in) {
        // A null object written with writeSerializable reads back as null, so this field can be
        // null after unparcelling.
        this.mInfoMonitorRespData = (InfoMonitorRespData) in.readSerializable();
        // The list is always allocated before readList fills it, so mBadgeList is never null after
        // unparcelling even if a null list was written.
        this.mBadgeList = new ArrayList<Badge>();
        in.readList(this.mBadgeList, Badge.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskAllBadgeBean> CREATOR = new Parcelable.Creator<TaskAllBadgeBean>() {
        @Override
        public TaskAllBadgeBean createFromParcel(Parcel source) {
            return new TaskAllBadgeBean(source);
        }

        @Override
        public TaskAllBadgeBean[] newArray(int size) {
            return new TaskAllBadgeBean[size];
        }
    };
}
