package com.sankuai.plugin.flutter_lx;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
    static {
        Paladin.record(5970469784043356585L);
    }
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sankuai.plugin.flutter_lx";
  public static final String BUILD_TYPE = "release";
}
