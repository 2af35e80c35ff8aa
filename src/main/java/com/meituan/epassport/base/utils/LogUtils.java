/*
 * Formats SDK login, SMS and error events as text and hands each to one shared printer. The
 * printer is picked once, when the class loads: logcat when the SDK reports debug mode, Logan
 * otherwise. Each static method first offers the call to PatchProxy and returns early if the call
 * is taken over. Otherwise it builds its message and calls logPrinter.print. Failure messages add
 * the throwable's class name and message, plus getErrorMsg() when the throwable is a
 * ServerException.
 */
package com.meituan.epassport.base.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * log 辅助类
 */
public class LogUtils {
    /**
     * Action codes for the login methods below. Only LOGIN_BY_ACCOUNT is tested; every other value
     * is logged as "mobile".
     */
    public static final int LOGIN_BY_ACCOUNT = 1;
    public static final int LOGIN_BY_MOBILE = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all methods. It is public and non-final, so code elsewhere can reassign it after
     * the static block has run.
     */
    public static ILogPrinter logPrinter;

    static {
        Paladin.record(8293288504028709191L);
        // isDebug() is read only once, at class load. Changing the debug flag later does not
        // switch printers, so it must be set before LogUtils is first used.
        if (EPassportSdkManager.isDebug()) {
            logPrinter = new LogPrinter();
        } else {
            logPrinter = new LoganPrinter();
        }
    }

    public static void loginStart(int action) {
        if (PatchProxy.isSupport(new Object[]{new Integer(action)}, null, changeQuickRedirect, true, "49f15189e4651da936cc314a8706203e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(action)}, null, changeQuickRedirect, true, "49f15189e4651da936cc314a8706203e");
            return;
        }
        // The action value 3, for example, is not 1 and so prints as "type:mobile".
        logPrinter.print("epassport start login, type:" + (action == LOGIN_BY_ACCOUNT ? "account" : "mobile"));
    }

    public static void loginSuccess(int action) {
        if (PatchProxy.isSupport(new Object[]{new Integer(action)}, null, changeQuickRedirect, true, "93eeba92508f67b69deac470355e8ead", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(action)}, null, changeQuickRedirect, true, "93eeba92508f67b69deac470355e8ead");
            return;
        }
        logPrinter.print("epassport login success, type:" + (action == LOGIN_BY_ACCOUNT ? "account" : "mobile"));
    }

    /**
     * Builds a multi-line entry. The header line is always present; the class, message and
     * optional errorMsg lines are added only for a non-null throwable, each ending in a newline.
     */
    public static void loginFailed(int action, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{new Integer(action), e}, null, changeQuickRedirect, true, "19d3513c580aad10efad05a1f5dad2f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(action), e}, null, changeQuickRedirect, true, "19d3513c580aad10efad05a1f5dad2f5");
            return;
        }
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append("epassport login failed, type:").append(action == LOGIN_BY_ACCOUNT ? "account" : "mobile");
        messageBuilder.append("\n");
        // With a null throwable, only the header line and its newline are logged.
        if (e != null) {
            messageBuilder.append("class:")
                    .append(e.getClass().getName())
                    .append("\n");
            messageBuilder.append("message:")
                    .append(e.getMessage())
                    .append("\n");
            // Only ServerException carries the extra server error text.
            if (e instanceof ServerException) {
                messageBuilder.append("errorMsg:")
                        .append(((ServerException) e).getErrorMsg())
                        .append("\n");
            }
        }
        logPrinter.print(messageBuilder.toString());
    }

    public static void sendSmsSuccess() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d7f8f3393f7789907dd7b67c468039ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d7f8f3393f7789907dd7b67c468039ba");
            return;
        }
        logPrinter.print("epassport send sms success");
    }

    /**
     * The message is assembled the same way as in loginFailed, but after the first line no
     * newlines are added, so message and errorMsg run together on one line.
     */
    public static void sendSmsFailed(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "bfe7b46beb8e5458b3b05938f223756c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "bfe7b46beb8e5458b3b05938f223756c");
            return;
        }
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append("epassport send sms failed\n");
        if (e != null) {
            messageBuilder.append("class:")
                    .append(e.getClass().getName())
                    .append("\n");
            messageBuilder.append("message:")
                    .append(e.getMessage());
            if (e instanceof ServerException) {
                messageBuilder.append("errorMsg:")
                        .append(((ServerException) e).getErrorMsg());
            }
        }
        logPrinter.print(messageBuilder.toString());
    }

    /**
     * Joins tag and message with a colon, e.g. tag "sms" and message "ok" give "sms:ok"; a null
     * argument appears as "null".
     */
    public static void message(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, "3baf75d68cd470ff572c0cd1b3a03545", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "3baf75d68cd470ff572c0cd1b3a03545");
            return;
        }
        logPrinter.print(tag + ":" + message);
    }

    /**
     * Logs a tag line followed by details of the throwable. ServerException gets its errorMsg; any
     * other throwable gets its full stack trace.
     */
    public static void error(String tag, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, e}, null, changeQuickRedirect, true, "f84956e7a0434b07ea3119626d10bb53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, e}, null, changeQuickRedirect, true, "f84956e7a0434b07ea3119626d10bb53");
            return;
        }
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(tag).append(":\n");
        if (e != null) {
            messageBuilder.append("class:")
                    .append(e.getClass().getName())
                    .append("\n");
            messageBuilder.append("message:")
                    .append(e.getMessage());
            if (e instanceof ServerException) {
                messageBuilder.append("errorMsg:")
                        .append(((ServerException) e).getErrorMsg());
            } else {
                StringWriter errors = new StringWriter();
                // printStackTrace writes into the in-memory StringWriter, so the trace becomes
                // part of the message string rather than going to stderr.
                e.printStackTrace(new PrintWriter(errors));
                messageBuilder.append(errors.toString());
            }
        }

        logPrinter.print(messageBuilder.toString());
    }

}
