package com.sankuai.waimai.addrsdk.ab;

/**
 * Business source of the default address, looked up by a cache key (see AddressConfig2).
 */
public interface PrimaryAddressProvider {
    String getAddress(String key);
}
