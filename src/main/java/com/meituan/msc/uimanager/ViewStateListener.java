/*
 * Callback interface invoked with a ShadowNode whose state has changed.
 */
package com.meituan.msc.uimanager;

public interface ViewStateListener {

  void onStateChanged(ShadowNode shadowNode);
}
