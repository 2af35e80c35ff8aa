/*
 * Holds one shared string constant, the key debug_show_page_path, so callers all use the same
 * spelling.
 */
package com.meituan.msc.dev.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DebugConstants {

  public static final String debugShowPagePathKey = "debug_show_page_path";

  public static ChangeQuickRedirect changeQuickRedirect;

  static {Paladin.record(3980702258970861144L);}

}
