/*
 * Holds the state of one grid cell: an index, two flags, and one line record each for the
 * horizontal and vertical separator lines. Its clone gives the copy line records of its own.
 */
package com.dianping.picassomodule.widget.cssgrid;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GridCubeInfo implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6850755938573452522L);
    }

    /**
     * Both line records are allocated here, so a new instance never starts with a null record; the
     * index starts at 0 and both flags at false.
     */
    public GridCubeInfo() {
        index = 0;
        drawHorizontalSeperateLine = false;
        drawVerticalSeperateLine = false;
        horiztontalSeperationLineDrawInfo = new GridSeperationLineDrawInfo();
        verticalSeperationLineDrawInfo = new GridSeperationLineDrawInfo();
    }

    public int index;
    public boolean drawHorizontalSeperateLine;
    public boolean drawVerticalSeperateLine;
    public GridSeperationLineDrawInfo horiztontalSeperationLineDrawInfo;
    public GridSeperationLineDrawInfo verticalSeperationLineDrawInfo;

    public Object clone() {
        try {
            // super.clone copies field by field, so both objects would point at the same line
            // records. The two steps below replace those records with clones, so changing a copy's
            // coordinates leaves the source unchanged; a null record stays null.
            GridCubeInfo info = (GridCubeInfo)super.clone();
            if (this.horiztontalSeperationLineDrawInfo != null) {
                info.horiztontalSeperationLineDrawInfo = (GridSeperationLineDrawInfo) this.horiztontalSeperationLineDrawInfo.clone();
            }
            if (this.verticalSeperationLineDrawInfo != null) {
                info.verticalSeperationLineDrawInfo = (GridSeperationLineDrawInfo) this.verticalSeperationLineDrawInfo.clone();
            }
            return info;
        }catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
