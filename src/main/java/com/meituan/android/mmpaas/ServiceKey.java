/*
 * Identifies a resource lookup by class, name and an optional tag. Equality is based on these
 * values and the hash is cached, so a key can serve in hash-based maps. The constructor is
 * private, so instances are created only inside this class.
 */
package com.meituan.android.mmpaas;

import com.meituan.android.paladin.Paladin;

/**
 * 获取mmpaas类的ServiceKey
 */
public final class ServiceKey {
  static {
    Paladin.record(-3098745526420699418L);
  }

  /**
   * ServiceKey的key
   */
  public Class<?> serviceClass;
  /**
   * ServiceKey的方法名
   */
  public String name;
  /**
   * ServiceKey的标签，用来区分一些方法
   */
  public String tag;

  /**
   * A value of -1 marks the hash as not yet computed, and it also serves as the starting seed of
   * the fold.
   */
  public int hash = -1;

  private ServiceKey(Class<?> serviceClass, String name, String tag) {
    this.serviceClass = serviceClass;
    this.name = name;
    this.tag = tag;
  }

  @Override
  public int hashCode() {
    if (hash != -1) {
      return hash;
    }
    // The fold starts from the -1 held in hash, and each null field contributes 0.
    final Object[] objects = new Object[]{serviceClass, name, tag};
    for (Object obj : objects) {
      hash = 31 * hash + (obj != null ? obj.hashCode() : 0);
    }
    return hash;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ServiceKey)) {
      return false;
    }
    final ServiceKey that = (ServiceKey) o;
    // serviceClass and name are dereferenced directly, so both must be non-null, while tag may be
    // null on either side.
    return serviceClass.equals(that.serviceClass)
        && name.equals(that.name)
        && stringsEqual(tag, that.tag);
  }

  private boolean stringsEqual(String a, String b) {
    if (a == b) {
      return true;
    }
    // The length comparison rejects unequal strings cheaply before the full equals.
    if (a == null || b == null || a.length() != b.length()) {
      return false;
    }
    return a.equals(b);
  }

  @Override
  public String toString() {
    // A null tag prints as "null", giving for example "class a.B@get@null".
    return serviceClass + "@" + name + "@" + tag;
  }
}
