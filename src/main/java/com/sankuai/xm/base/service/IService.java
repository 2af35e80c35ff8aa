package com.sankuai.xm.base.service;

/**
 * Marks an SDK service interface whose implementation is registered and looked up through
 * ServiceManager.
 */
public interface IService {
}
