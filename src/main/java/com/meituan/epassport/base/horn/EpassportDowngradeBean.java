/*
 * One entry of the common Horn config, filled by Gson from JSON keys that match its field names;
 * verifyIntent reads only the Android switch.
 */
package com.meituan.epassport.base.horn;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

/**
 * 降级的实体bean
 *
 */
@Keep
public class EpassportDowngradeBean {
    static {
        Paladin.record(-7545231452934373243L);
    }

    /**
     * iOS是否开启
     */
    public boolean iosOpen;
    /**
     * Android是否开启
     */
    public boolean androidOpen;

    public boolean isIosOpen() {
        return iosOpen;
    }

    public boolean isAndroidOpen() {
        return androidOpen;
    }
}
