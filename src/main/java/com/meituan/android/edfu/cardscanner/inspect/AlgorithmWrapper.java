/*
 * Holds the local algorithms, their configs and a shortcut flag as fixed arrays built from caller
 * lists. The constructor converts each list to an array and swaps a null list for an empty array.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import android.support.annotation.Keep;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class AlgorithmWrapper {
    static {
        Paladin.record(-4084571049686523623L);
    }

    public LocalAlgorithm[] algorithms;

    public AlgorithmConfig[] configs;

    public boolean enableShortcut;

    public AlgorithmWrapper(List<LocalAlgorithm> algorithms, List<AlgorithmConfig> configs,
                            boolean enableShortcut) {
        // If PatchProxy reports a redirect for this constructor, the call goes there and none of
        // the fields below are set.
        if (PatchProxy.isSupport(new Object[]{algorithms, configs, new Byte(enableShortcut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6edf7ccfc1f8a0b84534b924377e39d8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{algorithms, configs, new Byte(enableShortcut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6edf7ccfc1f8a0b84534b924377e39d8");
            return;
        }
        // A null list becomes a zero-length array, so the fields are never null after a normal
        // construction.
        if (algorithms == null) {
            this.algorithms = new LocalAlgorithm[0];
        } else {
            // The array is sized exactly, so toArray fills this array in place instead of
            // allocating a new one, and its return value can be ignored.
            this.algorithms = new LocalAlgorithm[algorithms.size()];
            algorithms.toArray(this.algorithms);
        }
        if (configs == null) {
            this.configs = new AlgorithmConfig[0];
        } else {
            this.configs = new AlgorithmConfig[configs.size()];
            configs.toArray(this.configs);
        }
        this.enableShortcut = enableShortcut;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
