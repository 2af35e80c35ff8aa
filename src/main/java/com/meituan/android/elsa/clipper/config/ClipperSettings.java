/*
 * Plain mutable holder for mode, level and label values, with no logic besides the Paladin record
 * made when the class loads.
 */
package com.meituan.android.elsa.clipper.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ClipperSettings {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int mode;
    
    public int level;
    
    public String label;

    static {
        Paladin.record(-317332099729677849L);
    }
    
}
