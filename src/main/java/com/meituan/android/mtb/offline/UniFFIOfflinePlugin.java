package com.meituan.android.mtb.offline;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

@Keep
public interface UniFFIOfflinePlugin {
    /**
     * 设置 OfflineLoader 的创建器 用于创建 OfflineLoader
     * @param creator Offline 模块的创建器，可为空
     */
    void setUniFFIOfflineCreator(@Nullable OfflineCreator creator);
}
