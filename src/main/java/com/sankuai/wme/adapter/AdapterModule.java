package com.sankuai.wme.adapter;

/**
 * Module-level adapter protocol: the interfaces AdapterManager serves (IHost, IShare, ...) extend this.
 */
public interface AdapterModule extends Adapter {
}
