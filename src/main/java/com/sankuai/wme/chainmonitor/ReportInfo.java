/*
 * Plain holder with public fields for a report's business, chain key, type and log; apart from the
 * Paladin record on load it has no behaviour.
 */
package com.sankuai.wme.chainmonitor;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ReportInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String business;

    public String chain_key;

    public String type;

    public String log;

    static {
        Paladin.record(-279536643784373866L);
    }
}
