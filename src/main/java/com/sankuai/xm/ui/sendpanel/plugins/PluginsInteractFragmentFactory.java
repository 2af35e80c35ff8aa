/*
 * Produces plugin fragments via create() and names them through getTag().
 */
package com.sankuai.xm.ui.sendpanel.plugins;

public interface PluginsInteractFragmentFactory {
    AbstractPluginFragment create();

    String getTag();
}
