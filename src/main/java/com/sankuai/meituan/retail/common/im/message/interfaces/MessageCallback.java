package com.sankuai.meituan.retail.common.im.message.interfaces;

/**
 * Decription 消息处理前后
 */
public interface MessageCallback {
  /**
   * 准备处理消息
   */
  void onPrepare();

  /**
   * 消息处理结束
   */
  void onComplete();
}
