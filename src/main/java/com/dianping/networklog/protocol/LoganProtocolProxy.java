/*
 * Stands in front of the real protocol so callers use one object whether or not the native library
 * loaded and whichever process they run in. init asks NativeLoader for a delegate: nothing when
 * the library failed to load, otherwise LoganProtocolV2Impl or LoganProtocolManager under the
 * sub-process limit, or LoganProtocolImpl. Every other method forwards to that delegate and
 * returns a fixed default while it is null. write additionally hands each log to NVLinker's
 * Quakerbird hook whenever one is present, even without a delegate.
 */
package com.dianping.networklog.protocol;

import android.support.annotation.VisibleForTesting;

import com.dianping.networklog.Logan;
import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.OnLoganProtocolStatus;
import com.dianping.networklog.util.ProcessHelper;
import com.meituan.android.paladin.Paladin;

import dianping.com.nvlinker.NVLinker;

/**
 * Use to proxy protocol instance. for compatible with NO-SO and SUB-Process
 */
public class LoganProtocolProxy implements LoganProtocol {
    /**
     * Stored by setStatusListener and handed to the delegate only inside init; a change made after
     * init does not reach an existing delegate.
     */
    public OnLoganProtocolStatus statusListener;
    @VisibleForTesting
    public LoganProtocol delegate;
    /**
     * True only after a delegate was created and initialised; when no delegate is available it
     * stays false, so the next init asks NativeLoader again.
     */
    @VisibleForTesting
    public boolean initialized = false;

    static {
        Paladin.record(-873980350792049212L);
    }

    /**
     * Returns the singleton instance of this class
     *
     * @return the singleton instance of this class
     */
    public static LoganProtocolProxy getInstance() {
        return InstanceHolder.instance;
    }

    @VisibleForTesting
    public LoganProtocolProxy() {
    }

    @Override
    public int write(int spaceType, String cTag, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts) {
        String checkedTag = userTag;
        // A null userTag becomes "" only when the hook exists; splitting on '&' turns "a&b" into
        // two elements and "" into one empty element, and isReal == 1 becomes a boolean. The
        // delegate then receives the possibly replaced tag.
        if (NVLinker.getQuakerbird() != null) {
            if (checkedTag == null) {
                checkedTag = "";
            }
            String[] args = checkedTag.split("&");
            NVLinker.getQuakerbird().writeLog(cTag, isReal == 1, cLogType, cLog, cTime, keyId, spaceType, args);
        }

        int result = 0;
        if (delegate != null) {
            result = delegate.write(spaceType, cTag, cTime, keyId, cLog, cLogType, isReal, checkedTag, ts);
        }

        return result;
    }

    @Override
    public int writeExtended(int spaceType, int userSpaceType, String cTag, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts) {
        int result = 0;
        if (delegate != null) {
            result = delegate.writeExtended(spaceType, userSpaceType, cTag, cTime, keyId, cLog, cLogType, isReal, userTag, ts);
        }

        return result;
    }

    @Override
    public long currentLength(int spaceType) {
        // -4 signals "no delegate", distinct from the -5 the implementations return.
        long result = -4;
        if (delegate != null) {
            result = delegate.currentLength(spaceType);
        }

        return result;
    }

    @Override
    public boolean isOversize(int spaceType) {
        return delegate == null ? false : delegate.isOversize(spaceType);
    }

    @Override
    public void reportOversize(int spaceType, int userSpaceType, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts) {
        if (delegate != null) {
            delegate.reportOversize(spaceType, userSpaceType, cTime, keyId, cLog, cLogType, isReal, userTag, ts);
        }
    }

    @Override
    public String getUploadKey() {
        String uploadKey = "";
        if (delegate != null) {
            uploadKey = delegate.getUploadKey();
        }
        return uploadKey;
    }

    @Override
    public void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public void setStatusListener(OnLoganProtocolStatus listener) {
        statusListener = listener;
    }

    @Override
    public void setDebug(boolean debug) {
        if (delegate != null) {
            delegate.setDebug(debug);
        }
    }

    @Override
    public void setMaxFileLength(int spaceType, long cMaxLen) {
        if (delegate != null) {
            delegate.setMaxFileLength(spaceType, cMaxLen);
        }
    }

    @Override
    public void openSpace(int spaceType, String date) {
        if (delegate != null) {
            delegate.openSpace(spaceType, date);
        }
    }

    @Override
    public void open(String date) {
        if (delegate != null) {
            delegate.open(date);
        }
    }

    @Override
    public void init(String cachePath, String path, int maxFileLen, String key, String openLogDate) {
        if (initialized) {
            return;
        }

        // NativeLoader's static block loads the library once on first use; every later init reuses
        // that outcome.
        LoganProtocol protocol = new NativeLoader().createDelegate();
        if (protocol != null) {
            // Set before init so the statuses that the delegate's init and open report reach the
            // listener.
            protocol.setStatusListener(statusListener);
            protocol.init(cachePath, path, maxFileLen, key, openLogDate);
            delegate = protocol;
            initialized = true;
        } else if (statusListener != null) {
            statusListener.loganProtocolStatus("logan_loadso", -5020);
        }

        // Runs on both branches; with no delegate it does nothing.
        setDebug(Logan.getDebug());
    }

    private static class InstanceHolder {
        public static final LoganProtocolProxy instance = new LoganProtocolProxy();
    }

    @VisibleForTesting
    public static class NativeLoader {
        @VisibleForTesting
        public static boolean nativeLoaded;

        static {
            // Any Throwable from loading is caught, so the class still initialises with
            // nativeLoaded false instead of failing.
            try {
                System.loadLibrary(Paladin.trace("logan"));
                nativeLoaded = true;
            } catch (Throwable error) {
                error.printStackTrace();
                nativeLoaded = false;
            }
        }

        public static boolean isLoaded() {
            return nativeLoaded;
        }

        public LoganProtocol createDelegate() {
            LoganProtocol protocol = null;
            if (isLoaded()) {
                // With the sub-process limit on, the main process as judged by ProcessHelper gets
                // LoganProtocolV2Impl and other processes get LoganProtocolManager; with it off,
                // LoganProtocolImpl is used, each taken from its getInstance.
                if (LoganConfig.getSubProcessLimitEnabled()) {
                    boolean isMainProcess = ProcessHelper.isMainProcess(Logan.getContext());
                    protocol = isMainProcess ? LoganProtocolV2Impl.getInstance() : LoganProtocolManager.getInstance();
                } else {
                    protocol = LoganProtocolImpl.getInstance();
                }
            }

            return protocol;
        }
    }
}
