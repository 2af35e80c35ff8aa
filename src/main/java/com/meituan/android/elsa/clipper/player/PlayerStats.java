/*
 * Holds three public int counters (count, drops and errors) with no logic of its own.
 */
package com.meituan.android.elsa.clipper.player;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PlayerStats {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public int drops;
    public int errors;

    static {
        Paladin.record(-7064523905892149807L);
    }
}
