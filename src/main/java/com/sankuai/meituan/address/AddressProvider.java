/*
 * Address source that AddressController loads by SERVICE_NAME through ServiceLoader, using the
 * first registered implementation.
 */
package com.sankuai.meituan.address;

public interface AddressProvider {
    String SERVICE_NAME = "met_address_provider";
    PTAddressInfo getCurrentAddress();
    PTAddressInfo getDefaultAddress();
    void saveAddress(PTAddressInfo address);
}
