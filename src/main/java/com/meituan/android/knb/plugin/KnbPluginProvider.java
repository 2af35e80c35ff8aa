package com.meituan.android.knb.plugin;

import java.util.List;

/**
 * 按类别提供插件
 */
public interface KnbPluginProvider {

    /**
     * 获取所有插件
     *
     * @return 所有插件
     */
    List<IKnbPlugin> getAllPlugins();

    /**
     * 根据插件接口获取实现该接口的插件， 比如： 获取所有查询插件： {@code getPluginsByType(KnbQueryPlugin.class)}
     *
     * @param plugin 插件接口
     * @return 插件列表
     */
    List<IKnbPlugin> getPluginsByType(Class<?> plugin);
}
