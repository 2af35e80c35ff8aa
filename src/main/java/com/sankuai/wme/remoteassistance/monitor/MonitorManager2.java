/*
 * Process-wide holder for two monitoring services that need a Context and an environment number.
 * getInstance returns the one instance, and init must then run before either service exists. init
 * stores the context and builds each service at most once, under a lock on the instance.
 */
package com.sankuai.wme.remoteassistance.monitor;

import android.content.Context;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MonitorManager2 {

    static {
        Paladin.record(2517598927466858868L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public RemoteMonitorService remoteMonitorService = null;
    /**
     * UploadManager reads this field directly, and while it is still null, UploadManager logs and
     * skips its report.
     */
    public MetricMonitorService metricService = null;
    public Context appContext = null;

    private RemoteMonitorService getRemoteMonitorService() {
        return remoteMonitorService;
    }

    private MetricMonitorService getMetricService() {
        return metricService;
    }

    public static MonitorManager2 getInstance() {
        return InstanceHolder.instance;
    }

    public final void init(Context context, int env) {
        {
            if (PatchProxy.isSupport(new Object[]{context, env}, this, changeQuickRedirect, false, "7e3225a13ebd32bc756c118eead0b56d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, env}, this, changeQuickRedirect, false, "7e3225a13ebd32bc756c118eead0b56d");
                return;
            }
        }
        // Replaced on every init call, while the services below keep the context from the first
        // call that built them.
        this.appContext = context;
        if (this.remoteMonitorService == null) {
            {
                synchronized (this) {
                    // Checked again inside the lock so that two threads passing the outer null
                    // check together build only one service.
                    if (this.remoteMonitorService == null) {
                        this.remoteMonitorService = new RemoteMonitorService(context, env);
                    }
                }
            }
        }
        if (this.metricService == null) {
            {
                synchronized (this) {
                    if (this.metricService == null) {
                        // Takes env before context, the reverse of RemoteMonitorService's
                        // constructor.
                        this.metricService = new MetricMonitorService(env, context);
                    }
                }
            }
        }
    }

    static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Created when InstanceHolder is first used, which is the first getInstance call.
         */
        public static MonitorManager2 instance = new MonitorManager2();

        public InstanceHolder() {
        }
    }
}
