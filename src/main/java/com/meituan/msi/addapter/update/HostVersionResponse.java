/*
 * Response carrying a single flag, isNewVersion, for the host app version check.
 */
package com.meituan.msi.addapter.update;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class HostVersionResponse {
    static {
        Paladin.record(-6548884306655526148L);
    }

    public boolean isNewVersion;
}
