// Stand-in for com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.BasicInfoStrategy of the network diagnostic library (not the original).
package com.sankuai.meituan.waimai.networkdiagnostic.library.strategy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.sankuai.meituan.waimai.networkdiagnostic.library.NetworkDiagnostic;

/** Device, system and current network facts, plus the uuid set on NetworkDiagnostic. */
public class BasicInfoStrategy extends DiagnoseStrategy {

    public BasicInfoStrategy(Context context) {
        super(context);
    }

    @Override
    public void onDiagnose() {
        publishResult("uuid", NetworkDiagnostic.getUuid());
        publishResult("device", Build.MANUFACTURER + " " + Build.MODEL);
        publishResult("os", "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
        String network = "none";
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info != null) {
                network = info.getTypeName() + (info.getSubtypeName() != null ? "/" + info.getSubtypeName() : "")
                        + (info.isConnected() ? " connected" : " disconnected");
            }
        }
        publishResult("network", network);
    }

    @Override
    public String getName() {
        return "基础信息";
    }
}
