package com.meituan.android.pin.bosswifi.pinstub;

import android.content.Context;

import com.meituan.android.hades.report.ReportValueHolder;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Supplies the user id to the report layer. Every getValue call queries again and yields "" when
 * the lookup fails.
 */
public final class BossWifiStartup$1 implements ReportValueHolder.ValueProvider {

    /**
     * Robust注入补丁
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final /* synthetic */ Context val$context;

    @Override // com.meituan.android.hades.report.ReportValueHolder.ValueProvider
    public final String getValue() {
        return BossWifiStartup.getUserId2(val$context);
    }

    public BossWifiStartup$1(Context context) {
        this.val$context = context;
    }
}
