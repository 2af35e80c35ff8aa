/*
 * Gathers everything the task screen shows, namely the task pack, the bad-review page, the
 * info-monitor data and the badges, into one Parcelable. The check methods decide which sections
 * are visible, using the static rules of TaskInfoFragment and TaskFragment. The badge list is
 * parcelled but plays no part in those checks.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.home.task.view.fragment.TaskFragment;
import com.sankuai.meituan.retail.home.task.view.fragment.TaskInfoFragment;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TaskFragmentAllDataBean implements Parcelable {
    static {
        Paladin.record(8570067229308986713L);
    }

    public TaskPack mTaskPack;
    public BadReviewResponse mBadReviewResponse;
    public InfoMonitorRespData mInfoMonitorRespData;

    public List<Badge> mBadgeList;

    public TaskFragmentAllDataBean() {
    }

    /**
     * Returns true only when all three sections are hidden. For example, no tasks and no monitor
     * data but one review in commList gives noBadReview false, so the result is false.
     */
    public boolean checkNoData() {
        boolean noTask = !checkTaskNeedShow();
        boolean noBadReview = !checkBadReviewNeedShow();
        boolean noInfoMonitor = !checkInfoMonitorNeedShow();
        return noTask && noBadReview && noInfoMonitor;
    }

    /**
     * Delegates to TaskInfoFragment.shouldShowNoviceTasks, so the task section follows that
     * method's rule for mTaskPack.
     */
    public boolean checkTaskNeedShow() {
        return TaskInfoFragment.shouldShowNoviceTasks(mTaskPack);
    }

    /**
     * A null response and a response with an empty commList both hide the review section.
     */
    public boolean checkBadReviewNeedShow() {
        return mBadReviewResponse != null && !CollectionUtil.isEmpty(mBadReviewResponse.commList);
    }

    /**
     * Shows the monitor section whenever TaskFragment.isDataEmpty reports the data as non-empty.
     */
    public boolean checkInfoMonitorNeedShow() {
        return !TaskFragment.isDataEmpty(mInfoMonitorRespData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name, so null members are allowed and read back as
        // null. The read order in the Parcel constructor must match: task pack, review response,
        // monitor data, badges.
        dest.writeParcelable(this.mTaskPack, flags);
        dest.writeParcelable(this.mBadReviewResponse, flags);
        dest.writeSerializable(this.mInfoMonitorRespData);
        dest.writeList(this.mBadgeList);
    }

    public TaskFragmentAllDataBean(Parcel in) {
        this.mTaskPack = in.readParcelable(TaskPack.class.getClassLoader());
        this.mBadReviewResponse = in.readParcelable(BadReviewResponse.class.getClassLoader());
        this.mInfoMonitorRespData = (InfoMonitorRespData) in.readSerializable();
        // Unlike the three fields above it, the badge list is never null after unparcelling,
        // because a fresh list is allocated before readList fills it.
        this.mBadgeList = new ArrayList<Badge>();
        in.readList(this.mBadgeList, Badge.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskFragmentAllDataBean> CREATOR = new Parcelable.Creator<TaskFragmentAllDataBean>() {
        @Override
        public TaskFragmentAllDataBean createFromParcel(Parcel source) {
            return new TaskFragmentAllDataBean(source);
        }

        @Override
        public TaskFragmentAllDataBean[] newArray(int size) {
            return new TaskFragmentAllDataBean[size];
        }
    };
}
