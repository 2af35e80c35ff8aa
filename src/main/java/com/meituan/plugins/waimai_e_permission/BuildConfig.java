package com.meituan.plugins.waimai_e_permission;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
  static {
    Paladin.record(-634888458360222553L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.meituan.plugins.waimai_e_permission";

  public static final String BUILD_TYPE = "release";
}
