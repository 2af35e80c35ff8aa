package com.meituan.msc.common.lib.multiplex;

import android.content.Context;

/**
 * Preload entry of the MMP container, found through ServiceLoader under the key "mmpPreload".
 */
public interface IMMPPreloadInvoke {
    void invoke(Context context);
}
