package com.meituan.android.msi.step;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Payload of the "userStepCountChangeEvent": steps counted since the listener's first reading.
 */
@MsiSupport
public class UserStepCountChangeInfo {
    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 步数
     */
    public long step;
}
