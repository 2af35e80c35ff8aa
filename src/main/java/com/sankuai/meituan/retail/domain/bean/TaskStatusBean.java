/*
 * Parcelable progress record for one task: an id, a completed count, a threshold and an int
 * status, with isTaskCompleted deciding completion. The four ints travel through writeToParcel and
 * the Parcel constructor in one fixed order. Both of those methods, like CREATOR's createInstance,
 * first offer the call to an installed patch.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TaskStatusBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5554187591712118023L);
    }

    public int taskId;
    public int completedNum;
    public int threshold;
    // 任务完成状态
    public int status;

    public boolean isTaskCompleted(){
        // Only status 1 means completed, and completedNum reaching threshold does not change that.
        // For example, completedNum 5 with threshold 5 and status 0 gives false.
        return status == 1;
    }

    public TaskStatusBean() {
    }

    // ==================== Parcelable Start ====================
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, new Integer(flags)};
        ChangeQuickRedirect changeQuickRedirect = TaskStatusBean.changeQuickRedirect;
        // When a patch handles the write, the method returns here without writing the four ints
        // itself.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ba2f5c8e25fc6e8acc4305e5a2906b6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ba2f5c8e25fc6e8acc4305e5a2906b6a");
            return;
        }
        // The order taskId, completedNum, threshold, status is the wire format; the Parcel
        // constructor reads fields in this same order.
        dest.writeInt(this.taskId);
        dest.writeInt(this.completedNum);
        dest.writeInt(this.threshold);
        dest.writeInt(this.status);
    }

    public TaskStatusBean(Parcel in) {
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect = TaskStatusBean.changeQuickRedirect;
        // If a patch takes the constructor, it returns before any read, so all four ints stay 0
        // unless the patch sets them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c148c43a6b520508127d4b6876d4eabc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c148c43a6b520508127d4b6876d4eabc");
            return;
        }
        this.taskId = in.readInt();
        this.completedNum = in.readInt();
        this.threshold = in.readInt();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<TaskStatusBean> CREATOR = new Parcelable.Creator<TaskStatusBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TaskStatusBean createInstance(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            // A patch that handles the call supplies the instance; otherwise the Parcel
            // constructor builds it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "29a1577e00fa41efa15f84500783ae3e", 4611686018427387904L)) {
                return (TaskStatusBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "29a1577e00fa41efa15f84500783ae3e");
            }
            return new TaskStatusBean(source);
        }

        @Override
        public TaskStatusBean createFromParcel(Parcel source) {
            return createInstance(source);
        }

        private TaskStatusBean[] createArray(int size) {
            return new TaskStatusBean[size];
        }

        @Override
        public TaskStatusBean[] newArray(int size) {
            return createArray(size);
        }
    };
    // ==================== Parcelable End ====================
}
