/*
 * A mutable holder for one string key and one string value, set by the constructor and open to
 * direct field access.
 */
package com.meituan.msc.dev.automator.bean;

import com.meituan.android.paladin.Paladin;

/**
 * Key-Value对类
 */
public final class KeyValuePair {

  static {
    Paladin.record(-6879297957590491267L);
  }

  public String key;
  public String value;

  public KeyValuePair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
