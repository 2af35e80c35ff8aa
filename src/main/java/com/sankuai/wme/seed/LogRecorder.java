/*
 * Implements LogService by filling a Log.Builder, building the Log and handing it to save, which
 * inserts it through SeedManager's log DAO. The four-, three- and two-argument saveLog overloads
 * each forward to the five-argument one, supplying defaults. The two PM methods spread their
 * variable fields over field2 to field5. Null logs are dropped, and insert failures are caught and
 * logged rather than passed to the caller.
 */
package com.sankuai.wme.seed;

import android.text.TextUtils;

import com.sankuai.wme.utils.AppLogger;

/**
 * Log recorder.
 */
public final class LogRecorder implements LogService {

    @Override public final void save(final Log log) {
        if (log == null) {
            return;
        }
        try {
            SeedManager.getInstance().getLogDao().insert(log);
            // Only reached when insert returned without throwing, so each debug line marks a row
            // that was handed to the store.
            AppLogger.logDebug(SeedConstants.LOG_TAG, log.toString());
        } catch (Exception e) {
            AppLogger.logExceptionTagged(SeedConstants.LOG_TAG, e);
        }
    }

    @Override
    public final void savePmLog(final String code,
                                final String action,
                                final String category,
                                final String... fields) {

        Log.Builder builder = Log.newBuilder();
        builder.action = action;
        builder.category = category;
        builder.code = code;
        fillPmFields(builder, fields);
        save(builder.build());
    }

    @Override
    public final void savePmLogWithInfo(final String code,
                                        final String action,
                                        final String category,
                                        final String info,
                                        final String result,
                                        final String... fields) {
        Log.Builder builder = Log.newBuilder();
        builder.action = action;
        builder.category = category;
        builder.code = code;
        builder.info = info;
        builder.result = result;
        fillPmFields(builder, fields);
        save(builder.build());
    }

    /**
     * Fills at most four extras in order, fields[0] into field2 through fields[3] into field5,
     * skipping null or empty entries and ignoring any beyond the fourth. Example: ("a", "", "c")
     * sets field2 to "a" and field4 to "c" and leaves field3 null.
     */
    private static void fillPmFields(Log.Builder builder, final String[] fields) {
        if (fields == null || fields.length <= 0) {
            return;
        }
        int fillNum = fields.length;
        if (fillNum >= 1) {
            // 自定义 fields 依次填入 field2 ~ field5, 空值跳过
            if (!TextUtils.isEmpty(fields[0])) {
                builder.field2 = fields[0];
            }
        }

        if (fillNum >= 2) {
            if (!TextUtils.isEmpty(fields[1])) {
                builder.field3 = fields[1];
            }
        }

        if (fillNum >= 3) {
            if (!TextUtils.isEmpty(fields[2])) {
                builder.field4 = fields[2];
            }
        }

        if (fillNum >= 4) {
            if (!TextUtils.isEmpty(fields[3])) {
                builder.field5 = fields[3];
            }
        }

    }

    @Override
    public final void saveLog(String code,
                              String action,
                              String category,
                              String info,
                              String result) {
        Log.Builder builder = Log.newBuilder();
        builder.category = category;
        builder.action = action;
        builder.result = result;
        builder.info = info;
        builder.code = code;
        save(builder.build());
    }

    @Override
    public final void saveLog(String code,
                              String action,
                              String category,
                              String info) {
        // The result defaults to Flag.OFF, the "0" value.
        saveLog(code, action, category, info, SeedConstants.Flag.OFF);
    }

    @Override
    public final void saveLog(String code, String action, String category) {
        // Adds an empty info and Flag.OFF as the result.
        saveLog(code, action, category, "", SeedConstants.Flag.OFF);
    }

    @Override
    public final void saveLog(String code, String action) {
        // ActionType.CLICK fills the category slot here, not the action.
        saveLog(code, action, SeedConstants.ActionType.CLICK, "", SeedConstants.Flag.OFF);
    }
}
