package com.sankuai.wme.asg.event;

/**
 * @Description 倒计时自动消失的
 */

public interface AutoDismissCallBack {
  /**
   * 通知消失
    */
  void timerFireCallBack();
}
