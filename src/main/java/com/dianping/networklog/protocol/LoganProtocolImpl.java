/*
 * Routes log writes, length queries, size limits, opens and flushes to one of two native bindings:
 * space types that LoganConfig marks as separate go to newProtocol keyed by type, and all others
 * share oldProtocol's single common store. init must run first; it sets libraryInitialized and
 * then calls open, which sets opened, and several methods return early until one of these flags is
 * true. Native results pass through reportStatus, which forwards only negative codes to
 * statusListener and reports each write failure code once. Oversize results are recorded per space
 * key in oversizeSpaces and announced once through oldProtocol's flushing write.
 */
package com.dianping.networklog.protocol;

import android.support.annotation.VisibleForTesting;

import com.dianping.networklog.Logan;
import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.OnLoganProtocolStatus;
import com.dianping.networklog.model.LogTypeInfo;
import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Logan client protocol.
 */
public class LoganProtocolImpl implements LoganProtocol {

    /**
     * In this class only init sets it, after the native init calls return without a link error;
     * open, openSpace and setDebug do nothing until it is true, and a second init returns at once.
     */
    @VisibleForTesting
    public boolean libraryInitialized;
    /**
     * Becomes true when open or openSpace finishes without a link error, whatever code the native
     * open returned; write, currentLength, setMaxFileLength and flush do nothing until then.
     */
    @VisibleForTesting
    public boolean opened;
    @VisibleForTesting
    public OnLoganProtocolStatus statusListener;
    /**
     * Write failure codes already passed to the listener; no method in this class removes entries,
     * so each such code is reported at most once for the life of this instance.
     */
    @VisibleForTesting
    public Set<Integer> reportedErrorCodes = Collections.synchronizedSet(new HashSet<Integer>());
    @VisibleForTesting
    public CLoganProtocol oldProtocol;
    @VisibleForTesting
    public CLoganProtocolNew newProtocol;
    /**
     * Holds keys built from a space type once that space hit a -4030 write result; isOversize
     * reads it and reportOversize uses it to write its notice only once per key.
     */
    public final ConcurrentHashMap<String, Boolean> oversizeSpaces = new ConcurrentHashMap<>();

    static {
        Paladin.record(5012555527391938979L);
    }

    /**
     * The holder class is initialised on the first getInstance call, so the shared instance is
     * built lazily by class initialisation.
     */
    private static class InstanceHolder {
        public static final LoganProtocolImpl instance = new LoganProtocolImpl();
    }

    /**
     * Returns the singleton instance of this class
     *
     * @return the singleton instance of this class
     */
    public static LoganProtocolImpl getInstance() {
        return InstanceHolder.instance;
    }

    public LoganProtocolImpl() {
        oldProtocol = new CLoganProtocol();
        newProtocol = new CLoganProtocolNew();
    }

    @Override
    public int writeExtended(int spaceType, int userSpaceType, String cTag, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts) {
        return 0;
    }

