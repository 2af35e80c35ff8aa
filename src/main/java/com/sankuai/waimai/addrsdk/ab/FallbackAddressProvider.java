package com.sankuai.waimai.addrsdk.ab;

/**
 * Fallback source of the address and of the address id (see AddressConfig2).
 */
public interface FallbackAddressProvider {
    String getAddress(String key);

    String getAddressId();
}
