/*
 * Unchecked exception that carries an int error code, such as a TemplateErrorCode value, and
 * optionally the Throwable behind it; toTaskState turns the code and this object's toString text
 * into a TaskState.
 */
package com.dianping.video.template.constant;

import com.dianping.video.monitor.TaskState;
import com.dianping.video.util.CommonUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TemplateProcessException extends RuntimeException {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3213115086654174324L);
    }

    public int errorCode;
    public Throwable delegateThrowable;

    public TemplateProcessException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }

    public TemplateProcessException(int errorCode, Throwable delegateThrowable) {
        // delegateThrowable must be non-null, since its getMessage() becomes this exception's
        // message before any field is set.
        super(delegateThrowable.getMessage());
        this.errorCode = errorCode;
        this.delegateThrowable = delegateThrowable;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public TaskState toTaskState() {
        return new TaskState(errorCode, this.toString());
    }

    @Override
    public String toString() {
        // Without a delegate the text shows the message; with one it shows the delegate as
        // rendered by CommonUtil.throwable2string instead.
        if (delegateThrowable == null) {
            return "TemplateProcessException{" +
                    "errorCode=" + errorCode +
                    ", errorMsg=" + this.getMessage() +
                    "}";
        } else {
            return "TemplateProcessException{" +
                    "errorCode=" + errorCode +
                    ", delegateException=" + CommonUtil.throwable2string(delegateThrowable) +
                    "}";
        }
    }
}
