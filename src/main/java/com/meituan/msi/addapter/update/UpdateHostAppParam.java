/*
 * Parameter for updating the host app; isManual starts as true when no value is set.
 */
package com.meituan.msi.addapter.update;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class UpdateHostAppParam {
    static {
        Paladin.record(-2675626584933639400L);
    }

    public boolean isManual = true;
}
