package com.meituan.android.common.locate.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meituan.android.common.locate.impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mt";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String VERSION_NAME_IN_POM = "2.1240.4";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(7772583822848124714L);
  }
}
