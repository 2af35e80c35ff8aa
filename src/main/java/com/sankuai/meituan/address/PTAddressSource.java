package com.sankuai.meituan.address;

/**
 * Where a PTAddressInfo came from. Only the source the code names is listed.
 */
public enum PTAddressSource {
    SOURCE_TYPE_USER_CHOOSE
}
