/*
 * Turns an Android trim-memory level into a record holding the current process id, the current
 * time and the level's name. It then writes that record's text form to the user-action log. The
 * single instance sits in a nested holder class, so it is built on the first getInstance call.
 */
package com.meituan.metrics.exitinfo;

import android.content.Context;

import com.meituan.android.common.metricx.helpers.UserActionsProvider;

/**
 * Logs trim memory events as user actions.
 */
public final class ExitInfoReporter {

    private ExitInfoReporter() {
    }

    public static ExitInfoReporter getInstance() {
        // The holder class is initialised on first access, and the JVM's class-initialisation
        // locking makes every caller get the same instance.
        return InstanceHolder.getInstance();
    }

    private void reportExitReason(int level, Context context) {
        // The description comes from trimLevelName, so level 20 becomes
        // "trim_memory_ui_hidden_20".
        ExitRecord record = new ExitRecord(android.os.Process.myPid(), System.currentTimeMillis(), MemoryInfoHelper.trimLevelName(level));
        // The logged text has the form built by ExitRecord.toString: pid, formatted time and
        // description, joined by underscores.
        UserActionsProvider.getInstance().logAction(record.toString());
    }

    private void ensureContext(Context context) {
    }

    private String describeDisabled(int level, Context context) {
        // The arguments are ignored and the constant "disable" is always returned.
        return "disable";
    }

    private static final class InstanceHolder {
        public static final ExitInfoReporter INSTANCE = new ExitInfoReporter();

        public InstanceHolder() {
        }

        public static ExitInfoReporter getInstance() {
            return INSTANCE;
        }
    }
}
