/*
 * Lets a MessageDisplayer reach the hosting dialog's window, activity and view holder, and show,
 * dismiss or reset that dialog.
 */
package com.sankuai.waimai.touchmatrix.rebuild.factory;

import android.app.Activity;
import android.view.Window;

import com.sankuai.waimai.touchmatrix.rebuild.DynamicDialogNew;

/**
 * 是MessageDisplayer获取数据支持的宿主
 */
public interface DialogHost {

  Window getWindow();

  Activity getActivity();

  <T extends DynamicDialogNew.DialogViewHolder> T getDialogView();

  void dismiss();

  void show();

  /**
   * 重置Host
   */
  void reset();
}
