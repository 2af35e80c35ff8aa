/*
 * Build metadata for the protocol package: its name, a debug flag, version code and name, and
 * build type.
 */
package com.meituan.android.data.prefetch.protocol;

import com.meituan.android.paladin.Paladin;

public final class ProtocolConstants {

  static {
    Paladin.record(7959616233026539451L);
  }

  public static final String PACKAGE_NAME = "com.meituan.android.data.prefetch.protocol";
  /**
   * Compile-time constants like this one are copied into callers when they are compiled.
   */
  public static final boolean DEBUG = false;
  public static final long VERSION_CODE = 1L;
  public static final String VERSION_NAME = "1.0.0";
  public static final String BUILD_TYPE = "release";
}
