// Stand-in for the DP push SDK's Medusa entry point (outside code no registry serves; not the original): keeps the host config and relays foreground/background to MedusaAppLifecycleManager; the report to the Medusa server is not carried out.
package com.dianping.base.push.medusa;

import android.content.Context;

public class Medusa {

    public static volatile Medusa instance;

    public Context context;
    public MedusaConfig config;

    public static Medusa getInstance() {
        if (instance == null) {
            synchronized (Medusa.class) {
                if (instance == null) {
                    instance = new Medusa();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call takes effect; it lets the config register its listeners.
     */
    public synchronized void init(Context context, MedusaConfig config) {
        if (this.config != null || config == null) {
            return;
        }
        this.context = context != null ? context.getApplicationContext() : null;
        this.config = config;
        config.registerUserIdListener();
        config.registerDeviceIdListener();
        config.registerAppLifecycleCallbacks();
    }

    /**
     * User or device id changed; the report that would carry them is not carried out here.
     */
    public void onDataChanged() {
    }

    public void onForeground() {
        MedusaAppLifecycleManager.getInstance().onForeground();
    }

    public void onBackground() {
        MedusaAppLifecycleManager.getInstance().onBackground();
    }
}
