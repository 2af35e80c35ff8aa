/*
 * Supplies the device identifier that the monitoring base class attaches to reports. It prefers
 * the locally stored union id and falls back to a dpid value kept in preferences named after the
 * app package.
 */
package com.meituan.android.common.unionid.oneid.cat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.common.unionid.UnionIdHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class CatMonitorService extends BaseMonitorService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private String mUnionId;
    private SharedPreferences prefs;

    public CatMonitorService(Context context, int appId) {
        super(context, appId);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(appId)}, this, changeQuickRedirect, false, "2bf95ddbb74f3c4f53daaa861fa0fcd0", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(appId)}, this, changeQuickRedirect, false, "2bf95ddbb74f3c4f53daaa861fa0fcd0", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Starts empty rather than null, so the first getUnionid call asks the local store.
        this.mUnionId = "";
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences(context.getPackageName(), 0);
        this.mContext = context;
    }

    @Override // com.dianping.monitor.impl.BaseMonitorService
    public String getUnionid() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd62808a78b977504e9c2049c8ea041a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd62808a78b977504e9c2049c8ea041a", new Class[0], String.class);
        }
        // Only a non-empty union id is kept. Once one has been read, it is reused and the local
        // store is not asked again.
        if (TextUtils.isEmpty(this.mUnionId)) {
            this.mUnionId = UnionIdHandler.getSingleInstance(this.mContext).getUnionIdFromLocal();
        }
        // The dpid fallback is not cached, so the union id is looked up again next time
        String unionId = this.mUnionId;
        if (TextUtils.isEmpty(unionId)) {
            unionId = this.prefs.getString("dpid", null);
        }
        // Never returns null: with no union id and no dpid stored, the result is "".
        return unionId == null ? "" : unionId;
    }
}
