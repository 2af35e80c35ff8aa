/*
 * Keeps debug metrics in memory as text, grouped by a domain string. insert sets a value,
 * addAsDouble adds to a numeric counter, getDomainInfo renders one domain as sorted lines, and
 * reset drops everything. Each public method runs inside a lock on Metric.class, so addAsDouble's
 * read and write of a counter cannot interleave with another of these calls.
 */
package com.cytalin.libcommon.utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

public class Metric {
  private static final String TAG = "YituMetric";

  public static final String VERIFY_DEBUG_INFO = "verify_debug_info";

  static {
    Exist.mark(Exist.check() ? 1 : 0);
  }

  /**
   * The outer key is the domain and the inner map holds key-to-value text. A domain is created on
   * its first write and goes away only on reset.
   */
  static Map<String, Map<String, String> > caches = new ConcurrentHashMap<>();

  public static void insert(String domain, String key, String value) {
    Exist.mark(Exist.check() ? 1 : 0);
    synchronized (Metric.class) {
      try {
        if (!caches.containsKey(domain)) {
          caches.put(domain, new ConcurrentHashMap<String, String>());
        }
        caches.get(domain).put(key, value);
      } catch (Exception e) {
        LogUtil.e(TAG, "insert error ", e);
      }
    }
  }

  /**
   * A missing value, or one that fails to parse as a double, counts as 0 before count is added,
   * and the sum is stored back as text. Example: a stored "2.5" plus 1 becomes "3.5", and a new
   * key with count 3 stores "3.0".
   */
  public static void addAsDouble(String domain, String key, double count) {
    Exist.mark(Exist.check() ? 1 : 0);
    synchronized (Metric.class) {
      try {
        if (!caches.containsKey(domain)) {
          caches.put(domain, new ConcurrentHashMap<String, String>());
        }
        Map<String, String> map = caches.get(domain);

        String valueString = map.get(key);
        double d = 0;
        if (valueString != null) {
          try {
            d = Double.parseDouble(valueString);
          } catch (Exception e) {
            LogUtil.e(TAG, "invalid double string", e);
          }
        }
        LogUtil.i(TAG, "update " + key + " from " + d + " to " + (d + count));
        map.put(key, Double.toString(d + count));
      } catch (Exception e) {
        LogUtil.e(TAG, "add counter ", e);
      }
    }
  }

  /**
   * Builds one "key : value" line per entry and sorts the whole lines before joining them. It
   * returns an empty string for an unknown domain or when building fails.
   */
  public static String getDomainInfo(String domain) {
    Exist.mark(Exist.check() ? 1 : 0);
    synchronized (Metric.class) {
      try {
        Map<String, String> m = caches.get(domain);
        if (m == null) {
          return "";
        }

        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, String> entry : m.entrySet()) {
          list.add(entry.getKey() + " : " + entry.getValue() + "\n");
        }
        Collections.sort(list);
        StringBuffer res = new StringBuffer();
        for (String str : list) {
          res.append(str);
        }
        return res.toString();
      } catch (Exception e) {
        LogUtil.e(TAG, "invalid debug info ", e);
      }
      return "";
    }
  }

  /**
   * Swaps in a new empty map rather than clearing the old one, so every domain is removed at once.
   */
  public static void reset() {
    Exist.mark(Exist.check() ? 1 : 0);
    synchronized (Metric.class) {
      caches = new ConcurrentHashMap<>();
    }
  }
}
