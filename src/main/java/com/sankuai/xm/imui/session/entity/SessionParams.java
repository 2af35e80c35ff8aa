package com.sankuai.xm.imui.session.entity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.xm.imui.UIConst;
import com.sankuai.xm.imui.session.SessionContext;

/**
 * How a conversation screen is opened: the business extras, dialog mode, the message cancel
 * rules, the screen orientation, the emotion packages and which messages may be forwarded or
 * multi-selected. Passed to the screen inside its intent.
 */
public class SessionParams implements Parcelable {

    private Bundle extraParamBundle = new Bundle();
    private boolean dialogMode;
    private float dialogWidthRatio;
    private boolean enableMsgAdminCancel;
    private long cancelTimeSlot = UIConst.MsgMenu.CANCEL_TIME_SLOT;
    private long adminCancelTimeSlot = UIConst.MsgMenu.ADMIN_CANCEL_TIME_SLOT;
    private int activityScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private String[] emotionPackageIds = new String[0];
    private boolean aiAdditionStreamShow;
    /** Message types that may be forwarded, ascending. */
    private int[] msgForwardSupportTypes = new int[0];
    /** Message types that may be multi-selected, ascending. */
    private int[] msgMultiSelectSupportTypes = new int[0];

    public SessionParams() {
    }

    /**
     * The params of the conversation screen the context belongs to.
     */
    public static SessionParams obtain(Context context) {
        return SessionContext.obtain(context).getParams();
    }

    public Bundle getExtraParamBundle() {
        return extraParamBundle;
    }

    public boolean isDialogMode() {
        return dialogMode;
    }

    /**
     * Shows the screen as a dialog whose width is the ratio of the screen width.
     */
    public void setDialogMode(boolean dialogMode, float widthRatio) {
        this.dialogMode = dialogMode;
        this.dialogWidthRatio = widthRatio;
    }

    public boolean isEnableMsgAdminCancel() {
        return enableMsgAdminCancel;
    }

    public void setEnableMsgAdminCancel(boolean enable) {
        this.enableMsgAdminCancel = enable;
    }

    /**
     * How long after sending, in milliseconds, the sender may cancel a message.
     */
    public long getCancelTimeSlot() {
        return cancelTimeSlot;
    }

    /**
     * How long after sending, in milliseconds, a group admin may cancel a message.
     */
    public long getAdminCancelTimeSlot() {
        return adminCancelTimeSlot;
    }

    public void setActivityScreenOrientation(int orientation) {
        this.activityScreenOrientation = orientation;
    }

    public void setEmotionPackageIds(String[] ids) {
        this.emotionPackageIds = ids == null ? new String[0] : ids.clone();
    }

    public boolean isAIAdditionStreamShow() {
        return aiAdditionStreamShow;
    }

    public int[] getMsgForwardSupportTypes() {
        return msgForwardSupportTypes;
    }

    public int[] getMsgMultiSelectSupportTypes() {
        return msgMultiSelectSupportTypes;
    }

    /**
     * A copy whose bundle and arrays are copies too.
     */
    public SessionParams copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extraParamBundle);
        dest.writeInt(dialogMode ? 1 : 0);
        dest.writeFloat(dialogWidthRatio);
        dest.writeInt(enableMsgAdminCancel ? 1 : 0);
        dest.writeLong(cancelTimeSlot);
        dest.writeLong(adminCancelTimeSlot);
        dest.writeInt(activityScreenOrientation);
        dest.writeStringArray(emotionPackageIds);
        dest.writeInt(aiAdditionStreamShow ? 1 : 0);
        dest.writeIntArray(msgForwardSupportTypes);
        dest.writeIntArray(msgMultiSelectSupportTypes);
    }

    public static final Creator<SessionParams> CREATOR = new Creator<SessionParams>() {
        @Override
        public SessionParams createFromParcel(Parcel in) {
            SessionParams params = new SessionParams();
            Bundle bundle = in.readBundle(SessionParams.class.getClassLoader());
            params.extraParamBundle = bundle == null ? new Bundle() : bundle;
            params.dialogMode = in.readInt() != 0;
            params.dialogWidthRatio = in.readFloat();
            params.enableMsgAdminCancel = in.readInt() != 0;
            params.cancelTimeSlot = in.readLong();
            params.adminCancelTimeSlot = in.readLong();
            params.activityScreenOrientation = in.readInt();
            params.emotionPackageIds = in.createStringArray();
            params.aiAdditionStreamShow = in.readInt() != 0;
            params.msgForwardSupportTypes = in.createIntArray();
            params.msgMultiSelectSupportTypes = in.createIntArray();
            return params;
        }

        @Override
        public SessionParams[] newArray(int size) {
            return new SessionParams[size];
        }
    };
}
