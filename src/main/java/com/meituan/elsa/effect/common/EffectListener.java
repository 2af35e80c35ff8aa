package com.meituan.elsa.effect.common;

import com.meituan.elsa.bean.effect.EffectParam;

/**
 * The interface Effect listener.
 */

public interface EffectListener {
  /**
   * On effect.
   *
   * @param param the param
   */
  void onEffect(EffectParam param);
}
