/*
 * Compile-time constants for a release build of the com.meituan.msc.dev application; being static
 * final primitives and strings, they are inlined wherever they are read.
 */
package com.meituan.msc.dev;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Fields from build type: release
 */
public final class AppBuildInfo {
  static {
    Paladin.record(-5047282989794422553L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meituan.msc.dev";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
