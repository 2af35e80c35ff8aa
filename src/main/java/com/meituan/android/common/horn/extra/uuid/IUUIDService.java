package com.meituan.android.common.horn.extra.uuid;

/**
 * Device id service that a HornConfiguration names for the Horn client.
 */
public interface IUUIDService {
}
