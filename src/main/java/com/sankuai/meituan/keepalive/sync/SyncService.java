/*
 * Service exposing the binder of a SyncAdapter kept in a static field and built once per process.
 */
package com.sankuai.meituan.keepalive.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {
private static SyncAdapter adapter = null;
private static final Object lock = new Object();

@Override
public void onCreate() {
super.onCreate();

        // The lock and null check make every service instance share the first adapter created.
        synchronized (lock) {
            if(adapter == null){
                adapter = new SyncAdapter(getApplicationContext(), true);
            }
        }

        }

@Override
public IBinder onBind(Intent intent) {
return adapter.getSyncAdapterBinder();
}
}
