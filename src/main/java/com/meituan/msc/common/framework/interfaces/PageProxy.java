package com.meituan.msc.common.framework.interfaces;

/**
 * Stands for a container's page manager towards the framework.
 */
public interface PageProxy {
}
