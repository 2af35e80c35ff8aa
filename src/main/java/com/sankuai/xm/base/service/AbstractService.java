package com.sankuai.xm.base.service;

/**
 * Base class of SDK service implementations that are registered and looked up through
 * ServiceManager.
 */
public abstract class AbstractService implements IService {
}
