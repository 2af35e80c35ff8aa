/*
 * Sends every level through the same Logan.w call. The per-call tag is prefixed to the text, and
 * the constructor tag is attached as the entry's tag. logException flattens a throwable into text
 * first, and logOrThrow never throws here.
 */
package com.meituan.elsa;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public final class LoganLogger implements Logger2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Goes into the tag array passed to Logan, separate from the per-call tag that appears inside
     * the message.
     */
    public final String tag;

    static {
        Paladin.record(3642196670747638525L);
    }

    public LoganLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void debug(String tag, String msg) {
        writeLog(tag, msg);
    }

    @Override
    public final void info(String tag, String msg) {
        writeLog(tag, msg);
    }

    @Override
    public final void warn(String tag, String msg) {
        writeLog(tag, msg);
    }

    @Override
    public final void error(String tag, String msg) {
        writeLog(tag, msg);
    }

    @Override
    public final void logException(String tag, Throwable throwable) {
        // With tag "A" and IOException("x"), this builds
        // "A:\nclass:java.io.IOException\nmessage:x" plus the stack trace. A null throwable leaves
        // only "A:\n". writeLog then adds "A:" in front again.
        StringBuilder msg = new StringBuilder();
        msg.append(tag).append(":\n");
        if(throwable != null){
            msg.append("class:").append(throwable.getClass().getName()).append("\n");
            msg.append("message:").append(throwable.getMessage());
            final Writer writer = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            msg.append(writer);
        }
        writeLog(tag, msg.toString());
    }

    private void writeLog(String tag, String msg){
        // Because debug through error all end here, entries differ only by their text, not by
        // level.
        Logan.w(tag + ":" + msg, 3, new String[]{this.tag});

    }

    @Override
    public final void logOrThrow(String tag, String msg, boolean showOnDeveloperBuild) {
        // The boolean is boxed as a Byte to fit the Object argument array.
        Object[] args = {tag, msg, new Byte(showOnDeveloperBuild ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = LoganLogger.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "e38e2af4e56dc588eb306244d35801b7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e38e2af4e56dc588eb306244d35801b7");
            return;
        }
        //不throw出异常
        writeLog(tag, msg);
    }
}
