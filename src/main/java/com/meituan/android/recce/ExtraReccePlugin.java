package com.meituan.android.recce;

import com.meituan.android.recce.plugin.ReccePlugin;

/**
 * 额外插件的接口，初始化时与 ReccePlugin 一同通过服务加载器加载
 */
public interface ExtraReccePlugin extends ReccePlugin {

}
