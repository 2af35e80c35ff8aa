/*
 * Keeps one shared, process-wide flag that records whether any Intent seen so far carried a
 * "mipush_serviceIntent" extra. detectMipushIntent can only set the flag, handleEvent clears it
 * when AppInfo2.shouldReset accepts the given logger, and isMipushIntentFound reads it. The shared
 * object comes from a nested holder class.
 */
package com.meituan.android.common.statistics.state;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MiPushStatus {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The JVM initializes this holder once, on the first getInstance call, so INSTANCE is built
     * lazily and only once.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        static MiPushStatus INSTANCE;

        private InstanceHolder() {
        }

        static {
            INSTANCE = new MiPushStatus((byte) 0);
        }
    }

    /**
     * Sticky: once set to true it stays true until handleEvent clears it.
     */
    public boolean mipushIntentFound = false;

    /**
     * The byte argument is ignored; the call only delegates to the no-argument constructor.
     */
    public MiPushStatus(byte b) {
        this();
    }

    public MiPushStatus() {
    }

    public static MiPushStatus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final boolean isMipushIntentFound() {
        return this.mipushIntentFound;
    }

    public final void handleEvent(LoadLogger loadLogger) {
        Object[] objArr = new Object[]{loadLogger};
        ChangeQuickRedirect changeQuickRedirect = MiPushStatus.changeQuickRedirect;
        // Robust hotfix hook: run the patched body instead when a patch is installed
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a703643ccbcc7056acc147c939ec554", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a703643ccbcc7056acc147c939ec554");
        } else if (AppInfo2.shouldReset(loadLogger)) {
            this.mipushIntentFound = false;
        }
    }

    public final boolean detectMipushIntent(Intent intent) {
        Object[] objArr = new Object[]{intent};
        ChangeQuickRedirect changeQuickRedirect = MiPushStatus.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bd43fe1673f9b76625c308c25d0d708d", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bd43fe1673f9b76625c308c25d0d708d")).booleanValue();
        }
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // A key mapped to null does not count, and an intent without the extra leaves the flag
            // unchanged rather than clearing it.
            if (extras != null && extras.get("mipush_serviceIntent") != null) {
                this.mipushIntentFound = true;
            }
        }
        // Returns the accumulated flag, so the result is true if any earlier intent matched, even
        // when this one did not.
        return this.mipushIntentFound;
    }
}
