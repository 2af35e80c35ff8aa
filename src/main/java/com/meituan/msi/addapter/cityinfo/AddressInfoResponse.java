package com.meituan.msi.addapter.cityinfo;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Address info answer; the host adapter that implements IAddressInfo fills it.
 */
@MsiSupport
public class AddressInfoResponse {
}
