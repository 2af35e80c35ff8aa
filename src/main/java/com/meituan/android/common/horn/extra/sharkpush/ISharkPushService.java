package com.meituan.android.common.horn.extra.sharkpush;

/**
 * Push service that a HornConfiguration names for the Horn client.
 */
public interface ISharkPushService {
}
