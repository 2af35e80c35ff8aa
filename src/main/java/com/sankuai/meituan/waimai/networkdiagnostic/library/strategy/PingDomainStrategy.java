// Stand-in for com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.PingDomainStrategy of the network diagnostic library (not the original).
package com.sankuai.meituan.waimai.networkdiagnostic.library.strategy;

import android.content.Context;

import com.sankuai.meituan.waimai.networkdiagnostic.library.util.PingUtil;

/** Pings the reference domain and records the ping output. */
public class PingDomainStrategy extends DiagnoseStrategy {

    public static final String DOMAIN = "www.meituan.com";

    public PingDomainStrategy(Context context) {
        super(context);
    }

    @Override
    public void onDiagnose() {
        publishResult(DOMAIN, PingUtil.ping(DOMAIN));
    }

    @Override
    public String getName() {
        return "域名Ping检测";
    }
}
