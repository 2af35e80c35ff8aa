/*
 * Holds an object through a weak reference, so the holder does not keep the object from being
 * garbage collected.
 */
package com.meituan.android.mrn.utils;

import java.lang.ref.WeakReference;

public class WeakHolder<T> {
  public WeakReference<T> ref;

  public WeakHolder(T referent) {
    this.ref = new WeakReference<T>(referent);
  }

  private T getReferent() {
    return ref == null ? null : ref.get();
  }
}
