/*
 * Keeps one shared instance whose hook field holds a BooleanFlagStore; the default store ignores
 * every write and answers false on every read, and the private accessors only read or replace that
 * field.
 */
package com.meituan.msc.dev;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.renderer.BooleanFlagStore;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds a replaceable debug hook; by default the hook does nothing.
 */
public final class DebugHookHolder {
  static {
    Paladin.record(2494829551648372037L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final DebugHookHolder INSTANCE = new DebugHookHolder();

  private static DebugHookHolder getInstance() {
    return INSTANCE;
  }

  /**
   * getFlag returns false rather than defaultValue, so a caller passing true as its default still
   * gets false until the hook is replaced.
   */
  public BooleanFlagStore hook = new BooleanFlagStore() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void setFlag(String key, boolean value) {
    }

    @Override
    public final boolean getFlag(String key, boolean defaultValue) {
      return false;
    }

  };

  private BooleanFlagStore getHook() {
    return hook;
  }

  private void setHook(BooleanFlagStore arg) {
    hook = arg;
  }
}
