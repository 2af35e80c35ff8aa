package com.meituan.android.raptor.linker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.meituan.android.raptor.linker";

  public static final String BUILD_TYPE = "release";

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-2891100459276430971L);
  }
}
