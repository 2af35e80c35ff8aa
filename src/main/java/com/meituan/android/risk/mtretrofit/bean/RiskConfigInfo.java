/*
 * Interceptor configuration made of per-channel on/off switches plus host and URL lists, with
 * @Keep so shrinking tools keep the classes and fields.
 */
package com.meituan.android.risk.mtretrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * description: 拦截器配置
 */
@Keep
public class RiskConfigInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class RiskSwitch {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Every switch starts true, so a RiskSwitch stays fully enabled until a field is set to
         * false.
         */
        public boolean mapi = true;
        public boolean mt = true;
        public boolean dpMrn = true;
    }

    public RiskSwitch available;

    public List<String> black_host;

    public List<String> white_host;

    public List<String> black_url;

    static {
        Paladin.record(4238747224664476811L);
    }
}
