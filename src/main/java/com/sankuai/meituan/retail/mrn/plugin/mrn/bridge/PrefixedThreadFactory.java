/*
 * Creates threads named with the given prefix, a hyphen and a running count taken before
 * incrementing, so with prefix "io" the first two threads are "io-0" and "io-1".
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.bridge;

import com.meituan.android.paladin.Paladin;

import java.util.concurrent.ThreadFactory;

public final class PrefixedThreadFactory implements ThreadFactory {

  static {
    Paladin.record(8069965865518323805L);
  }
  public int threadCount = 0;
  public String namePrefix = "";

  public PrefixedThreadFactory(String prefixName) {
    this.namePrefix = prefixName;
  }

  @Override
  public Thread newThread(Runnable r) {
    return new Thread(r, this.namePrefix + "-" + this.threadCount++);
  }
}
