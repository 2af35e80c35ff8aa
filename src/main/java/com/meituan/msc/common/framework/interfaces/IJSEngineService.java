package com.meituan.msc.common.framework.interfaces;

/**
 * Stands for the module that runs the page's JS engine, the key under which the framework finds it.
 */
public interface IJSEngineService {
}
