/*
 * Formats log text and hands it to Logan under one fixed type, and asks Logan to send the logs for
 * a window of recent days. writeLine puts a timestamp, level and tag in front of the text, while
 * writeLog passes the text through unchanged. The write and send calls catch Exception and route
 * it to CommonUtils.logException, so a Logan failure is not rethrown to the caller. SsoLogger also
 * reads the shared timeFormat and LOGAN_TYPE when it writes its own lines.
 */
package com.meituan.ssologin.utils.log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.utils.CommonUtils;

import java.text.SimpleDateFormat;

public final class LoganWriter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which is computed within int range and then widened to
     * long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    public static final int LOGAN_TYPE = 20;

    public static final int DAYS_TO_SEND = 7;

    static {
        Paladin.record(1528344371226325179L);
    }

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy:MM:dd kk:mm:ss:SSS");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public LoganWriter() {

    }

    private boolean isAvailable() {
        return true;
    }

    private void writeLine(String levelName, String tag, String text) {
        try {
            long now = System.currentTimeMillis();
            // 日志格式：年:月:日 时:分:秒:毫秒 级别 线程名/线程优先级 标签 日志
            String dateString = timeFormat.format(now);

            StringBuffer buffer = new StringBuffer(dateString);
            buffer.append(' ');
            buffer.append(levelName);
            buffer.append(' ');
            buffer.append(tag);
            buffer.append(' ');
            buffer.append(text).append('\n');

            Logan.w(buffer.toString(), LOGAN_TYPE);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Unlike writeLine, this adds no timestamp, level or tag, so the string reaches Logan exactly
     * as given.
     */
    public final void writeLog(String log) {
        try {
            Logan.w(log, LOGAN_TYPE);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void sendLogs(String startDate, String endDate) {
        // When PatchProxy reports a redirect for this method, accessDispatch handles the call and
        // the body below is skipped.
        if(PatchProxy.isSupport(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, "e7cfdba8017479c0e4673c3798471eaa", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, "e7cfdba8017479c0e4673c3798471eaa");
            return;
        }
        try {
            String[] estimateDate = new String[DAYS_TO_SEND];
            long timestamp = System.currentTimeMillis();
            // Index 0 holds today's date and each later slot holds the day before it, so with
            // DAYS_TO_SEND at 7 the array covers today and the six days before it.
            for (int i = 0; i < DAYS_TO_SEND; i++) {
                estimateDate[i] = dateFormat.format(timestamp);
                timestamp -= ONE_DAY_MILLIS;
            }
            Logan.s(estimateDate, startDate, endDate);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
