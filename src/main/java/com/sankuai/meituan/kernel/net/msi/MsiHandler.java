package com.sankuai.meituan.kernel.net.msi;

/**
 * The MSI request handler a NetConfig carries along. No caller in the sources invokes it, so it
 * declares no methods.
 */
public interface MsiHandler {
}
