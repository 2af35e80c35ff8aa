/*
 * Routes logging calls to two native back ends: the legacy CLoganProtocol, created with every
 * instance, and a CLoganProtocolV2, created only when LoganConfig2.isCurrentProcessConfigured()
 * returns true and addressed by type 50001. Calls must follow the order init, then open; init
 * calls open itself. init sets logInitialized and open sets logOpened, and write, writeExtended,
 * currentLength, setMaxFileLength and flush do nothing useful until logOpened is true. Every
 * native call catches UnsatisfiedLinkError and falls back to 0, errorCode or a no-op. The shared
 * oversizeFlags map makes reportOversize log each key once, until writeExtended clears that key.
 */
package com.dianping.networklog.protocol;

import android.support.annotation.VisibleForTesting;

import com.dianping.networklog.LoganConfig2;
import com.dianping.networklog.Logan;
import com.dianping.networklog.OnLoganProtocolStatus;
import com.dianping.networklog.util.ProcessHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class LoganProtocolManager implements LoganProtocol {
  public static ChangeQuickRedirect changeQuickRedirect;

  @VisibleForTesting
  public CLoganProtocol legacyProtocol = new CLoganProtocol();
  public CLoganProtocolV2 protocolV2;
  /**
   * Returned by currentLength when the log is not opened, V2 is missing, or the native library
   * cannot be linked.
   */
  public final int errorCode = -5;
  public OnLoganProtocolStatus statusListener;

  static {
    Paladin.record(4354445429213681564L);
  }

  public LoganProtocolManager() {
    if (LoganConfig2.isCurrentProcessConfigured()) {
      protocolV2 = new CLoganProtocolV2(50001);
    }
  }

  /**
   * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
   * makes that construction happen once across threads.
   */
  private static class SingletonHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LoganProtocolManager INSTANCE = new LoganProtocolManager();
  }

  @VisibleForTesting
  public boolean logInitialized;
  @VisibleForTesting
  public boolean logOpened;
  /**
   * Keys are "new_50001" for V2 and "new_99" for every other type; a present key means that type's
   * report was already written.
   */
  public final ConcurrentHashMap<String, Boolean> oversizeFlags = new ConcurrentHashMap<>();

  public static LoganProtocolManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public int writeExtended(int rawType, int logType, String content,
                           long localTime, long threadId, String threadName, long extraId, int isMainThread,
                           String extraInfo, long extraValue) {
    // Any other rawType, or a manager without V2, gets 0 and nothing is written.
    if (protocolV2 != null && 50001 == rawType) {
      if (!logOpened) {
        return 0;
      }
      try {
        int[] resultHolder = new int[]{0};
        int result = protocolV2.write(logType, content, localTime, threadId, threadName, extraId, isMainThread,
                extraInfo, resultHolder, extraValue);
        if (result == -4030) {
          // 这个错误需要上报
          reportOversize(rawType, logType, localTime, threadId, threadName, extraId, isMainThread, extraInfo,
                  extraValue);
        } else if (result == -4010) {
          // A -4010 result removes the V2 flag so that a later -4030 reports again; rawType 50001
          // gives the key new_50001.
          String key = String.format(Locale.getDefault(), "new_%d", rawType);
          if (oversizeFlags.containsKey(key)) {
            oversizeFlags.remove(key);
          }
        }
        // The caller gets the value in the holder, not the native status held in result.
        return resultHolder[0];
      } catch (UnsatisfiedLinkError e) {
        return 0;
      }
    }
    return 0;
  }

  @Override
  public int write(int logType, String content,
                   long localTime, long threadId, String threadName, long extraId, int isMainThread,
                   String extraInfo, long extraValue) {
    if (!logOpened) {
      return 0;
    }
    try {
      int[] resultHolder = new int[]{0};
      int result;
      // Type 1 goes through cWriteFlush with a prefix, so content "abc" is written as "Use New
      // Impl abc"; every other type uses cWrite.
      if (logType == 1) {
        result = legacyProtocol.cWriteFlush(logType, String.format("Use New Impl %s", content), localTime,
                threadId, threadName, extraId, isMainThread, extraInfo, resultHolder, extraValue);
      } else {
        result = legacyProtocol.cWrite(logType, content, localTime, threadId, threadName, extraId, isMainThread,
                extraInfo, resultHolder, extraValue);
      }
      if (result == -4030) {
        // 这个错误需要上报
        if (statusListener != null) {
          statusListener.loganProtocolStatus("process_oversize", -4030);
        }
        // logType is passed as rawType, so unless it is 50001 it maps to the shared key new_99.
        reportOversize(logType, logType, localTime, threadId, threadName, extraId, isMainThread, extraInfo,
                extraValue);
      }
      return resultHolder[0];
    } catch (UnsatisfiedLinkError e) {
      return 0;
    }
  }

  @Override
  public long currentLength(int logType) {
    if (!logOpened) {
      return errorCode;
    }
    try {
      if (logType == 50001) {
        if (protocolV2 != null) {
          return protocolV2.getCurrentLength();
        }
        return errorCode;
      } else {
        return legacyProtocol.cCurrentLength();
      }
    } catch (UnsatisfiedLinkError e) {
      return errorCode;
    }
  }

  @Override
  public void reportOversize(int rawType, int logType,
                             long localTime, long threadId, String threadName, long extraId, int isMainThread,
                             String extraInfo, long extraValue) {
    // Collapses every non-V2 type to 99 so that all legacy types share one flag; isOversize must
    // use the same mapping.
    if (50001 != rawType) {
      rawType = 99;
    }
    String key = String.format(Locale.getDefault(), "new_%d", rawType);
    // Only the first report per key writes anything; later calls for that key return without
    // logging.
    if (!oversizeFlags.containsKey(key)) {
      oversizeFlags.put(key, true);

      int[] resultHolder = new int[]{0};
      int logType2 = 1;
      // For logType 7 the message ends with "new impl oversize: userType - 7", preceded by the
      // process suffix.
      String content = String.format(Locale.getDefault(),
              ProcessHelper.getProcessSuffix(Logan.getContext()) + " new impl oversize: userType - %d",
              logType);
      // The report always goes to the legacy writer as type 1 and is flushed at once; flush()
      // itself does nothing unless logOpened is true.
      legacyProtocol.cWriteFlush(logType2, content, localTime, threadId, threadName, extraId, isMainThread,
              extraInfo, resultHolder, extraValue);
      flush();

      Logan.WARN("logan-import", content, logType2, null);
    }
  }

  @Override
  public void setMaxFileLength(int logType, long maxFile) {
    if (!logOpened) {
      return;
    }
    try {
      if (logType == 50001) {
        if (protocolV2 != null) {
          protocolV2.setMaxFileLength(maxFile);
        }
      } else {
        legacyProtocol.cSetMaxFileLen(maxFile);
      }
    } catch (UnsatisfiedLinkError ignored) {

    }
  }

  @Override
  public void openSpace(int type, String sessionId) {
    if (!logInitialized) {
      return;
    }
    try {
      legacyProtocol.cOpen(sessionId);
      if (protocolV2 != null) {
        protocolV2.open(sessionId);
      }
      // Set only after both native opens return; a link error leaves logOpened false.
      logOpened = true;
    } catch (UnsatisfiedLinkError ignored) {

    }
  }

  @Override
  public void setStatusListener(OnLoganProtocolStatus listener) {
    this.statusListener = listener;
  }

  @Override
  public void open(String sessionId) {
    if (!logInitialized) {
      return;
    }
    try {
      legacyProtocol.cOpen(sessionId);
      if (protocolV2 != null) {
        protocolV2.open(sessionId);
      }
      logOpened = true;
    } catch (UnsatisfiedLinkError ignored) {

    }
  }

  @Override
  public void init(String path, String dirPath, int maxFile, String pubkey, String sessionId) {
    // Repeat calls are no-ops once initialization has succeeded; a failed attempt leaves the flag
    // false so that init can be retried.
    if (logInitialized) {
      return;
    }
    try {
      int size = 0;
      legacyProtocol.cInit(path, dirPath, maxFile, pubkey, size);
      if (protocolV2 != null) {
        // V2 writes under a warn subfolder of both paths; with Unix separators, path "/data/log"
        // becomes "/data/log/warn".
        String warnPath = path + File.separator + "warn";
        String warnDirPath = dirPath + File.separator + "warn";
        protocolV2.init(warnPath, warnDirPath, maxFile, pubkey, size);
      }
      // The flag is set before the call to open, because open returns early unless logInitialized
      // is true.
      logInitialized = true;
      open(sessionId);
    } catch (UnsatisfiedLinkError ignored) {

    }
  }

  @Override
  public void setDebug(boolean debug) {
    if (!logInitialized) {
      return;
    }
    try {
      legacyProtocol.cSetDebug(debug);
    } catch (UnsatisfiedLinkError ignored) {

    }
  }

  @Override
  public String getUploadKey() {
    // Not gated on initialization; the key stays empty if the native library cannot be linked.
    String key = "";
    try {
      key = legacyProtocol.cGetUplaodKey();
    } catch (UnsatisfiedLinkError ignored) {

    }
    return key;
  }

  @Override
  public boolean isOversize(int rawType) {
    if (50001 != rawType) {
      rawType = 99;
    }
    String key = String.format(Locale.getDefault(), "new_%d", rawType);
    return oversizeFlags.containsKey(key);
  }

  /**
   * 通知日志持久化
   */
  @Override
  public void flush() {
    if (!logOpened) {
      return;
    }
    try {
      // The legacy flush runs first; if it throws UnsatisfiedLinkError, V2 is not flushed either.
      legacyProtocol.cFlush();
      if (protocolV2 != null) {
        protocolV2.flush();
      }
    } catch (UnsatisfiedLinkError e) {
      // ignore
    }
  }
}
