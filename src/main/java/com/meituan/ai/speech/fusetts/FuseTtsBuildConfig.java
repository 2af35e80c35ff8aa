/*
 * Holds fixed build-time constants for the fused text-to-speech module: package name, build type,
 * version strings and a numeric SDK version code, kept as a boxed Integer unlike the other int
 * constants.
 */
package com.meituan.ai.speech.fusetts;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class FuseTtsBuildConfig {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final boolean DEBUG_ENABLED = false;
  public static final String PACKAGE_NAME = "com.meituan.ai.speech.fusetts";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.2.2.5";
  public static final String LIBRARY_VERSION = "1.2.2.5";
  public static final Integer SDK_VERSION_CODE = 10202000;
  static {
    Paladin.record(-5779245860965804089L);
  }
}
