/*
 * Formats log calls by level and writes them to Logan on a background pool. A public level method
 * formats the message with String.format, resolves a tag and calls logMessage. logMessage drops
 * messages below the static level, prefixes the caller's thread name and priority, and queues
 * writeAsync. The queued task checks the level again and writes a timestamped line under the
 * SsoLogger.class lock. The single instance comes from InstanceHolder, and its constructor sets
 * the static writer that isInitialized, logMessage and the write task test. At each layer,
 * failures are mostly caught and either printed or passed to CommonUtils.logException.
 */
package com.meituan.ssologin.utils.log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.utils.CommonUtils;
import com.sankuai.android.jarvis.Jarvis;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.IllegalFormatException;
import java.util.concurrent.ExecutorService;

public class SsoLogger implements LogPrinter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MAX_LENGTH = 200;

    public static final String VERBOSE_LABEL = "LEVEL_V";
    public static final String DEBUG_LABEL = "LEVEL_D";
    public static final String INFO_LABEL = "LEVEL_I";
    public static final String WARN_LABEL = "LEVEL_W";
    public static final String ERROR_LABEL = "LEVEL_E";

    static {
        Paladin.record(3156866844225509280L);
    }

    /**
     * This field is static but is assigned by the private constructor, so it stays null until the
     * first getInstance call.
     */
    public static LoganWriter writer = null;

    /**
     * Messages with a priority below this value are dropped; VERBOSE, the lowest value, lets
     * everything through.
     */
    public static int level = LogLevel.VERBOSE;

    public static int getLevel() {
        return level;
    }

    public static LoganWriter getWriter() {
        return writer;
    }

    /**
     * Each queued write runs on a thread of this pool, not on the caller's thread.
     */
    public ExecutorService executor;

    /**
     * Creating the instance also replaces the static writer, which is the point where
     * isInitialized becomes true.
     */
    private SsoLogger() {
        writer = new LoganWriter();
        executor = Jarvis.newCachedThreadPool("sso-log");
    }

    public static SsoLogger getInstance() {
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9a44f40f7c5b08f1ff84c219547de885", 4611686018427387904L)){
            return (SsoLogger)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9a44f40f7c5b08f1ff84c219547de885");
        }
        // InstanceHolder's static field is set when that class is first initialized, which the JVM
        // does once, so every call returns the same instance.
        return InstanceHolder.getInstance();
    }


    private void setLevel(int level) {
        // Values 1 through 5 are accepted, and anything else, such as 0 or 6, falls back to INFO.
        if (level >= LogLevel.VERBOSE && level <= LogLevel.ERROR) {
            SsoLogger.level = level;
        } else {
            SsoLogger.level = LogLevel.INFO;
        }
    }

    @Override
    public final void verbose(Object tag, String msg, Object... args) {
        try {
            logVerbose(tag, msg, args);
        } catch (IllegalFormatException e) {
            System.out.println(e.toString());
        }
    }

    @Override
    public final void debug(Object tag, String msg, Object... args) {
        try {
            logDebug(tag, msg, args);
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }

    @Override
    public final void info(Object tag, String msg, Object... args) {
        try {
            logInfo(tag, msg, args);
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }

    @Override
    public final void warn(Object tag, String msg, Object... args) {
        try {
            logWarn(tag, msg, args);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    @Override
    public final void error(Object tag, String msg, Object... args) {
        try {
            logError(tag, msg, args);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    @Override
    public final void errorThrowable(Object tag, Throwable throwable) {
        try {
            logStackTrace(tag, throwable);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    @Override
    public final void errorWithStack(Object tag, Throwable t, String format, Object... args) {
        try {
            logStackTraceFormatted(tag, t, format, args);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private void writeLog(String log) {
        if (log == null) {
            return;
        }
        try {
            synchronized (SsoLogger.class) {
                writer.writeLog(log);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private void logVerbose(Object tag, String msg, Object... args) {
        // When PatchProxy reports a redirect for this method, accessDispatch handles the call and
        // the local body is skipped. The same check opens each log method below except
        // logStackTraceFormatted.
        if(PatchProxy.isSupport(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "bd705c74ab07fd0446ab5d5c59add05c", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "bd705c74ab07fd0446ab5d5c59add05c");
            return;
        }
        try {
            // With no args the message is used as is, so a literal '%' in it is not parsed. With
            // args, a mismatched format throws IllegalFormatException, which the catch below
            // prints, and the message is lost.
            String formattedMsg = args != null && args.length > 0 ? String.format(msg, args) : msg;
            // A null tag makes tagOf throw NullPointerException, which the catch below prints
            // instead of logging the message.
            logMessage(LogLevel.VERBOSE, tagOf(tag), formattedMsg);
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }

    private void logDebug(Object tag, String msg, Object... args) {
        if(PatchProxy.isSupport(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "6ee5aab5a98a96e36560e45b6af1e11e", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "6ee5aab5a98a96e36560e45b6af1e11e");
            return;
        }
        try {
            String formattedMsg = args != null && args.length > 0 ? String.format(msg, args) : msg;
            logMessage(LogLevel.DEBUG, tagOf(tag), formattedMsg);
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }

    private void logInfo(Object tag, String msg, Object... args) {
        if(PatchProxy.isSupport(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "8ecf8bda5978de4e2381c73c934a99b2", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "8ecf8bda5978de4e2381c73c934a99b2");
            return;
        }
        try {
            String formattedMsg = args != null && args.length > 0 ? String.format(msg, args) : msg;
            logMessage(LogLevel.INFO, tagOf(tag), formattedMsg);
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }

    private void logWarn(Object tag, String msg, Object... args) {
        if(PatchProxy.isSupport(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "76fac6ba7599f2e3e5546e459deaee07", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "76fac6ba7599f2e3e5546e459deaee07");
            return;
        }
        try {
            String formattedMsg = args != null && args.length > 0 ? String.format(msg, args) : msg;
            logMessage(LogLevel.WARN, tagOf(tag), formattedMsg);
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }

    private void logError(Object tag, String msg, Object... args) {
        if(PatchProxy.isSupport(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "2f5a83ebc4e7017a723c5162300741bc", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{tag, msg, args}, this, changeQuickRedirect, false, "2f5a83ebc4e7017a723c5162300741bc");
            return;
        }
        try {
            String formattedMsg = args != null && args.length > 0 ? String.format(msg, args) : msg;
            logMessage(LogLevel.ERROR, tagOf(tag), formattedMsg);
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }

    private void logStackTrace(Object tag, Throwable throwable) {
        if(PatchProxy.isSupport(new Object[]{tag, throwable}, this, changeQuickRedirect, false, "e8373c2e09b089462c6b3ae4f79daee9", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{tag, throwable}, this, changeQuickRedirect, false, "e8373c2e09b089462c6b3ae4f79daee9");
            return;
        }
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            String tagName = tagOf(tag);

            // The trace is written into the in-memory StringWriter so that it can be logged as a
            // single string at ERROR.
            throwable.printStackTrace(printWriter);

            String stackMsg = stringWriter.getBuffer().toString();
            logMessage(LogLevel.ERROR, tagName, stackMsg);
        } catch (Throwable e) {
            System.out.println(e.toString());
        } finally {
            // This runs whether or not logging succeeded. Closing a StringWriter has no effect on
            // its buffer, which has already been read by this point.
            closeQuietly(printWriter);
            closeQuietly(stringWriter);
        }
    }

    private void logStackTraceFormatted(Object tag, Throwable t, String format, Object... args) {
        PrintWriter printWriter = null;
        StringWriter stringWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            String tagName = tagOf(tag);
            String formattedMsg = args != null && args.length > 0 ? String.format(format, args) : format;

            t.printStackTrace(printWriter);

            // For example, format "login failed %d" with args 3 gives "login failed 3
            // StackTrace:\n" followed by the printed trace.
            String stackMsg = formattedMsg + " StackTrace:\n" + stringWriter.getBuffer().toString();
            logMessage(LogLevel.ERROR, tagName, stackMsg);
        } catch (Throwable e) {
            System.out.println(e.toString());
        } finally {
            closeQuietly(printWriter);
            closeQuietly(stringWriter);
        }

    }

    /**
     * Failures while closing are printed rather than thrown, so one close error does not stop the
     * next close in the finally block.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }
    }

    /**
     * A String tag is used as is. Any other object contributes the simple name of its class, so an
     * SsoLogger instance gives "SsoLogger".
     */
    private String tagOf(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        } else {
            return tag.getClass().getSimpleName();
        }
    }

    private void sendLogs(String startDate, String endDate) {
        // This takes the same class lock as the writes, so sending never overlaps a locked write
        // made through this class or Logger2.
        synchronized (SsoLogger.class) {
            writer.sendLogs(startDate, endDate);
        }
    }

    public final boolean isInitialized() {
        synchronized (SsoLogger.class) {
            return writer != null;
        }
    }

    private void logMessage(int priority, String tag, String msg) {
        // Priorities rise from VERBOSE=1 to ERROR=5. With level at INFO (3), VERBOSE and DEBUG
        // return here, while INFO, WARN and ERROR go on.
        if (level > priority) {
            return;
        }
        // The thread name and priority are read here, on the caller's thread, because inside the
        // queued task they would name the pool thread. For example, a call from a thread named
        // "main" at priority 5 with tag "Login" gives "main/5 Login".
        String realTag = Thread.currentThread().getName() + "/" + Thread.currentThread().getPriority() + " " + tag;
        if (writer != null) {
            writeAsync(priority, msg, realTag);
        }
    }

    /**
     * The message, priority and tag are captured as final values because the task runs on the
     * executor after this method has returned.
     */
    private void writeAsync(final int priority, final String msg, final String realTag) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Holding the SsoLogger.class lock serializes these writes with each other and
                    // with the writeLog and sendLogs paths here and in Logger2.
                    synchronized (SsoLogger.class) {
                        // The level and the writer are read again when the task runs, so a change
                        // made after the message was queued still applies.
                        if (getLevel() <= priority) {
                            String levelName = levelName(priority);
                            if (getWriter() != null) {
                                try {
                                    long now = System.currentTimeMillis();
                                    // 日志格式：年:月:日 时:分:秒:毫秒 级别 线程名/线程优先级 标签 日志
                                    String dateString = LoganWriter.timeFormat.format(now);
                                    // Builds the same line shape as LoganWriter.writeLine, inline,
                                    // using its shared timeFormat and LOGAN_TYPE.
                                    Logan.w(new StringBuffer(dateString).append(' ').append(levelName).append(' ')
                                            .append(realTag).append(' ').append(msg).append('\n').toString(),
                                            LoganWriter.LOGAN_TYPE);
                                } catch (Exception e) {
                                    // A failed Logan write goes to CommonUtils.logException, and
                                    // the outer catch prints anything else to standard output.
                                    CommonUtils.logException(e);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            }
        });
    }

    /**
     * Maps a priority to its label. Any value outside 1 to 5 falls through to default and yields
     * an empty label.
     */
    private String levelName(int priority) {
        String levelName = "";
        switch (priority) {
            case LogLevel.VERBOSE:
                levelName = VERBOSE_LABEL;
                break;
            case LogLevel.DEBUG:
                levelName = DEBUG_LABEL;
                break;
            case LogLevel.INFO:
                levelName = INFO_LABEL;
                break;
            case LogLevel.WARN:
                levelName = WARN_LABEL;
                break;
            case LogLevel.ERROR:
                levelName = ERROR_LABEL;
                break;
            default:
                break;
        }
        return levelName;
    }

    private final class LogEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tag = "";
        public String message = "";
        public String extra = "";

    }

    /**
     * Values are ordered so that a larger number is more severe; logMessage, writeAsync and
     * setLevel all rely on this numeric order.
     */
    public static final class LogLevel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int VERBOSE = 1;
        public static final int DEBUG = 2;
        public static final int INFO = 3;
        public static final int WARN = 4;
        public static final int ERROR = 5;
    }

    /**
     * Keeping the instance in a nested class means it is created on the first getInstance call,
     * not when SsoLogger itself loads.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static SsoLogger INSTANCE = new SsoLogger();

        public static SsoLogger getInstance() {
            return INSTANCE;
        }
    }
}
