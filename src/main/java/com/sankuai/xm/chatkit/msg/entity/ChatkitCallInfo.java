/*
 * Models the state of a call message and turns it into a short Chinese status string. A
 * CallMsgStatus code and a duration in milliseconds are set first. getCallDescription then picks
 * the wording by status and by whether the current user sent the message, and formats the duration
 * for connected calls. isCallMsgUnread marks cancelled or unanswered calls as unread until a
 * callback is recorded.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ChatkitCallInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One hour in milliseconds, 3,600,000; durations at or above this gain an hours field.
     */
    private static final long ONE_HOUR = 60 * 60 * 1000;
    /**
     * Set once a callback is recorded; while true, isCallMsgUnread returns false whatever the
     * status is.
     */
    private boolean mHasCallback;
    /**
     * Should be one of the CallMsgStatus codes; any other value, including the default 0, makes
     * getCallDescription return null.
     */
    private int mCallStatus;
    private long mCallDur;

    public static class CallMsgStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        //1: 通话时长(断开通话消息)
        public static final int CONNECTED = 1;
        //2: 主动挂了(取消通话消息)
        public static final int HANGUP_BY_CALLER = 2;
        //3: 被叫挂断(通话结束的消息)
        public static final int HANGUP_BY_CALLEE = 3;
        //4: 无应答(通话结束的消息)
        public static final int TIMEOUT = 4;
        //5: 忙
        public static final int BUSY = 5;
    }

    public ChatkitCallInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73a90974d5b6890b1126435d86afa85d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73a90974d5b6890b1126435d86afa85d", new Class[0], Void.TYPE);
        }
    }

    public int getCallStatus() {
        return mCallStatus;
    }

    public void setCallStatus(int callStatus) {
        mCallStatus = callStatus;
    }

    public long getCallDur() {
        return mCallDur;
    }

    public void setCallDur(long callDur) {
        // If PatchProxy reports a patch for this setter, only the patch runs and mCallDur is not
        // assigned here.
        if (PatchProxy.isSupport(new Object[]{new Long(callDur)}, this, changeQuickRedirect, false, "4e70d7e9054e55938d450a4081470629", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(callDur)}, this, changeQuickRedirect, false, "4e70d7e9054e55938d450a4081470629", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            mCallDur = callDur;
        }
    }

    public boolean hasCallback() {
        return mHasCallback;
    }

    public void setHasCallback(boolean hasCallback) {
        mHasCallback = hasCallback;
    }

    /**
     * isSelfSend swaps the wording between the two sides: on TIMEOUT the sender sees no answer
     * while the receiver sees a cancel, and on BUSY the sender sees the other side busy.
     */
    public String getCallDescription(boolean isSelfSend) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSelfSend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dd375e6047ae29798b51f8052427d3db", 6917529027641081856L, new Class[]{Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(isSelfSend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dd375e6047ae29798b51f8052427d3db", new Class[]{Boolean.TYPE}, String.class);
        }

        switch (mCallStatus) {
            case CallMsgStatus.CONNECTED:
                return "通话时长 " + parseCallDur(mCallDur);
            case CallMsgStatus.HANGUP_BY_CALLER:
                return isSelfSend ? "已取消" : "对方已取消";
            case CallMsgStatus.HANGUP_BY_CALLEE:
                return isSelfSend ? "对方已挂断" : "已挂断";
            case CallMsgStatus.TIMEOUT:
                return isSelfSend ? "对方无应答" : "对方已取消";
            case CallMsgStatus.BUSY:
                return isSelfSend ? "对方忙" : "正忙";
            default:
                return null;
        }
    }

    private String parseCallDur(long callDur) {
        if (PatchProxy.isSupport(new Object[]{new Long(callDur)}, this, changeQuickRedirect, false, "7cf1b27a2037c69c26dc4d155dad6bc2", 6917529027641081856L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(callDur)}, this, changeQuickRedirect, false, "7cf1b27a2037c69c26dc4d155dad6bc2", new Class[]{Long.TYPE}, String.class);
        }

        SimpleDateFormat format;
        // For example, 3,725,000 ms is at least an hour and formats as 01:02:05, while 65,000 ms
        // formats as 01:05.
        if (callDur >= ONE_HOUR) {
            format = new SimpleDateFormat("HH:mm:ss");
        } else {
            format = new SimpleDateFormat("mm:ss");
        }
        // 修正时区偏移，使时长按零点起算
        return format.format(callDur - TimeZone.getDefault().getRawOffset());
    }

    /**
     * Returns true only for HANGUP_BY_CALLER or TIMEOUT when no callback is recorded; connected,
     * callee-hangup and busy calls are never unread.
     */
    public boolean isCallMsgUnread() {
        if (mHasCallback) {
            return false;
        }

        switch (mCallStatus) {
            case CallMsgStatus.HANGUP_BY_CALLER:
            case CallMsgStatus.TIMEOUT:
                return true;
            default:
                return false;
        }
    }
}
