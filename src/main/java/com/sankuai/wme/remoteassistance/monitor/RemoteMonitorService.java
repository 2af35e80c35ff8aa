/*
 * Monitoring service whose union id comes from RemoteAssistanceManager's uuid, read lazily when
 * the id is first requested.
 */
package com.sankuai.wme.remoteassistance.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

public final class RemoteMonitorService extends BaseMonitorService {

    static {
        Paladin.record(-8121440379789016432L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public String unionId = "";

    public RemoteMonitorService(Context context, int env) {
        super(context, env);
    }

    @Override
    public final String getUnionid() {
        {
            // Re-read while the cached value is empty or null, then kept; a null uuid is returned
            // as an empty string, never as null.
            if (TextUtils.isEmpty(this.unionId)) {
                this.unionId = RemoteAssistanceManager.getInstance().uuid;
            }
            String str = this.unionId;
            return str == null ? "" : str;
        }
    }
}
