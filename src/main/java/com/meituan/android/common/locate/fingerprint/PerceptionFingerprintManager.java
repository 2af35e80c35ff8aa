/*
 * Exposes a single shared instance whose update request starts a new named background thread to
 * rerun the fingerprint refresh. Requests are ignored while the fingerprint feature is disabled,
 * and the listener registration methods do nothing.
 */
package com.meituan.android.common.locate.fingerprint;

import com.meituan.android.common.locate.reporter.LocateReporter2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter;

public class PerceptionFingerprintManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The nested holder is initialised by the JVM on first access, which gives lazy, thread-safe
     * creation without locking.
     */
    private static class InstanceHolder{
        public static final PerceptionFingerprintManager INSTANCE = new PerceptionFingerprintManager();

        public static PerceptionFingerprintManager getInstance() {
            return INSTANCE;
        }
    }
    static {
        Paladin.record(-3582573811814788874L);
    }

    static public PerceptionFingerprintManager getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "67f41e262d20f38ae22b2da33cfd3fcf", 4611686018427387904L)) {
            return (PerceptionFingerprintManager) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "67f41e262d20f38ae22b2da33cfd3fcf");
        }
        return InstanceHolder.getInstance();
    }

    public void requestFingerprintUpdate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c6bfe5d2388f8e604a2c3b9e594761a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c6bfe5d2388f8e604a2c3b9e594761a1");
            return;
        }
        // The feature check runs on the caller's thread, so a disabled feature starts no thread at
        // all.
        if (!LocateReporter2.getInstance().isFingerprintEnabled()){
            return;
        }
        // Every accepted request starts its own thread; overlapping refreshes are serialised only
        // by the lock around the shared field.
        ThreadCenter.newThread(new Runnable() {
            @Override
            public void run() {
                PerceptionFingerPrintUtils.refreshGzipFingerPrint();
            }
        },"perception_fingerprint_callback_thread").start();
    }

    /**
    * 感知指纹功能裁剪，将callback功能取消
     */

    @Deprecated
    public void addPerceptionFingerprintListener(IPerceptionFingerprintCallback callback) {
        
    }

    /**
     * Both listener methods have empty bodies, so callbacks are never stored or invoked.
     */
    @Deprecated
    public void removePerceptionFingerprintListener(IPerceptionFingerprintCallback callback) {

    }
}
