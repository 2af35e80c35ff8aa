/*
 * Wraps a native log writer behind a handle: the constructor asks createCLoganPointer for a long
 * handle, and each public method passes that handle as the last argument to its matching native
 * method. A handle of zero is treated as unusable, so write and init return -1, getCurrentLength
 * returns 0 and the void methods do nothing. Before doing anything else, write and init ask
 * PatchProxy whether a replacement is registered; if one is, they return its result and skip
 * native code.
 */
package com.dianping.networklog.protocol;

import com.dianping.networklog.util.DebugLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CLoganProtocolV2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Native handle, set once in the constructor and never changed in this class; zero disables
   * every wrapper below.
   */
  public long nativePointer;

  static {
    Paladin.record(-3540541139356499225L);
  }

  public CLoganProtocolV2(int processType) {
    // If the native library is not loaded, this native call throws UnsatisfiedLinkError out of the
    // constructor; processType is passed through unchanged.
    nativePointer = createCLoganPointer(processType);
  }

  /**
   * 写入日志
   */
  public int write(int logType, String content,
                   long localTime, long threadId, String threadName, long extraId, int isMainThread,
                   String extraInfo, int[] resultHolder, long extraValue) {
    Object[] args = {logType, content, localTime, threadId, threadName, extraId, isMainThread, extraInfo,
            resultHolder, extraValue};
    ChangeQuickRedirect redirect = CLoganProtocolV2.changeQuickRedirect;
    // The args array must list the parameters in declaration order, because the same array is
    // handed to accessDispatch.
    if (PatchProxy.isSupport(args, this, redirect, false, "e5225fee6529dd4c00a69bfdd3d6d044",
            6917529027641081856L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
              "e5225fee6529dd4c00a69bfdd3d6d044");
    }
    if (nativePointer == 0) {
      return -1;
    }
    // The int[] is passed by reference, so anything the native side stores in it is visible to the
    // caller after return; the return value is a separate status code.
    return cWrite(logType, content, localTime, threadId, threadName, extraId, isMainThread, extraInfo,
            resultHolder, extraValue, nativePointer);
  }

  public int init(String path,
                  String key,
                  int pubkey_len,
                  String pubkey, int max_file) {
    Object[] args = {path, key, pubkey_len, pubkey, max_file};
    ChangeQuickRedirect redirect = CLoganProtocolV2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "84d1ccdbe2a34ab0bd493434e502f9c6",
            6917529027641081856L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
              "84d1ccdbe2a34ab0bd493434e502f9c6");
    }
    if (nativePointer == 0) {
      return -1;
    }
    return cInit(path, key, pubkey_len, pubkey, max_file,
            nativePointer);
  }

  /**
   * 获取当前日志长度
   *
   * @return 当前日志长度
   */
  public long getCurrentLength() {
    if (nativePointer != 0) {
      // Logged before returning, so every length query shows up in debug output.
      long cCurrentLength = cCurrentLength(nativePointer);
      DebugLog.log("CLoganProtocolV2", "currentLength:" + cCurrentLength);
      return cCurrentLength;
    }
    return 0;
  }

  public void setMaxFileLength(long max_file) {
    if (nativePointer != 0) {
      cSetMaxFileLen(max_file, nativePointer);
    }
  }

  public void open(String dirPath) {
    if (nativePointer != 0) {
      cOpen(dirPath, nativePointer);
    }
  }

  public void flush() {
    if (nativePointer != 0) {
      cFlush(nativePointer);
    }
  }

  public native long createCLoganPointer(int type);

  public native int cWrite(int logType, String content,
                           long localTime, long threadId, String threadName, long extraId, int isMainThread,
                           String extraInfo, int[] resultHolder,
                           long extraValue, long pointer);

  public native void cSetMaxFileLen(long max_file, long pointer);

  public native int cInit(String path,
                          String key,
                          int pubkey_len,
                          String pubkey, int max_file, long pointer);

  public native void cOpen(String dirPath, long pointer);

  public native long cCurrentLength(long pointer);

  public native void cFlush(long pointer);
}
