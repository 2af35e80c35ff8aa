package com.sankuai.waimai.touchmatrix.rebuild.check;

import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;

/**
 * Message展示前置校验器
 */
public interface MessageChecker {

  /**
   * 校验该Message是否能在当前时刻展示
   */
  boolean check(TMatrixMessage message);

}
