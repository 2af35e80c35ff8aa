/*
 * Holds the single flag string that both QR-scan calls in ThirdPartyApiService return as their
 * payload; @Keep stops code shrinking from removing or renaming it.
 */
package com.meituan.epassport.thirdparty.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ScanLoginResult {
	public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4381900552031594985L);
    }
    public String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(final String flag) {
        this.flag = flag;
    }
}
