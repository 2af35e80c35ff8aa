package com.meituan.android.common.horn;

import com.meituan.android.common.horn.extra.sharkpush.ISharkPushService;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;

/**
 * What the app hands to {@link Horn#init(android.content.Context, HornConfiguration)}: the device
 * id service and the push service the Horn client is to use.
 */
public abstract class HornConfiguration {

    public abstract IUUIDService uuidService();

    public abstract ISharkPushService sharkPushService();
}
