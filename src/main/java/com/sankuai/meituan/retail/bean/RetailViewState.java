/*
 * Holds the display state of one control: a focus flag plus edit and option states stored as ints,
 * where only STATE_ENABLE (1) counts as enabled. A new instance starts unfocused with both states
 * at STATE_DEFAULT, and it can be parceled or serialized.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RetailViewState implements Serializable, Parcelable {
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_ENABLE = 1;

    /**
     * 功能键是否聚焦
     */
    public boolean focusable;

    /**
     * Each call returns a fresh instance in the all-off state, so callers can change it freely.
     */
    public static RetailViewState makeDefaultRetailViewState() {

        return new RetailViewState();
    }

    public RetailViewState() {
        this.focusable = false;
        this.editable = STATE_DEFAULT;
        this.optionable = STATE_DEFAULT;
    }

    /**
     * 是否可编辑
     * 0为不可编辑，1为可编辑
     */
    public int editable;

    /**
     * 是否可功能化
     * 0为不可功能化，1为可功能化
     */
    public int optionable;

    public boolean isFocusable() {
        return focusable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * Only exactly 1 counts as enabled; any other stored value, such as 2 or -1, reads as not
     * editable, and isOptionable follows the same rule.
     */
    public boolean isEditable() {
        return editable == STATE_ENABLE;
    }

    public void setEditable() {
        this.editable = STATE_ENABLE;
    }

    /**
     * Stores the value with no range check, so values other than 0 and 1 are kept but read as
     * disabled.
     */
    public void setEditable(int editable) {
        this.editable = editable;
    }

    public boolean isOptionable() {
        return optionable == STATE_ENABLE;
    }

    public void setOptionable() {
        this.optionable = STATE_ENABLE;
    }

    public void setOptionable(int optionable) {
        this.optionable = optionable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0 and read back as true for any nonzero byte; the
        // Parcel constructor must read the three values in this same order.
        dest.writeByte(this.focusable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.editable);
        dest.writeInt(this.optionable);
    }

    public RetailViewState(Parcel in) {
        this.focusable = in.readByte() != 0;
        this.editable = in.readInt();
        this.optionable = in.readInt();
    }

    public static final Parcelable.Creator<RetailViewState> CREATOR = new Parcelable.Creator<RetailViewState>() {
        @Override
        public RetailViewState createFromParcel(Parcel source) {
            return new RetailViewState(source);
        }

        @Override
        public RetailViewState[] newArray(int size) {
            return new RetailViewState[size];
        }
    };
}
