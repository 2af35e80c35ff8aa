/*
 * A button model with a title, a link, a button type and a dialog flag. It is parcelable, so
 * Android can pass it between components by writing and reading its fields in one fixed order.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskNewBtn implements Parcelable{
    public String title;
    public String url;
    public int buttonType;
    public boolean isDialogShow;

    /**
     * BTN_TYPE_LEARN and BTN_TYPE_GO_SET are the values buttonType is meant to hold.
     */
    public static final int BTN_TYPE_LEARN = 0;
    public static final int BTN_TYPE_GO_SET = 1;
    public static final int SHOW_DIALOG = 1;

    public TaskNewBtn() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them: title, url, buttonType, then the
     * flag. Changing one side without the other shifts every later value.
     */
    public TaskNewBtn(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.buttonType = in.readInt();
        // The flag travels as an int, 1 or 0, because it is written that way; any nonzero value
        // reads back as true.
        this.isDialogShow = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.buttonType);
        dest.writeInt(isDialogShow ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskNewBtn> CREATOR = new Creator<TaskNewBtn>() {
        @Override
        public TaskNewBtn createFromParcel(Parcel source) {
            return new TaskNewBtn(source);
        }

        @Override
        public TaskNewBtn[] newArray(int size) {
            return new TaskNewBtn[size];
        }
    };
}
