/*
 * Serializable holder of four public fields: an integer code, responseBytes and responseTime, plus
 * an errorMsg string; it has no logic, and the ints stay 0 until set.
 */
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class MRNUrlModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public int responseBytes;
    public int responseTime;
    public String errorMsg;

    static {
        Paladin.record("4cd873c2329d1fd7a7bd67e8b41d37c4");
    }
}
