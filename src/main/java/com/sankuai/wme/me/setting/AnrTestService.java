/*
 * Started service whose onStartCommand logs a tag and then blocks for 100 seconds before handing
 * over to the default Service result. onBind returns null, so no client gets a binder, and
 * onCreate adds nothing beyond the superclass.
 */
package com.sankuai.wme.me.setting;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.LogUtils;

public class AnrTestService extends Service {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("a447863ab267eb12673a222035185a4e");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // When PatchProxy.isSupport is true, the call goes to accessDispatch and super.onCreate is
        // skipped here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8957cd9165ba8cbefaffb949ad01211d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8957cd9165ba8cbefaffb949ad01211d");
            return;
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PatchProxy.isSupport(new Object[]{intent, flags, startId}, this, changeQuickRedirect, false, "df60ea0f87eeffedc0a61700390a36a8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, flags, startId}, this, changeQuickRedirect, false, "df60ea0f87eeffedc0a61700390a36a8")).intValue();
        }
        // onStartCommand runs on the main thread, so this 100 000 ms sleep stalls that thread. Any
        // exception is dropped, and the superclass result is still returned.
        try {
            LogUtils.log("ANR_TEST", "服务onStartCommand响应anr");
            //这里会阻塞，并抛出ANR
            Thread.sleep(100 * 1000);
        } catch (Exception e) {

        }
        return super.onStartCommand(intent, flags, startId);
    }
}
