/*
 * Holds a client-side failure as plain fields: an exception type code, a reason type, a message
 * and the underlying Throwable. It does not extend Throwable, so it travels as a value, for
 * example inside ErrorWrapper, and is not thrown. Each constructor fills a different subset of the
 * fields, and any field it does not set keeps its default of 0 or null. toString prints all four
 * fields.
 */
package com.meituan.android.mss.net.error;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClientException {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are values for reasonType; 0 is also what reasonType holds when a constructor leaves
     * it unset.
     */
    public static final int NO_ERROR = 0;
    public static final int REASON_OTHER = 1;

    public static final int EXCEPTION_TYPE_100 = 100;
    public static final int EXCEPTION_TYPE_101 = 101;
    public static final int EXCEPTION_TYPE_102 = 102;
    public static final int EXCEPTION_TYPE_103 = 103;
    public static final int EXCEPTION_TYPE_104 = 104;
    public static final int EXCEPTION_TYPE_105 = 105;
    public static final int EXCEPTION_TYPE_106 = 106;
    public static final int EXCEPTION_TYPE_107 = 107;
    public static final int EXCEPTION_TYPE_108 = 108;

    /**
     * 异常类型
     * */
    public int exceptionType;

    /**
     * 异常原因类型
     * */
    public int reasonType;

    /**
     * 异常信息
     * */
    public String reason;

    /**
     * 原始异常
     * */
    public Throwable throwable;

    static {
        Paladin.record(-8686428409959194847L);
    }

    public ClientException(int i, int i2, Throwable th) {
        Object[] objArr = {new Integer(i), new Integer(i2), th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d309d6a5dca4127f0afb2c9d1692fb48", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d309d6a5dca4127f0afb2c9d1692fb48");
            return;
        }
        this.exceptionType = i;
        this.reasonType = i2;
        this.throwable = th;
    }

    public ClientException(int i, Throwable th) {
        Object[] objArr = {new Integer(i), th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ae63e50c12cbe65edbac9aa6392e867", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ae63e50c12cbe65edbac9aa6392e867");
            return;
        }
        // reasonType is not set here, so it stays 0, the NO_ERROR value.
        this.exceptionType = i;
        this.throwable = th;
    }

    public ClientException(int i, int i2) {
        this.exceptionType = i;
        this.reasonType = i2;
    }

    public ClientException(String str) {
        // Sets only the message and wraps it in a new IllegalArgumentException, so toString shows
        // the same text twice; both type codes stay 0.
        this.reason = str;
        this.throwable = new IllegalArgumentException(str);
    }

    private Throwable getThrowable() {
        return this.throwable;
    }

    private int getReasonType() {
        return this.reasonType;
    }

    private int getExceptionType() {
        return this.exceptionType;
    }

    private String getReason() {
        return this.reason;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientException{");
        sb.append("exceptionType=");
        sb.append(this.exceptionType);
        sb.append(", reasonType=");
        sb.append(this.reasonType);
        sb.append(", throwable=");
        Throwable th = this.throwable;
        // A missing throwable prints as null, and an unset reason prints as 'null' inside the
        // quotes.
        sb.append(th != null ? th.getMessage() : "null");
        sb.append(", reason='");
        sb.append(this.reason);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
