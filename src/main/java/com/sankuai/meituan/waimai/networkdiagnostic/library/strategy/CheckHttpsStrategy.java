// Stand-in for com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.CheckHttpsStrategy of the network diagnostic library (not the original).
package com.sankuai.meituan.waimai.networkdiagnostic.library.strategy;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

/** Opens an HTTPS connection to the reference domain and records the status and time taken. */
public class CheckHttpsStrategy extends DiagnoseStrategy {

    public CheckHttpsStrategy(Context context) {
        super(context);
    }

    @Override
    public void onDiagnose() {
        String url = "https://" + PingDomainStrategy.DOMAIN + "/";
        long start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("HEAD");
            int code = connection.getResponseCode();
            publishResult(url, "HTTP " + code + ", " + (System.currentTimeMillis() - start) + "ms");
        } catch (Exception e) {
            publishResult(url, "failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public String getName() {
        return "HTTPS检测";
    }
}