    @Override
    public int write(int spaceType, String cTag, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts) {
        if (!opened) return 0;
        try {
            // One-element array the native write fills with a count; that count, not result, is
            // what write returns, while result only drives status and oversize reporting.
            int[] cWriteCount = new int[]{0};
            int result;
            // The space used for oversize bookkeeping: the requested type for separate spaces, but
            // 99 for everything routed into the shared store, so every shared type collapses into
            // one key.
            int realSpaceType = spaceType;
            // Type 1 goes straight to oldProtocol.cWriteFlush with the tag replaced, e.g. cTag
            // "net" becomes "Use New Impl net", and skips the oversize check; reportOversize
            // writes its notices through this same type.
            if (spaceType == 1) {
                String newCLog = String.format("Use New Impl %s", cTag);
                result = oldProtocol.cWriteFlush(realSpaceType, newCLog, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
            } else {
                if (LoganConfig.isTypeSpaceSeparate(spaceType)) {
                    result = newProtocol.cWrite(spaceType, cTag, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
                } else {
                    realSpaceType = 99;
                    result = oldProtocol.cWrite(spaceType, cTag, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
                }

                // For example, a -4030 from shared type 5 records the key for 99, so a later -4030
                // from any other shared type writes no second notice.
                if (result == -4030) {
                    reportOversize(realSpaceType, spaceType, cTime, keyId, cLog, cLogType, isReal, userTag, ts);
                }
            }

            reportWriteResult(result, spaceType, cTime, keyId, cLog, cLogType, isReal, ts);

            return cWriteCount[0];
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            reportStatus("clogan_write", -4060);
            return 0;
        }
    }

    @Override
    public long currentLength(int spaceType) {
        // -5 covers both "not opened" and a missing native method; otherwise the length comes from
        // the per-type store for separate spaces and from the one shared store for all others.
        if (!opened) return -5;
        long currentLen;
        try {
            if (LoganConfig.isTypeSpaceSeparate(spaceType)) {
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
        // reportStatus drops codes of zero or above, so only negative results reach the listener,
        // and -4010 only while Logan.getDebug() is true.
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
        // Built with the same format as in isOversize, so both look up the same key for a given
        // space type.
        String spaceKey = String.format(Locale.getDefault(), "new_%d", spaceType);
        if (!oversizeSpaces.containsKey(spaceKey)) {
            oversizeSpaces.put(spaceKey, true);
            int[] cWriteCount = new int[]{0};
            String errorLog = String.format(Locale.getDefault(), "new impl oversize: spaceType - %d; userType - %d", spaceType, userSpaceType);
            // The notice is written through type 1's flushing write with the original log fields;
            // the count it fills is discarded.
            oldProtocol.cWriteFlush(1, errorLog, cTime, keyId, cLog, cLogType, isReal, userTag, cWriteCount, ts);
        }
    }

    @Override
    public void setMaxFileLength(int spaceType, long cMaxLen) {
        if (!opened) return;
        try {
            if (LoganConfig.isTypeSpaceSeparate(spaceType)) {
                newProtocol.cSetMaxFileLen(cMaxLen, spaceType);
            } else {
                // Every non-separate type shares this one limit, so setting it for one such type
                // changes it for all of them.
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

            // One successful openSpace sets the instance-wide flag, enabling writes and flushes
            // for every space.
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
            // The shared store opens first, then one per-type store for each entry in
            // LoganConfig.getTypeLimits() when separation is on; opened is set even if openResult
            // is negative.
            int openResult = oldProtocol.cOpen(date);
            if (LoganConfig.getSeparateTypeSpaceClogan()) {
                for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
                    newProtocol.cOpen(date, info.getLogType());
                }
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
            // This passes when path is a suffix of "clogan_write", as the write paths here are;
            // for them every code except -4060 reaches the listener once, so two -4030 writes
            // notify once and two -4060 failures notify twice.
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
            // The shared store uses a "common" subfolder of both paths, e.g. cachePath "/c"
            // becomes "/c/common", while each per-type store gets the bare paths plus its log
            // type.
            int result = oldProtocol.cInit(cachePath + File.separator + "common",
                    path + File.separator + "common", maxFileLen, key, 0);

            if (LoganConfig.getSeparateTypeSpaceClogan()) {
                for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
                    newProtocol.cInit(cachePath, path, maxFileLen, key, 0, info.getLogType());
                }
            }

            // Must be set before open, which returns at once while it is false; a link error above
            // leaves it false so a later init can retry.
            libraryInitialized = true;
            open(openLogDate);
            // Reported after open, so the listener receives clogan_open before clogan_init.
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
            // There is no init or open check here; on a missing native method the result stays ""
            // and -6020 is reported.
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
            // Each configured per-type store is flushed before the shared one; a link error stops
            // the remaining flushes without any report.
            if (LoganConfig.getSeparateTypeSpaceClogan()) {
                for (LogTypeInfo info : LoganConfig.getTypeLimits().values()) {
                    newProtocol.cFlush(info.getLogType());
                }
            }

            oldProtocol.cFlush();
        } catch (UnsatisfiedLinkError ignored) {

        }
    }
}
