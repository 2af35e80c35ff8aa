// Stand-in for com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.CheckCDNStrategy of the network diagnostic library (not the original).
package com.sankuai.meituan.waimai.networkdiagnostic.library.strategy;

import android.content.Context;

import java.net.InetAddress;

/** Resolves the reference domain and records the addresses DNS returns and the time taken. */
public class CheckCDNStrategy extends DiagnoseStrategy {

    public CheckCDNStrategy(Context context) {
        super(context);
    }

    @Override
    public void onDiagnose() {
        long start = System.currentTimeMillis();
        try {
            InetAddress[] addresses = InetAddress.getAllByName(PingDomainStrategy.DOMAIN);
            StringBuilder sb = new StringBuilder();
            for (InetAddress address : addresses) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(address.getHostAddress());
            }
            publishResult(PingDomainStrategy.DOMAIN, sb + ", " + (System.currentTimeMillis() - start) + "ms");
        } catch (Exception e) {
            publishResult(PingDomainStrategy.DOMAIN, "failed: " + e);
        }
    }

    @Override
    public String getName() {
        return "DNS/CDN检测";
    }
}
