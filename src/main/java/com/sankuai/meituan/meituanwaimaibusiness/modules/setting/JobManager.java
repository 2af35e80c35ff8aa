/*
 * Bridges the IJob adapter interface to the keep-alive polling service. Like every method here,
 * startJob first asks PatchProxy whether a patch replaces it, and only runs its own body when none
 * does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.polling.JobServiceCompat;
import com.sankuai.wme.adapter.IJob;
import com.sankuai.wme.common.AppEnv;

/**
 * Starts the polling job service with the application context from AppEnv, so startJob
 * needs no context from its caller.
 */
public class JobManager implements IJob {
    /**
     * Patch hook shared by this class's constructor and startJob; when PatchProxy.isSupport
     * accepts a call, accessDispatch runs instead and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public JobManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89a06925895f8b43b6891a14142069a2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89a06925895f8b43b6891a14142069a2", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.adapter.IJob
    public final void startJob() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "666ddf3a365917d1eba9a62c5f2fa21b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "666ddf3a365917d1eba9a62c5f2fa21b", new Class[0], Void.TYPE);
        } else {
            // The service is started with the context held by AppEnv, so that context has to be
            // set before startJob is called.
            JobServiceCompat.start(AppEnv.getContext());
        }
    }
}
