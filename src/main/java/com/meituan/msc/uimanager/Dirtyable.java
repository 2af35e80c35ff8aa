/*
 * Single-method interface through which an object reports whether it is dirty.
 */
package com.meituan.msc.uimanager;

public interface Dirtyable {

  public boolean isDirty();
}
