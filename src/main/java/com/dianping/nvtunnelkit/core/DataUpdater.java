package com.dianping.nvtunnelkit.core;

/**
 * A holder package whose data is replaced by the package produced by the layer below
 * (see TlsSPackage._update).
 */
public interface DataUpdater<T> {

    void _update(T t);
}
