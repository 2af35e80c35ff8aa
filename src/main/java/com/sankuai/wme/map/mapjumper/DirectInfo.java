/*
 * Serializable holder of start and end coordinates plus optional names that the directors read; a
 * 0 coordinate makes each director return null, and empty names are left out.
 */
package com.sankuai.wme.map.mapjumper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class DirectInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public double fromLat;
    public double fromLng;
    public String fromName;

    public double toLat;
    public double toLng;
    public String toName;

    static {
        Paladin.record(-6592854168923123025L);
    }

}
