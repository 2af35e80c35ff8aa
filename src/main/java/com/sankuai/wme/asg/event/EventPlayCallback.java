package com.sankuai.wme.asg.event;

/**
 * Called when a played event ends and is dismissed.
 */
public interface EventPlayCallback {
  /**
   * callback on dismiss
   */
  void onEnd();
}
