// Stand-in for Snare's TombstoneManager (outside code no registry serves; not the original): only dumpThreadTraces, written from the Java threads since the native tracer is not available.
package com.meituan.snare;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TombstoneManager {

    private static final TombstoneManager INSTANCE = new TombstoneManager();

    public static TombstoneManager getInstance() {
        return INSTANCE;
    }

    /**
     * Told about each crash; without the native catcher only onCrash reports one.
     */
    public interface CrashListener {
        void onCrash(long crashTime, boolean isNative);
    }

    private final CopyOnWriteArrayList<CrashListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(CrashListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void onCrash(long crashTime, boolean isNative) {
        for (CrashListener listener : listeners) {
            listener.onCrash(crashTime, isNative);
        }
    }

    /**
     * One block per live Java thread, blocks separated by an empty line: a header line
     * ("name" prio=.. tid=.. state) and one "at ..." line per frame. The Linux thread id
     * ("sysTid=") the native dump carries is not known here and is left out.
     */
    public String dumpThreadTraces() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            sb.append('"').append(thread.getName()).append('"')
                    .append(" prio=").append(thread.getPriority())
                    .append(" tid=").append(thread.getId())
                    .append(' ').append(thread.getState()).append('\n');
            for (StackTraceElement element : entry.getValue()) {
                sb.append("  at ").append(element).append('\n');
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Crash dump files the native catcher left behind; the native catcher is not available here,
     * so there are none.
     */
    public File[] getAllTombstones() {
        return new File[0];
    }

    /**
     * Deletes one dump file returned by getAllTombstones.
     */
    public boolean deleteTombstone(File tombstone) {
        return tombstone != null && tombstone.delete();
    }
}
