/*
 * Plugin contract that also exposes a Menu through getMenus.
 */
package com.sankuai.xm.imui.common.panel.plugin;

import com.sankuai.xm.imui.common.entity.Menu;

public interface IMenuPlugin extends IPlugin {
    Menu getMenus();
}
