package com.sankuai.waimai.touchmatrix.rebuild.factory;

import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;

/**
 * 承接不同交互类型的Message必须要实现该接口
 */
public interface MessageDisplayer {

  /**
   * 对于一支已经拉取到的Message，需要对其进行展示动作
   */
  void display(TMatrixMessage message, DialogHost dialogHost, ChangeAccountCallback accountCallback);

}
