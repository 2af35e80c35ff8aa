/*
 * Default settings whose public methods each return a fixed value a subclass can override, except
 * getLongTimeout, which is final. By default it reports disabled, not debug-only, priority 0,
 * collection and upload on, fragments off and Wi-Fi reporting on.
 */
package com.meituan.metrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MetricsConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int getPriority() {
        return 0;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isDebugOnly() {
        return false;
    }

    public boolean isCollectEnabled() {
        return true;
    }

    public boolean isUploadEnabled() {
        return true;
    }

    public boolean isFragmentEnabled() {
        return false;
    }

    public boolean isReportOnWifi() {
        return true;
    }

    private boolean isDefaultOn() {
        return true;
    }

    private boolean isForceDisabled() {
        return false;
    }

    /**
     * Long.MAX_VALUE is the largest long, so no duration compared against it can exceed it.
     */
    public long getMaxDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "977ec19487100f26a53936310dd7f751", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "977ec19487100f26a53936310dd7f751")).longValue();
        }
        return Long.MAX_VALUE;
    }

    public long getTimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5439011efbc1e9b5634dd1f60fd46964", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5439011efbc1e9b5634dd1f60fd46964")).longValue();
        }
        return 5000L;
    }

    /**
     * Being final, this keeps 12000 even in a subclass that changes getTimeout's 5000; the two
     * values do not depend on each other.
     */
    public final long getLongTimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f98830b76a850cc93e6c1134f776083a", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f98830b76a850cc93e6c1134f776083a")).longValue();
        }
        return 12000L;
    }
}
