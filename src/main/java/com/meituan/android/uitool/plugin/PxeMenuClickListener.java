/*
 * Adapts a PxeMenu to the MenuItemListener interface: each item click, with its index, clicked
 * view and menu item, is forwarded unchanged to PxeMenu's static dispatchItemClick for the held
 * menu.
 */
package com.meituan.android.uitool.plugin;

import android.view.View;

import com.meituan.android.uitool.plugin.listener.MenuItemListener;
import com.meituan.android.uitool.plugin.model.MenuItem;

public final class PxeMenuClickListener implements MenuItemListener {

  public final PxeMenu menu;

  public PxeMenuClickListener(PxeMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onItemClick(int i, View view, MenuItem menuItem) {
    PxeMenu.dispatchItemClick(menu, i, view, menuItem);
  }

  private static MenuItemListener create(PxeMenu menu) {
    return new PxeMenuClickListener(menu);
  }
}
