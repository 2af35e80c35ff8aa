/*
 * Fixed build constants for the mrn package, marking a release build with DEBUG false and an empty
 * flavor; as static final constants, their values are inlined at compile time into any code that
 * reads them.
 */
package com.meituan.android.mrn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MrnBuildConfig {
  static {
    Paladin.record(5184974018846582059L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.meituan.android.mrn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String SDK_VERSION = "1.0";
  public static final String VERSION_NAME = "3.1228.403-wme-2";
}
