/*
 * Holds fixed build-time constants for the base speech module, such as its package name, build
 * type and library version strings, plus a debug flag that is off and an enabled flag that is on.
 */
package com.meituan.ai.speech.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BaseBuildConfig {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final boolean DEBUG_ENABLED = false;
  public static final boolean ENABLED = true;
  public static final String PACKAGE_NAME = "com.meituan.ai.speech.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.3.12.3";
  public static final String LIBRARY_VERSION = "1.3.12.3";
  static {
    Paladin.record(-7286177107437018183L);
  }
}
