package com.meituan.android.knb.plugin;

/**
 * A KNB plugin, found through ServiceLoader under this interface; PluginRegistry2 registers it by
 * getName and checks that name against the white list.
 */
public interface IKnbPlugin {

    String getName();
}
