/*
 * Fixed build constants for the library: debug is off, the build type is release, there is no
 * flavor, and the version is 1 / "1.0". The static block records the class with Paladin when it
 * loads.
 */
package com.sankuai.wme.chainmonitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ChainMonitorBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sankuai.wme.chainmonitor";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.wme.chainmonitor";
  /**
   * Robust patch hook for this class; nothing here reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  static {
    Paladin.record(-2525552733776799223L);
  }
}
