/*
 * Data holder with one long field, spendTime; @Keep stops the shrinker from removing or renaming
 * the class.
 */
package com.meituan.msc.dev.networkmock;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class NetworkMockConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long spendTime;

    static {
        Paladin.record(-7363247666309216143L);
    }
}
