/*
 * Data holder for risk configuration: a switch object and three public string lists, with @Keep
 * stopping shrinking from stripping or renaming them.
 */
package com.meituan.android.risk.mapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class RiskConfigInfo {

    public RiskSwitch available;

    public List<String> black_url;

    public List<String> black_host;

    public List<String> white_host;

    static {
        Paladin.record(8391171025867210190L);
    }

    @Keep
    public static class RiskSwitch {
        /**
         * Both flags start true, so they stay enabled unless something sets them.
         */
        public boolean mapi = true;

        public boolean mt = true;
    }
}
