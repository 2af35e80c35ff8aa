/*
 * Contract for a service: typed property reads with a default, property writes, and change
 * listeners.
 */
package com.meituan.android.mmpaas;

public interface MMPaasService {

  void setProperty(String key, Object value);

  <T> T getProperty(String key, T defVal);

  void addListener(MMPaasListener listener);

  void removeListener(MMPaasListener listener);
}
