package com.sankuai.wme.im.bluetooth.base;

import android.content.Context;

/**
 * A receiver that registers and unregisters itself on a context.
 */
public interface ReceiverLifecycle {

    void register(Context context);

    void unregister(Context context);
}
