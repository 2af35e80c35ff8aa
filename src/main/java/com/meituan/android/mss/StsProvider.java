/*
 * Hands out the MssSTSModel authorization data whenever a caller asks.
 */
package com.meituan.android.mss;

public interface StsProvider {
  /**
   * 获取授权信息
   */
  MssSTSModel getStsModel();
}
