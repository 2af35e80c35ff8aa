package com.meituan.plugins.waimai_e_business_monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
  static {
    Paladin.record(6573180675161535193L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.meituan.plugins.waimai_e_business_monitor";

  public static final String BUILD_TYPE = "release";
}
