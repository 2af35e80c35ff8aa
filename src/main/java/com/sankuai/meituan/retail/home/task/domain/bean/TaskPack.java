/*
 * Holds a store's task list with a general task title and description. It is parcelable so it can
 * be passed between Android components, and the BaseBean fields it inherits go into the same
 * parcel ahead of its own.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.sankuai.meituan.retail.bean.BaseBean;

import java.util.List;

@Keep
public class TaskPack extends BaseBean implements Parcelable {
    public List<TaskBean> tasks; // 具体的各个任务
    public String generalTaskTitle; // 通用任务-标题
    public String generalTaskDescribe; // 通用任务-描述

    public TaskPack() {

    }

    public TaskPack(Parcel in) {
        // The BaseBean fields come first in the parcel, so this super call must precede the reads
        // below, just as super.writeToParcel precedes the writes.
        super(in);
        // Each TaskBean is rebuilt through its CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        this.tasks = in.createTypedArrayList(TaskBean.CREATOR);
        this.generalTaskTitle = in.readString();
        this.generalTaskDescribe = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.tasks);
        dest.writeString(this.generalTaskTitle);
        dest.writeString(this.generalTaskDescribe);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskPack> CREATOR = new Creator<TaskPack>() {
        @Override
        public TaskPack createFromParcel(Parcel source) {
            return new TaskPack(source);
        }

        @Override
        public TaskPack[] newArray(int size) {
            return new TaskPack[size];
        }
    };
}
