/*
 * Models one task in a list of tasks: an id, a title, a description, a finished flag and its jump
 * buttons. It is parcelled field by field for passing between components. Two helpers derive
 * display decisions from status and buttons. The IntDef annotations list the allowed ids and
 * statuses for lint checks.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.CollectionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Keep
public class TaskBean implements Parcelable {
    static {
        Paladin.record(-1854773307022833722L);
    }

    /**
     * Task ids one through six, collected by the TaskId annotation below.
     */
    public static final int TASK_REGULATION = 1;
    public static final int TASK_PUBLISH_GOODS = 2;
    public static final int TASK_PRINTER_SETTING = 3;
    public static final int TASK_ORDER_AUTOMATIC_SETTING = 4;
    public static final int TASK_ORDER_MANAGE = 5;
    public static final int TASK_ACTIVITY_SETTING = 6;

    public static final int STATUS_NOT_FINISH = 0;
    public static final int STATUS_FINISHED = 1;

    /**
     * With SOURCE retention the annotation disappears after compilation. It is also not applied to
     * taskId or status here, so those fields accept any int at runtime.
     */
    @IntDef({TASK_REGULATION, TASK_PUBLISH_GOODS, TASK_PRINTER_SETTING, TASK_ORDER_AUTOMATIC_SETTING, TASK_ORDER_MANAGE, TASK_ACTIVITY_SETTING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskId {
    }

    @IntDef({STATUS_NOT_FINISH, STATUS_FINISHED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskStatus {
    }

    /**
     * 任务ID
     */
    public int taskId;
    /**
     * 任务标题
     */
    public String taskName;
    /**
     * 任务描述
     */
    public String describe;
    /**
     * 任务状态，0:未完成,1:已完成
     */
    public int status;

    /**
     * 跳转列表
     */
    public List<TaskNewBtn> buttons;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is taskId, taskName, status, describe, buttons, which is not the
        // declaration order. The Parcel constructor must read in exactly this sequence.
        dest.writeInt(this.taskId);
        dest.writeString(this.taskName);
        dest.writeInt(this.status);
        dest.writeString(this.describe);
        // writeTypedList requires TaskNewBtn elements, which are rebuilt through
        // TaskNewBtn.CREATOR. Unlike the beans that pre-allocate a list, a null buttons list comes
        // back as null.
        dest.writeTypedList(this.buttons);
    }

    public TaskBean() {
    }

    public TaskBean(Parcel in) {
        this.taskId = in.readInt();
        this.taskName = in.readString();
        this.status = in.readInt();
        this.describe = in.readString();
        this.buttons = in.createTypedArrayList(TaskNewBtn.CREATOR);
    }

    public static final Parcelable.Creator<TaskBean> CREATOR = new Parcelable.Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    /**
     * Only status 1 counts as finished. Status 0, and any unexpected value such as 5, counts as
     * unfinished.
     */
    public boolean isFinished() {
        return status == STATUS_FINISHED;
    }

    /**
     * True when the task is unfinished and the button list is empty according to
     * CollectionUtil.isEmpty. For example, status 0 with no buttons gives true, while status 1
     * gives false whatever the buttons.
     */
    public boolean taskNotFinishAndButtonsEmpty() {
        return !isFinished() && CollectionUtil.isEmpty(buttons);
    }

}
