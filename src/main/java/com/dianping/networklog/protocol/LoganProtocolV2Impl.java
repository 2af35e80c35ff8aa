/*
 * Splits writes between a shared native store (oldProtocol) and per-type stores (newProtocol),
 * plus a third store, v2Protocol, used only for space type 50001 and created only when
 * LoganConfig2 reports the current process configured at construction. write keeps the same
 * routing as the two-store implementation, while writeExtended sends 50001 writes to v2Protocol
 * under the caller's userSpaceType. init sets up every store, marks libraryInitialized, then calls
 * open, which opens them all and sets opened; writes, length queries, size limits and flushes are
 * skipped until then. Negative native codes reach statusListener through reportStatus, with write
 * codes deduplicated, and oversize results are tracked per space key in oversizeSpaces.
 */
package com.dianping.networklog.protocol;

import android.support.annotation.VisibleForTesting;

import com.dianping.networklog.Logan;
import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.LoganConfig2;
import com.dianping.networklog.OnLoganProtocolStatus;
import com.dianping.networklog.model.LogTypeInfo;
import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LoganProtocolV2Impl implements LoganProtocol {

    /**
     * In this class only init sets it; it gates open, openSpace and setDebug and makes a repeated
     * init return at once.
     */
    @VisibleForTesting
    public boolean libraryInitialized;
    /**
     * Set by open or openSpace after no link error, whatever the native open returned; write,
     * writeExtended, currentLength, setMaxFileLength and flush do nothing until then.
     */
    @VisibleForTesting
    public boolean opened;
    @VisibleForTesting
    public OnLoganProtocolStatus statusListener;
    /**
     * Write failure codes already reported; no method in this class removes entries, so each is
     * reported at most once per instance.
     */
    @VisibleForTesting
    public Set<Integer> reportedErrorCodes = Collections.synchronizedSet(new HashSet<Integer>());
    @VisibleForTesting
    public CLoganProtocol oldProtocol;
    @VisibleForTesting
    public CLoganProtocolNew newProtocol;
    /**
     * Space keys that hit a -4030 result; unlike the two-store implementation, writeExtended can
     * also remove the 50001 key.
     */
    public final ConcurrentHashMap<String, Boolean> oversizeSpaces = new ConcurrentHashMap<>();

    /**
     * Null when the process was not configured at construction; every 50001 path checks it and
     * falls back to 0, -5 or doing nothing.
     */
    public CLoganProtocolV2 v2Protocol;

    static {
        Paladin.record(6516516400254880369L);
    }

    /**
     * The holder class is initialised on the first getInstance call, building the shared instance
     * lazily.
     */
    private static class InstanceHolder {
        public static final LoganProtocolV2Impl instance = new LoganProtocolV2Impl();
    }

    /**
     * Returns the singleton instance of this class
     *
     * @return the singleton instance of this class
     */
    public static LoganProtocolV2Impl getInstance() {
        return InstanceHolder.instance;
    }

    public LoganProtocolV2Impl() {
        oldProtocol = new CLoganProtocol();
        newProtocol = new CLoganProtocolNew();
        // Decided once, here; a configuration change after construction does not create the store.
        if (LoganConfig2.isCurrentProcessConfigured()) {
            v2Protocol = new CLoganProtocolV2(50001);
        }
    }

    @Override
    public int writeExtended(int spaceType, int userSpaceType, String cTag, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts) {
        // Only type 50001 is accepted; any other type, or a missing v2 store, returns 0 without
        // writing or reporting.
        if (v2Protocol == null || 50001 != spaceType) {
            return 0;
        }

        if (!opened) return 0;
        try {
            int[] cWriteCount = new int[]{0};
            // The native write receives userSpaceType, so 50001 only selects the store while the
            // caller's type is what gets written; the status is reported with userSpaceType too.
            int result = v2Protocol.write(userSpaceType, cTag, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
            reportWriteResult(result, userSpaceType, cTime, keyId, cLog, cLogType, isReal, ts);

            // A -4030 records the oversize under the key for 50001, not userSpaceType, so every
            // user type shares one notice; a -4010 removes that key, letting a later -4030 write a
            // fresh notice and making isOversize(50001) false again.
            if (result == -4030) {
                reportOversize(spaceType, userSpaceType, cTime, keyId, cLog, cLogType, isReal, userTag, ts);
            } else if (result == -4010) {
                String spaceKey = String.format(Locale.getDefault(), "new_%d", spaceType);
                if (oversizeSpaces.containsKey(spaceKey)) {
                    oversizeSpaces.remove(spaceKey);
                }
            }

            return cWriteCount[0];
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            reportStatus("clogan_write", -4060);
            return 0;
        }
    }

    @Override
    public int write(int spaceType, String cTag, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts) {
        if (!opened) return 0;
        try {
            // One-element array the native write fills with a count; that count is returned, while
            // result only drives reporting.
            int[] cWriteCount = new int[]{0};
            int result;
            int realSpaceType = spaceType;
            // Type 1 goes to oldProtocol.cWriteFlush with the tag replaced, e.g. "net" becomes
            // "Use New Impl net", and never triggers reportOversize.
            if (spaceType == 1) {
                String newCLog = String.format("Use New Impl %s", cTag);
                result = oldProtocol.cWriteFlush(realSpaceType, newCLog, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
            } else {
                if (LoganConfig.isTypeSpaceSeparate(spaceType)) {
                    result = newProtocol.cWrite(spaceType, cTag, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
                } else {
                    // Every type routed to the shared store uses 99 for oversize bookkeeping, so
                    // they all share one key and one notice.
                    realSpaceType = 99;
                    result = oldProtocol.cWrite(spaceType, cTag, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
                }

                if (result == -4030) {
                    reportOversize(realSpaceType, spaceType, cTime, keyId, cLog, cLogType, isReal, userTag, ts);
                }
            }

            reportWriteResult(result, spaceType, cTime, keyId, cLog, cLogType, isReal, ts);

            return cWriteCount[0];
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            // A missing native method reports -4060, never deduplicated, and the write counts as
            // 0.
            reportStatus("clogan_write", -4060);
            return 0;
        }
    }

    @Override
    public long currentLength(int spaceType) {
        if (!opened) return -5;
        long currentLen;
        try {
            // 50001 is checked first and never reaches the separation check; without a v2 store it
            // returns -5, the same as when not opened or on a link error.
            if (spaceType == 50001) {
                if (v2Protocol != null) {
                    currentLen = v2Protocol.getCurrentLength();
                } else {
                    currentLen = -5;
                }
            } else if (LoganConfig.isTypeSpaceSeparate(spaceType)) {
                currentLen = newProtocol.cCurrentLength(spaceType);
            } else {
                currentLen = oldProtocol.cCurrentLength();
            }

            return currentLen;
        } catch (UnsatisfiedLinkError exception) {
            return -5;
        }
    }

    @VisibleForTesting
    public void reportWriteResult(int result, int spaceType, long cTime, long keyId, String cLog, long cLogType, int isReal, long ts) {
        // Only negative codes reach the listener, and -4010 only while Logan.getDebug() is true.
        if (result == -4010) {     // -4010 仅在debug时上报
            if (Logan.getDebug()) {
                reportStatus("clogan_write", result);
            }
        } else {
            reportStatus("clogan_write", result);
        }
    }

    @Override
    public void reportOversize(int spaceType, int userSpaceType, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts) {
        // Formatted the same way as in isOversize and writeExtended, so all three use the same key
        // for a type.
        String spaceKey = String.format(Locale.getDefault(), "new_%d", spaceType);
        if (!oversizeSpaces.containsKey(spaceKey)) {
            oversizeSpaces.put(spaceKey, true);
            int[] cWriteCount = new int[]{0};
            String errorLog = String.format(Locale.getDefault(), "new impl oversize: spaceType - %d; userType - %d", spaceType, userSpaceType);
            // The notice goes through type 1's flushing write with the original log fields, and
            // the same text is also passed to Logan.WARN under "logan-import".
            oldProtocol.cWriteFlush(1, errorLog, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
            Logan.WARN("logan-import", errorLog, 1, null);
        }
    }

    @Override
    public void setMaxFileLength(int spaceType, long cMaxLen) {
        if (!opened) return;
        try {
            // 50001 returns after setting the v2 limit, or without doing anything when there is no
            // v2 store, so it never touches the other stores.
            if (spaceType == 50001) {
                if (v2Protocol != null) {
                    v2Protocol.setMaxFileLength(cMaxLen);
                }
                return;
            }

            if (LoganConfig.isTypeSpaceSeparate(spaceType)) {
                newProtocol.cSetMaxFileLen(cMaxLen, spaceType);
            } else {
                // Every non-separate type shares this limit, so setting it for one changes it for
                // all.
                oldProtocol.cSetMaxFileLen(cMaxLen);
            }
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    @Override
    public void openSpace(int spaceType, String date) {
        if (!libraryInitialized) return;
        try {
            if (LoganConfig.isTypeSpaceSeparate(spaceType)) {
                newProtocol.cOpen(date, spaceType);
            } else {
                // Only the shared store's open result is reported; newProtocol.cOpen's result is
                // not checked.
                int openResult = oldProtocol.cOpen(date);
                reportStatus("clogan_open", openResult);
            }

            // The v2 store is reopened on every openSpace call, whatever spaceType names.
            if (v2Protocol != null) {
                v2Protocol.open(date);
            }

            // One successful openSpace enables writes and flushes for every space.
            opened = true;
        } catch (UnsatisfiedLinkError exception) {
            reportStatus("clogan_open", -2070);
        }
    }

    @Override
    public void setStatusListener(OnLoganProtocolStatus listener) {
        statusListener = listener;
    }

    @Override
    public void open(String date) {
        if (!libraryInitialized) return;
        try {
            // Opens the shared store, then each configured per-type store, then the v2 store;
            // opened is set even when openResult is negative.
            int openResult = oldProtocol.cOpen(date);
            if (LoganConfig.getSeparateTypeSpaceClogan()) {
                for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
                    newProtocol.cOpen(date, info.getLogType());
                }
            }

            if (v2Protocol != null) {
                v2Protocol.open(date);
            }

            opened = true;
            reportStatus("clogan_open", openResult);
        } catch (UnsatisfiedLinkError exception) {
            reportStatus("clogan_open", -2070);
        }
    }

    @VisibleForTesting
    public void reportStatus(String path, int result) {
        if (result < 0) {
            // True when path is a suffix of "clogan_write", as the write paths here are; for them
            // every code except -4060 reaches the listener once, e.g. two -4030 writes notify
            // once.
            if ("clogan_write".endsWith(path)) {
                // 写日志失败时每个错误码只上报一次
                if (result != -4060) { // -4060 不去重
                    if (!reportedErrorCodes.contains(result)) {
                        reportedErrorCodes.add(result);
                    } else {
                        return;
                    }
                }
            }
            if (statusListener != null) {
                statusListener.loganProtocolStatus(path, result);
            }
        }
    }

    @Override
    public void init(String cachePath, String path, int maxFileLen, String key, String openLogDate) {
        if (libraryInitialized) return;
        try {
            // The shared store uses "common" subfolders, e.g. cachePath "/c" becomes "/c/common";
            // per-type stores get the bare paths plus their log type.
            int result = oldProtocol.cInit(cachePath + File.separator + "common",
                    path + File.separator + "common", maxFileLen, key, 0);

            if (LoganConfig.getSeparateTypeSpaceClogan()) {
                for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
                    newProtocol.cInit(cachePath, path, maxFileLen, key, 0, info.getLogType());
                }
            }

            if (v2Protocol != null) {
                // The v2 store uses "warn" subfolders, e.g. "/c/warn", keeping its files apart
                // from the shared store.
                v2Protocol.init(cachePath + File.separator + "warn",
                        path + File.separator + "warn", maxFileLen, key, 0);
            }

            // Must precede open, which returns at once while it is false; a link error leaves it
            // false so init can be retried.
            libraryInitialized = true;
            open(openLogDate);
            // Reported after open, so the listener sees clogan_open before clogan_init.
            reportStatus("clogan_init", result);
        } catch (UnsatisfiedLinkError exception) {
            reportStatus("clogan_init", -1060);
        }
    }

    @Override
    public void setDebug(boolean debug) {
        if (!libraryInitialized) return;
        try {
            oldProtocol.cSetDebug(debug);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    @Override
    public String getUploadKey() {
        String result = "";
        try {
            // The key always comes from the shared store; there is no init check, and on a missing
            // native method "" is returned after reporting -6020.
            result = oldProtocol.cGetUplaodKey();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            reportStatus("logan_getUploadKey", -6020);
        }
        return result;
    }

    @Override
    public boolean isOversize(int spaceType) {
        String spaceKey = String.format(Locale.getDefault(), "new_%d", spaceType);
        return oversizeSpaces.containsKey(spaceKey);
    }

    @Override
    public void flush() {
        if (!opened) return;

        try {
            // Flushes per-type stores, then the shared store, then the v2 store; a link error
            // stops the remaining flushes without any report.
            if (LoganConfig.getSeparateTypeSpaceClogan()) {
                for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
                    newProtocol.cFlush(info.getLogType());
                }
            }

            oldProtocol.cFlush();

            if (v2Protocol != null) {
                v2Protocol.flush();
            }
        } catch (UnsatisfiedLinkError ignored) {

        }
    }
}
