package com.sankuai.battery.utils;

import android.support.annotation.Nullable;

/**
 * Reads a /proc stat line ("pid (comm) state ppid ... utime stime cutime cstime ...") of a
 * process or a thread.
 */
public final class ProcStatUtil {

    private ProcStatUtil() {
    }

    public static final class ProcStat {
        public String name = "";
        public String state = "";
        public long utime;
        public long stime;
        public long cutime;
        public long cstime;

        /**
         * CPU time in jiffies: utime + stime + cutime + cstime.
         */
        public long getJiffies() {
            return utime + stime + cutime + cstime;
        }
    }

    @Nullable
    public static ProcStat parseProcessStat(int pid) {
        return parse("/proc/" + pid + "/stat");
    }

    /**
     * Reads /proc/&lt;first&gt;/task/&lt;second&gt;/stat.
     */
    @Nullable
    public static ProcStat parseThreadStat(int first, int second) {
        return parse("/proc/" + first + "/task/" + second + "/stat");
    }

    /**
     * Null when the file cannot be read or the line does not have the expected fields.
     */
    @Nullable
    public static ProcStat parse(String path) {
        String line = BatteryUtils.readFirstLine(path);
        if (line == null) {
            return null;
        }
        // comm may contain spaces and parentheses, so it runs from the first '(' to the last ')'.
        int open = line.indexOf('(');
        int close = line.lastIndexOf(')');
        if (open < 0 || close < open) {
            return null;
        }
        String[] fields = line.substring(close + 1).trim().split("\\s+");
        // fields[0] is field 3 (state); utime..cstime are fields 14..17.
        if (fields.length < 15) {
            return null;
        }
        try {
            ProcStat stat = new ProcStat();
            stat.name = line.substring(open + 1, close);
            stat.state = fields[0];
            stat.utime = Long.parseLong(fields[11]);
            stat.stime = Long.parseLong(fields[12]);
            stat.cutime = Long.parseLong(fields[13]);
            stat.cstime = Long.parseLong(fields[14]);
            return stat;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Thrown by the stat readers when a file cannot be read or parsed.
     */
    public static class ParseException extends RuntimeException {
        public ParseException(String msg) {
            super(msg);
        }
    }
}
